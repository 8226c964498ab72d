/*
 * Stand-in for Fragmentation's SupportActivityDelegate (me.yokeyword.fragmentation; no registry
 * serves it), written from this project's callers: a small fragment stack on the support
 * FragmentManager. Each start adds the fragment (tagged with its class name) to the container of
 * the starting fragment, hides the starting one unless asked not to, and records a back stack
 * entry named after the class; pops go back through those entries. A fragment started for a
 * result has the starter as target fragment, which gets onFragmentResult once the started one
 * has been popped. There are no transition animations.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {

    private final FragmentActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator fragmentAnimator;
    int defaultFragmentBackground;

    public SupportActivityDelegate(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = ((ISupportActivity) activity).onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(this, null);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** The activity's final onBackPressed comes here, so its onBackPressedSupport decides. */
    public void onBackPressed() {
        ((ISupportActivity) activity).onBackPressedSupport();
    }

    /** Pops the top fragment while more than the root is stacked, otherwise finishes the activity. */
    public void onBackPressedSupport() {
        if (fragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    /** Touches are never held back: there are no transition animations to wait for. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    /** Background given to fragment views that have none. */
    public void setDefaultFragmentBackground(int resId) {
        defaultFragmentBackground = resId;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, true);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        FragmentTransaction transaction = fragmentManager().beginTransaction()
                .add(containerId, (Fragment) toFragment, tag(toFragment));
        if (addToBackStack) {
            transaction.addToBackStack(tag(toFragment));
        }
        transaction.commitAllowingStateLoss();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction transaction = fragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            transaction.add(containerId, (Fragment) toFragments[i], tag(toFragments[i]));
            if (i != showPosition) {
                transaction.hide((Fragment) toFragments[i]);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /** Shows one fragment and hides every other one of the activity. */
    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransaction transaction = fragmentManager().beginTransaction().show((Fragment) showFragment);
        if (hideFragment != null) {
            transaction.hide((Fragment) hideFragment);
        } else {
            for (Fragment fragment : fragmentManager().getFragments()) {
                if (fragment != showFragment && fragment instanceof ISupportFragment) {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, @ISupportFragment.LaunchMode int launchMode) {
        start(null, toFragment, null, launchMode, true);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        start(null, toFragment, requestCode, ISupportFragment.STANDARD, true);
    }

    /** Starts toFragment in place of the top fragment, which is popped. */
    public void startWithPop(ISupportFragment toFragment) {
        Fragment top = (Fragment) SupportHelper.getTopFragment(fragmentManager());
        if (top != null) {
            FragmentManager manager = top.getFragmentManager();
            popBack(manager, null, 0);
            add(manager, top.getId(), toFragment, (Fragment) SupportHelper.getTopFragment(manager));
        }
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        Fragment top = (Fragment) SupportHelper.getTopFragment(fragmentManager());
        if (top != null) {
            FragmentManager manager = top.getFragmentManager();
            popBack(manager, targetFragmentClass.getName(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
            add(manager, top.getId(), toFragment, (Fragment) SupportHelper.getTopFragment(manager));
        }
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        Fragment top = (Fragment) SupportHelper.getTopFragment(fragmentManager());
        if (top != null) {
            FragmentTransaction transaction = top.getFragmentManager().beginTransaction()
                    .replace(top.getId(), (Fragment) toFragment, tag(toFragment));
            if (addToBackStack) {
                transaction.addToBackStack(tag(toFragment));
            }
            transaction.commitAllowingStateLoss();
        }
    }

    public void pop() {
        pop(fragmentManager());
    }

    /** Pops the top back stack entry of the given manager (the activity's or a child one). */
    public void pop(FragmentManager fragmentManager) {
        popBack(fragmentManager, null, 0);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, 0);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        popBack(fragmentManager(), targetFragmentClass.getName(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        if (afterPopTransactionRunnable != null) {
            afterPopTransactionRunnable.run();
        }
    }

    /**
     * Starts toFragment from "from" (null: the activity's top fragment) in from's container.
     * requestCode null starts it without asking for a result.
     */
    void start(Fragment from, ISupportFragment toFragment, Integer requestCode, int launchMode, boolean hideFrom) {
        if (from == null) {
            from = (Fragment) SupportHelper.getTopFragment(fragmentManager());
            if (from == null) {
                return;
            }
        }
        FragmentManager manager = from.getFragmentManager();
        if (launchMode == ISupportFragment.SINGLETOP) {
            ISupportFragment top = SupportHelper.getTopFragment(manager);
            if (top != null && top.getClass() == toFragment.getClass()) {
                return;
            }
        } else if (launchMode == ISupportFragment.SINGLETASK
                && SupportHelper.findFragment(manager, toFragment.getClass()) != null) {
            popBack(manager, tag(toFragment), 0);
            return;
        }
        if (requestCode != null) {
            ((Fragment) toFragment).setTargetFragment(from, requestCode);
        }
        add(manager, from.getId(), toFragment, hideFrom ? from : null);
    }

    private void add(FragmentManager manager, int containerId, ISupportFragment toFragment, Fragment hide) {
        FragmentTransaction transaction = manager.beginTransaction()
                .add(containerId, (Fragment) toFragment, tag(toFragment));
        if (hide != null) {
            transaction.hide(hide);
        }
        transaction.addToBackStack(tag(toFragment)).commitAllowingStateLoss();
    }

    /**
     * Pops the back stack (name null: the top entry) and then hands the result of every popped
     * fragment that was started for one to its starter, if that one is still there.
     */
    private void popBack(FragmentManager manager, String name, int flags) {
        if (manager.isStateSaved()) {
            manager.popBackStack(name, flags);
            return;
        }
        List<Fragment> before = new ArrayList<>(manager.getFragments());
        Fragment[] targets = new Fragment[before.size()];
        int[] requestCodes = new int[before.size()];
        for (int i = 0; i < targets.length; i++) {
            targets[i] = before.get(i).getTargetFragment();
            requestCodes[i] = before.get(i).getTargetRequestCode();
        }
        if (!manager.popBackStackImmediate(name, flags)) {
            return;
        }
        List<Fragment> after = manager.getFragments();
        for (int i = before.size() - 1; i >= 0; i--) {
            Fragment popped = before.get(i);
            if (popped instanceof SupportFragment && !after.contains(popped)
                    && targets[i] instanceof ISupportFragment && after.contains(targets[i])) {
                SupportFragment result = (SupportFragment) popped;
                ((ISupportFragment) targets[i]).onFragmentResult(requestCodes[i], result.resultCode, result.resultData);
            }
        }
    }

    private FragmentManager fragmentManager() {
        return activity.getSupportFragmentManager();
    }

    private static String tag(ISupportFragment fragment) {
        return fragment.getClass().getName();
    }
}
