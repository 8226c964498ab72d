/*
 * Stand-in for Fragmentation's android.support.v4.app.FragmentationMagician (no registry serves
 * Fragmentation): reaches the package-private FragmentManagerImpl of support-fragment 28.
 */
package android.support.v4.app;

import java.util.List;

public class FragmentationMagician {

    /** Every active fragment of the manager (may hold nulls), or null when there is none. */
    public static List<Fragment> getActiveFragments(FragmentManager fragmentManager) {
        return ((FragmentManagerImpl) fragmentManager).getActiveFragments();
    }

    /** The fragment with this internal "who", searched in the activity's managers and their children. */
    public static Fragment findFragmentByWho(FragmentActivity activity, String who) {
        return ((FragmentManagerImpl) activity.getSupportFragmentManager()).findFragmentByWho(who);
    }
}
