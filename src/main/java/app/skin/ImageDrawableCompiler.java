/*
 * Turns a named resource into a skin protocol ImageDrawable, with a paired check for whether that
 * name can be compiled; preview mode comes from PreviewCompiler.
 */
package app.skin;

import android.content.Context;

import com.lannonia.common.wonhot.facade.PreviewCompiler;
import com.solvovan.AndroidSkinProtocol;

public interface ImageDrawableCompiler extends PreviewCompiler {

    AndroidSkinProtocol.ImageDrawable resolveImageDrawable(Context context, String name);

    boolean canCompileImageDrawable(Context context, String name);

}
