/*
 * Common base for state views that stores what the two init overloads receive: a value of type T,
 * and the parent group and reload listener passed in by the container. Subclasses read them
 * through getT, getParent and getReloadListener, and onAttach and onDetach are empty hooks to
 * override.
 */
package com.lannonia.common.base.stateview.state;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.lannonia.common.base.stateview.facade.ReloadListener;
import com.lannonia.common.base.stateview.facade.StateView;

public abstract class BaseState<T> implements StateView<T> {

    private ViewGroup parentGroup;
    private ReloadListener reloadListener;
    private T viewValue;

    public T getT() {
        return viewValue;
    }

    @Override
    public void init(T viewValue) {
        this.viewValue = viewValue;
    }

    @Override
    public void init(@NonNull ViewGroup parent, @NonNull ReloadListener reloadListener) {
        parentGroup = parent;
        this.reloadListener = reloadListener;
    }

    public ViewGroup getParent() {
        return parentGroup;
    }

    public ReloadListener getReloadListener(){
        return this.reloadListener;
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
