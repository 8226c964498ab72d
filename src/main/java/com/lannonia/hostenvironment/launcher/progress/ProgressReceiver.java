/*
 * Broadcast receiver that shows or hides a loading overlay on the host activity based on progress
 * intents. On a show it inflates the overlay once from a persisted protobuf layout and posts a
 * LoadingViewAttacher with a one-second delay. On a hide it cancels that post and removes the
 * overlay. Receiver registration happens once, when setActivity is first called.
 */
package com.lannonia.hostenvironment.launcher.progress;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.factory.ViewInflaterFactory;
import com.lannonia.host.IPersistedEntity;
import com.lannonia.host.PersistedEntity;
import com.lannonia.hostenvironment.activity.BaseHostFragmentActivity;
import com.lannonia.hostenvironment.HostServiceLocator;
import com.lannonia.hostenvironment.utils.InstallPluginSpecification;
import com.solvovan.AndroidLayoutProtocol;

import java.lang.ref.WeakReference;

public class ProgressReceiver extends BroadcastReceiver {
    private WeakReference<BaseHostFragmentActivity> activityRef;
    private View loadingView;
    private LoadingViewAttacher attachRunnable;

    /**
     * Stops setActivity from registering the same receiver twice.
     */
    private boolean receiverRegistered = false;

    public void setActivity(BaseHostFragmentActivity activity) {
        this.activityRef = new WeakReference<>(activity);
        if (!receiverRegistered) {
            InstallPluginSpecification.registerProgressReceiver(activity, this);
            receiverRegistered = true;
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        BaseHostFragmentActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // A null result means the intent carries no show or hide decision, so it is ignored.
        Boolean show = InstallPluginSpecification.parseShowProgress(intent);
        if (show == null) {
            return;
        }
        if (show) {

            // The view is kept between shows and inflated again only after a hide has cleared it.
            if (loadingView == null) {
                loadLoadingView();
            }

            // If inflation failed, loadingView is still null and no attacher is made, so nothing
            // is shown.
            if (loadingView != null) {
                if (attachRunnable == null) {
                    attachRunnable = new LoadingViewAttacher(activity, loadingView);
                }
            }

            if (attachRunnable != null) {
                // Removing before posting restarts the one-second delay on every show; the overlay
                // appears only if no hide arrives within that second.
                activity.getHandler().removeCallbacks(attachRunnable);
                activity.getHandler().postDelayed(attachRunnable, 1000);
            }
        } else {
            if (attachRunnable != null) {
                activity.getHandler().removeCallbacks(attachRunnable);
                // Cleared because the attacher holds the view that is dropped below; the next show
                // builds a new one.
                attachRunnable = null;
            }
            if (loadingView != null) {
                ViewParent parent = loadingView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(loadingView);
                }
                // Dropped so the next show inflates a fresh view.
                loadingView = null;
            }

        }
    }



    private void loadLoadingView() {
        if (loadingView != null) {
            return;
        }
        IPersistedEntity persistedEntities = HostServiceLocator.getInstance().getPersistedEntity();
        if (persistedEntities == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        try {
            // The overlay layout is stored as serialised protobuf bytes under this key; a missing
            // entry leaves loadingView null.
            PersistedEntity persistedEntity = persistedEntities.getPersistedEntity("state_loading_layout");
            if (persistedEntity != null) {
                AndroidLayoutProtocol.Layout pbLayout = AndroidLayoutProtocol.Layout.parseFrom(persistedEntity.getData());
                ViewInflater viewLoader = ViewInflaterFactory.create(activity.getApplicationContext());

                // Looks up the view registered under the layout's default view name, with null
                // when there is no such entry.
                AndroidLayoutProtocol.View pbView = pbLayout.getViewOrDefault(pbLayout.getDefaultView(), null);
                if (pbView != null) {
                    // The decor view is passed as parent only for layout parameters; attachToRoot
                    // is false, so adding the view is left to LoadingViewAttacher.
                    View view = viewLoader.inflate(pbView, (ViewGroup) activity.getWindow().getDecorView(), false, pbLayout);
                    loadingView = view;
                }
            }
        } catch (RemoteException | InvalidProtocolBufferException e) {
            // Remote or parse failures are logged and leave loadingView null.
            e.printStackTrace();
        }
    }

}
