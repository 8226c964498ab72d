/*
 * Stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation; no registry serves
 * it), with the members this project calls.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ISupportFragment {

    /** Always adds a new fragment. */
    int STANDARD = 0;
    /** Does nothing when the top fragment is of the same class. */
    int SINGLETOP = 1;
    /** Pops back to a fragment of the same class when the stack holds one. */
    int SINGLETASK = 2;

    @IntDef({STANDARD, SINGLETOP, SINGLETASK})
    @Retention(RetentionPolicy.SOURCE)
    @interface LaunchMode {
    }

    /** Sets the result handed to the fragment that started this one for a result, once this one is popped. */
    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
