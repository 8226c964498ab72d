/*
 * Boots the host process. attachBaseContext installs MultiDex and configures RePlugin. onCreate
 * then starts RePlugin, sets up logging and RxJava error handling, opens the "host" object store
 * and runs the injected EventFilter over a FilterContext holding this application and that store.
 * Memory and configuration callbacks are relayed to RePlugin, and the memory ones to Glide as
 * well.
 */
package com.lannonia.hostenvironment;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.RePluginConfig;
import com.lannonia.common.base.logger.LoggerStrategy;

import app.di.AppComponent;
import app.di.AppComponentImpl;
import app.di.AppModule;
import app.di.EventFilter;
import app.di.FilterContext;
import app.di.StoreModelFactory;

import io.objectbox.BoxStore;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import javax.inject.Inject;

/**
 * Application
 *
 */
public class HostApplication extends Application {

    private AppComponent appComponent;

    public AppComponent getAppComponent() {
        // Built on first use and then reused, so repeated calls share one component.
        if (appComponent == null) {
            appComponent = AppComponentImpl.builder().appModule(new AppModule(this)).build();
        }
        return appComponent;
    }

    @Inject
    EventFilter initializer;

    private BoxStore boxStore;
    public BoxStore getBoxStore() {
        return boxStore;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        RePlugin.App.onCreate();

        LoggerStrategy.getInstance().setEnable(false);
        // The adapter switches the logger flag off again on every check and then answers from that
        // flag.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                LoggerStrategy.getInstance().setEnable(false);
                return LoggerStrategy.getInstance().isLoggerEnable();
            }
        });
        //RxJava错误处理
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors reaching the global handler are consumed here; with logging off they
                // leave no trace.
                if(LoggerStrategy.getInstance().isLoggerEnable())
                Logger.e(throwable.getMessage());
            }
        });

        // The store is built before injection because the FilterContext handed to the initializer
        // needs it.
        if (this.boxStore == null) {
            this.boxStore = StoreModelFactory.createStoreBuilder().androidContext(this).name("host").build();
        }
        FilterContext filterContext = new FilterContext(this, this.boxStore);
        // Injection must come before process, because the initializer field is null until the
        // injector fills it here.
        getAppComponent().inject(this);
        initializer.process(filterContext);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        RePlugin.App.onLowMemory();
        Glide.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        RePlugin.App.onTrimMemory(level);
        Glide.get(this).onTrimMemory(level);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // attachBaseContext runs before onCreate, so RePlugin is configured here before
        // RePlugin.App.onCreate is reached. The settings turn on signature checking and let host
        // classes serve when a plugin lacks a class.
        RePluginConfig c = new RePluginConfig();
        c.setUseHostClassIfNotFound(true);
        c.setVerifySign(true);
        c.setPrintDetailLog(false);
        RePlugin.enableDebugger(base, false);

        RePlugin.addCertSignature("F14531EED24707DD2C7B1718F8D9A12A");
        c.setOptimizeArtLoadDex(true);

        RePlugin.App.attachBaseContext(this, c);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        RePlugin.App.onConfigurationChanged(newConfig);
    }
}
