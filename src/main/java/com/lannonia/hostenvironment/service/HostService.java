/*
 * Android service that, when created inside HostApplication, builds a HostServiceComponent from
 * the app's component and injects its Messenger field, then hands that messenger's binder to
 * binding clients. Injection has to finish in onCreate before any bind, because onBind reads the
 * injected field.
 */
package com.lannonia.hostenvironment.service;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;
import android.support.annotation.Nullable;

import com.lannonia.common.router.annotation.Route;
import com.lannonia.hostenvironment.HostApplication;

import app.di.HostServiceComponent;
import app.di.HostServiceModule;

import javax.inject.Inject;

@Route(value = "hostService")
public class HostService extends Service {

    @Inject
    Messenger messenger;

    @Override
    public void onCreate() {
        super.onCreate();

        Application application = getApplication();
        // Under any other Application the component is never built, so messenger stays null and
        // every bind gets no binder.
        if (application instanceof HostApplication) {
            HostServiceComponent.builder()
                    .appComponent(((HostApplication) application).getAppComponent())
                    .hostServiceModule(new HostServiceModule())
                    .build()
                    .inject(this);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A null intent, or a messenger that was never injected, gets no binder; every other bind
        // returns the binder of the one injected messenger.
        if (intent == null || messenger == null) return null;
        return messenger.getBinder();
    }
}
