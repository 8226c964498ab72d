/*
 * Forwards every StateService call to a StateContainerView that init creates, so callers depend
 * only on the interface. Until init runs and after destroy the container field is null. Each other
 * method then does nothing, with getCurrentStateView returning null and isStateViewAdded returning
 * false.
 */
package com.lannonia.common.base.stateview.core;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lannonia.common.base.stateview.facade.ReloadListener;
import com.lannonia.common.base.stateview.facade.StateService;
import com.lannonia.common.base.stateview.facade.StateView;

public class DefaultStateService implements StateService {

    private StateContainerView stateContainer;

    @Override
    public void init(@NonNull Context context, @NonNull Object target, @NonNull ReloadListener reloadListener) {
        // Each init builds a new container, and a second init replaces the field without
        // destroying the previous container.
        stateContainer = new StateContainerView(context);
        stateContainer.init(context, target, reloadListener);
    }

    @Override
    public void setReloadListener(@NonNull ReloadListener reloadListener) {
        if (stateContainer != null) {
            stateContainer.setReloadListener(reloadListener);
        }
    }

    @Override
    public void showContentView() {
        if (stateContainer != null) {
            stateContainer.showContentView();
        }
    }

    @Override
    public void showStateView(@NonNull StateView stateView) {
        if (stateContainer != null) {
            stateContainer.showStateView(stateView);
        }
    }

    @Override
    public StateView getCurrentStateView() {
        if (stateContainer != null) {
            return stateContainer.getCurrentStateView();
        }
        return null;
    }

    @Override
    public void addStateView(@NonNull StateView stateView) {
        if (stateContainer != null) {
            stateContainer.addStateView(stateView);
        }
    }

    @Override
    public void destroy() {
        if (stateContainer != null) {
            stateContainer.destroy();
            // Nulling the field sends later calls, including a repeated destroy, into the guarded
            // no-op branches instead of reaching a destroyed container.
            stateContainer = null;
        }
    }

    @Override
    public boolean isStateViewAdded(@NonNull StateView stateView) {
        if (stateContainer != null) {
            return stateContainer.isStateViewAdded(stateView);
        }
        return false;
    }
}
