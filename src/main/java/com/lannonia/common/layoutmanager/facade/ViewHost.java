/*
 * Interface giving access to a view inflater and a string-keyed map of views.
 */
package com.lannonia.common.layoutmanager.facade;

import android.view.View;

import com.lannonia.common.wonhot.facade.ViewInflater;

import java.util.Map;

public interface ViewHost {

    ViewInflater getViewInflater();

    Map<String, View> getViewMap();
}
