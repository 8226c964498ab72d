/*
 * Wraps a Scene from the transitions library so that switching a scene root to it drives subclass
 * hooks and weakly held listeners. The constructors build the Scene and install enter and exit
 * actions in init, and the library runs those actions when changeSceneToMe or
 * changeSceneToMeWithoutTransition switches the root. Entering clears the exited flag and may call
 * onInitView. Exiting sets the flag, drops the lazily created Handler and empties the root if this
 * scene still owns it. The exited flag gates getHandler, so post and postDelayed do nothing
 * between an exit and the next enter.
 */
package com.lannonia.common.transition.scene;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.transitionseverywhere.Scene;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.utils.IdUtils;
import com.lannonia.common.transition.annotation.TransitionApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@TransitionApi
public class BaseScene {
    /**
     * Starts true, so getHandler returns null and posts are dropped until the first onEnter clears
     * it.
     */
    private boolean mExited = true;
    /**
     * The wrapped library scene; every root lookup, current-scene check and tag access goes
     * through its scene root.
     */
    @TransitionApi
    protected Scene mScene;
    /**
     * Non-null from changeSceneToMe until the listener's end or cancel callback clears it;
     * isTransitionEnd reads it.
     */
    private Transition mTransition = null;
    private int mSceneRootId;
    /**
     * The layout resource ID of this {@code Scene}.
     */
    private int mLayoutId;
    /**
     * Set only by the view constructor, so it stays null for scenes built from a layout.
     */
    private View mSceneView;
    /**
     * True for layout-built scenes, which makes onEnter call onInitView on every entry instead of
     * only the first.
     */
    private boolean mCreatedByLayoutId;
    /**
     * Created lazily by addListener. Weak references let a registered listener be garbage
     * collected, after which firing skips its entry.
     */
    private List<WeakReference<SceneListener>> mListeners;
    private Handler mHandler;
    /**
     * Created lazily by setAttribute with a starting capacity of 2.
     */
    private Map<String, Object> mAttributes;
    private boolean mInitialized = false;

    /**
     * Constructs an {@code BaseScene}.
     *
     * @param layout    The layout resource ID of this scene.
     * @param sceneRoot The View in which the scene will be run.
     */
    @TransitionApi
    public BaseScene(@LayoutRes int layout, ViewGroup sceneRoot) {
        // Delegates to the layout path, which takes the Scene from the library's per-root,
        // per-layout cache instead of always creating one.
        defaultConstructor(layout, sceneRoot);
    }

    @TransitionApi
    public BaseScene(ViewGroup sceneRoot, View sceneView) {
        mCreatedByLayoutId = false;
        // A view-built scene keeps the same view across entries, so onEnter runs onInitView for it
        // only the first time.
        mScene = new Scene(sceneRoot, sceneView);
        mSceneRootId = sceneRoot.getId();
        this.mSceneView = sceneView;
        init();
    }

    private void defaultConstructor(@LayoutRes int layout, ViewGroup sceneRoot) {
        // The returned Scene may be a cached one shared for this root and layout; removeMe and
        // clear evict it from that cache.
        mScene = Scene.getSceneForLayout(sceneRoot, layout, sceneRoot.getContext());
        mLayoutId = layout;
        mCreatedByLayoutId = true;
        mSceneRootId = sceneRoot.getId();
        init();
    }

    /**
     * Installs the actions the library runs on enter and exit, so listeners see their before
     * callback, then the subclass hook, then their after callback.
     */
    private void init() {
        mScene.setEnterAction(new Runnable() {
            @Override
            public void run() {
                fireBeforeEnter();
                onEnter();
                fireAfterEnter();
            }
        });
        mScene.setExitAction(new Runnable() {
            @Override
            public void run() {
                fireBeforeExit();
                onExit();
                fireAfterExit();
            }
        });
    }

    @TransitionApi
    public View getSceneView() {
        return mSceneView;
    }

    @TransitionApi
    public int getSceneRootId() {
        return mSceneRootId;
    }

    @TransitionApi
    public Context getContext() {
        return mScene.getSceneRoot().getContext();
    }

    @TransitionApi
    public Scene getScene() {
        return mScene;
    }

    @TransitionApi
    public ViewGroup getRoot() {
        return mScene.getSceneRoot();
    }

    @TransitionApi
    protected void onEnter() {
        mExited = false;
        // Layout-built scenes get onInitView on every enter; view-built scenes only on the first,
        // tracked by mInitialized.
        if (!mInitialized || mCreatedByLayoutId) {
            mInitialized = true;
            onInitView();
        }
    }

    @TransitionApi
    protected void onInitView() {

    }

