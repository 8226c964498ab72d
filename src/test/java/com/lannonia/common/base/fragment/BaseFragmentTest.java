/*
 * Drives BaseFragment inside a host activity to check where fragment results go and how a swipe
 * closes a page. Page records the last result it receives in received, and who reads Fragment's
 * private mWho so that a request can be made in an owner's name. The first test asks from the root
 * page while another page is on top and checks that only the owner is answered, first as a
 * transfer and then as a plain result. The second test drags a swipe-back page across its full
 * width and checks that it is removed and its caller answered.
 */
package com.lannonia.common.base.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannonia.common.router.facade.TransferResult;
import com.lannonia.common.wonhot.factory.ViewIdentifyFactory;
import com.lannonia.hostenvironment.R;
import com.lannonia.hostenvironment.activity.BaseHostFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import me.yokeyword.fragmentation.swipeback.SwipeBackLayout;

/**
 * A plain Application, so the app's own start does not run for these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseFragmentTest {

    /**
     * Gives fragments a host activity whose layout has the plugin_fragment_container that
     * loadRootFragment uses.
     */
    public static class HostActivity extends BaseHostFragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
        }
    }

    /** A page with a named title; it records the results routed to it. */
    public static class Page extends BaseFragment {
        /**
         * Set before the page is shown; decides whether the page is swipe-back.
         */
        boolean swipeBack;
        /**
         * Text of the last result; it stays null until one arrives, and each new result replaces
         * it.
         */
        String received;

        @Override
        protected boolean supportSwipeBack() {
            return swipeBack;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            TextView title = new TextView(inflater.getContext());
            // Named so that the fragment's findViewById("title") can find it.
            ViewIdentifyFactory.create().setViewName(title, "title");
            // The swipe test checks that, for a swipe-back page, this returns the SwipeBackLayout
            // as the page's view.
            return attachToSwipeBack(title);
        }

        @Override
        protected void onOwnerFragmentResult(int requestCode, int resultCode, Bundle data) {
            // For example, code 7 with RESULT_OK and answer "no" gives "owner 7 -1 no".
            received = "owner " + requestCode + " " + resultCode + " " + (data == null ? null : data.getString("answer"));
        }

        @Override
        protected boolean onTransferFragmentResult(int requestCode, int resultCode, String transferType, String transferId, Bundle data) {
            received = "transfer " + requestCode + " " + transferType + " " + transferId + " " + data.getString("answer");
            return true;
        }
    }

    private static String who(Fragment fragment) throws Exception {
        // mWho is private in the support Fragment, so it is read by reflection; renaming the field
        // in the library breaks this.
        Field who = Fragment.class.getDeclaredField("mWho");
        who.setAccessible(true);
        return (String) who.get(fragment);
    }

    private HostActivity host(Page root) {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.loadRootFragment(R.id.plugin_fragment_container, root);
        // Fragment transactions run on the main looper; idling commits the root before its views
        // are used.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void routesAResultToTheRecordedFragmentAndFindsViewsByName() throws Exception {
        Page owner = new Page();
        HostActivity activity = host(owner);
        assertEquals("title", ViewIdentifyFactory.create().getViewName(owner.findViewById("title")));
        // The environment context is the host activity itself.
        assertSame(activity, owner.getEnvironmentContext());
        Page middle = new Page();
        // middle sits between owner and the answering page, so the answer must pass over it.
        activity.startFragment(middle, false, false);
        shadowOf(Looper.getMainLooper()).idle();

        // The request comes from the owner while another page is on top; the answer is a transfer.
        Page answering = new Page();
        Bundle arguments = new Bundle();
        // These arguments mark the answering page as a transfer of type pick with id 42, which the
        // owner's handler prints back.
        new TransferResult(true, "pick", "42").setTransferResult(arguments);
        answering.setArguments(arguments);
        // The request is made in owner's name through its mWho, not in the name of the page on
        // top.
        activity.startFragmentForResult(who(owner), answering, 7, false);
        shadowOf(Looper.getMainLooper()).idle();
        Bundle answer = new Bundle();
        answer.putString("answer", "yes");
        answering.setFragmentResult(Activity.RESULT_OK, answer);
        // Back closes the answering page and delivers its result.
        activity.onBackPressed();

        assertEquals("transfer 7 pick 42 yes", owner.received);
        // middle was on top when the answer came, yet got nothing.
        assertNull(middle.received);

        // The request code is free again; a plain result goes to the owner's own handler.
        Page plain = new Page();
        // No transfer arguments this time, so the answer goes to onOwnerFragmentResult.
        activity.startFragmentForResult(who(owner), plain, 7, true);
        shadowOf(Looper.getMainLooper()).idle();
        answer.putString("answer", "no");
        plain.setFragmentResult(Activity.RESULT_OK, answer);
        activity.onBackPressed();
        // -1 is Activity.RESULT_OK.
        assertEquals("owner 7 -1 no", owner.received);
    }

    @Test
    public void aFinishedSwipeClosesThePageAndAnswersTheCaller() {
        Page root = new Page();
        HostActivity activity = host(root);
        Page swiped = new Page();
        swiped.swipeBack = true;
        Bundle arguments = new Bundle();
        new TransferResult(true, "pick", "1").setTransferResult(arguments);
        swiped.setArguments(arguments);
        // Started by root itself under the name unknown; the final check shows that root still
        // gets the result.
        root.startForResult("unknown", swiped, 3, true);
        shadowOf(Looper.getMainLooper()).idle();

        SwipeBackLayout layout = swiped.getSwipeBackLayout();
        // For a swipe-back page, the SwipeBackLayout is the fragment's root view.
        assertSame(layout, swiped.getView());
        int width = layout.getWidth();
        // The page has been laid out by the idle above, so the drag can span a real width.
        assertTrue(width > 0);
        long time = SystemClock.uptimeMillis();
        // Finger down at x 2, on the left edge, at y 50.
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 2, 50, 0));
        // Moves right in 20 px steps; each event's time is x ms after the down event.
        for (int x = 20; x < width; x += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + x, MotionEvent.ACTION_MOVE, x, 50, 0));
        }
        // Release at the full width ends the drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + width, MotionEvent.ACTION_UP, width, 50, 0));
        // Up to 100 rounds of 20 ms of looper time plus computeScroll, which drives the settle
        // scroll without drawing; the loop stops as soon as the page is removed.
        for (int i = 0; i < 100 && swiped.isAdded(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            layout.computeScroll();
        }

        assertTrue(!swiped.isAdded());
        // Result code 0 with null data: the page closed without setting a result, and despite its
        // transfer arguments the answer reached root's own handler.
        assertEquals("owner 3 0 null", root.received);
    }
}
