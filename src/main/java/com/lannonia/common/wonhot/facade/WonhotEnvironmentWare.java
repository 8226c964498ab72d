/*
 * Lifecycle callbacks that hand an object a non-null WonhotEnvironment and later signal its
 * destruction.
 */
package com.lannonia.common.wonhot.facade;

import android.support.annotation.NonNull;

@FacadeApi
public interface WonhotEnvironmentWare {

    @FacadeApi
    void onWonhotEnvironmentReady(@NonNull WonhotEnvironment environment);

    @FacadeApi
    void onWonhotEnvironmentDestroy();
}
