package com.transitionseverywhere.utils;

import com.transitionseverywhere.R;

/**
 * The tag ids under which transitionseverywhere keeps a scene root's state (its own R ids), so
 * tags read and cleared with them are the ones the library sets.
 */
public class IdUtils {
    public static final int SCENE_LAYOUT_ID_CACHE = R.id.scene_layoutid_cache;
    public static final int CURRENT_SCENE = R.id.current_scene;
    public static final int RUNNING_TRANSITIONS = R.id.runningTransitions;
}
