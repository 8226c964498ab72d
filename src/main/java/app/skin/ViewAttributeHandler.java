/*
 * Applies one attribute value, selected by an element id, to a layout-protocol view builder and
 * returns a boolean result.
 */
package app.skin;

import android.content.Context;

import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.solvovan.AndroidLayoutProtocol;

public interface ViewAttributeHandler {
    boolean applyAttribute(Context context, CompileEnvironment env, AndroidLayoutProtocol.View.Builder buildView, int elementId, String attrValue);
}
