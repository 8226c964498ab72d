/*
 * Gives MVP activities the same routing host behaviour as the non-MVP host activity. A
 * PluginRouter built in onCreate serves intent, fragment and activity-resolution requests, and
 * result requests are recorded in mTransferResult before launching. Service binding goes straight
 * to RePlugin's service client for every target name, not through the router. Because the router
 * is set in onCreate, any routing call made earlier would dereference a null router.
 */
package com.lannonia.hostenvironment.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.component.service.PluginServiceClient;
import com.lannonia.common.base.fragment.BaseFragment;
import com.lannonia.common.router.facade.ServiceTarget;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * activity  宿主环境
 */
public abstract class BaseHostMvpFragmentActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragmentActivity<V, P> {
    private PluginRouter router;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        router = new PluginRouter(this);
    }

    @Override
    public Intent createIntent(String source, String targetName, String targetClassName) { return router.createIntent(source, targetName, targetClassName); }

    @Override
    public Fragment createFragment(String source, String targetName, String targetClassName) { return router.createFragment(source, targetName, targetClassName, getClassLoader()); }

    @Override
    public ResolveInfo resolveActivity(String source, String targetName, Uri uri) { return router.resolveActivity(source, targetName, uri);}

    @Override
    public void startActivity(String source, String targetName, Intent intent, boolean finishSelf) {
        router.startActivity(source, targetName, intent);
        if(finishSelf){
            this.finish();
        }
    }

    @Override
    public boolean startActivityForResult(String source, String targetName, String targetClassName, Intent intent, int requestCode) {
        if(TextUtils.isEmpty(source)){
            return false;
        }
        // The requestCode-to-source record must exist before the launch, or the result could not
        // be routed back to the fragment; a refused code means no launch and false.
        boolean supported = mTransferResult.putSource(requestCode, source);
        if(!supported){
            return false;
        }
        router.startActivityForResult(source, targetName, intent, requestCode);
        return true;
    }

    @Override
    public void startFragment(Fragment fragment, boolean withPop, boolean replace) {
        BaseFragment target = null;
        if(fragment instanceof BaseFragment) {
            target = (BaseFragment) fragment;
        } else{
            // Fragments that are not BaseFragment are ignored.
            return;
        }

        // withPop is checked first, so it wins when both flags are true; with neither flag, the
        // target is pushed while the current fragment stays visible.
        if(withPop){
            startWithPop(target);
        }else if(replace){
            start(target);
        } else{
            extraTransaction().startDontHideSelf(target);
        }
    }

    @Override
    public void startFragmentForResult(String source, Fragment fragment, int requestCode, boolean animate) {
        BaseFragment target = null;
        if(!TextUtils.isEmpty(source) && fragment instanceof BaseFragment){
            target = (BaseFragment) fragment;
        } else {
            return ;
        }

        // Only a BaseFragment on top of the stack can start a fragment for a result; otherwise the
        // request does nothing.
        ISupportFragment to = getTopFragment();
        if(to instanceof BaseFragment){
            ((BaseFragment)to).startForResult(source, target, requestCode, animate);
        }

    }

    @Override
    public boolean bindService(String targetName, String targetClassName, String action, ServiceConnection conn, Bundle extend) {
        // The intent comes from RePlugin.createIntent even when targetName is "host", and action
        // is set only when non-empty.
        Intent serviceIntent = RePlugin.createIntent(targetName, targetClassName);
        if(!TextUtils.isEmpty(action))
            serviceIntent.setAction(action);
        // BIND_AUTO_CREATE creates the service if it is not running while the binding lasts.
        return PluginServiceClient.bindService(this, serviceIntent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void unbindService(ServiceTarget target) {
        // Unbinding still goes through the router, which picks host or plugin unbinding by the
        // target's name.
        router.unbindService(this, target);
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public Context getHostActivityContext() {
        return this;
    }
}