    /**
     * Runs from the exit action and from clear. It marks the scene exited, cancels pending handler
     * work and, if the root still shows this scene, evicts it and empties the root.
     */
    @TransitionApi
    public void onExit() {
        mExited = true;
        releaseAllHandleEvent();
        removeMe();
    }

    private void removeMe() {
        // Skipped when another scene already owns the root, so an exit that runs late cannot empty
        // views that belong to the next scene.
        if (!isCurrentScene()) return;
        // 清理缓存布局
        if (mLayoutId > 0) {
            // The entry under this layout ID is removed only if it is this very Scene, so a
            // different scene cached for the same root and layout survives.
            Object value = mScene.getSceneRoot().getTag(IdUtils.SCENE_LAYOUT_ID_CACHE);
            if (value instanceof SparseArray) {
                SparseArray scenes = (SparseArray) value;
                Object scene = scenes.get(mLayoutId);
                if (scene instanceof Scene && ((Scene) scene).equals(mScene)) {
                    scenes.remove(mLayoutId);
                }
            }
        }
        // 清理当前场景
        mScene.getSceneRoot().setTag(IdUtils.CURRENT_SCENE, null);

        mScene.getSceneRoot().removeAllViews();
    }

    /**
     * Nulls the current-scene tag before calling onExit, so the isCurrentScene check inside
     * removeMe fails and the final removeAllViews here empties the root. The cache entry is
     * evicted only when cache is true. Because onExit is called directly, listeners get no
     * before-exit or after-exit callbacks.
     */
    @TransitionApi
    public void clear(boolean cache) {
        if (!isCurrentScene()) return;
        // 清理缓存布局
        if (mLayoutId > 0) {
            Object value = mScene.getSceneRoot().getTag(IdUtils.SCENE_LAYOUT_ID_CACHE);
            if (value instanceof SparseArray) {
                SparseArray scenes = (SparseArray) value;
                Object scene = scenes.get(mLayoutId);
                if (scene instanceof Scene && ((Scene) scene).equals(mScene) && cache) {
                    scenes.remove(mLayoutId);
                }
            }
        }
        // 清理当前场景
        mScene.getSceneRoot().setTag(IdUtils.CURRENT_SCENE, null);

        onExit();
        mScene.getSceneRoot().removeAllViews();
    }

    @TransitionApi
    protected void onReEnter() {

    }

    @TransitionApi
    public boolean isCurrentScene() {
        // Compares with the scene the library recorded on the root; once removeMe or clear nulls
        // that tag this returns false.
        Scene currentScene = Scene.getCurrentScene(mScene.getSceneRoot());
        return currentScene != null && currentScene.equals(mScene);
    }

    /**
     * If this scene already owns the root, no transition runs and onReEnter is called. Otherwise
     * the result of onTransition, where null means no animation, goes to TransitionManager.go with
     * a listener that forwards start and end to the subclass hooks only while the scene has not
     * exited.
     */
    @TransitionApi
    public void changeSceneToMe() {// 可复写，更改动画和状态同步
        if (!isCurrentScene()) {
            mTransition = onTransition();
            if (mTransition != null) {
                mTransition.addListener(new Transition.TransitionListenerAdapter() {
                    @Override
                    public void onTransitionStart(@NonNull Transition transition) {
                        if (!isExited()) {
                            BaseScene.this.onTransitionStart();
                        }
                    }

                    @Override
                    public void onTransitionEnd(@NonNull Transition transition) {
                        // Removing itself stops this listener from firing again if onTransition
                        // returns the same Transition object next time.
                        transition.removeListener(this);
                        mTransition = null;
                        // getHandler returns null once the scene has exited, so onTransitionEnd is
                        // skipped for a scene that left during the animation; for a live scene
                        // this call also creates the Handler.
                        if (getHandler() == null) {
                            return;
                        }
                        if (!isExited()) {
                            BaseScene.this.onTransitionEnd();
                        }
                    }

                    @Override
                    public void onTransitionCancel(@NonNull Transition transition) {
                        // A cancel clears mTransition so isTransitionEnd reports true, but calls
                        // no subclass hook.
                        transition.removeListener(this);
                        mTransition = null;
                    }
                });
            }
            TransitionManager.go(mScene, mTransition);
        } else {
            onReEnter();
        }
    }

    @TransitionApi
    protected Transition onTransition() {
        return null;
    }

    @TransitionApi
    protected void onTransitionStart() {

    }

    @TransitionApi
    protected void onTransitionEnd() {

    }

    @TransitionApi
    protected boolean isTransitionEnd() {
        return mTransition == null;
    }

    @TransitionApi
    public void changeSceneToMeWithoutTransition() {
        // 可复写，更改动画和状态同步
        if (!isCurrentScene()) {
            // A null transition switches the scene at once, so onTransitionStart and
            // onTransitionEnd never run on this path.
            TransitionManager.go(mScene, null);
        } else {
            onReEnter();
        }
    }

