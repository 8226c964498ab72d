/*
 * Builds the root View for a Tangram cell from a layout-protocol view description and attaches a
 * holder to it. Each creator keeps a holder class, the layout, the view description and a template
 * ViewInflater. On each create call, the template's delegate and environment are copied into a
 * fresh inflater. create inflates the view, builds the holder through its (Context, ViewInflater)
 * constructor, hands it the root view and stores it as the view's Tangram holder tag. When any
 * input is missing or any step fails, create returns a blank View instead.
 */
package com.lannonia.common.tangram.cell;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;
import com.tmall.wireless.tangram.util.IdUtils;
import com.tmall.wireless.tangram.util.LogUtils;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.factory.ViewInflaterFactory;
import com.solvovan.AndroidLayoutProtocol;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Keep
public class WonhotViewHolderCreator<T extends WonhotViewHolder> extends ViewHolderCreator<T, View> {
    /**
     * Shared by every creator instance: maps a holder class to its public (Context, ViewInflater)
     * constructor, so the reflection lookup happens once per class, and the concurrent map lets
     * creators on different threads fill it.
     */
    private static Map<Class, Constructor> CACHED_CONSTRUCTOR = new ConcurrentHashMap<>(50);


    private AndroidLayoutProtocol.Layout mLayout;
    private AndroidLayoutProtocol.View mView;
    private ViewInflater mViewInflater;

    /**
     * @param viewType tangram内置model，分配一个唯一值
     * @param clz      与CellType相关联的WonhotViewHolder类
     * @param viewClz  null或者View的class， 针对一些native的View
     */
    @Deprecated
    public WonhotViewHolderCreator(int viewType, Class<T> clz, Class<View> viewClz) {
        super(viewType, clz, viewClz);
    }

    /**
     * @param clz {@link WonhotViewHolder}的子类,每个CellType对应一个，每个cell实例去new WonhotViewHolder实例
     */
    @Keep
    public WonhotViewHolderCreator(Class<T> clz, AndroidLayoutProtocol.Layout layout, String viewId) {
        super(0, clz, View.class);
        mLayout = layout;
        // If the layout holds no view under viewId, mView stays null and create returns a blank
        // placeholder View.
        mView = mLayout.getViewOrDefault(viewId, null);
    }

    /**
     * @param clz {@link WonhotViewHolder}的子类,每个CellType对应一个，每个cell实例去new WonhotViewHolder实例
     */
    @Keep
    public WonhotViewHolderCreator(Class<T> clz, AndroidLayoutProtocol.Layout layout, AndroidLayoutProtocol.View view,
            ViewInflater inflater) {
        super(0, clz, View.class);
        mLayout = layout;
        mView = view;
        mViewInflater = inflater;
    }

    @Override
    public View create(@NonNull Context context, ViewGroup parent) {
        if (mView == null) {
            return createDummyView(context);
        }

        if (mViewInflater == null) return createDummyView(context);

        // A new inflater is made on each call, bound to this context, so only the delegate and
        // environment are shared with the template, not the inflater object itself.
        ViewInflater inflater = ViewInflaterFactory.create(context);
        inflater.setDelegate(mViewInflater.getDelegate());
        inflater.setWonhotEnvironment(mViewInflater.getWonhotEnvironment());

        View rootView = inflater.inflate(mView, parent, false, mLayout);
        if (rootView == null) return createDummyView(context);

        if (mClz == null) return rootView; // default nothing to do

        try {
            Constructor constructor = CACHED_CONSTRUCTOR.get(mClz);
            if (constructor == null) {
                // getConstructor finds only public constructors, so a holder class without a
                // public (Context, ViewInflater) constructor throws here, lands in the catch and
                // yields a blank View.
                constructor = mClz.getConstructor(Context.class, ViewInflater.class);
                CACHED_CONSTRUCTOR.put(mClz, constructor);
            }
            WonhotViewHolder rvh = (WonhotViewHolder) constructor.newInstance(context, inflater);
            rvh.onRootViewCreated(rootView);
            rootView.setTag(IdUtils.TANGRAM_VIEW_HOLDER_TAG, rvh);
            return rootView;
        } catch (Throwable t) {
            if (TangramBuilder.isPrintLog()) {
                LogUtils.e("ViewHolderCreator", "Exception when inflate layout: " + mView.getClassName() + " stack: " + Log.getStackTraceString(t), t);
            }
            return createDummyView(context);
        }
    }

    private View createDummyView(Context context) {
        return new View(context);
    }

}
