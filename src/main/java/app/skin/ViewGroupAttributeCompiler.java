/*
 * Converts ViewGroup-specific layout attributes, keyed by numeric id, into integer entries on an
 * AndroidLayoutProtocol view builder. Each keyword case lowers the text and maps it to a fixed
 * flag. layoutMode takes its numbers from the ViewGroup.LayoutMode constants, and gravity goes
 * through GravityUtils. Unknown keywords add nothing but still return true, and ids not listed
 * return false.
 */
package app.skin;

import android.content.Context;

import com.lannonia.common.wonhot.attribute.compiler.consts.ViewGroup;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.utils.GravityUtils;
import com.solvovan.AndroidLayoutProtocol;

/**
 * ViewGroup属性解析器
 */
class ViewGroupAttributeCompiler extends BaseAttributeBuilder {

    /**
     * The keyword cases call toLowerCase on value, so value must be non-null for them.
     */
    @Override
    public boolean applyAttribute(Context context, CompileEnvironment env,
                                  AndroidLayoutProtocol.View.Builder builder, int androidAttr, String value) {
        switch (androidAttr) {
            case 294: { // gravity
                // This uses the same GravityUtils.parseGravity call as the view-level gravity id,
                // and its result is always stored.
                builder.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(androidAttr).setValue(GravityUtils.parseGravity(value)));
                return true;
            }
            case 273: { // persistentDrawingCache
                int flag;
                // "Scrolling" stores 2 and "ALL" stores 3. Unlisted text returns true without
                // adding anything.
                switch (value.toLowerCase()) {
                    case "animation":
                        flag = 1;
                        break;
                    case "scrolling":
                        flag = 2;
                        break;
                    case "all":
                        flag = 3;
                        break;
                    case "none":
                        flag = 0;
                        break;
                    default:
                        return true;
                }

                builder.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(androidAttr).setValue(flag));
                return true;
            }
            case 280: { // layoutMode
                int flag;
                // Only opticalBounds and clipBounds are accepted. The stored number is whatever
                // getValue returns for the matching LayoutMode constant.
                switch (value.toLowerCase()) {
                    case "opticalbounds":
                        flag = ViewGroup.LayoutMode.LAYOUT_MODE_OPTICAL_BOUNDS.getValue();
                        break;
                    case "clipbounds":
                        flag = ViewGroup.LayoutMode.LAYOUT_MODE_CLIP_BOUNDS.getValue();
                        break;
                    default:
                        return true;
                }

                builder.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(androidAttr).setValue(flag));
                return true;
            }
            case 277: { // descendantFocusability
                int flag;
                // "blocksDescendants" lowers to "blocksdescendants" and stores 393216. Other text
                // adds nothing.
                switch (value.toLowerCase()) {
                    case "afterdescendants":
                        flag = 262144;
                        break;
                    case "blocksdescendants":
                        flag = 393216;
                        break;
                    case "beforedescendants":
                        flag = 131072;
                        break;
                    default:
                        return true;
                }

                builder.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(androidAttr).setValue(flag));
                return true;
            }
        }
        // Returned only for ids that no case lists, meaning this compiler did not handle the
        // attribute.
        return false;
    }

}
