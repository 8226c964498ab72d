/*
 * Single callback that BaseStateView fires when its reload view is clicked.
 */
package com.lannonia.common.base.stateview.facade;

public interface ReloadListener {
    void onReload();
}
