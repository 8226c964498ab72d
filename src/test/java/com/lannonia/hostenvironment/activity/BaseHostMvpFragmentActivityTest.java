/*
 * Checks that BaseHostMvpFragmentActivity creates its presenter through createPresenter, attaches
 * itself as the view once set up and detaches it on destroy; PluginActivity is a minimal subclass
 * that supplies the presenter.
 */
package com.lannonia.hostenvironment.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseHostMvpFragmentActivityTest {

    public static class Presenter extends MvpBasePresenter<MvpView> {
    }

    public static class PluginActivity extends BaseHostMvpFragmentActivity<MvpView, Presenter> {
        @Override
        public Presenter createPresenter() {
            return new Presenter();
        }
    }

    @Test
    public void presenterFollowsTheActivityAndRefusesResultsWithoutSource() {
        // setup drives the activity through create, start and resume, so the view is attached when
        // the assertions run.
        ActivityController<PluginActivity> controller = Robolectric.buildActivity(PluginActivity.class).setup();
        PluginActivity activity = controller.get();
        assertTrue(activity.getPresenter().isViewAttached());
        assertSame(activity, activity.getPresenter().getView());
        // An empty first argument makes startActivityForResult return false instead of starting
        // anything.
        assertFalse(activity.startActivityForResult("", "plugin", "plugin.Main", null, 1));

        // Kept before destroying, so the detach can be checked on the same presenter after the
        // activity is gone.
        Presenter presenter = activity.getPresenter();
        controller.pause().stop().destroy();
        assertFalse(presenter.isViewAttached());
    }
}
