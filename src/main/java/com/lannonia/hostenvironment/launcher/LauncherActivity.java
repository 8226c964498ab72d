/*
 * Launcher screen of the host: on a fresh task it sets up the layout, the status bar, a receiver
 * for loading progress and a receiver for app restarts, then loads the launcher fragment as the
 * root. When it is not the root of its task it finishes at once and forwards its intent as a local
 * broadcast. New intents are forwarded the same way. The back key moves the task to the background
 * unless several fragments are stacked or the host config turns that off.
 */
package com.lannonia.hostenvironment.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentationMagician;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;

import com.gyf.immersionbar.ImmersionBar;
import com.lannonia.common.base.utils.StringUtils;
import com.lannonia.common.router.annotation.Route;
import com.lannonia.host.IConfig;
import com.lannonia.hostenvironment.R;
import com.lannonia.hostenvironment.activity.BaseHostFragmentActivity;
import com.lannonia.hostenvironment.HostServiceLocator;
import com.lannonia.hostenvironment.launcher.progress.ProgressReceiver;
import com.lannonia.hostenvironment.launcher.progress.RestartReceiver;

import app.di.LauncherFragment;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@Route("launcher")
public class LauncherActivity extends BaseHostFragmentActivity {
    private ProgressReceiver progressReceiver;
    private RestartReceiver restartReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning early means the receivers are never created, which is why onDestroy
        // null-checks both fields.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            intent.getAction();
            finish();
            if (intent != null) {
                // Forwards the launching intent as a local broadcast so components already
                // registered with LocalBroadcastManager can react to it.
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            }
            return;
        }
        setContentView(R.layout.activity_main);

        ImmersionBar.with(this).init();
        progressReceiver = new ProgressReceiver();
        // setActivity also registers the receiver the first time it is called.
        progressReceiver.setActivity(this);

        // The constructor registers the receiver itself, both with the application context and
        // with LocalBroadcastManager.
        restartReceiver = new RestartReceiver();

        List<Fragment> activeFragments = FragmentationMagician.getActiveFragments(getSupportFragmentManager());

        // After a recreate the fragment manager restores earlier fragments, so the root is loaded
        // only when none are active, which avoids a second launcher fragment.
        if (activeFragments == null || activeFragments.size() == 0) {
            loadRootFragment(R.id.plugin_fragment_container, createLauncherFragment());
        }

    }

    /**
     * Subclasses override this to supply a different root fragment.
     */
    protected SupportFragment createLauncherFragment() {
        return new LauncherFragment();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
            progressReceiver = null;
        }

        if (restartReceiver != null) {
            // Undoes the context registration first, then the LocalBroadcastManager one, since the
            // constructor made both.
            restartReceiver.unregister();
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(restartReceiver);
            restartReceiver = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //提前响应,传递到子fragment
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            // With more than one back-stack entry the normal back handling runs.
            if (count > 1) {
                return super.onKeyDown(keyCode, event);
            } else {
                IConfig config = HostServiceLocator.getInstance().getConfig();
                if (config != null) {
                    String hostHide;
                    try {
                        // When the remote call fails, hostHide becomes null and formatBoolean is
                        // given a default of true.
                        hostHide = config.getValue("host_on_key_down_hide");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        hostHide = null;
                    }
                    // Only a value read as false restores the normal back handling; in all other
                    // cases, including a null config, the task is moved to the background and the
                    // key is consumed.
                    if (!StringUtils.formatBoolean(hostHide, true)) {
                        return super.onKeyDown(keyCode, event);
                    }
                }

                moveTaskToBack(true);
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