    @TransitionApi
    protected final void releaseAllHandleEvent() {
        if (mHandler != null) {
            // 防止泄露
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Nullable
    @TransitionApi
    protected final Handler getHandler() {
        if (mExited) {
            return null;
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        return mHandler;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    void setExited(boolean exited) {
        mExited = exited;
    }

    @TransitionApi
    public boolean isExited() {
        return mExited;
    }

    @TransitionApi
    public boolean hasRunningTransitions() {
        // Reads the library's running-transition list from the root tag; a missing tag or an empty
        // list counts as none running.
        ArrayList<Transition> runningTransitions = (ArrayList<Transition>)
                mScene.getSceneRoot().getTag(IdUtils.RUNNING_TRANSITIONS);
        return (runningTransitions != null && runningTransitions.size() > 0);
    }

    @TransitionApi
    public void addListener(SceneListener listener) {
        if (listener == null) return;
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        WeakReference<SceneListener> l = new WeakReference<>(listener);
        mListeners.add(l);
    }

    @TransitionApi
    public void removeListener(SceneListener listener) {
        if (listener == null || mListeners == null) return;
        int count = mListeners.size();
        for (int i = 0; i < count; i++) {
            WeakReference<SceneListener> l = mListeners.get(i);
            if (l != null && l.get() == listener) {
                l.clear();
                mListeners.remove(i);
                break;
            }
        }
    }

    private void fireBeforeEnter() {
        if (mListeners == null) return;
        // Iterates over a copy, so a listener may add or remove listeners during its callback
        // without disturbing this loop.
        List<WeakReference<SceneListener>> listeners = new ArrayList<>(mListeners);
        int count = listeners.size();
        for (int i = 0; i < count; i++) {
            WeakReference<SceneListener> item = listeners.get(i);
            if (item == null) continue;
            SceneListener listener = item.get();
            if (listener != null) {
                listener.onSceneBeforeEnter(this);
            }
        }
    }

    private void fireAfterEnter() {
        if (mListeners == null) return;
        List<WeakReference<SceneListener>> listeners = new ArrayList<>(mListeners);
        int count = listeners.size();
        for (int i = 0; i < count; i++) {
            WeakReference<SceneListener> item = listeners.get(i);
            if (item == null) continue;
            SceneListener listener = item.get();
            if (listener != null) {
                listener.onSceneAfterEnter(this);
            }
        }
    }

    private void fireBeforeExit() {
        if (mListeners == null) return;
        List<WeakReference<SceneListener>> listeners = new ArrayList<>(mListeners);
        int count = listeners.size();
        for (int i = 0; i < count; i++) {
            WeakReference<SceneListener> item = listeners.get(i);
            if (item == null) continue;
            SceneListener listener = item.get();
            if (listener != null) {
                listener.onSceneBeforeExit(this);
            }
        }
    }

    private void fireAfterExit() {
        if (mListeners == null) return;
        List<WeakReference<SceneListener>> listeners = new ArrayList<>(mListeners);
        int count = listeners.size();
        for (int i = 0; i < count; i++) {
            WeakReference<SceneListener> item = listeners.get(i);
            if (item == null) continue;
            SceneListener listener = item.get();
            if (listener != null) {
                listener.onSceneAfterExit(this);
            }
        }
    }

    @TransitionApi
    protected void fireCustomEvent(Object data) {
        if (mListeners == null) return;
        int count = mListeners.size();
        for (int i = 0; i < count; i++) {
            WeakReference<SceneListener> item = mListeners.get(i);
            if (item == null) continue;
            SceneListener listener = item.get();
            if (listener != null) {
                listener.onSceneCustomEvent(this, data);
            }
        }
    }

    @TransitionApi
    public void post(Runnable r) {
        Handler h = getHandler();
        if (h != null) {
            h.post(r);
        }
    }

    @TransitionApi
    public void postDelayed(Runnable r, long delayMillis) {
        Handler h = getHandler();
        if (h != null) {
            h.postDelayed(r, delayMillis);
        }
    }

    @TransitionApi
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @TransitionApi
    public <T> T getAttribute(@android.support.annotation.NonNull String key) {
        if (mAttributes == null) return null;
        return (T) mAttributes.get(key);
    }

    @TransitionApi
    public void setAttribute(@android.support.annotation.NonNull String key,
                             @android.support.annotation.NonNull Object value) {
        if (mAttributes == null) {
            mAttributes = new HashMap<>(2);
        }
        mAttributes.put(key, value);
    }

    @TransitionApi
    public void removeAttribute(@android.support.annotation.NonNull String key) {
        if (mAttributes != null) {
            mAttributes.remove(key);
        }
    }
}
