/*
 * A content state that inflates its stored value with a given layout into the parent group during
 * init. It then adds that view on attach and removes it on detach.
 */
package com.lannonia.common.base.stateview.state;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.lannonia.common.base.stateview.facade.ReloadListener;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.factory.ViewInflaterFactory;
import com.solvovan.AndroidLayoutProtocol;

public class ContentView extends ContentState<AndroidLayoutProtocol.View> {

    private AndroidLayoutProtocol.Layout mLayout;
    private View mView;
    private ViewInflater inflater;

    public ContentView(AndroidLayoutProtocol.Layout layout){
        this.mLayout = layout;
    }

    public ContentView(AndroidLayoutProtocol.Layout layout, AndroidLayoutProtocol.View view) {
        mLayout = layout;
        init(view);
    }

    public void setViewInflater(ViewInflater inflater){
        this.inflater = inflater;
    }

    @Override
    public void init(@NonNull ViewGroup parent, @NonNull ReloadListener reloadListener) {
        super.init(parent, reloadListener);
        // Without both a value and a layout no view is inflated, so mView stays null and attach
        // and detach do nothing.
        if(getT() == null || mLayout == null){
            return;
        }
        // An inflater set through setViewInflater before init is used as is. Otherwise a default
        // one is created once and reused by later init calls.
        if(inflater == null){
            inflater = ViewInflaterFactory.create(parent.getContext());
        }
        mView = inflater.inflate(getT(), parent ,false, mLayout);
    }

    @Override
    public View getView() {
        return this.mView;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        if(mView != null){
            this.getParent().addView(mView);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(null != mView){
            this.getParent().removeView(mView);
        }
    }
}
