/*
 * Helpers that turn raw attribute strings into values: resolveValue rewrites color and drawable
 * references for skinning, while the rest parse numbers, booleans, input-type and IME-option
 * flags, and tint modes. Each call is independent and keeps no state between calls. resolveValue
 * delegates all color and drawable checks to the singleton parsers from app.skin.
 */
package com.lannonia.common.wonhot.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.facade.DrawableParser;
import com.lannonia.common.wonhot.facade.ResourceFile;

import app.skin.ColorValueParser;
import app.skin.DrawableValueParser;

public class AttrValueParser {
    /**
     * The checks run in a fixed order, and the first match wins. A value that passes several
     * checks is treated as a stateless color first, then as a skin drawable, then as a skin color.
     * Any other value is returned unchanged.
     */
    public static String resolveValue(Context context, String attrValue, ResourceFile resourceFile) {
        ColorParser colorParser = ColorValueParser.getInstance();
        DrawableParser drawableParser = DrawableValueParser.getInstance();

        //无状态的颜色属性，在解析阶段直接替换成颜色值
        if (colorParser.isStatelessColorAttribute(attrValue)) {
            // The color is resolved to an int with the context. It is then turned back into a
            // string by the int overload, so the caller always receives a String.
            int color = colorParser.parseColor(context, attrValue);
            return colorParser.parseColor(color);
        }
        //检测是否可以进行换肤的drawable资源
        else if (drawableParser.isSkinDrawable(context, attrValue, resourceFile)) {
            // Only reached when the stateless-color test fails, so a stateless color attribute is
            // never handed to the drawable parser.
            return drawableParser.replaceToSkinDrawable(attrValue);
        }
        //检测是否可以进行换肤的color资源
        else if (colorParser.isSkinColor(context, attrValue, resourceFile)) {
            return colorParser.replaceToSkinColor(attrValue);
        }
        // Returned as given, including values that no parser recognised.
        return attrValue;
    }

