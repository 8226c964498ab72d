/*
 * Lets a component receive the DrawableParser it should use through a setter after construction.
 */
package app.skin;

import android.support.annotation.NonNull;

import com.lannonia.common.wonhot.facade.DrawableParser;

/**
 * 描述：可设置使用的DrawableParser
 */
public interface DrawableParserAware {

    void setDrawableParser(@NonNull DrawableParser drawableParser);
}
