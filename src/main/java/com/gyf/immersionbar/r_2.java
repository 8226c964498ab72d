/*
 * Keeps one headless fragment per host (activity, fragment or dialog) inside that host's fragment
 * manager and hands out the ImmersionBar that fragment owns. Support hosts get an s through the
 * support manager, and other hosts get a q through the platform manager. A commitAllowingStateLoss
 * does not add the fragment at once, so a new fragment is also kept in a pending map keyed by its
 * manager. A message on the main looper, queued after the commit, clears that entry. Lookups check
 * the manager by tag first and the pending map second.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

class r_2 implements Handler.Callback {

    /**
     * Initialization-on-demand holder: INSTANCE is built when dz() first touches Holder, and class
     * loading makes that thread-safe without locking.
     */
    private static class Holder {
        private static final r_2 INSTANCE = new r_2();
    }

    static r_2 dz() {
        return Holder.INSTANCE;
    }

    private static final int ID_REMOVE_FRAGMENT_MANAGER = 1;

    private static final int ID_REMOVE_SUPPORT_FRAGMENT_MANAGER = 2;

    /**
     * Prefix for each fragment tag, which is this plus the host's toString(), so different hosts
     * get different tags in the same manager.
     */
    private String mTag = ImmersionBar.class.getName();

    /**
     * Bound to the main looper, so pending-map cleanup runs on the UI thread after work already
     * queued there.
     */
    private Handler mHandler;

    /**
     * Fragments whose add transaction may not have run yet, keyed by manager only, so within one
     * main-loop pass a second lookup on the same manager reuses this entry whatever tag it asks
     * for.
     */
    private final Map<FragmentManager, q> mPendingFragments = new HashMap<>();

    private final Map<android.support.v4.app.FragmentManager, s> mPendingSupportFragments = new HashMap<>();

    private r_2() {
        mHandler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * A FragmentActivity uses its support manager and any other activity uses the platform
     * manager, and the fragment found or created is then bound to the activity.
     */
    public ImmersionBar e(Activity activity) {
        checkNotNull(activity, "activity is null");
        if (activity instanceof FragmentActivity) {
            return a(((FragmentActivity) activity).getSupportFragmentManager(), mTag + activity.toString())
                    .d(activity);
        } else {
            return a(activity.getFragmentManager(), mTag + activity.toString())
                    .d(activity);
        }
    }

    /**
     * Fails fast if the fragment is detached, or if it is a DialogFragment whose dialog has not
     * been created yet. The helper is added to the child manager, so it follows this fragment's
     * lifecycle rather than the activity's.
     */
    public ImmersionBar a(Fragment fragment) {
        checkNotNull(fragment, "fragment is null");
        checkNotNull(fragment.getActivity(), "fragment.getActivity() is null");
        if (fragment instanceof DialogFragment) {
            checkNotNull(((DialogFragment) fragment).getDialog(), "fragment.getDialog() is null");
        }
        return a(fragment.getChildFragmentManager(),  mTag + fragment.toString())
                .d(fragment);
    }

    /**
     * Platform Fragment.getChildFragmentManager() exists only from API 17, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public ImmersionBar a(android.app.Fragment fragment) {
        checkNotNull(fragment, "fragment is null");
        checkNotNull(fragment.getActivity(), "fragment.getActivity() is null");
        if (fragment instanceof android.app.DialogFragment) {
            checkNotNull(((android.app.DialogFragment) fragment).getDialog(), "fragment.getDialog() is null");
        }
        return a(fragment.getChildFragmentManager(), mTag + fragment.toString())
                .d(fragment);
    }

    /**
     * The tag comes from the dialog, not the activity, so a dialog gets its own helper fragment
     * next to the activity's in the same manager.
     */
    public ImmersionBar a(Activity activity, Dialog dialog) {
        checkNotNull(activity, "activity is null");
        checkNotNull(dialog, "dialog is null");
        if (activity instanceof FragmentActivity) {
            return a(((FragmentActivity) activity).getSupportFragmentManager(), mTag + dialog.toString())
                    .a(activity, dialog);
        } else {
            return a(activity.getFragmentManager(), mTag + dialog.toString())
                    .a(activity, dialog);
        }
    }

    public void destroy(Activity activity, Dialog dialog) {
        if (activity == null || dialog == null) {
            return;
        }
        if (activity instanceof FragmentActivity) {
            // With remove set, the lookup creates nothing and only schedules removal of a fragment
            // it finds by tag or in the pending map.
            s fragment = a(((FragmentActivity) activity).getSupportFragmentManager(), mTag + dialog.toString(), true);
            if (fragment != null) {
                fragment.a(activity, dialog).destroy();
            }
        } else {
            q fragment = a(activity.getFragmentManager(), mTag + dialog.toString(), true);
            if (fragment != null) {
                fragment.a(activity, dialog).destroy();
            }
        }
    }

    /**
     * Returns true only for the two cleanup codes, and false for any other code so Handler falls
     * back to its own handling.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case ID_REMOVE_FRAGMENT_MANAGER:
                FragmentManager appFragmentManager = (FragmentManager) msg.obj;
                mPendingFragments.remove(appFragmentManager);
                break;
            case ID_REMOVE_SUPPORT_FRAGMENT_MANAGER:
                android.support.v4.app.FragmentManager supportFragmentManager = (android.support.v4.app.FragmentManager) msg.obj;
                mPendingSupportFragments.remove(supportFragmentManager);
                break;
            default:
                return false;
        }
        return true;
    }

    private q a(FragmentManager fm, String tag) {
        return a(fm, tag, false);
    }

    /**
     * Example: first call with remove false finds nothing by tag or pending, creates a q, records
     * it, commits the add and queues cleanup. A second call before the commit runs gets the same q
     * from the pending map, and a later call finds it by tag.
     */
    private q a(FragmentManager fm, String tag, boolean remove) {
        q fragment = (q) fm.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = mPendingFragments.get(fm);
            if (fragment == null) {
                if (remove) {
                    return null;
                }
                fragment = new q();
                mPendingFragments.put(fm, fragment);
                // Allowing state loss lets the add go through even after the host has saved its
                // state.
                fm.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
                mHandler.obtainMessage(ID_REMOVE_FRAGMENT_MANAGER, fm).sendToTarget();
            }
        }
        // Reached only when a fragment was found, so removal is committed and null is returned
        // whatever the outcome.
        if (remove) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            return null;
        }
        return fragment;
    }

    private s a(android.support.v4.app.FragmentManager manager, String tag) {
        return a(manager, tag, false);
    }

    /**
     * Same as the platform version, with the support map and message code ID_REMOVE_SUPPORT_FRAGMENT_MANAGER.
     */
    private s a(android.support.v4.app.FragmentManager manager, String tag, boolean remove) {
        s fragment = (s) manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = mPendingSupportFragments.get(manager);
            if (fragment == null) {
                if (remove) {
                    return null;
                }
                fragment = new s();
                mPendingSupportFragments.put(manager, fragment);
                manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
                mHandler.obtainMessage(ID_REMOVE_SUPPORT_FRAGMENT_MANAGER, manager).sendToTarget();
            }
        }
        if (remove) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            return null;
        }
        return fragment;
    }

    /**
     * Throws NullPointerException with the given message, so callers see which argument was
     * missing.
     */
    private static <T> void checkNotNull(@Nullable T arg, @NonNull String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
    }

}
