/*
 * Callbacks a BaseScene sends: before and after its enter action, before and after its exit
 * action, and any custom event data it fires.
 */
package com.lannonia.common.transition.scene;

import com.lannonia.common.transition.annotation.TransitionApi;

@TransitionApi
public interface SceneListener {
    @TransitionApi
    void onSceneBeforeEnter(BaseScene scene);

    @TransitionApi
    void onSceneAfterEnter(BaseScene scene);

    @TransitionApi
    void onSceneBeforeExit(BaseScene scene);

    @TransitionApi
    void onSceneAfterExit(BaseScene scene);

    @TransitionApi
    void onSceneCustomEvent(BaseScene scene, Object data);
}
