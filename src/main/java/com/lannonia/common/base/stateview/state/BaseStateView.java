/*
 * A state view that builds one View in init and adds it to, or removes it from, the parent group
 * on attach and detach. The view comes from inflating the stored value with the given layout, or
 * is a placeholder text view when no value was set. Clicking the reload view calls the reload
 * listener.
 */
package com.lannonia.common.base.stateview.state;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannonia.common.base.stateview.facade.ReloadListener;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.factory.ViewInflaterFactory;
import com.solvovan.AndroidLayoutProtocol;

/**
 * 基本的StateView，用于显示自定义view的状态视图
 */
public class BaseStateView extends BaseState<AndroidLayoutProtocol.View> {

    private AndroidLayoutProtocol.Layout mLayout;
    private View mView;

    public BaseStateView(@Nullable AndroidLayoutProtocol.Layout layout){
        this.mLayout = layout;
    }

    public AndroidLayoutProtocol.Layout getLayout(){
        return this.mLayout;
    }

    public View getView(){
        return this.mView;
    }

    @Override
    public void init(@NonNull ViewGroup parent, @NonNull ReloadListener reloadListener){
        // The parent and listener are stored first so that getParent and getReloadListener work
        // below and in the click handler.
        super.init(parent, reloadListener);
        ViewInflater inflater = ViewInflaterFactory.create(parent.getContext());
        // Without a value, init(T) never ran or received null, so a full-size centred label on
        // opaque white with black text stands in for the inflated view.
        if(getT() == null) {
            TextView tv = new TextView(parent.getContext());
            ViewGroup.LayoutParams llp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tv.setGravity(Gravity.CENTER);
            tv.setText("AndroidLayoutProtocol.View is null");
            tv.setBackgroundColor(0xffffffff);
            tv.setTextColor(0xff000000);
            tv.setLayoutParams(llp);
            mView = tv;
        }else {
            mView = inflater.inflate(getT(), parent, false, mLayout);
        }
        setDefaultClickListener();
    }

    protected void setDefaultClickListener(){
        // getReloadView defaults to the whole view, and subclasses can override it to narrow the
        // clickable area or return null to skip the listener.
        View reloadView = this.getReloadView();
        if(reloadView != null){
            reloadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getReloadListener() != null){
                        getReloadListener().onReload();
                    }
                }
            });
        }
    }

    /**
     * 获取Reload监听事件的View
     */
    protected View getReloadView(){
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
