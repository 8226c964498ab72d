/*
 * Translates one layout attribute of a plain view, given as a numeric attribute id and its text
 * value, into typed entries on an AndroidLayoutProtocol view builder. applyAttribute switches on
 * the id. Depending on the case it stores the string as-is or rewritten by the drawable, color or
 * id parsers, maps a keyword to a fixed integer, splits a pipe-separated list into boolean
 * entries, or hands the text to GravityUtils or appendAttribute. Once it claims an id it returns
 * true, even when the value is unrecognised and nothing is added; it returns false for ids it does
 * not list.
 */
package app.skin;

import android.content.Context;

import com.lannonia.common.wonhot.facade.ColorCompiler;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;
import com.lannonia.common.wonhot.facade.ResourceFile;
import com.lannonia.common.wonhot.utils.GravityUtils;
import com.solvovan.AndroidLayoutProtocol;

/**
 * View属性解析器
 */
class ViewAttributeCompiler extends BaseAttributeBuilder {

    /**
     * Every handled case calls toLowerCase, trim or a parser on value, so value must be non-null.
     * Keyword matching is case-insensitive because the text is lowered before it is compared.
     */
    @Override
    public boolean applyAttribute(Context context, CompileEnvironment env,
                                  AndroidLayoutProtocol.View.Builder builder, int androidAttr, String value) {
        // The resource file is fetched on every call, but only case 1 uses it, passing it to the
        // skin drawable and skin color checks.
        ResourceFile resourceFile = env.getService(ContentProvider.class).getResourceFile();
        switch (androidAttr) {
            // The checks run in a fixed order: a framework drawable is kept verbatim, then a skin
            // drawable or a skin color is rewritten by its parser before storing. Only a value
            // that matches none of these reaches the ColorCompiler, so reordering changes which
            // form a value that passes several checks ends up with.
            case 1: { // drawable or color reference
                if (drawableParser.isAndroidDrawable(value)) {
                    builder.addAttribute(AndroidLayoutProtocol.StringAttribute.newBuilder().setType(androidAttr).setValue(value));
                    return true;
                } else if (drawableParser.isSkinDrawable(context, value, resourceFile)) {
                    value = drawableParser.replaceToSkinDrawable(value);
                    builder.addAttribute(AndroidLayoutProtocol.StringAttribute.newBuilder().setType(androidAttr).setValue(value));
                    return true;
                } else if (colorParser.isSkinColor(context, value, resourceFile)) {
                    value = colorParser.replaceToSkinColor(value);
                    builder.addAttribute(AndroidLayoutProtocol.StringAttribute.newBuilder().setType(androidAttr).setValue(value));
                    return true;
                } else {
                    // The ColorCompiler converts the remaining value. A null result adds no
                    // attribute, yet the method still returns true, so the id counts as handled.
                    String convert = env.getService(ColorCompiler.class).compiler(context,value);
                    if(convert == null)
                        return true;
                    builder.addAttribute(AndroidLayoutProtocol.StringAttribute.newBuilder().setType(androidAttr).setValue(convert));
                    return true;
                }
            }
            case 25: { // id
                // The numeric id from idParser goes onto the builder itself, and the original text
                // is also kept as a string attribute, so the view carries both forms.
                builder.setId(idParser.getIdValue(value));
                builder.addAttribute(AndroidLayoutProtocol.StringAttribute.newBuilder().setType(androidAttr).setValue(value));
                return true;
            }
            case 35: { // visibility
                // The lowered text picks the stored integer. For example, "GONE" becomes "gone"
                // and stores 8, while any other text, including "visible" or an empty string,
                // falls to the default and stores 0.
                switch (value.toLowerCase()) {
                    case "gone":
                        builder.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(androidAttr).setValue(8));
                        return true;
                    case "invisible":
                        builder.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(androidAttr).setValue(4));
                        return true;
                    default:
                        builder.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(androidAttr).setValue(0));
                        return true;
                }
            }
            case 36: // layoutDirection
                // Stored as the keyword, which ViewAttributeBinder reads from the string attributes;
                // an unknown direction adds nothing.
                switch (value.toLowerCase()) {
                    case "locale":
                    case "inherit":
                    case "ltr":
                    case "rtl":
                        builder.addAttribute(AndroidLayoutProtocol.StringAttribute.newBuilder().setType(androidAttr).setValue(value.toLowerCase()));
                        return true;
                }
                return true;
            case 37: { // drawing cache quality
                int quality;
                // "High" lowers to "high" and stores 1048576. An unlisted quality returns true
                // without adding anything.
                switch (value.toLowerCase()) {
                    case "auto":
                        quality = 0;
                        break;
                    case "high":
                        quality = 1048576;
                        break;
                    case "low":
                        quality = 524288;
                        break;
                    default:
                        return true;
                }
                builder.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(androidAttr).setValue(quality));
                return true;
            }
            case 44: { // scrollbars
                // The whole value is trimmed once and then split on '|', but the pieces are not
                // trimmed. So "horizontal|vertical" adds two true booleans, while "horizontal |
                // vertical" matches neither piece. The entries use the separate horizontal and
                // vertical scrollbar attribute types, not id 44. "none" adds false for both, and
                // "none|vertical" adds both falses and then a true for vertical, in that order.
                for (String s : value.trim().toLowerCase().split("[|]")) {
                    switch (s) {
                        case "horizontal":
                            builder.addBoolAttribute(AndroidLayoutProtocol.BooleanAttribute.newBuilder().setType(AndroidLayoutProtocol.AttributeType.View_horizontalScrollbar.getNumber()).setValue(true));
                            break;
                        case "vertical":
                            builder.addBoolAttribute(AndroidLayoutProtocol.BooleanAttribute.newBuilder().setType(AndroidLayoutProtocol.AttributeType.View_verticalScrollbar.getNumber()).setValue(true));
                            break;
                        case "none":
                            builder.addBoolAttribute(AndroidLayoutProtocol.BooleanAttribute.newBuilder().setType(AndroidLayoutProtocol.AttributeType.View_horizontalScrollbar.getNumber()).setValue(false));
                            builder.addBoolAttribute(AndroidLayoutProtocol.BooleanAttribute.newBuilder().setType(AndroidLayoutProtocol.AttributeType.View_verticalScrollbar.getNumber()).setValue(false));
                            break;
                    }
                }
                return true;
            }
            case 45:
            case 46: { // fading edges
                // Ids 45 and 46 share this branch and produce identical output. Only the
                // "horizontal" and "vertical" pieces add entries, always true under the
                // fading-edge types; nothing here ever sets a fading edge to false.
                for (String s : value.trim().toLowerCase().split("[|]")) {
                    switch (s) {
                        case "horizontal":
                            builder.addBoolAttribute(AndroidLayoutProtocol.BooleanAttribute.newBuilder().setType(AndroidLayoutProtocol.AttributeType.View_horizontalFadingEdge.getNumber()).setValue(true));
                            break;
                        case "vertical":
                            builder.addBoolAttribute(AndroidLayoutProtocol.BooleanAttribute.newBuilder().setType(AndroidLayoutProtocol.AttributeType.View_verticalFadingEdge.getNumber()).setValue(true));
                            break;
                    }
                }
                return true;
            }
            case 47: { // scrollbar style
                int style;
                // "insideOverlay" lowers to "insideoverlay" and stores 0. A style outside the four
                // listed adds nothing.
                switch (value.toLowerCase()) {
                    case "insideinset":
                        style = 16777216;
                        break;
                    case "insideoverlay":
                        style = 0;
                        break;
                    case "outsideinset":
                        style = 50331648;
                        break;
                    case "outsideoverlay":
                        style = 33554432;
                        break;
                    default:
                        return true;
                }
                builder.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(androidAttr).setValue(style));
                return true;
            }
            case 60: { // overScrollMode
                int mode;

                // "ifContentScrolls" lowers to "ifcontentscrolls" and stores 1. Unknown modes add
                // nothing.
                switch (value.toLowerCase()) {
                    case "always":
                        mode = 0;
                        break;
                    case "ifcontentscrolls":
                        mode = 1;
                        break;
                    case "never":
                        mode = 2;
                        break;
                    default:
                        return true;
                }
                builder.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(androidAttr).setValue(mode));
                return true;
            }
            case 61: { // vertical scrollbar position
                int position;
                // "Left" stores 1 and "right" stores 2. Any other position returns before adding
                // an entry.
                switch (value.toLowerCase()) {
                    case "defaultposition":
                        position = 0;
                        break;
                    case "left":
                        position = 1;
                        break;
                    case "right":
                        position = 2;
                        break;
                    default:
                        return true;
                }
                builder.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(androidAttr).setValue(position));
                return true;
            }
            case 62: { // layerType
                int mode;
                // The braces only scope each assignment. The break after each block leaves the
                // switch, so mode is always assigned before it is stored; the default returns
                // early.
                switch (value.toLowerCase()) {
                    case "hardware": {
                        mode = 2;
                    }
                    break;
                    case "software": {
                        mode = 1;
                    }
                    break;
                    case "none": {
                        mode = 0;
                    }
                    break;
                    default: {
                        return true;
                    }
                }

                builder.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(androidAttr).setValue(mode));
                return true;
            }
            case 92: // layout_width
            case 93: { // layout_height
                // The value is trimmed and lowered before matching. "MATCH_PARENT" and
                // "fill_parent" both store -1, and "wrap_content" stores -2. Anything else, such
                // as "16dp", goes to appendAttribute in its trimmed, lowered form.
                switch (value.trim().toLowerCase()) {
                    case "fill_parent":
                    case "match_parent":
                        builder.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(androidAttr).setValue(-1));
                        return true;
                    case "wrap_content":
                        builder.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(androidAttr).setValue(-2));
                        return true;
                    default:
                        appendAttribute(context, builder, androidAttr, value.trim().toLowerCase());
                        return true;
                }
            }
            case 94: { // gravity
                // Unlike the keyword cases there is no fallback branch, so whatever parseGravity
                // returns is stored unchanged.
                int flag = GravityUtils.parseGravity(value);
                builder.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(androidAttr).setValue(flag));
                return true;
            }
        }
        // Reached only for ids that no case lists.
        return false;
    }

}
