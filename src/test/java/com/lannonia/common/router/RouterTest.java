/*
 * Drives Router against a launched Host activity. Route entries are added to the global table
 * before launch, and the main looper is idled after each go so posted navigation work has run
 * before the assertions. Results come back through Page's overrides, which record request code,
 * result code, transfer type and id in one string. The who helper supplies the fragment identifier
 * that a route names as its result source.
 */
package com.lannonia.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;

import com.lannonia.app.AppStartTest;
import com.lannonia.common.base.fragment.BaseFragment;
import com.lannonia.common.router.facade.RouteInterceptor;
import com.lannonia.common.router.facade.ServiceTarget;
import com.lannonia.host.RouteEntity;
import com.lannonia.hostenvironment.HostServiceLocator;
import com.lannonia.hostenvironment.launcher.LauncherActivity;
import com.lannonia.hostenvironment.service.HostService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Routes by URI over the app's own route table from its RouteHost activity: a fragment, an
 * activity and a service route, and a result routed back to the requesting page.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /** The launcher activity with a plain page as its root instead of the syncing launcher page. */
    public static class Host extends LauncherActivity {
        @Override
        protected SupportFragment createLauncherFragment() {
            return new Page();
        }
    }

    /** A page that keeps the transfer result it is given. */
    public static class Page extends BaseFragment {
        /**
         * Set by either result callback as "requestCode resultCode type id", where RESULT_OK shows
         * as -1.
         */
        String result;

        @Override
        public boolean onTransferActivityResult(int requestCode, int resultCode, String transferType, String transferId, Intent data) {
            result = requestCode + " " + resultCode + " " + transferType + " " + transferId;
            return super.onTransferActivityResult(requestCode, resultCode, transferType, transferId, data);
        }

        @Override
        protected boolean onTransferFragmentResult(int requestCode, int resultCode, String transferType, String transferId, Bundle data) {
            result = requestCode + " " + resultCode + " " + transferType + " " + transferId;
            return super.onTransferFragmentResult(requestCode, resultCode, transferType, transferId, data);
        }
    }

    /**
     * Written by the interceptors in the first test. JUnit makes a new instance per test, so the
     * list starts empty each time.
     */
    private final List<String> seen = new ArrayList<>();

    /** Also takes off the global interceptors that a test adds. */
    @After
    public void stopApp() {
        AppStartTest.stopApp();
    }

    private Host launch(RouteEntity... routes) throws Exception {
        // Routes are added before the activity is built. The looper is then idled so that work
        // posted while the activity starts has run before a test looks at its fragments.
        HostServiceLocator.getInstance().getGlobalRouteTable().addRouteEntities(Arrays.asList(routes));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ShadowLooper.idleMainLooper();
        return host;
    }

    /** The fragment's internal name, under which the activity finds it for a result. */
    private static String who(Fragment fragment) throws Exception {
        // mWho is private in the support Fragment, so it is read by reflection.
        Field who = Fragment.class.getDeclaredField("mWho");
        who.setAccessible(true);
        return (String) who.get(fragment);
    }

    @Test
    public void fragmentRouteStartsThePageWithTheQueryBetweenTheGlobalInterceptors() throws Exception {
        Host host = launch(new RouteEntity("page", "host", 1, Page.class.getName()));
        RouteInterceptor pre = chain -> {
            seen.add("pre " + ((RouteChain) chain).getResult());
            chain.process();
        };
        RouteInterceptor post = chain -> {
            seen.add("post " + ((RouteChain) chain).getResult().getClass().getSimpleName());
            chain.process();
        };
        Router.addGlobalPreInterceptor(pre);
        Router.addGlobalPostInterceptor(post);
        // The encoded query decodes to " News" followed by a newline, and the page is expected to
        // receive it trimmed to News.
        Router.build("host://page?title=%20News%0A").go(host);
        ShadowLooper.idleMainLooper();
        Fragment top = (Fragment) host.getTopFragment();
        assertTrue(top instanceof Page);
        assertEquals("News", top.getArguments().getString("title"));
        // The pre interceptor runs before a target exists, so it sees null; the post interceptor
        // sees the created Page.
        assertEquals(Arrays.asList("pre null", "post Page"), seen);
    }

    @Test
    public void activityRouteStartsTheLauncherAndHttpOpensAView() throws Exception {
        Host host = launch();
        Router.build("host://launcher").go(host);
        ShadowLooper.idleMainLooper();
        assertEquals(LauncherActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The https URI is expected to become an ACTION_VIEW intent that carries the URI
        // unchanged.
        Router.build("https://example.com/a").go(host);
        ShadowLooper.idleMainLooper();
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/a", view.getDataString());
    }

    @Test
    public void serviceRouteBindsTheHostService() throws Exception {
        Host host = launch();
        ComponentName service = new ComponentName(host, HostService.class);
        IBinder binder = Robolectric.buildService(HostService.class).create().get().onBind(new Intent());
        // The shadow application hands this binder to a bindService call whose intent names the
        // HostService component, so the route's binding completes inside the test.
        shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(service), service, binder);
        final ServiceTarget[] bound = new ServiceTarget[1];
        Router.build("host://hostService").callback(response -> bound[0] = (ServiceTarget) response.getResult()).go(host);
        ShadowLooper.idleMainLooper();
        // assertSame requires the route to pass on the very binder registered above.
        assertSame(binder, bound[0].getBinder());
    }

    @Test
    public void resultComesBackToTheRequestingPageAndFreesTheRequestCode() throws Exception {
        Host host = launch();
        Page page = (Page) host.getTopFragment();
        // Request code 7 and the page's who make the launcher start for result, with order/42 as
        // the transfer that the result will be tagged with.
        Router.build("host://launcher").requestCode(7).source(who(page)).withTransfer("order", "42").go(host);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        // A second Host is built from the started intent only to produce a result intent.
        // receiveResult then feeds that intent back to the first host.
        Host target = Robolectric.buildActivity(Host.class, started).create().get();
        target.setActivityResult(Activity.RESULT_OK, new Intent());
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, shadowOf(target).getResultIntent());
        assertEquals("7 -1 order 42", page.result);

        // Reusing code 7 with the same source still starts an activity for result, which shows the
        // first request released the code.
        Router.build("host://launcher").requestCode(7).source(who(page)).go(host);
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(host).getNextStartedActivityForResult());
    }

    @Test
    public void fragmentResultComesBackToTheRequestingPage() throws Exception {
        Host host = launch(new RouteEntity("page", "host", 1, Page.class.getName()));
        Page page = (Page) host.getTopFragment();
        Router.build("host://page").requestCode(8).source(who(page)).withTransfer("order", "43").go(host);
        ShadowLooper.idleMainLooper();
        ((Page) host.getTopFragment()).setFragmentResult(Activity.RESULT_OK, new Bundle());
        // Popping the routed page delivers the result it set to the page named as source, tagged
        // with request code 8 and the order/43 transfer.
        host.pop();
        ShadowLooper.idleMainLooper();
        assertEquals("8 -1 order 43", page.result);
    }
}
