/*
 * Compiles an XML drawable, named by path, into a skin protocol GradientDrawable; a null result
 * lets the caller try another drawable kind. A separate check reports whether a path is
 * compilable.
 */
package app.skin;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lannonia.common.wonhot.facade.PreviewCompiler;
import com.solvovan.AndroidSkinProtocol;

public interface GradientDrawableCompiler extends PreviewCompiler {

    @Nullable
    AndroidSkinProtocol.GradientDrawable resolveGradientDrawable(Context context, String xmlPathName);

    boolean canCompileGradientDrawable(Context context, String xmlPathName);

}
