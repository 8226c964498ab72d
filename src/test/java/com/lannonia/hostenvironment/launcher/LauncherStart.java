/*
 * Launches the app as a device would, from its manifest's launch intent, against a local gateway
 * server started before the class. It then runs the main looper until the launcher either shows
 * its error view or the launch chain reports a resource sync. After that it prints the window's
 * view tree and what the sync stored in the host service locator's stores, and draws the window
 * into target/launcher.png. Nothing is asserted; the printed output is the result.
 */
package com.lannonia.hostenvironment.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannonia.host.PaletteEntity;
import com.lannonia.host.PluginEntity;
import com.lannonia.host.RouteEntity;
import com.lannonia.host.SummaryEntity;
import com.lannonia.host.launch.LaunchChain;
import com.lannonia.host.launch.LaunchFilterAdapter;
import com.lannonia.hostenvironment.HostServiceLocator;
import com.lannonia.hostenvironment.R;
import com.lannonia.hostenvironment.storage.pn.PluginStatus;
import com.solvovan.TokenProtocol;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;

import com.lannonia.repository.Gateway;

import gateway.GatewayServer;

/**
 * The start (README "Start"): backend stand-in up, the app launched from its manifest, the launcher
 * left to sync and install; prints what the screen shows and what was saved, and writes
 * target/launcher.png. Not a test (surefire runs it only when named: -Dtest=LauncherStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {
    private static GatewayServer server;

    /** Before the Application is created, so its start reads the backend's URL. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Gateway.serve points both gateway URL system properties at this server, so this must run
        // before Robolectric creates the Application.
        server = Gateway.serve();
        System.out.println("backend stand-in on " + server.url());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // Robolectric's file system reports no free space; a device has some.
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        // A one-element array, because the anonymous filter may only capture effectively final
        // locals; the filter sets the element and the wait loop below reads it.
        final boolean[] synced = {false};
        LaunchChain.getInstance().addLast("start", new LaunchFilterAdapter() {
            @Override
            public void onResourceSynced(NextLaunchFilter nextFilter, TokenProtocol.TokenSubject tokenSubject) {
                synced[0] = true;
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before the error view is looked up.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View error = activity.findViewById(R.id.launcher_error);
        HostServiceLocator locator = HostServiceLocator.getInstance();
        // At most 6000 rounds with a 10 ms sleep each, about a minute; each idle() runs what
        // background work has posted to the main looper. On timeout the printout shows whatever
        // state was reached.
        for (int i = 0; i < 6000 && error.getVisibility() != View.VISIBLE && !synced[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("== screen of " + launcher.getName());
        print(screen, "");
        System.out.println("== saved by the sync");
        for (SummaryEntity s : locator.getSummary().getAllSummaries()) {
            System.out.println("summary " + s.getCategory() + " " + s.getName() + " v" + s.getVersion());
        }
        for (RouteEntity r : locator.getGlobalRouteTable().getRouteTable()) {
            System.out.println("route " + r.getRoute() + " -> " + r.getClassName());
        }
        for (PaletteEntity p : locator.getPalette().getPalette()) {
            // toHexString does not pad: 0xFFFF0000 prints #ffff0000, but 0x0000FF00 prints #ff00.
            System.out.println("palette " + p.getName() + " #" + Integer.toHexString(p.getColor()));
        }
        for (PluginEntity p : locator.getPlugin().getAllPlugins()) {
            System.out.println("plugin " + p.getName() + " v" + p.getVersion() + " status "
                    + PluginStatus.fromValue(locator.getPlugin().getPluginStatus(p.getName())));
        }
        // Sized from the decor view's laid-out size, so it includes the window frame; createBitmap
        // throws when either size is 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        String id = view.getId() > 0 ? " @" + view.getResources().getResourceEntryName(view.getId()) : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + shown + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
