/*
 * Declares how AndroidLayoutProtocol view descriptions become Android views, how attributes and
 * updates are applied to existing views, and how a WonhotEnvironment is attached. The shown
 * ViewInflaterFactory calls setDrawableParser on it, a method this interface gets from its parent
 * interfaces.
 */
package com.lannonia.common.wonhot.facade;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.solvovan.AndroidLayoutProtocol;

import java.util.Map;

import app.skin.ImageLoaderAware;
import app.skin.DrawableParserAware;

/**
 * 视图渲染
 */
@FacadeApi
public interface ViewInflater
        extends EventDelegateWare, ImageLoaderAware, DrawableParserAware {

    /**
     * Both the result and the layout may be null, so callers must check the returned view before
     * using it.
     */
    @Nullable
    @FacadeApi
    View inflate(@NonNull AndroidLayoutProtocol.View root, @NonNull ViewGroup parent, boolean attachToRoot
            , @Nullable AndroidLayoutProtocol.Layout layout);
    /**
     * The idViews map is keyed by String id with View values; layout may be null here as well.
     */
    @FacadeApi
    void applyAttributes(@NonNull AndroidLayoutProtocol.View root, @NonNull Map<String, View> idViews
            , @Nullable AndroidLayoutProtocol.Layout layout);

    /**
     * Searches a protocol view tree for an id and returns a protocol node, not an Android View.
     */
    @FacadeApi
    AndroidLayoutProtocol.View findView(@NonNull AndroidLayoutProtocol.View root, @NonNull String id);

    void applyUpdater(@NonNull
                      android.view.View view
            , @NonNull AndroidLayoutProtocol.View viewUpdater
            , @Nullable AndroidLayoutProtocol.Layout layout);

    WonhotEnvironment getWonhotEnvironment();

    @FacadeApi
    void setWonhotEnvironment(WonhotEnvironment wonhotEnvironment);
}
