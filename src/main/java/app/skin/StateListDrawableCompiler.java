/*
 * Compiles an XML drawable path into a skin protocol StateListDrawable, with a check for whether
 * that path can be compiled and preview mode from PreviewCompiler.
 */
package app.skin;

import android.content.Context;

import com.lannonia.common.wonhot.facade.PreviewCompiler;
import com.solvovan.AndroidSkinProtocol;

public interface StateListDrawableCompiler extends PreviewCompiler {

    AndroidSkinProtocol.StateListDrawable resolveStateListDrawable(Context context, String xmlPathName);

    boolean canCompileStateListDrawable(Context context, String xmlPathName);

}
