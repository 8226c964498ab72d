/*
 * Fulfils the routing host contract by handing intent, fragment, activity-resolution and service
 * requests to a PluginRouter. The target name "host" means the host app, and any other name means
 * a RePlugin plugin. The router is created in onCreate, so the routing methods need onCreate to
 * have run first. Fragment navigation works on the fragment stack of the base activity.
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

import com.lannonia.common.base.fragment.BaseFragment;
import com.lannonia.common.router.facade.ServiceTarget;

import me.yokeyword.fragmentation.ISupportFragment;

public abstract class BaseHostFragmentActivity extends BaseFragmentActivity{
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
        // The source is recorded under requestCode before the launch, so onActivityResult can
        // route the result back; if putSource refuses the code, nothing is launched and false is
        // returned.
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
        // withPop wins over replace: startWithPop takes the current top fragment's place, start
        // pushes the target over it, and the fallback pushes it without hiding the current one.
        if(withPop){
            startWithPop(target);
        }else if(replace){
            start(target);
        }else{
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

        // The result request goes through the top fragment's startForResult; if the stack is empty
        // or its top is not a BaseFragment, the call does nothing.
        ISupportFragment to = getTopFragment();
        if(to instanceof BaseFragment){
            ((BaseFragment)to).startForResult(source, target, requestCode, animate);
        }

    }

    @Override
    public boolean bindService(String targetName, String targetClassName, String action, ServiceConnection conn, Bundle extend) {
        // ServiceBinder starts the service instead of binding when conn is null.
        return router.bindService(this, targetName, targetClassName, action, conn, extend);
    }

    @Override
    public void unbindService(ServiceTarget target) {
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