    /**
     * Any failure returns 0 after printing the stack trace, so a literal "0" and bad input look
     * the same. A null argument makes Integer.valueOf throw NumberFormatException, which is caught
     * here. Surrounding spaces are not trimmed, so " 5" also gives 0.
     */
    public static int parseInt(String value) {
        try {
            return Integer.valueOf(value).intValue();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Boolean.valueOf(String) does not throw. Only "true", in any letter case, gives true; null,
     * "yes" and "1" all give false. The catch block is therefore never reached by the parse
     * itself.
     */
    public static boolean parseBoolean(String value) {
        try {
            return Boolean.valueOf(value).booleanValue();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Float.valueOf trims surrounding whitespace, so " 1.5" parses to 1.5. Null
     * (NullPointerException) and malformed text are caught and return 0.
     */
    public static float parseFloat(String value) {
        try {
            return Float.valueOf(value).floatValue();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds an input-type bitmask by OR-ing the value for each "|"-separated token. For example,
     * "text|textCapWords" gives TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_CAP_WORDS. Unknown tokens are
     * skipped. Only the whole string is trimmed, so a token with spaces, as in "text | number",
     * matches nothing. An empty string yields a single empty token and a result of 0.
     */
    public static int parseInputType(String attrValue) {
        // "|" is wrapped in a character class because a bare "|" in a regex means alternation, not
        // a literal pipe.
        String items[] = attrValue.trim().split("[|]");
        int result = 0;
        for (String strValue : items) {
            switch (strValue) {
                case "none":
                    result |= InputType.TYPE_NULL;
                    break;
                case "text":
                    result |= InputType.TYPE_CLASS_TEXT;
                    break;
                case "textCapCharacters":
                    result |= InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                    break;
                case "textCapWords":
                    result |= InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                    break;
                case "textCapSentences":
                    result |= InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                    break;
                case "textAutoCorrect":
                    result |= InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
                    break;
                case "textAutoComplete":
                    result |= InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE;
                    break;
                case "textMultiLine":
                    result |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                    break;
                case "textImeMultiLine":
                    result |= InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE;
                    break;
                case "textNoSuggestions":
                    result |= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                    break;
                // From here to textWebPassword, the tokens OR in raw integer literals rather than
                // named constants. They are combined in the same way as the other tokens.
                case "textUri":
                    result |= 0x10;
                    break;
                case "textEmailAddress":
                    result |= 0x20;
                    break;
                case "textEmailSubject":
                    result |= 0x30;
                    break;
                case "textShortMessage":
                    result |= 0x40;
                    break;
                case "textLongMessage":
                    result |= 0x50;
                    break;
                case "textPersonName":
                    result |= 0x60;
                    break;
                case "textPostalAddress":
                    result |= 0x70;
                    break;
                case "textPassword":
                    result |= 0x80;
                    break;
                case "textVisiblePassword":
                    result |= 0x90;
                    break;
                case "textWebEditText":
                    result |= 0xa0;
                    break;
                case "textFilter":
                    result |= 0xb0;
                    break;
                case "textPhonetic":
                    result |= 0xc0;
                    break;
                case "textWebEmailAddress":
                    result |= 0xd0;
                    break;
                case "textWebPassword":
                    result |= 0xe0;
                    break;
                case "number":
                    result |= InputType.TYPE_CLASS_NUMBER;
                    break;
                case "numberSigned":
                    result |= InputType.TYPE_NUMBER_FLAG_SIGNED;
                    break;
                case "numberDecimal":
                    result |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
                    break;
                case "numberPassword":
                    result |= InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                    break;
                case "datetime":
                    result |= InputType.TYPE_CLASS_DATETIME;
                    break;
                case "date":
                    result |= InputType.TYPE_DATETIME_VARIATION_DATE;
                    break;
                case "time":
                    result |= InputType.TYPE_DATETIME_VARIATION_TIME;
                    break;
            }
        }
        return result;
    }

    /**
     * Same token splitting and OR-ing as parseInputType, but using EditorInfo IME constants.
     * Unrecognised tokens add nothing. For example, "actionDone|flagNoExtractUi" gives
     * IME_ACTION_DONE | IME_FLAG_NO_EXTRACT_UI.
     */
    public static int parseImeOptions(String attrValue) {
        String items[] = attrValue.trim().split("[|]");
        int result = 0;
        for (String strValue : items) {
            switch (strValue) {
                case "actionDone":
                    result |= EditorInfo.IME_ACTION_DONE;
                    break;
                case "actionGo":
                    result |= EditorInfo.IME_ACTION_GO;
                    break;
                case "actionNext":
                    result |= EditorInfo.IME_ACTION_NEXT;
                    break;
                case "actionNone":
                    result |= EditorInfo.IME_ACTION_NONE;
                    break;
                case "actionPrevious":
                    result |= EditorInfo.IME_ACTION_PREVIOUS;
                    break;
                case "actionSearch":
                    result |= EditorInfo.IME_ACTION_SEARCH;
                    break;
                case "actionSend":
                    result |= EditorInfo.IME_ACTION_SEND;
                    break;
                case "actionUnspecified":
                    result |= EditorInfo.IME_ACTION_UNSPECIFIED;
                    break;
                case "flagForceAscii":
                    result |= EditorInfo.IME_FLAG_FORCE_ASCII;
                    break;
                case "flagNavigateNext":
                    result |= EditorInfo.IME_FLAG_NAVIGATE_NEXT;
                    break;
                case "flagNavigatePrevious":
                    result |= EditorInfo.IME_FLAG_NAVIGATE_PREVIOUS;
                    break;
                case "flagNoAccessoryAction":
                    result |= EditorInfo.IME_FLAG_NO_ACCESSORY_ACTION;
                    break;
                case "flagNoEnterAction":
                    result |= EditorInfo.IME_FLAG_NO_ENTER_ACTION;
                    break;
                case "flagNoExtractUi":
                    result |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
                    break;
                case "flagNoFullscreen":
                    result |= EditorInfo.IME_FLAG_NO_FULLSCREEN;
                    break;
                case "flagNoPersonalizedLearning":
                    // The constant exists only from API 26, so on older devices the token is
                    // dropped instead of being OR-ed in.
                    if (Build.VERSION.SDK_INT < 26) break; //android 8
                    result |= EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING;
                    break;
            }
        }
        return result;
    }

    /**
     * attrValue must be non-null, because a switch on a null String throws NullPointerException.
     * Matching is exact and case-sensitive.
     */
    public static PorterDuff.Mode parseTintMode(String attrValue) {
        switch (attrValue) {
            case "src_in":
                return PorterDuff.Mode.SRC_IN;
            case "src_over":
                return PorterDuff.Mode.SRC_OVER;
            case "multiply":
                return PorterDuff.Mode.MULTIPLY;
            case "screen":
                return PorterDuff.Mode.SCREEN;
            case "add":
                return PorterDuff.Mode.ADD;
            case "src_atop":
                return PorterDuff.Mode.SRC_ATOP;
            // Any unlisted name, including "SRC_IN" in upper case, falls through to CLEAR.
            default:
                return PorterDuff.Mode.CLEAR;
        }
    }
}
