/*
 * Dagger module that holds the Activity passed to its constructor and provides that same instance
 * in the PerActivity scope.
 */
package com.lannonia.common.base.di;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity provideActivity() {
        return this.activity;
    }

}
