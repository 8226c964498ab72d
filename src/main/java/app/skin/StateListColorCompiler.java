/*
 * Compiles a named color resource into a skin protocol StateListColor and reports whether a name
 * can be compiled; preview mode comes from PreviewCompiler.
 */
package app.skin;

import android.content.Context;

import com.lannonia.common.wonhot.facade.PreviewCompiler;
import com.solvovan.AndroidSkinProtocol;

public interface StateListColorCompiler extends PreviewCompiler {

    AndroidSkinProtocol.StateListColor resolveStateListColor(Context context, String name);

    boolean canCompileStateListColor(Context context, String name);

}
