/*
 * Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation; no registry serves
 * it): a support Fragment on the fragment stack of its ISupportActivity's SupportActivityDelegate.
 */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * setFragmentResult keeps the result in package fields, which SupportActivityDelegate.popBack
 * reads after a pop to call the starter's onFragmentResult; starts throw ClassCastException unless
 * the activity implements ISupportActivity.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    /** Handed to the requesting fragment when this one is popped; 0 is Activity.RESULT_CANCELED. */
    int resultCode = Activity.RESULT_CANCELED;
    Bundle resultData;

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        getSupportDelegate().start(this, toFragment, requestCode, STANDARD, true);
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(getSupportDelegate(), this);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int background = getActivity() instanceof ISupportActivity ? getSupportDelegate().defaultFragmentBackground : 0;
        if (background != 0 && view.getBackground() == null) {
            view.setBackgroundResource(background);
        }
    }

    private SupportActivityDelegate getSupportDelegate() {
        return ((ISupportActivity) getActivity()).getSupportDelegate();
    }
}
