/*
 * Maps one attribute name to an AttributeType constant through a switch on exact, case-sensitive
 * string labels, and returns null when the name matches none of them. The result depends only on
 * the name string. No element, namespace or value is consulted, so a name that several widget
 * kinds accept resolves to one fixed constant. The class holds no state, and its single compile
 * method overrides the AttributeNameTypeCompiler contract. A caller passes a bare name and must
 * treat a null result as an attribute it does not recognise.
 */
package com.lannonia.common.wonhot.attribute.compiler.nametype;

import com.lannonia.common.wonhot.attribute.compiler.facade.AttributeNameTypeCompiler;
import com.solvovan.AndroidLayoutProtocol.AttributeType;

/**
 * Declares no fields, so one instance can serve any number of calls. The same name always yields
 * the same constant, whatever was asked before.
 */
public class DefaultAttributeNameTypeCompiler implements AttributeNameTypeCompiler {
    /**
     * The annotation ties this signature to the interface method, so a changed interface signature
     * stops compilation here instead of leaving an unused overload.
     */
    @Override
    public AttributeType compile(String attrName) {
        // A switch on a String compares the name's hashCode and then calls equals, so a null
        // attrName throws NullPointerException before any label is tested. Matching is exact:
        // "Background" or " background" match nothing and reach the final return null. A prefixed
        // name such as "app:background" also matches no label, so any namespace prefix has to be
        // removed before the call.
        switch (attrName){
            // Java rejects duplicate case labels, so each string appears here at most once. Adding
            // a label that already exists anywhere in the switch fails compilation, and the order
            // of cases has no effect on which constant is returned.
            case "background":
                return AttributeType.View_background;
            // The general padding name and each directional form get separate constants. No
            // expansion happens here, so "paddingHorizontal" yields the single
            // View_paddingHorizontal value rather than a left and right pair, and any combining is
            // left to whoever consumes the constant.
            case "padding":
                return AttributeType.View_padding;
            case "paddingHorizontal":
                return AttributeType.View_paddingHorizontal;
            case "paddingVertical":
                return AttributeType.View_paddingVertical;
            case "paddingLeft":
                return AttributeType.View_paddingLeft;
            case "paddingTop":
                return AttributeType.View_paddingTop;
            case "paddingRight":
                return AttributeType.View_paddingRight;
            case "paddingBottom":
                return AttributeType.View_paddingBottom;
            case "paddingStart":
                return AttributeType.View_paddingStart;
            case "paddingEnd":
                return AttributeType.View_paddingEnd;
            // Scroll offsets for each axis are separate labels. For example "scrollX" returns
            // View_scrollX, while a lower-case "scrollx" falls through to null because matching is
            // case-sensitive.
            case "scrollX":
                return AttributeType.View_scrollX;
            case "scrollY":
                return AttributeType.View_scrollY;
            case "alpha":
                return AttributeType.View_alpha;
            case "transformPivotX":
                return AttributeType.View_transformPivotX;
            case "transformPivotY":
                return AttributeType.View_transformPivotY;
            // Transform names differ only by an axis suffix, and each suffix has its own constant.
            // "rotation" returns View_rotation and "rotationX" returns View_rotationX. Matching is
            // on the whole string, so neither form can be reached from the other by a prefix.
            case "translationX":
                return AttributeType.View_translationX;
            case "translationY":
                return AttributeType.View_translationY;
            case "translationZ":
                return AttributeType.View_translationZ;
            case "elevation":
                return AttributeType.View_elevation;
            case "rotation":
                return AttributeType.View_rotation;
            case "rotationX":
                return AttributeType.View_rotationX;
            case "rotationY":
                return AttributeType.View_rotationY;
            case "scaleX":
                return AttributeType.View_scaleX;
            case "scaleY":
                return AttributeType.View_scaleY;
            // Identity names map like any other attribute. This method does not resolve or
            // validate the value that will accompany "id" or "tag"; it only picks the constant.
            case "id":
                return AttributeType.View_id;
            case "tag":
                return AttributeType.View_tag;
            case "fitsSystemWindows":
                return AttributeType.View_fitsSystemWindows;
            case "focusable":
                return AttributeType.View_focusable;
            case "focusableInTouchMode":
                return AttributeType.View_focusableInTouchMode;
            case "clickable":
                return AttributeType.View_clickable;
            case "longClickable":
                return AttributeType.View_longClickable;
            case "contextClickable":
                return AttributeType.View_contextClickable;
            case "saveEnabled":
                return AttributeType.View_saveEnabled;
            case "duplicateParentState":
                return AttributeType.View_duplicateParentState;
            case "visibility":
                return AttributeType.View_visibility;
            case "layoutDirection":
                return AttributeType.View_layoutDirection;
            case "drawingCacheQuality":
                return AttributeType.View_drawingCacheQuality;
            case "contentDescription":
                return AttributeType.View_contentDescription;
            case "accessibilityTraversalBefore":
                return AttributeType.View_accessibilityTraversalBefore;
            case "accessibilityTraversalAfter":
                return AttributeType.View_accessibilityTraversalAfter;
            case "labelFor":
                return AttributeType.View_labelFor;
            case "soundEffectsEnabled":
                return AttributeType.View_soundEffectsEnabled;
            case "hapticFeedbackEnabled":
                return AttributeType.View_hapticFeedbackEnabled;
            case "scrollbars":
                return AttributeType.View_scrollbars;
            case "fadingEdge":
                return AttributeType.View_fadingEdge;
            case "requiresFadingEdge":
                return AttributeType.View_requiresFadingEdge;
            case "scrollbarStyle":
                return AttributeType.View_scrollbarStyle;
            case "isScrollContainer":
                return AttributeType.View_isScrollContainer;
            case "keepScreenOn":
                return AttributeType.View_keepScreenOn;
            case "filterTouchesWhenObscured":
                return AttributeType.View_filterTouchesWhenObscured;
            // Each focus-navigation direction has its own label. "nextFocusForward" and
            // "nextClusterForward" are distinct strings and return distinct constants.
            case "nextFocusLeft":
                return AttributeType.View_nextFocusLeft;
            case "nextFocusRight":
                return AttributeType.View_nextFocusRight;
            case "nextFocusUp":
                return AttributeType.View_nextFocusUp;
            case "nextFocusDown":
                return AttributeType.View_nextFocusDown;
            case "nextFocusForward":
                return AttributeType.View_nextFocusForward;
            case "nextClusterForward":
                return AttributeType.View_nextClusterForward;
            case "minWidth":
                return AttributeType.View_minWidth;
            case "minHeight":
                return AttributeType.View_minHeight;
            // Handler-style names such as "onClick" go through the same lookup as plain
            // properties. The switch does not distinguish event bindings from values, so any
            // special handling depends only on the returned constant.
            case "onClick":
                return AttributeType.View_onClick;
            case "overScrollMode":
                return AttributeType.View_overScrollMode;
            case "verticalScrollbarPosition":
                return AttributeType.View_verticalScrollbarPosition;
            case "layerType":
                return AttributeType.View_layerType;
            case "textDirection":
                return AttributeType.View_textDirection;
            case "textAlignment":
                return AttributeType.View_textAlignment;
            case "importantForAccessibility":
                return AttributeType.View_importantForAccessibility;
            case "accessibilityLiveRegion":
                return AttributeType.View_accessibilityLiveRegion;
            case "transitionName":
                return AttributeType.View_transitionName;
            case "nestedScrollingEnabled":
                return AttributeType.View_nestedScrollingEnabled;
            case "stateListAnimator":
                return AttributeType.View_stateListAnimator;
            case "backgroundTint":
                return AttributeType.View_backgroundTint;
            case "backgroundTintMode":
                return AttributeType.View_backgroundTintMode;
            case "outlineProvider":
                return AttributeType.View_outlineProvider;
            case "foreground":
                return AttributeType.View_foreground;
            case "foregroundGravity":
                return AttributeType.View_foregroundGravity;
            case "foregroundTintMode":
                return AttributeType.View_foregroundTintMode;
            case "foregroundTint":
                return AttributeType.View_foregroundTint;
            case "scrollIndicators":
                return AttributeType.View_scrollIndicators;
            case "pointerIcon":
                return AttributeType.View_pointerIcon;
            case "forceHasOverlappingRendering":
                return AttributeType.View_forceHasOverlappingRendering;
            case "tooltipText":
                return AttributeType.View_tooltipText;
            case "keyboardNavigationCluster":
                return AttributeType.View_keyboardNavigationCluster;
            case "focusedByDefault":
                return AttributeType.View_focusedByDefault;
            case "autofillHints":
                return AttributeType.View_autofillHints;
            case "importantForAutofill":
                return AttributeType.View_importantForAutofill;
            case "defaultFocusHighlightEnabled":
                return AttributeType.View_defaultFocusHighlightEnabled;
            case "screenReaderFocusable":
                return AttributeType.View_screenReaderFocusable;
            case "accessibilityPaneTitle":
                return AttributeType.View_accessibilityPaneTitle;
            case "outlineSpotShadowColor":
                return AttributeType.View_outlineSpotShadowColor;
            case "outlineAmbientShadowColor":
                return AttributeType.View_outlineAmbientShadowColor;
            case "accessibilityHeading":
                return AttributeType.View_accessibilityHeading;
            // The "layout_" prefix does not decide the constant family. "layout_width" and
            // "layout_height" return View_ constants here, while "layout_weight" returns a
            // LinearLayout_Layout constant and "layout_gravity" a ViewGroup constant further down.
            case "layout_width":
                return AttributeType.View_layout_width;
            case "layout_height":
                return AttributeType.View_layout_height;
            // "gravity", "foregroundGravity" and "layout_gravity" are three separate labels with
            // three separate constants. Because matching is on the whole string, none of them
            // stands in for another.
            case "gravity":
                return AttributeType.View_gravity;
            case "maxWidth":
                return AttributeType.View_maxWidth;
            case "maxHeight":
                return AttributeType.View_maxHeight;
            // "checked" returns a View_ constant, while the related "onChecked" and "onUnChecked"
            // return CompoundButton_ constants below. The family is fixed per name, not by the
            // name's meaning.
            case "checked":
                return AttributeType.View_checked;
            case "onLongClick":
                return AttributeType.View_onLongClick;
            // The blur names are grouped with the View names and return View_ constants. Like
            // every other label, each one is matched in full, so "blurRadius" and "blurReference"
            // cannot be confused.
            case "blurSupport":
                return AttributeType.View_blurSupport;
            case "blurScaleFactor":
                return AttributeType.View_blurScaleFactor;
            case "blurRadius":
                return AttributeType.View_blurRadius;
            case "blurReference":
                return AttributeType.View_blurReference;
            case "blurImage":
                return AttributeType.View_blurImage;
            // Framelayout
            case "measureAllChildren":
                // Section comments such as the one above only group the labels for readers. Java
                // dispatches by label text, so "measureAllChildren" returns the FrameLayout
                // constant no matter which element it came from.
                return AttributeType.FrameLayout_measureAllChildren;

            // LinearLayout
            case "orientation":
                // The element that carries the attribute is not passed in, so "orientation"
                // returns the LinearLayout constant even when the name appears on another kind of
                // element.
                return AttributeType.LinearLayout_orientation;
            case "baselineAligned":
                return AttributeType.LinearLayout_baselineAligned;
            case "weightSum":
                return AttributeType.LinearLayout_weightSum;
            case "baselineAlignedChildIndex":
                return AttributeType.LinearLayout_baselineAlignedChildIndex;
            case "measureWithLargestChild":
                return AttributeType.LinearLayout_measureWithLargestChild;
            case "showDividers":
                return AttributeType.LinearLayout_showDividers;
            case "dividerPadding":
                return AttributeType.LinearLayout_dividerPadding;
            case "divider":
                return AttributeType.LinearLayout_divider;
            case "layout_weight":
                // "layout_weight" sits in the LinearLayout group and returns the
                // LinearLayout_Layout constant. Its View_ neighbours "layout_width" and
                // "layout_height" are listed earlier.
                return AttributeType.LinearLayout_Layout_layout_weight;

            // RelativeLayout
            case "ignoreGravity":
                // "ignoreGravity" returns a plain RelativeLayout_ constant. The positional names
                // that follow return RelativeLayout_Layout_ constants, so a container property and
                // a child layout rule in the same group land in different families.
                return AttributeType.RelativeLayout_ignoreGravity;
            case "layout_alignWithParentIfMissing":
                return AttributeType.RelativeLayout_Layout_layout_alignWithParentIfMissing;
            case "layout_toLeftOf":
                // Left/right and start/end forms are not aliased. For example, "layout_toLeftOf"
                // and "layout_toStartOf" return different constants, so any direction-aware
                // fallback has to be applied by whoever reads the constant.
                return AttributeType.RelativeLayout_Layout_layout_toLeftOf;
            case "layout_toRightOf":
                return AttributeType.RelativeLayout_Layout_layout_toRightOf;
            case "layout_above":
                return AttributeType.RelativeLayout_Layout_layout_above;
            case "layout_below":
                return AttributeType.RelativeLayout_Layout_layout_below;
            case "layout_alignBaseline":
                return AttributeType.RelativeLayout_Layout_layout_alignBaseline;
            case "layout_alignLeft":
                return AttributeType.RelativeLayout_Layout_layout_alignLeft;
            case "layout_alignTop":
                return AttributeType.RelativeLayout_Layout_layout_alignTop;
            case "layout_alignRight":
                return AttributeType.RelativeLayout_Layout_layout_alignRight;
            case "layout_alignBottom":
                return AttributeType.RelativeLayout_Layout_layout_alignBottom;
            case "layout_alignParentLeft":
                return AttributeType.RelativeLayout_Layout_layout_alignParentLeft;
            case "layout_alignParentTop":
                return AttributeType.RelativeLayout_Layout_layout_alignParentTop;
            case "layout_alignParentRight":
                return AttributeType.RelativeLayout_Layout_layout_alignParentRight;
            case "layout_alignParentBottom":
                return AttributeType.RelativeLayout_Layout_layout_alignParentBottom;
            case "layout_centerInParent":
                return AttributeType.RelativeLayout_Layout_layout_centerInParent;
            case "layout_centerHorizontal":
                return AttributeType.RelativeLayout_Layout_layout_centerHorizontal;
            case "layout_centerVertical":
                return AttributeType.RelativeLayout_Layout_layout_centerVertical;
            case "layout_toStartOf":
                return AttributeType.RelativeLayout_Layout_layout_toStartOf;
            case "layout_toEndOf":
                return AttributeType.RelativeLayout_Layout_layout_toEndOf;
            case "layout_alignStart":
                return AttributeType.RelativeLayout_Layout_layout_alignStart;
            case "layout_alignEnd":
                return AttributeType.RelativeLayout_Layout_layout_alignEnd;
            case "layout_alignParentStart":
                return AttributeType.RelativeLayout_Layout_layout_alignParentStart;
            case "layout_alignParentEnd":
                return AttributeType.RelativeLayout_Layout_layout_alignParentEnd;

            // ViewGroup
            case "clipChildren":
                // ViewGroup container names return ViewGroup_ constants. As with every other
                // label, a misspelling or different capitalisation reaches the final null instead
                // of a near match.
                return AttributeType.ViewGroup_clipChildren;
            case "clipToPadding":
                return AttributeType.ViewGroup_clipToPadding;
            case "animationCache":
                return AttributeType.ViewGroup_animationCache;
            case "persistentDrawingCache":
                return AttributeType.ViewGroup_persistentDrawingCache;
            case "addStatesFromChildren":
                return AttributeType.ViewGroup_addStatesFromChildren;
            case "alwaysDrawnWithCache":
                return AttributeType.ViewGroup_alwaysDrawnWithCache;
            case "layoutAnimation":
                return AttributeType.ViewGroup_layoutAnimation;
            case "descendantFocusability":
                return AttributeType.ViewGroup_descendantFocusability;
            case "splitMotionEvents":
                return AttributeType.ViewGroup_splitMotionEvents;
            case "animateLayoutChanges":
                return AttributeType.ViewGroup_animateLayoutChanges;
            case "layoutMode":
                return AttributeType.ViewGroup_layoutMode;
            case "transitionGroup":
                return AttributeType.ViewGroup_transitionGroup;
            case "touchscreenBlocksFocus":
                return AttributeType.ViewGroup_touchscreenBlocksFocus;

            // MarginLayout
            case "layout_margin":
                // Margin names return ViewGroup_MarginLayout_ constants. "layout_marginTop"
                // returns ViewGroup_MarginLayout_layout_marginTop, and "layout_margin" keeps its
                // own constant; the side values are not expanded from it here.
                return AttributeType.ViewGroup_MarginLayout_layout_margin;
            case "layout_marginHorizontal":
                return AttributeType.ViewGroup_MarginLayout_layout_marginHorizontal;
            case "layout_marginVertical":
                return AttributeType.ViewGroup_MarginLayout_layout_marginVertical;
            case "layout_marginLeft":
                return AttributeType.ViewGroup_MarginLayout_layout_marginLeft;
            case "layout_marginRight":
                return AttributeType.ViewGroup_MarginLayout_layout_marginRight;
            case "layout_marginStart":
                return AttributeType.ViewGroup_MarginLayout_layout_marginStart;
            case "layout_marginEnd":
                return AttributeType.ViewGroup_MarginLayout_layout_marginEnd;
            case "layout_marginTop":
                return AttributeType.ViewGroup_MarginLayout_layout_marginTop;
            case "layout_marginBottom":
                return AttributeType.ViewGroup_MarginLayout_layout_marginBottom;

            // ViewGroup_Layout
            case "layout_gravity":
                // "layout_gravity" is the only layout_ name in this ViewGroup_layout group. It
                // returns a constant distinct from the View_gravity that plain "gravity" returns.
                return AttributeType.ViewGroup_layout_gravity;

            // TextAppearance
            case "textAppearance":
                // "textAppearance" returns the bare TextAppearance constant. The individual
                // appearance names further down, such as "textSize", return
                // TextAppearance_-prefixed constants instead.
                return AttributeType.TextAppearance;

            // TextView
            case "editable":
                // TextView names begin here. Short names like "lines", "ems" and "hint" must match
                // exactly, so "Lines" or "hints" return null.
                return AttributeType.TextView_editable;
            case "inputMethod":
                return AttributeType.TextView_inputMethod;
            case "numeric":
                return AttributeType.TextView_numeric;
            case "digits":
                return AttributeType.TextView_digits;
            case "phoneNumber":
                return AttributeType.TextView_phoneNumber;
            case "autoText":
                return AttributeType.TextView_autoText;
            case "capitalize":
                return AttributeType.TextView_capitalize;
            case "bufferType":
                return AttributeType.TextView_bufferType;
            case "selectAllOnFocus":
                return AttributeType.TextView_selectAllOnFocus;
            case "autoLink":
                return AttributeType.TextView_autoLink;
            case "linksClickable":
                return AttributeType.TextView_linksClickable;
            case "drawableLeft":
                return AttributeType.TextView_drawableLeft;
            case "drawableTop":
                return AttributeType.TextView_drawableTop;
            case "drawableRight":
                return AttributeType.TextView_drawableRight;
            case "drawableBottom":
                return AttributeType.TextView_drawableBottom;
            case "drawableStart":
                return AttributeType.TextView_drawableStart;
            case "drawableEnd":
                return AttributeType.TextView_drawableEnd;
            case "drawableTint":
                return AttributeType.TextView_drawableTint;
            case "drawableTintMode":
                return AttributeType.TextView_drawableTintMode;
            case "drawablePadding":
                return AttributeType.TextView_drawablePadding;
            case "maxLines":
                return AttributeType.TextView_maxLines;
            case "lines":
                return AttributeType.TextView_lines;
            case "height":
                // The bare "height" and, below, "width" return TextView_ constants. These are
                // separate from "layout_height" and "layout_width", which return View_ constants,
                // and from "maxHeight" and "minWidth", which also return View_ constants.
                return AttributeType.TextView_height;
            case "minLines":
                return AttributeType.TextView_minLines;
            case "maxEms":
                return AttributeType.TextView_maxEms;
            case "ems":
                return AttributeType.TextView_ems;
            case "width":
                return AttributeType.TextView_width;
            case "minEms":
                return AttributeType.TextView_minEms;
            case "hint":
                return AttributeType.TextView_hint;
            case "text":
                return AttributeType.TextView_text;
            case "scrollHorizontally":
                return AttributeType.TextView_scrollHorizontally;
            case "singleLine":
                return AttributeType.TextView_singleLine;
            case "ellipsize":
                return AttributeType.TextView_ellipsize;
            case "marqueeRepeatLimit":
                return AttributeType.TextView_marqueeRepeatLimit;
            case "includeFontPadding":
                return AttributeType.TextView_includeFontPadding;
            case "cursorVisible":
                return AttributeType.TextView_cursorVisible;
            case "maxLength":
                return AttributeType.TextView_maxLength;
            case "textScaleX":
                return AttributeType.TextView_textScaleX;
            case "freezesText":
                return AttributeType.TextView_freezesText;
            case "enabled":
                // No other label in this switch matches "enabled", so every use of that name, on
                // any element, resolves to this TextView_ constant.
                return AttributeType.TextView_enabled;
            case "password":
                return AttributeType.TextView_password;
            case "lineSpacingExtra":
                return AttributeType.TextView_lineSpacingExtra;
            case "lineSpacingMultiplier":
                return AttributeType.TextView_lineSpacingMultiplier;
            case "inputType":
                return AttributeType.TextView_inputType;
            case "allowUndo":
                return AttributeType.TextView_allowUndo;
            case "imeOptions":
                return AttributeType.TextView_imeOptions;
            case "imeActionLabel":
                return AttributeType.TextView_imeActionLabel;
            case "imeActionId":
                return AttributeType.TextView_imeActionId;
            case "privateImeOptions":
                return AttributeType.TextView_privateImeOptions;
            case "editorExtras":
                return AttributeType.TextView_editorExtras;
            case "textCursorDrawable":
                return AttributeType.TextView_textCursorDrawable;
            case "textSelectHandleLeft":
                return AttributeType.TextView_textSelectHandleLeft;
            case "textSelectHandleRight":
                return AttributeType.TextView_textSelectHandleRight;
            case "textSelectHandle":
                return AttributeType.TextView_textSelectHandle;
            case "textEditSuggestionItemLayout":
                return AttributeType.TextView_textEditSuggestionItemLayout;
            case "textIsSelectable":
                return AttributeType.TextView_textIsSelectable;
            case "breakStrategy":
                return AttributeType.TextView_breakStrategy;
            case "hyphenationFrequency":
                return AttributeType.TextView_hyphenationFrequency;
            case "autoSizeTextType":
                return AttributeType.TextView_autoSizeTextType;
            case "autoSizeStepGranularity":
                return AttributeType.TextView_autoSizeStepGranularity;
            case "autoSizeMinTextSize":
                return AttributeType.TextView_autoSizeMinTextSize;
            case "autoSizeMaxTextSize":
                return AttributeType.TextView_autoSizeMaxTextSize;
            case "autoSizePresetSizes":
                return AttributeType.TextView_autoSizePresetSizes;
            case "justificationMode":
                return AttributeType.TextView_justificationMode;
            case "firstBaselineToTopHeight":
                return AttributeType.TextView_firstBaselineToTopHeight;
            case "lastBaselineToBottomHeight":
                return AttributeType.TextView_lastBaselineToBottomHeight;
            case "lineHeight":
                return AttributeType.TextView_lineHeight;
            case "textColor":
                // Only the exact string "textColor" returns TextView_textColor. Longer names such
                // as "textColorHint" have their own labels in the TextAppearance group, because
                // matching is on the whole string, not on a prefix.
                return AttributeType.TextView_textColor;
            case "onTextChanged":
                // Text-event handler names return TextView_ constants, just like property names.
                // Nothing here tells handlers and values apart.
                return AttributeType.TextView_onTextChanged;
            case "onImeAction":
                return AttributeType.TextView_onImeAction;

            // TextAppearanceAttribute
            case "textColorHighlight":
                // Appearance names return TextAppearance_ constants even when written directly on
                // an element. Unlike "textAppearance" itself, which returns the bare
                // TextAppearance constant, each of these selects one specific property.
                return AttributeType.TextAppearance_textColorHighlight;
            case "textColorHint":
                return AttributeType.TextAppearance_textColorHint;
            case "textColorLink":
                return AttributeType.TextAppearance_textColorLink;
            case "textSize":
                // "textSize" is matched exactly. A differently cased "textsize" or "TextSize"
                // falls through to null.
                return AttributeType.TextAppearance_textSize;
            case "typeface":
                return AttributeType.TextAppearance_typeface;
            case "fontFamily":
                return AttributeType.TextAppearance_fontFamily;
            case "textStyle":
                return AttributeType.TextAppearance_textStyle;
            case "textFontWeight":
                return AttributeType.TextAppearance_textFontWeight;
            case "textAllCaps":
                return AttributeType.TextAppearance_textAllCaps;
            case "shadowColor":
                return AttributeType.TextAppearance_shadowColor;
            case "shadowDx":
                return AttributeType.TextAppearance_shadowDx;
            case "shadowDy":
                return AttributeType.TextAppearance_shadowDy;
            case "shadowRadius":
                return AttributeType.TextAppearance_shadowRadius;
            case "elegantTextHeight":
                return AttributeType.TextAppearance_elegantTextHeight;
            case "fallbackLineSpacing":
                return AttributeType.TextAppearance_fallbackLineSpacing;
            case "letterSpacing":
                return AttributeType.TextAppearance_letterSpacing;
            case "fontFeatureSettings":
                return AttributeType.TextAppearance_fontFeatureSettings;

            // ImageView
            case "baselineAlignBottom":
                // ImageView names begin here. "tint" returns ImageView_tint, while
                // "backgroundTint", "foregroundTint", "drawableTint" and "buttonTint" each have
                // their own labels and constants elsewhere in the switch.
                return AttributeType.ImageView_baselineAlignBottom;
            case "baseline":
                return AttributeType.ImageView_baseline;
            case "adjustViewBounds":
                return AttributeType.ImageView_adjustViewBounds;
            case "scaleType":
                return AttributeType.ImageView_scaleType;
            case "tint":
                return AttributeType.ImageView_tint;
            case "tintMode":
                return AttributeType.ImageView_tintMode;
            case "cropToPadding":
                return AttributeType.ImageView_cropToPadding;
            case "src":
                // "src" returns the ImageView constant for every element, since only the name is
                // examined.
                return AttributeType.ImageView_src;
            case "colorFilter":
                return AttributeType.ImageView_colorFilter;

            // ScrollView
            case "fillViewport":
                // "fillViewport" is the only ScrollView label and returns its ScrollView_
                // constant.
                return AttributeType.ScrollView_fillViewport;

            // View
            case "fadingEdgeLength":
                // "fadingEdgeLength" returns a View_ constant even though it sits after the
                // ScrollView group. Label position has no effect on dispatch, so moving it next to
                // "fadingEdge" would not change any result.
                return AttributeType.View_fadingEdgeLength;

            // CompoundButton
            case "button":
                // CompoundButton names start here. "onUnChecked" is matched with its capital C
                // exactly as written, so "onUnchecked" returns null.
                return AttributeType.CompoundButton_button;
            case "buttonTintMode":
                return AttributeType.CompoundButton_buttonTintMode;
            case "buttonTint":
                return AttributeType.CompoundButton_buttonTint;
            case "onChecked":
                return AttributeType.CompoundButton_onChecked;
            case "onUnChecked":
                return AttributeType.CompoundButton_onUnChecked;

            // GridView

            case "horizontalSpacing":
                // GridView spacing and column names return GridView_ constants.
                // "horizontalSpacing" and "verticalSpacing" have no counterparts in the other
                // groups.
                return AttributeType.GridView_horizontalSpacing;
            case "verticalSpacing":
                return AttributeType.GridView_verticalSpacing;
            case "stretchMode":
                return AttributeType.GridView_stretchMode;
            case "columnWidth":
                return AttributeType.GridView_columnWidth;
            case "numColumns":
                // "numColumns" is the last label. Any name not listed above continues past the
                // closing brace of the switch.
                return AttributeType.GridView_numColumns;
        }
        // Reached for any non-null name that matches no label; a null name has already thrown at
        // the switch. An unknown name does not raise an exception here: the null result is the
        // only signal, so callers must check for it before using the constant.
        return null;
    }



}
