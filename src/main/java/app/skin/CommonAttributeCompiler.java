/*
 * Turns one raw attribute, given by an integer type code and a string value, into a protocol
 * attribute added to the view builder, and returns false for any code it does not handle. Drawable
 * and color values are first checked against the resource file from the environment's
 * ContentProvider and rewritten to skin references when they match. Other colors go through the
 * environment's ColorCompiler. Type 462 is stored as an integer blend mode, and 464 and 465 pass
 * their text through unchanged.
 */
package app.skin;

import android.content.Context;

import com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff;
import com.lannonia.common.wonhot.facade.ColorCompiler;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;
import com.lannonia.common.wonhot.facade.ResourceFile;
import com.solvovan.AndroidLayoutProtocol;

class CommonAttributeCompiler extends BaseAttributeBuilder {

    @Override
    public boolean applyAttribute(Context context, CompileEnvironment environment, AndroidLayoutProtocol.View.Builder viewBuilder, int attrType, String attrValue) {
        // The resource file is fetched on every call, including calls for codes that return false,
        // but only the 460 and 463 checks use it.
        ResourceFile resourceFile = environment.getService(ContentProvider.class).getResourceFile();
        switch (attrType) {
            case 460: {
                AndroidLayoutProtocol.StringAttribute.Builder stringBuilder;

                // A platform drawable reference is kept as written and is not checked against the
                // skin resource file; the skin lookup is tried only when that test fails.
                if (drawableParser.isAndroidDrawable(attrValue)) {
                    stringBuilder = AndroidLayoutProtocol.StringAttribute.newBuilder().setType(attrType).setValue(attrValue);
                } else if (drawableParser.isSkinDrawable(context, attrValue, resourceFile)) {
                    String drawableRef = drawableParser.replaceToSkinDrawable(attrValue);
                    stringBuilder = AndroidLayoutProtocol.StringAttribute.newBuilder().setType(attrType).setValue(drawableRef);
                } else {
                    // 无法解析的，在运行时候，手动指定为空drawable
                    stringBuilder = AndroidLayoutProtocol.StringAttribute.newBuilder().setType(attrType).setValue("");
                }
                viewBuilder.addAttribute(stringBuilder);
                break;
            }
            case 462: {
                // CLEAR is the fallback, so any value outside the six lowercase names, such as
                // "SRC_IN" or "xor", is stored as CLEAR's integer.
                int mode = PorterDuff.Mode.CLEAR.getValue();
                switch (attrValue) {
                    case "src_over":
                        mode = PorterDuff.Mode.SRC_OVER.getValue();
                        break;
                    case "src_in":
                        mode = PorterDuff.Mode.SRC_IN.getValue();
                        break;
                    case "screen":
                        mode = PorterDuff.Mode.SCREEN.getValue();
                        break;
                    case "src_atop":
                        mode = PorterDuff.Mode.SRC_ATOP.getValue();
                        break;
                    case "multiply":
                        mode = PorterDuff.Mode.MULTIPLY.getValue();
                        break;
                    case "add":
                        mode = PorterDuff.Mode.ADD.getValue();
                        break;
                }
                // Stored in the integer attribute list, which
                // CompoundButtonApplier.applyIntAttributes reads back and maps onto the platform
                // tint mode.
                viewBuilder.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(attrType).setValue(mode));
                break;
            }
            case 463: {
                String colorString;

                // The skin color check comes first, so a value the resource file recognises is
                // rewritten as a skin reference and is not compiled.
                if (colorParser.isSkinColor(context, attrValue, resourceFile)) {
                    colorString = colorParser.replaceToSkinColor(attrValue);
                } else {
                    colorString = environment.getService(ColorCompiler.class).compiler(context, attrValue);
                    // A null compile result adds nothing but still returns true, so the code
                    // counts as handled and the value is dropped.
                    if (colorString == null) {
                        return true;
                    }
                }
                viewBuilder.addAttribute(AndroidLayoutProtocol.StringAttribute.newBuilder().setType(attrType).setValue(colorString));
                break;
            }
            case 464: {
                // The raw text is kept; CompoundButtonApplier stores the 464 and 465 values as the
                // event strings for the checked and unchecked states.
                viewBuilder.addAttribute(AndroidLayoutProtocol.StringAttribute.newBuilder().setType(attrType).setValue(attrValue));
                break;
            }
            case 465: {
                viewBuilder.addAttribute(AndroidLayoutProtocol.StringAttribute.newBuilder().setType(attrType).setValue(attrValue));
                break;
            }
            default:
                return false;
        }

        return true;
    }
}
