/*
 * Turns a layout attribute's text value into an integer attribute on a view builder, for a fixed
 * set of eight attribute codes. The outer switch on the attribute code picks how the text is read.
 * Most cases match the text against a keyword table and take the value from a constant enum.
 * Input-type and IME-option text is parsed by AttrValueParser instead. A recognised value ends in
 * one addIntAttribute call on the builder, and the boolean result tells the caller whether the
 * code belonged to this mapper.
 */
package app.skin;

import android.content.Context;

import com.lannonia.common.wonhot.attribute.compiler.consts.Layout;
import com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff;
import com.lannonia.common.wonhot.attribute.compiler.consts.TextView;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.utils.AttrValueParser;
import com.solvovan.AndroidLayoutProtocol;

/**
 * 使用准确的attr值的解析器
 */
class AttributeValueMapper extends BaseAttributeBuilder {
    /**
     * 解析属性
     *
     * @param context       上下文对象
     * @param environment   编译环境
     * @param builder       布局构造器
     * @param attributeType attrCode
     * @param attrValue     属性值
     * @return 是否处理了该属性
     */
    @Override
    public boolean applyAttribute(Context context, CompileEnvironment environment, AndroidLayoutProtocol.View.Builder builder, int attributeType, String attrValue) {
        AndroidLayoutProtocol.IntegerAttribute.Builder intAttributeBuilder;
        switch (attributeType) {
            case 375: // breakStrategy
                int breakStrategy;
                // The value is lowercased before matching, so "HIGH_QUALITY" and "high_quality"
                // both map to the high-quality strategy.
                switch (attrValue.toLowerCase()) {
                    case "high_quality":
                        breakStrategy = Layout.BreakStrategy.BREAK_STRATEGY_HIGH_QUALITY.getValue();
                        break;
                    case "balanced":
                        breakStrategy = Layout.BreakStrategy.BREAK_STRATEGY_BALANCED.getValue();
                        break;
                    case "simple":
                        breakStrategy = Layout.BreakStrategy.BREAK_STRATEGY_SIMPLE.getValue();
                        break;
                    default:
                        // For an unrecognised value this returns true, so the attribute counts as
                        // handled even though nothing is added to the builder. The hyphenation,
                        // autoLink, justification, PorterDuff and ellipsize cases below use the
                        // same rule.
                        return true;
                }
                intAttributeBuilder = AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(attributeType).setValue(breakStrategy);
                break;
            case 330: // PorterDuff mode
                int colorMode;
                // Unlike breakStrategy, this match is case-sensitive. For example, "SRC_IN" is not
                // matched and falls to the default.
                switch (attrValue) {
                    case "add":
                        colorMode = PorterDuff.Mode.ADD.getValue();
                        break;
                    case "clear":
                        colorMode = PorterDuff.Mode.CLEAR.getValue();
                        break;
                    case "multiply":
                        colorMode = PorterDuff.Mode.MULTIPLY.getValue();
                        break;
                    case "screen":
                        colorMode = PorterDuff.Mode.SCREEN.getValue();
                        break;
                    case "src_atop":
                        colorMode = PorterDuff.Mode.SRC_ATOP.getValue();
                        break;
                    case "src_in":
                        colorMode = PorterDuff.Mode.SRC_IN.getValue();
                        break;
                    case "src_over":
                        colorMode = PorterDuff.Mode.SRC_OVER.getValue();
                        break;
                    default:
                        return true;
                }
                intAttributeBuilder = AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(attributeType).setValue(colorMode);
                break;
            case 362: // imeOptions
                // The parser's integer is stored unchanged. Any flag combining or checking for
                // unknown words happens inside AttrValueParser.
                int imeOption = AttrValueParser.parseImeOptions(attrValue);
                intAttributeBuilder = AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(attributeType).setValue(imeOption);
                break;
            case 349: // ellipsize
                int ellipsize;
                // This is also an exact, case-sensitive match, so "End" or "END" is treated as
                // unrecognised.
                switch (attrValue) {
                    case "end":
                        ellipsize = TextView.TruncateAt.END.getValue();
                        break;
                    case "marquee":
                        ellipsize = TextView.TruncateAt.MARQUEE.getValue();
                        break;
                    case "middle":
                        ellipsize = TextView.TruncateAt.MIDDLE.getValue();
                        break;
                    case "start":
                        ellipsize = TextView.TruncateAt.START.getValue();
                        break;
                    default:
                        return true;
                }
                intAttributeBuilder = AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(attributeType).setValue(ellipsize);
                break;
            case 376: // hyphenationFrequency
                int hyphenation;
                // The value is lowercased here, so "Full" is matched as "full".
                switch (attrValue.toLowerCase()) {
                    case "full":
                        hyphenation = Layout.HyphenationFrequency.HYPHENATION_FREQUENCY_FULL.getValue();
                        break;
                    case "none":
                        hyphenation = Layout.HyphenationFrequency.HYPHENATION_FREQUENCY_NONE.getValue();
                        break;
                    case "normal":
                        hyphenation = Layout.HyphenationFrequency.HYPHENATION_FREQUENCY_NORMAL.getValue();
                        break;
                    default:
                        return true;
                }
                intAttributeBuilder = AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(attributeType).setValue(hyphenation);
                break;
            case 360: // inputType
                // Like imeOptions, this case passes parsing to AttrValueParser and wraps the
                // result with the same attribute code.
                int inputType = AttrValueParser.parseInputType(attrValue);
                intAttributeBuilder = AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(attributeType).setValue(inputType);
                break;
            case 321: // autoLink flags
                int linkify;
                // Only one lowercased keyword is accepted here. For example, "Web" becomes "web"
                // and maps to 1. "all" gives 15, which is 1|2|4|8, the four single values
                // combined. A combined string such as "web|email" is not split and falls to the
                // default.
                switch (attrValue.toLowerCase()) {
                    case "all":
                        linkify = 15;
                        break;
                    case "email":
                        linkify = 2;
                        break;
                    case "map":
                        linkify = 8;
                        break;
                    case "phone":
                        linkify = 4;
                        break;
                    case "web":
                        linkify = 1;
                        break;
                    default:
                        return true;
                }
                intAttributeBuilder = AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(attributeType).setValue(linkify);
                break;
            case 382: // justificationMode
                int justificationMode;
                // Only two justification keywords are known, and both are compared after
                // lowercasing.
                switch (attrValue.toLowerCase()) {
                    case "inter_word":
                        justificationMode = Layout.JustificationMode.JUSTIFICATION_MODE_INTER_WORD.getValue();
                        break;
                    case "none":
                        justificationMode = Layout.JustificationMode.JUSTIFICATION_MODE_NONE.getValue();
                        break;
                    default:
                        return true;
                }
                intAttributeBuilder = AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(attributeType).setValue(justificationMode);
                break;
            default:
                // Attribute codes outside the eight cases above return false, which reports that
                // this mapper did not handle them.
                return false;
        }
        // The builder is added only after a value has been resolved, so each handled call adds at
        // most one integer attribute. A null attrValue would have thrown earlier, either at
        // toLowerCase or at the string switch.
        builder.addIntAttribute(intAttributeBuilder);
        return true;
    }

}
