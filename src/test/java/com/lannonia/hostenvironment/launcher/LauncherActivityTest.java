/*
 * Drives LauncherActivity through the app's real start against a local gateway server: the
 * launcher syncs resources, installs the mandatory home plugin and reports progress through the
 * launch chain. A probe added to LaunchChain before each test records started and synced, and
 * await spins the main looper until a condition holds. After each test the launcher is destroyed,
 * the app stopped and static state reset through newDevice. Tests cover the success path, a failed
 * install with retry, back-key and task handling, the delayed loading layout and the restart
 * receiver.
 */
package com.lannonia.hostenvironment.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannonia.app.AppStartTest;
import com.lannonia.app.BuildConfig;
import com.lannonia.common.http.HttpManager;
import com.lannonia.host.launch.LaunchChain;
import com.lannonia.host.launch.LaunchFilterAdapter;
import com.lannonia.hostenvironment.HostServiceLocator;
import com.lannonia.hostenvironment.R;
import com.lannonia.hostenvironment.launcher.progress.RestartReceiver;
import com.lannonia.hostenvironment.storage.pn.PluginStatus;
import com.lannonia.hostenvironment.utils.InstallPluginSpecification;
import com.qihoo360.replugin.RePlugin;
import com.solvovan.TokenProtocol;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import com.lannonia.repository.Gateway;

import gateway.GatewayServer;

