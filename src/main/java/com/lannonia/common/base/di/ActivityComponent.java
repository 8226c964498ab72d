/*
 * Dagger component in the PerActivity scope that exposes the Activity bound by ActivityModule.
 */
package com.lannonia.common.base.di;

import android.app.Activity;

import dagger.Component;

@PerActivity
@Component(modules = ActivityModule.class)
interface ActivityComponent {
    Activity provideActivity();
}
