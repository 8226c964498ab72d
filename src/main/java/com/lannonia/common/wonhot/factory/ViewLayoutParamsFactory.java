/*
 * Static factory that returns DefaultLayoutParamsApplier.getInstance, typed as the
 * ViewLayoutParams facade used to apply default layout params.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.facade.ViewLayoutParams;

import app.skin.DefaultLayoutParamsApplier;

@FacadeApi
public class ViewLayoutParamsFactory {

    @FacadeApi
    public static ViewLayoutParams create() {
        return DefaultLayoutParamsApplier.getInstance();
    }
}
