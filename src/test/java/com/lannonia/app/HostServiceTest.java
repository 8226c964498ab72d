/*
 * Binds HostService in-process and sends it install requests through Messengers, while plugin APKs
 * are served over HTTP by a local GatewayServer. Before each test, a resources file listing mail
 * and shop is written, their entities are saved with download URLs on that server, the emulated
 * storage is given room and the service is bound. Replies arrive at Handlers on the main looper,
 * so waitFor must idle that looper while downloads and installs run. The route test adds a route
 * to the uninstalled shop plugin and checks that the router holds the call until shop has been
 * installed after its delay.
 */
package com.lannonia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.lannonia.common.router.Router;
import com.lannonia.common.router.facade.RouteCallback;
import com.lannonia.common.router.facade.RouteResponse;
import com.lannonia.common.router.facade.RouteStatus;
import com.lannonia.common.router.facade.ServiceTarget;
import com.lannonia.host.IPlugin;
import com.lannonia.host.PluginEntity;
import com.lannonia.host.RouteEntity;
import com.lannonia.host.route.ServiceRouteHost;
import com.lannonia.hostenvironment.HostServiceLocator;
import com.lannonia.hostenvironment.service.HostService;
import com.lannonia.hostenvironment.storage.pn.PluginStatus;
import com.lannonia.hostenvironment.utils.InstallPluginSpecification;
import com.qihoo360.replugin.RePlugin;

import gateway.GatewayServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** HostService bound from the app: installs by name and routes that wait for their plugin. */
@RunWith(RobolectricTestRunner.class)
public class HostServiceTest {

    /**
     * One server per test, stopped in stop.
     */
    private GatewayServer gateway;
    private IBinder hostService;
    /**
     * Plugin service from the locator, used to save the entities and to read their install status.
     */
    private final IPlugin plugins = HostServiceLocator.getInstance().getPlugin();

    /** Each test has its plugin of its own, served by the gateway stand-in and not installed yet. */
    @Before
    public void bindHostService() throws Exception {
        // A new temp directory for each test, so one test's served files never reach another.
        File data = Files.createTempDirectory("gateway").toFile();
        // One line per plugin the tests ask for; unknown is deliberately absent.
        Files.write(new File(data, "resources.txt").toPath(), Arrays.asList("plugin mail 1 2", "plugin shop 1 2"));
        gateway = new GatewayServer(data);
        // Both entities are saved at version 1 with a download URL on this test's server; the
        // checks later compare the installed version against it.
        plugins.savePlugins(Arrays.asList(new PluginEntity("mail", 1, "", gateway.url() + "/plugins/mail-1.apk"),
                new PluginEntity("shop", 1, "", gateway.url() + "/plugins/shop-1.apk")));
        Application app = RuntimeEnvironment.getApplication();
        // The emulated device's storage has room for the downloads.
        ShadowStatFs.registerStats(app.getFilesDir().getParentFile(), 1000, 1000, 1000);
        Intent intent = new Intent(app, HostService.class);
        // The binder comes from the created service's own onBind rather than from a real bind.
        hostService = Robolectric.buildService(HostService.class, intent).create().get().onBind(intent);
        // From here on, any bindService with this intent returns the same binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), hostService);
    }

    @After
    public void stop() {
        gateway.stop();
        // The server is stopped first, then the app's shared registry and interceptors are reset.
        AppStartTest.stopApp();
    }

    @Test
    public void installRequestByNameDownloadsInstallsAndReplies() throws Exception {
        final List<Boolean> replies = new ArrayList<>();
        // The second request for mail comes while it downloads: it waits for the same install.
        for (String name : Arrays.asList("unknown", "mail", "mail")) {
            Message msg = Message.obtain();
            msg.setData(InstallPluginSpecification.buildInstallBundle(name, true));
            // The handler runs on the main looper, so replies only arrive while waitFor idles it.
            msg.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    replies.add(msg.getData().getBoolean("result"));
                }
            });
            new Messenger(hostService).send(msg);
        }
        waitFor(replies, 3);
        // The unknown name is refused with false; both mail requests get true.
        assertEquals(Arrays.asList(false, true, true), replies);
        // Version 1 matches the saved entity, so the served APK is what got installed.
        assertEquals(1, RePlugin.getPluginInfo("mail").getVersion());
        // The stored status also moved to installed, not only RePlugin's record.
        assertEquals(PluginStatus.INSTALLED.value(), plugins.getPluginStatus("mail"));
    }

    @Test
    public void startupInstallRepliesWhenItsMajorsAreInstalledOrUnknown() throws Exception {
        final List<Boolean> replies = new ArrayList<>();
        Messenger replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.add(msg.getData().getBoolean("result"));
            }
        });
        Message byName = Message.obtain();
        byName.setData(InstallPluginSpecification.buildInstallBundle("mail", true));
        byName.replyTo = replyTo;
        new Messenger(hostService).send(byName);
        // Mail is installed by name first, so the startup request finds it already installed.
        waitFor(replies, 1);
        Message msg = Message.obtain();
        msg.setData(InstallPluginSpecification.buildStartupInstallBundle(new InstallPluginSpecification.StartupInstall(
                new ArrayList<>(Arrays.asList("mail", "unknown")), null)));
        msg.replyTo = replyTo;
        new Messenger(hostService).send(msg);
        waitFor(replies, 2);
        // Both replies are true: one from the install by name, one from the startup request.
        assertEquals(Arrays.asList(true, true), replies);
    }

    @Test
    public void routeToAPluginWaitsForItsInstallAfterTheDelay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Binder shopBinder = new Binder();
        // Binding to ShopService returns shopBinder, which the route result must carry back.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ShopService.class), shopBinder);
        HostServiceLocator.getInstance().getGlobalRouteTable().addRouteEntities(
                Collections.singletonList(new RouteEntity("main", "shop", 3, ShopService.class.getName())));
        // The response is reset once the callback returns: what reached the target is kept here.
        final List<Object> reached = new ArrayList<>();
        // delay=500 makes the route wait 500 ms before installing shop.
        Router.build("shop://main?delay=500").callback(new RouteCallback() {
            @Override
            public void callback(RouteResponse response) {
                reached.add(response.getStatus());
                reached.add(((ServiceTarget) response.getResult()).getBinder());
                reached.add(RePlugin.getPluginInfo("shop").getVersion());
            }
        }).go(ServiceRouteHost.getInstance().getRouteHost());

        // 400 ms is still inside the delay, so shop is not installed and the callback has not run.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(PluginStatus.NO_INSTALLED.value(), plugins.getPluginStatus("shop"));
        assertEquals(0, reached.size());
        // Three entries mean the callback ran once, after the install finished.
        waitFor(reached, 3);
        // Version 1 read inside the callback shows that the route was answered only after shop was
        // installed.
        assertEquals(Arrays.asList(RouteStatus.SUCCEED, shopBinder, 1), reached);
    }

    /**
     * Polls up to 400 times, each with 50 ms of looper time and 50 ms of real sleep, so it gives
     * up after about 20 s. On timeout it returns quietly and leaves the caller's assert to report
     * the failure.
     */
    private static void waitFor(List<?> list, int size) throws InterruptedException {
        for (int i = 0; i < 400 && list.size() < size; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // The real sleep lets background download and install threads make progress between
            // idles.
            Thread.sleep(50);
        }
    }

    /** The plugin's service: plugins run as host classes in the RePlugin stand-in. */
    public static class ShopService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            // Returns no binder of its own: the bind in the route test is answered with
            // shopBinder.
            return null;
        }
    }
}
