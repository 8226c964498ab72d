package com.lannonia.common.base.navigator.facade;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.solvovan.AndroidLayoutProtocol;

import java.util.Map;

/**
 * A badge on a navigator item.
 */
public interface NavigatorBadge {

    void init(Context context);

    void show();

    void hide();

    /**
     * A count, or an empty value for a dot.
     */
    void setBadge(String badge);

    void onDraw(View view, Canvas canvas);

    void onAttached(View view);

    void onDetached();

    void onUpdateAttribute(Map<String, String> attributes, AndroidLayoutProtocol.Layout layout);
}
