/*
 * Compiles an XML drawable path into a skin protocol VectorDrawable and reports whether a path can
 * be compiled, with preview mode from PreviewCompiler.
 */
package app.skin;

import android.content.Context;

import com.lannonia.common.wonhot.facade.PreviewCompiler;
import com.solvovan.AndroidSkinProtocol;

public interface VectorDrawableCompiler extends PreviewCompiler {

    AndroidSkinProtocol.VectorDrawable resolveVectorDrawable(Context context, String xmlPathName);

    boolean canCompileVectorDrawable(Context context, String xmlPathName);

}
