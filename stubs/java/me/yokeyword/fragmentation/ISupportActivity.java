/*
 * Stand-in for Fragmentation's ISupportActivity (me.yokeyword.fragmentation; no registry serves
 * it): the members that this project's FragmentSupportActivity implements.
 */
package me.yokeyword.fragmentation;

import android.view.View;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportActivity {

    SupportActivityDelegate getSupportDelegate();

    ExtraTransaction extraTransaction();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    FragmentAnimator onCreateFragmentAnimator();

    void post(Runnable runnable);

    void onBackPressed();

    void onBackPressedSupport();

    void autoHideSoftKeyboardOutsideEditText(boolean autoHide);

    boolean isAutoHideSoftKeyboardOutsideEditText();

    void hideSoftKeyboard();

    View getCurrentFocusView();
}