/** The launcher through the app's own start: Application from the manifest, backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * One server for the whole class, started after newDevice and stopped once all tests have run.
     */
    private static GatewayServer server;
    /** Destroyed after each test, so its receivers don't outlive it in the shared LocalBroadcastManager. */
    private ActivityController<LauncherActivity> controller;
    /** What the launch filters heard. */
    private final List<String> events = new ArrayList<>();

    /**
     * Each test is a new device, and it leaves one (with the shared stop of AppStartTest):
     * Robolectric keeps statics between tests, and the RePlugin stand-in keeps the global binders
     * (so the host store behind them) and the installed plugins in statics, HttpManager its default
     * instance (whose NetworkFilter keeps the environment binder it has used).
     */
    static void newDevice() throws Exception {
        // Both static maps are cleared in place rather than replaced, so any code holding the same
        // map sees it empty.
        for (String name : new String[]{"GLOBAL_BINDERS", "PLUGINS"}) {
            Field field = RePlugin.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
        // Nulling the static default instance drops the one kept from the previous test.
        Field http = HttpManager.class.getDeclaredField("defaultInstance");
        http.setAccessible(true);
        http.set(null, null);
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        // Static state is reset before the server starts, in case an earlier test class left any.
        newDevice();
        server = Gateway.serve();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Plugin statuses are not polled: the plugin store keeps a status once asked. */
    @Before
    public void listenToTheLaunch() {
        // Registered under the name probe, which destroyLauncher removes; LaunchChain is a
        // singleton, so a leftover probe would keep writing into an old events list.
        LaunchChain.getInstance().addLast("probe", new LaunchFilterAdapter() {
            @Override
            public void onApplicationStarted(NextLaunchFilter nextFilter) {
                events.add("started");
            }

            @Override
            public void onResourceSynced(NextLaunchFilter nextFilter, TokenProtocol.TokenSubject tokenSubject) {
                events.add("synced");
            }
        });
    }

    @After
    public void destroyLauncher() throws Exception {
        // Order matters: the probe is removed, the launcher destroyed so its receivers unregister,
        // the app stopped, then statics reset for the next test.
        LaunchChain.getInstance().remove("probe");
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppStartTest.stopApp();
        newDevice();
    }

    /** Runs the main looper until the condition holds (60 s at most: the machine may be busy). */
    static void await(Callable<Boolean> condition) throws Exception {
        // Each pass idles the main looper so callbacks posted from background work can run, then
        // sleeps 10 ms; the final check turns a timeout into a failure.
        for (int i = 0; i < 6000 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }

    /** Launches and waits for the launch filters to hear of the sync. */
    private LauncherActivity launchAndSync() throws Exception {
        // Robolectric's file system reports no free space; a device has some.
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        // The free space registered above must come first, because starting the activity begins
        // the sync and install.
        controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        await(() -> events.contains("synced"));
        return controller.get();
    }

    @Test
    public void launcherSyncsSavesAndInstallsTheMandatoryPlugin() throws Exception {
        LauncherActivity activity = launchAndSync();
        HostServiceLocator locator = HostServiceLocator.getInstance();
        // After the sync, home is installed and known to RePlugin, and config values saved by the
        // sync are readable, such as the install max count of 3.
        assertEquals(PluginStatus.INSTALLED.value(), locator.getPlugin().getPluginStatus("home"));
        assertNotNull(RePlugin.getPluginInfo("home"));
        assertEquals("3", locator.getConfigValue("host_plugin_install_max_count"));
        assertEquals(BuildConfig.FLAVOR, locator.getChannel());
        assertNotNull(locator.getPersistedEntity().getPersistedEntity("state_loading_layout"));
        assertFalse(locator.getSummary().getAllSummaries().isEmpty());
        // The probe heard exactly started and then synced, once each.
        assertEquals("[started, synced]", events.toString());
        assertEquals(View.GONE, activity.findViewById(R.id.launcher_error).getVisibility());
    }

    @Test
    public void aFailedInstallShowsTheErrorAndRetryInstalls() throws Exception {
        // No free storage registered: the plugin download fails.
        controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        final TextView error = controller.get().findViewById(R.id.launcher_error);
        View retry = controller.get().findViewById(R.id.launcher_retry);
        // Waits on the error view, since a failed install is reported there.
        await(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(error.getText().toString(), error.getText().toString().contains("Free space"));
        assertEquals(View.VISIBLE, retry.getVisibility());

        // With free space registered, the retry's download can succeed, so the retry reaches
        // synced and hides the error.
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        retry.performClick();
        await(() -> events.contains("synced"));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(PluginStatus.INSTALLED.value(), HostServiceLocator.getInstance().getPlugin().getPluginStatus("home"));
    }

    @Test
    public void backAtTheRootHidesTheTaskAndALaunchIntoTheTaskIsForwarded() throws Exception {
        LauncherActivity activity = launchAndSync();
        // Back at the task root is expected to be consumed, moving the task to the back instead of
        // finishing the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());

        final List<String> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getStringExtra("from"));
            }
        }, new IntentFilter("launch"));
        // A new intent to the running launcher is expected to be forwarded as a local broadcast
        // that keeps its from extra.
        controller.newIntent(new Intent("launch").putExtra("from", "newIntent"));

        ActivityController<LauncherActivity> second = Robolectric.buildActivity(LauncherActivity.class,
                new Intent("launch").putExtra("from", "second"));
        // Not the task root: on create this second launcher is expected to forward its intent and
        // finish.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();
        // Idling delivers the queued local broadcasts before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.get().isFinishing());
        // The broadcast from newIntent arrives before the one from the second launcher.
        assertEquals("[newIntent, second]", received.toString());
    }

    @Test
    public void showProgressAttachesTheLoadingLayoutAfterOneSecond() throws Exception {
        LauncherActivity activity = launchAndSync();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int children = decor.getChildCount();
        Application app = RuntimeEnvironment.getApplication();
        InstallPluginSpecification.sendShowProgress(app);
        // After 500 ms the loading layout is not yet attached; after another 600 ms, 1100 ms in
        // all, the decor view has one more child.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(children, decor.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(children + 1, decor.getChildCount());
        // Hiding removes that child again once the looper runs.
        InstallPluginSpecification.sendHideProgress(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(children, decor.getChildCount());
    }

    @Test
    public void aRestartRequestRestartsTheLauncherOnceTheScreenIsOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final boolean[] killed = {false};
        // LauncherActivity's own receiver would end the test JVM (System.exit) when it restarts.
        RestartReceiver receiver = new RestartReceiver() {
            @Override
            public void killAppProcess() {
                // Records the kill instead of ending the process.
                killed[0] = true;
            }
        };
        try {
            // Other apps can't send the restart action.
            for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
                if (registered.broadcastReceiver == receiver) {
                    assertEquals(Context.RECEIVER_NOT_EXPORTED, registered.flags);
                }
            }
            // A restart request alone only arms the receiver: nothing is killed and no alarm is
            // set until the screen goes off.
            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(RestartReceiver.RESTART_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            assertFalse(killed[0]);
            assertNull(shadowOf(alarms).getNextScheduledAlarm());

            // Screen off, sent as an ordinary broadcast through the application, triggers the
            // restart: the kill hook runs and an alarm is scheduled whose pending intent targets
            // LauncherActivity.
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(killed[0]);
            Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
            assertEquals(LauncherActivity.class.getName(), restart.getComponent().getClassName());
        } finally {
            // Both unregister calls run even when an assertion fails, since the receiver is
            // registered with the application and with the shared LocalBroadcastManager.
            receiver.unregister();
            LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
        }
    }
}
