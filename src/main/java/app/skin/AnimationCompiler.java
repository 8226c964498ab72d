/*
 * Extends PreviewCompiler with name-based skin animation lookups: an existence check, and a getter
 * that may return null.
 */
package app.skin;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lannonia.common.wonhot.facade.PreviewCompiler;
import com.solvovan.AndroidSkinProtocol;

public interface AnimationCompiler extends PreviewCompiler {
    boolean hasAnimation(Context context, String name);
    @Nullable
    AndroidSkinProtocol.AnimationDrawable getAnimation(Context context, String name);
}
