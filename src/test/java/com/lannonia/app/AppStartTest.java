/*
 * Checks, under Robolectric, that starting the manifest's Application registers every named global
 * binder, the host routes and the launcher and notification config values. It also checks that the
 * environment service reports activity lifecycle and screen events to an observer. BINDERS is
 * walked both by the start check and by stopApp, so a name added there is asserted and also
 * unregistered. stopApp runs after each test here and is also called from HostServiceTest and
 * HttpStackTest, which start the same app.
 */
package com.lannonia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.lannonia.common.router.Router;
import com.lannonia.host.HostBinderUtils;
import com.lannonia.host.IEnvironmentObserver;
import com.lannonia.host.RouteEntity;
import com.lannonia.hostenvironment.HostApplication;
import com.lannonia.hostenvironment.HostServiceLocator;
import com.lannonia.hostenvironment.launcher.LauncherActivity;
import com.qihoo360.replugin.RePlugin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Application from the manifest: its start and the environment service it registers. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Binder names checked at start and cleared by stopApp; a binder that the start registers but
     * that is missing here stays registered into the next test.
     */
    static final List<String> BINDERS = Arrays.asList(HostBinderUtils.getTokenBinderName(),
            HostBinderUtils.getGlobalRouteBinderName(), HostBinderUtils.getConfigBinderName(),
            HostBinderUtils.getEnvironmentBinderName(), HostBinderUtils.getPersonalProfileBinderName(),
            HostBinderUtils.getCellBinderName(), HostBinderUtils.getPluginBinderName(),
            HostBinderUtils.getEventBusBinderName(), HostBinderUtils.getSummaryBinderName(),
            HostBinderUtils.getSharedPreferencesBinderName(), HostBinderUtils.getPersistedEntityBinderName(),
            HostBinderUtils.getPaletteBinderName());

    /**
     * Observer callbacks by name, in arrival order; JUnit makes a new instance per test, so each
     * test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void stop() {
        stopApp();
    }

    /**
     * The stop of every test that starts the app. The binder registry and the Router's global
     * interceptors outlive the test's Application: without this the next start would keep the old
     * binders, and each start's DelayedPreloadInterceptor would stay, holding a closed store.
     */
    public static void stopApp() {
        // Both global interceptor lists are emptied, so the next start's interceptors are the only
        // ones.
        Router.getGlobalPreInterceptors().clear();
        Router.getGlobalPostInterceptors().clear();
        for (String name : BINDERS) {
            // Null is registered under each name, so this start's binders are not what the next
            // start finds.
            RePlugin.registerGlobalBinder(name, null);
        }
        ((HostApplication) RuntimeEnvironment.getApplication()).getBoxStore().close();
    }

    @Test
    public void startRegistersTheHostBindersRoutesAndConfig() throws Exception {
        // Robolectric created this Application before the test ran, so everything below was set up
        // by its start.
        assertTrue(RuntimeEnvironment.getApplication() instanceof LannoNiaApplication);
        for (String name : BINDERS) {
            // The name is the failure message, so a missing binder is reported by name.
            assertNotNull(name, RePlugin.getGlobalBinder(name));
        }
        List<String> routes = new ArrayList<>();
        for (RouteEntity route : HostServiceLocator.getInstance().getGlobalRouteTable().getRouteTable()) {
            routes.add(route.getRoute());
        }
        // containsAll allows other routes in the table; only these two must be present.
        assertTrue(routes.containsAll(Arrays.asList("host://hostService", "host://launcher")));
        // The host's own routes are not hooked to a plugin.
        assertFalse(RePlugin.isHookingClass(new ComponentName("host", LauncherActivity.class.getName())));
        // The launcher config holds the activity's class name as a string.
        assertEquals(LauncherActivity.class.getName(),
                HostServiceLocator.getInstance().getConfigValue(LannoNiaApplication.LAUNCHER_ACTIVITY));
        // Appending "" turns the resource id into a string, the form in which the config value is
        // compared.
        assertEquals(R.drawable.ic_lannonia_notification + "",
                HostServiceLocator.getInstance().getConfigValue(LannoNiaApplication.NOTIFICATION_ICON_ID));
    }

    @Test
    public void environmentTellsObserversOfForegroundAndScreen() throws Exception {
        // Each callback appends its own word, so the list shows both the order and the count of
        // events.
        HostServiceLocator.getInstance().getEnvironment().registerEnvironmentObserver(new IEnvironmentObserver.Stub() {
            @Override public void onForeground() { events.add("foreground"); }
            @Override public void onBackground() { events.add("background"); }
            @Override public void onScreenOn() { events.add("on"); }
            @Override public void onScreenOff() { events.add("off"); }
            @Override public void onPresent() { events.add("present"); }
        });
        // setup takes the activity to resumed, which gives the foreground event; pause and stop
        // then give the background event.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast is delivered on the main looper, so the looper must be idled before the
        // events are checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // onScreenOn and onPresent must not have fired: only screen-off was broadcast.
        assertEquals(Arrays.asList("foreground", "background", "off"), events);
        // The stopped activity leaves the environment reporting background.
        assertEquals(false, HostServiceLocator.getInstance().getEnvironment().isForeground());
    }
}
