/*
 * Copies one layout node's typed attribute lists onto an Android View and wires the view's click,
 * long-click, attach, detach and timer events to a delegate. apply runs the string pass, then the
 * dimension, integer, boolean and float passes, then registers the attach listener. Some types
 * appear in more than one list, such as background 1, tint 70, width 92 and height 93, and the
 * later pass wins for those. Per-view state lives in View tags under static keys: the event names,
 * the pending timer runnable and a BlurBackgroundHelper that gathers blur values from several
 * passes and is applied last. Because that state is on the view, the binder's three listener
 * objects, each holding the delegate, can be shared by every view it binds. Padding sides are
 * passed from applyDimensions to applyPadding through four instance fields that are reset on every
 * dimension pass.
 */
package app.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannonia.common.wonhot.facade.EventDelegate;
import com.lannonia.common.wonhot.facade.EventDelegateWare;
import com.lannonia.common.wonhot.facade.ViewAttributes;
import com.lannonia.common.wonhot.factory.DimensionParserFactory;
import com.lannonia.common.wonhot.factory.EventDelegateFactory;
import com.lannonia.common.wonhot.factory.IdentifyHelperFactory;
import com.lannonia.common.wonhot.factory.ViewAttributesFactory;
import com.lannonia.common.wonhot.utils.AttrValueParser;
import com.lannonia.common.wonhot.utils.GravityUtils;
import com.lannonia.common.wonhot.utils.ParseUtils;
import com.lannonia.common.wonhot.utils.RtlUtils;
import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol;

import java.util.List;
import java.util.Map;

/**
 * 属性绑定器
 */

public class ViewAttributeBinder extends SkinnableViewBase implements EventDelegateWare {

    /**
     * Sentinel for a width or height that this pass did not set. It lies outside MATCH_PARENT (-1)
     * and WRAP_CONTENT (-2), so those values can still be written into LayoutParams.
     */
    private static final int UNSET_VALUE = -999;
    private static final int UNSET_SIZE = UNSET_VALUE;
    /**
     * These names are not read from the node lists. They are looked up in the view's attribute map
     * through ViewAttributesFactory when the view attaches or detaches. TIMER_ATTR holds a delay
     * parsed as a long and passed to postDelayed, so it is in milliseconds; ON_TIMER_ATTR holds
     * the event to run.
     */
    private static final String ATTACH_WINDOW_ATTR = "onAttachWindow";
    private static final String DETACH_WINDOW_ATTR = "onDetachWindow";
    private static final String TIMER_ATTR = "timer";
    private static final String ON_TIMER_ATTR = "onTimer";
    /**
     * Each key is generated once, when the class loads, and used with View.setTag(int, Object).
     * State stored this way (click name, long-click name, blur helper, pending timer) belongs to
     * each view rather than to the listener objects.
     */
    private static final int CLICK_TAG_KEY = IdentifyHelperFactory
            .create().generateIdentifier();
    private static final int LONG_CLICK_TAG_KEY = IdentifyHelperFactory
            .create().generateIdentifier();
    private static final int EXTRA_DATA_TAG_KEY = IdentifyHelperFactory
            .create().generateIdentifier();
    private static final int TIMER_TAG_KEY = IdentifyHelperFactory
            .create().generateIdentifier();
    /**
     * Target handed to EventDelegateFactory.execute together with an event name and the view. The
     * constructor takes an EventDelegate, but setDelegate accepts any Object.
     */
    private Object delegate;
    /**
     * Each listener keeps the delegate it was built with. setDelegate replaces all three, but
     * views bound earlier keep the old instances until apply runs on them again.
     */
    private ClickListener clickListener;
    private LongClickListener longClickListener;
    private AttachStateListener attachListener;
    /**
     * Pending padding in pixels for each side, where -1 means the side was not given. A parsed
     * value of exactly -1 therefore also counts as unset. The fields only mean something between
     * the reset in applyDimensions and the applyPadding call that follows it.
     */
    private int paddingLeft = -1;
    private int paddingRight = -1;
    private int paddingTop = -1;
    private int paddingBottom = -1;
    /**
     * 点击事件处理器
     */

    private static class ClickListener implements View.OnClickListener {

        /**
         * Delegate fixed when the binder builds or replaces this listener.
         */
        private Object delegate;

        ClickListener(Object delegate) {
            this.delegate = delegate;
        }

        /**
         * Returns without action when the delegate argument is null or the name is empty.
         * Otherwise it executes against this listener's own delegate field, which is the same
         * object onClick and dispatchClick2 pass in.
         */
        @SuppressWarnings("VariableSize")
        private void dispatchEvent(Object delegate, String eventName, View currentView) {
            if (null != delegate) {
                if (TextUtils.isEmpty(eventName)) {
                    return;
                }
                EventDelegateFactory.create().execute(this.delegate, eventName, currentView);
            }
        }

        /**
         * 派发 onClick2 点击事件
         */

        @SuppressWarnings("VariableSize")
        private void dispatchClick2(View view) {
            if (null == view) {
                return;
            }
            // onClick2 is read from the view's attribute map on every click, not from a tag. It
            // fires after the tagged onClick name, and an absent or empty value fires nothing.
            String eventName = ViewAttributesFactory.create().getAttribute(view, "onClick2");
            if (!TextUtils.isEmpty(eventName)) {
                dispatchEvent(delegate, eventName, view);
            }
        }

        @SuppressWarnings("VariableSize")
        @Override
        public void onClick(View view) {
            // The tag holds the name stored by applyOnClick. If it is missing or not a String, the
            // primary event is skipped but onClick2 still runs. Example: onClick "save" with
            // onClick2 "log" executes save and then log on each click.
            Object onClickEventName = view.getTag(CLICK_TAG_KEY);
            if (onClickEventName instanceof String) {
                String eventName = (String) onClickEventName;
                dispatchEvent(delegate, eventName, view);
            }
            // Runs even when no primary name is tagged, so a view can respond through onClick2
            // alone, as long as this listener was installed by applyOnClick.
            dispatchClick2(view);
        }
    }


    /**
     * 长按事件处理器
     */

    private static class LongClickListener implements View.OnLongClickListener {

        private Object delegate;

        /**
         * Built by the binder's constructor and again by setDelegate.
         */
        LongClickListener(Object delegate) {
            this.delegate = delegate;
        }

        /**
         * Same guard as the click version: a null delegate or an empty name skips the call.
         */
        private void dispatchEvent(Object delegate, String eventName, View currentView) {
            if (null != delegate) {
                if (TextUtils.isEmpty(eventName)) {
                    return;
                }
                EventDelegateFactory.create().execute(this.delegate, eventName, currentView);
            }
        }

        @SuppressWarnings("VariableSize")
        @Override
        public boolean onLongClick(View view) {
            // Reads the name that applyOnLongClick stored under LONG_CLICK_TAG_KEY.
            Object onLongClickEventName = view.getTag(LONG_CLICK_TAG_KEY);
            if (onLongClickEventName instanceof String) {
                String eventName = (String) onLongClickEventName;
                dispatchEvent(delegate, eventName, view);
                // Returning true marks the long press as consumed, so the framework does not also
                // deliver a click when the finger lifts.
                return true;
            }
            // With no tagged name the long press is not consumed, and a normal click can still
            // follow it.
            return false;
        }
    }

    /**
     * Fires the onAttachWindow and onDetachWindow events and keeps at most one pending timer per
     * view. That timer is stored under TIMER_TAG_KEY so that attach, detach and the timer itself
     * can all find it.
     */
    private static class AttachStateListener implements View.OnAttachStateChangeListener {

        private Object delegate;

        public AttachStateListener(Object delegate) {
            this.delegate = delegate;
        }

        /**
         * Removes the posted DelayedEvent if there is one. The tag stays set, and removing a
         * callback that has already run has no effect.
         */
        private void clearTimer(View view) {
            Object callback = view.getTag(ViewAttributeBinder.TIMER_TAG_KEY);
            if (callback instanceof DelayedEvent) {
                view.removeCallbacks((DelayedEvent) callback);
            }
        }

        @SuppressWarnings("VariableSize")
        @Override
        public void onViewAttachedToWindow(View view) {
            // Attribute values come from the view's attribute map at attach time, so they reflect
            // whatever was stored there when the view was bound.
            ViewAttributes viewAttributes = ViewAttributesFactory.create();
            String eventName = viewAttributes.getAttribute(view, ATTACH_WINDOW_ATTR);
            if (!TextUtils.isEmpty(eventName)) {
                EventDelegateFactory.create().execute(delegate, eventName, view);
            }
            // Clearing before scheduling means repeated attaches never stack timers. Only the
            // runnable from the latest attach can be pending.
            clearTimer(view);
            String interval = viewAttributes.getAttribute(view, TIMER_ATTR);
            String timerEventName = viewAttributes.getAttribute(view, ON_TIMER_ATTR);
            // Both the delay and the event name must be non-empty. A view with only one of them
            // gets no timer.
            if (!TextUtils.isEmpty(interval) && !TextUtils.isEmpty(timerEventName)) {
                // Example: timer "500" posts the event once, 500 ms after attach. A value that
                // parses to 0 or less schedules nothing.
                long delayValue = ParseUtils.parseLong(interval, 0L);
                if (delayValue > 0L) {
                    DelayedEvent timerCb = new DelayedEvent(view, delegate, timerEventName);
                    // The runnable is tagged before it is posted, so a detach, or a later attach,
                    // can find and cancel it.
                    view.setTag(ViewAttributeBinder.TIMER_TAG_KEY, timerCb);
                    view.postDelayed(timerCb, delayValue);
                }
            }
        }

        @SuppressWarnings("VariableSize")
        @Override
        public void onViewDetachedFromWindow(View view) {
            // The detach event runs before the timer is cancelled, so the handler sees the view
            // while its timer may still be pending.
            String eventName = ViewAttributesFactory.create().getAttribute(view, DETACH_WINDOW_ATTR);
            if (!TextUtils.isEmpty(eventName)) {
                EventDelegateFactory.create().execute(delegate, eventName, view);
            }
            // Cancelling on detach means a timer never fires for a view that has left the window.
            clearTimer(view);
        }
    }

    /**
     * 构造函数
     *
     * @param delegate 代理者
     */

    @SuppressWarnings("VariableSize")
    public ViewAttributeBinder(EventDelegate delegate) {
        // The listeners take the delegate as it stands now. Changing it later must go through
        // setDelegate so the listeners are rebuilt with it.
        this.delegate = delegate;
        this.clickListener = new ClickListener(this.delegate);
        this.longClickListener = new LongClickListener(this.delegate);
        this.attachListener = new AttachStateListener(this.delegate);
    }

    /**
     * Walks the node's string attributes in list order. Each type code selects one setter, and
     * values are resolved through drawableParser, colorParser, stringResolver and viewIdResolver.
     * rootView is the scope used to turn id names into ids. Where a setter needs a newer platform
     * level, the attribute is skipped on older devices.
     */
    @SuppressWarnings("VariableSize")
    private void applyAttributes(View currentView,
                                 AndroidLayoutProtocol.View viewNode,
                                 AndroidSkinProtocol.Skin currentStyle, View rootView) {
        Context context = currentView.getContext();
        // Each value is matched case-sensitively in the inner switches, except layout direction
        // (36), which is lowercased first.
        for (AndroidLayoutProtocol.StringAttribute attr : viewNode.getAttributeList()) {
            String attrValue = attr.getValue();
            // A continue inside an inner switch jumps to the next attribute of this for loop and
            // skips the setter below it. That keeps each mode variable definitely assigned
            // whenever its setter runs, and an unknown value leaves the view unchanged.
            switch (attr.getType()) {
                case 1:
                    // A drawable value takes priority over a colour. Its result goes to
                    // setBackground even if it is null, which removes the background.
                    if (drawableParser.isDrawableAttribute(attrValue)) {
                        Drawable backgroundDraw = drawableParser.parseDrawable(context,
                                attrValue, currentStyle);
                        currentView.setBackground(backgroundDraw);
                    } else if (colorParser.isColorAttribute(attrValue)) {
                        // On Lollipop and later the skin may resolve the value to a
                        // ColorStateList. That list is applied as a background tint over the
                        // existing background, and the break skips the plain colour.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                            ColorStateList backgroundTintColor = colorParser.parseColor(context,
                                    attrValue, currentStyle);
                            if (null != backgroundTintColor) {
                                currentView.setBackgroundTintList(backgroundTintColor);
                                break;
                            }
                        }
                        // Reached before Lollipop, or when the skin returns no list. The single
                        // int colour then replaces the background.
                        currentView.setBackgroundColor(colorParser.parseColor(context, attrValue));
                    }
                    break;
                case 63:
                    // Text direction uses the platform's view-level setter, so it applies to any
                    // view, not only TextView.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        int textDirMode;
                        switch (attrValue) {
                            case "inherit":
                                textDirMode = View.TEXT_DIRECTION_INHERIT;
                                break;
                            case "firstStrong":
                                textDirMode = View.TEXT_DIRECTION_FIRST_STRONG;
                                break;
                            case "anyRtl":
                                textDirMode = View.TEXT_DIRECTION_ANY_RTL;
                                break;
                            case "ltr":
                                textDirMode = View.TEXT_DIRECTION_LTR;
                                break;
                            case "rtl":
                                textDirMode = View.TEXT_DIRECTION_RTL;
                                break;
                            case "locale":
                                textDirMode = View.TEXT_DIRECTION_LOCALE;
                                break;
                            // The first-strong LTR and RTL constants exist only from API level M.
                            // On older devices the attribute is skipped rather than mapped to a
                            // nearby mode.
                            case "firstStrongLtr":
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                    textDirMode = View.TEXT_DIRECTION_FIRST_STRONG_LTR;
                                } else {
                                    continue;
                                }
                                break;
                            case "firstStrongRtl":
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                    textDirMode = View.TEXT_DIRECTION_FIRST_STRONG_RTL;
                                } else {
                                    continue;
                                }
                                break;
                            default:
                                continue;
                        }
                        currentView.setTextDirection(textDirMode);
                    }
                    break;
                case 64:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        int textAlignMode;
                        switch (attrValue) {
                            case "inherit":
                                textAlignMode = View.TEXT_ALIGNMENT_INHERIT;
                                break;
                            case "gravity":
                                textAlignMode = View.TEXT_ALIGNMENT_GRAVITY;
                                break;
                            case "textStart":
                                textAlignMode = View.TEXT_ALIGNMENT_TEXT_START;
                                break;
                            case "textEnd":
                                textAlignMode = View.TEXT_ALIGNMENT_TEXT_END;
                                break;
                            case "center":
                                textAlignMode = View.TEXT_ALIGNMENT_CENTER;
                                break;
                            case "viewStart":
                                textAlignMode = View.TEXT_ALIGNMENT_VIEW_START;
                                break;
                            case "viewEnd":
                                textAlignMode = View.TEXT_ALIGNMENT_VIEW_END;
                                break;
                            default:
                                continue;
                        }
                        currentView.setTextAlignment(textAlignMode);
                    }
                    break;
                case 65:
                    // Unlike most cases in this loop, this one applies on every platform level.
                    // Only the noHideDescendants value needs KitKat.
                    int importantMode;
                    switch (attrValue) {
                        case "auto":
                            importantMode = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO;
                            break;
                        case "yes":
                            importantMode = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
                            break;
                        case "no":
                            importantMode = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
                            break;
                        case "noHideDescendants":
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                                importantMode = View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
                            } else {
                                continue;
                            }
                            break;
                        default:
                            continue;
                    }
                    currentView.setImportantForAccessibility(importantMode);
                    break;
                case 66:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                        int liveRegionMode;
                        // Only polite and assertive are mapped. Any other value, including none,
                        // leaves the current live region untouched.
                        switch (attrValue) {
                            case "polite":
                                liveRegionMode = View.ACCESSIBILITY_LIVE_REGION_POLITE;
                                break;
                            case "assertive":
                                liveRegionMode = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE;
                                break;
                            default:
                                continue;
                        }
                        currentView.setAccessibilityLiveRegion(liveRegionMode);
                    }
                    break;
                case 67:
                    // The string is resolved even below Lollipop, but the result is used only from
                    // Lollipop on.
                    String transitionName = stringResolver.resolve(currentView, attrValue);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        currentView.setTransitionName(transitionName);
                    }
                    break;
                case 68:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        currentView.setNestedScrollingEnabled(AttrValueParser.parseBoolean(attrValue));
                    }
                    break;
                case 70:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        // A colour that is no skin state list is applied as a single colour. An
                        // integer tint for the same node wins, because the integer pass runs later.
                        ColorStateList bkgTintColor = colorParser.parseColor(context, attrValue, currentStyle);
                        if (null == bkgTintColor) {
                            bkgTintColor = ColorStateList.valueOf(colorParser.parseColor(context, attrValue));
                        }
                        // Runs in the string pass, so an integer tint (int type 70) on the same
                        // node replaces this value later in apply.
                        currentView.setBackgroundTintList(bkgTintColor);
                    }
                    break;
                case 71:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        // The parsed mode goes straight to the setter, whatever AttrValueParser
                        // returns for an unrecognised value.
                        PorterDuff.Mode tintMode = AttrValueParser.parseTintMode(attrValue);
                        currentView.setBackgroundTintMode(tintMode);
                    }
                    break;
                case 72:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        ViewOutlineProvider outlineProvider;
                        switch (attrValue) {
                            case "paddedBounds":
                                outlineProvider = ViewOutlineProvider.PADDED_BOUNDS;
                                break;
                            case "bounds":
                                outlineProvider = ViewOutlineProvider.BOUNDS;
                                break;
                            case "background":
                                outlineProvider = ViewOutlineProvider.BACKGROUND;
                                break;
                            default:
                                continue;
                        }
                        currentView.setOutlineProvider(outlineProvider);
                    }
                    break;
                case 73:
                    // FrameLayout has its own setForeground on every platform level, while other
                    // views gain setForeground only from M.
                    if (currentView instanceof android.widget.FrameLayout) {
                        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) currentView;
                        if (drawableParser.isDrawableAttribute(attrValue)) {
                            Drawable foregroundDraw = drawableParser.parseDrawable(context,
                                    attrValue, currentStyle);
                            // Unlike the background case, a drawable that parses to null is
                            // ignored here, so the existing foreground stays.
                            if (null != foregroundDraw) {
                                frameLayout.setForeground(foregroundDraw);
                            }
                        }
                    } else {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            if (drawableParser.isDrawableAttribute(attrValue)) {
                                Drawable foregroundDraw = drawableParser.parseDrawable(context,
                                        attrValue, currentStyle);
                                if (null != foregroundDraw) {
                                    currentView.setForeground(foregroundDraw);
                                }
                            }
                        }
                    }
                    break;
                case 74:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        int fgGravityValue = GravityUtils.parseGravity(attrValue);
                        currentView.setForegroundGravity(fgGravityValue);
                    }
                    break;
                case 75:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        PorterDuff.Mode tintMode = AttrValueParser.parseTintMode(attrValue);
                        currentView.setForegroundTintMode(tintMode);
                    }
                    break;
                case 76:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        if (colorParser.isColorAttribute(attrValue)) {
                            // Only a ColorStateList from the skin is applied. There is no fallback
                            // to a single colour as in case 70.
                            ColorStateList fgTintColor = colorParser.parseColor(context, attrValue, currentStyle);
                            if (null != fgTintColor) {
                                currentView.setForegroundTintList(fgTintColor);
                            }
                        }
                    }
                    break;
                case 78:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        // Each attribute sets exactly one indicator, and setScrollIndicators
                        // replaces the whole mask. For example, "top" leaves only the top
                        // indicator, and a combined value such as "top|bottom" falls to default
                        // and is skipped.
                        int scrollIndicators = 0;
                        switch (attrValue) {
                            case "top":
                                scrollIndicators = View.SCROLL_INDICATOR_TOP;
                                break;
                            case "bottom":
                                scrollIndicators = View.SCROLL_INDICATOR_BOTTOM;
                                break;
                            case "left":
                                scrollIndicators = View.SCROLL_INDICATOR_LEFT;
                                break;
                            case "right":
                                scrollIndicators = View.SCROLL_INDICATOR_RIGHT;
                                break;
                            case "start":
                                scrollIndicators = View.SCROLL_INDICATOR_START;
                                break;
                            case "end":
                                scrollIndicators = View.SCROLL_INDICATOR_END;
                                break;
                            default:
                                continue;
                        }
                        currentView.setScrollIndicators(scrollIndicators);
                    }
                    break;
                case 80:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        currentView.forceHasOverlappingRendering(AttrValueParser.parseBoolean(attrValue));
                    }
                    break;
                case 81:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        String tipText = stringResolver.resolve(currentView, attrValue);
                        currentView.setTooltipText(tipText);
                    }
                    break;
                case 82:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        currentView.setKeyboardNavigationCluster(AttrValueParser.parseBoolean(attrValue));
                    }
                    break;
                case 83:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        currentView.setFocusedByDefault(AttrValueParser.parseBoolean(attrValue));
                    }
                    break;
                case 84:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        currentView.setAutofillHints(stringResolver.resolve(currentView, attrValue));
                    }
                    break;
                case 85:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        int autofillMode;
                        switch (attrValue) {
                            case "auto":
                                autofillMode = View.IMPORTANT_FOR_AUTOFILL_AUTO;
                                break;
                            case "no":
                                autofillMode = View.IMPORTANT_FOR_AUTOFILL_NO;
                                break;
                            case "yes":
                                autofillMode = View.IMPORTANT_FOR_AUTOFILL_YES;
                                break;
                            case "noExcludeDescendants":
                                autofillMode = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS;
                                break;
                            case "yesExcludeDescendants":
                                autofillMode = View.IMPORTANT_FOR_AUTOFILL_YES_EXCLUDE_DESCENDANTS;
                                break;
                            default:
                                continue;
                        }
                        currentView.setImportantForAutofill(autofillMode);
                    }
                    break;
                case 86:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        currentView.setDefaultFocusHighlightEnabled(AttrValueParser.parseBoolean(attrValue));
                    }
                    break;
                case 41:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        // Id names are resolved against rootView. An unresolved name returns NO_ID
                        // and leaves the current relation in place. Types 39, 40 and 51 to 56
                        // follow the same rule.
                        int labelId = viewIdResolver.nameToId(rootView, attrValue);
                        if (View.NO_ID != labelId) {
                            currentView.setLabelFor(labelId);
                        }
                    }
                    break;
                case 39:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        int followViewId = viewIdResolver.nameToId(rootView, attrValue);
                        if (View.NO_ID != followViewId) {
                            currentView.setAccessibilityTraversalBefore(followViewId);
                        }
                    }
                    break;
                case 40:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        int followViewId = viewIdResolver.nameToId(rootView, attrValue);
                        if (View.NO_ID != followViewId) {
                            currentView.setAccessibilityTraversalAfter(followViewId);
                        }
                    }
                    break;
                case 38:
                    String desc = stringResolver.resolve(currentView, attrValue);
                    currentView.setContentDescription(desc);
                    break;
                case 51:
                    int leftId = viewIdResolver.nameToId(rootView, attrValue);
                    if (View.NO_ID != leftId) {
                        currentView.setNextFocusLeftId(leftId);
                    }
                    break;
                case 52:
                    int rightId = viewIdResolver.nameToId(rootView, attrValue);
                    if (View.NO_ID != rightId) {
                        currentView.setNextFocusRightId(rightId);
                    }
                    break;
                case 53:
                    int upId = viewIdResolver.nameToId(rootView, attrValue);
                    if (View.NO_ID != upId) {
                        currentView.setNextFocusUpId(upId);
                    }
                    break;
                case 54:
                    int downId = viewIdResolver.nameToId(rootView, attrValue);
                    if (View.NO_ID != downId) {
                        currentView.setNextFocusDownId(downId);
                    }
                    break;
                case 55:
                    int forwardId = viewIdResolver.nameToId(rootView, attrValue);
                    if (View.NO_ID != forwardId) {
                        currentView.setNextFocusForwardId(forwardId);
                    }
                    break;
                case 56:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        int clusterId = viewIdResolver.nameToId(rootView, attrValue);
                        if (View.NO_ID != clusterId) {
                            currentView.setNextClusterForwardId(clusterId);
                        }
                    }
                    break;
                case 36:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        // -1 marks "no match". Every layout-direction constant is non-negative, so
                        // the check below filters out unknown values.
                        int value = -1;
                        // Lowercasing makes "RTL" and "rtl" equivalent. This is the only case in
                        // the pass that ignores case.
                        String valueStr = attrValue.toLowerCase();
                        switch (valueStr) {
                            case "locale":
                                value = View.LAYOUT_DIRECTION_LOCALE;
                                break;
                            case "ltr":
                                value = View.LAYOUT_DIRECTION_LTR;
                                break;
                            case "rtl":
                                value = View.LAYOUT_DIRECTION_RTL;
                                break;
                            case "inherit":
                                value = View.LAYOUT_DIRECTION_INHERIT;
                                break;
                            default:
                                break;
                        }
                        if (value >= 0) {
                            currentView.setLayoutDirection(value);
                        }
                    }
                    break;
                case 26:
                    // This uses the un-keyed tag slot, so it never overwrites the click names,
                    // timer or blur helper stored under their keys.
                    String tag = stringResolver.resolve(currentView, attrValue);
                    currentView.setTag(tag);
                    break;
                case 91:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                        currentView.setAccessibilityHeading(AttrValueParser.parseBoolean(attrValue));
                    }
                    break;
                case 88:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                        String title = stringResolver.resolve(currentView, attrValue);
                        currentView.setAccessibilityPaneTitle(title);
                    }
                    break;
                case 87:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                        currentView.setScreenReaderFocusable(AttrValueParser.parseBoolean(attrValue));
                    }
                    break;
                case 59:
                    // Types 59 and 103 install or remove the shared listeners rather than setting
                    // a view property.
                    applyOnClick(currentView, attr.getValue());
                    break;
                case 103:
                    applyOnLongClick(currentView, attr.getValue());
                    break;
                case 107:
                    // Blur values from the string, integer, boolean and float passes collect on a
                    // single BlurBackgroundHelper. The helper is created the first time any of
                    // them is seen and kept under EXTRA_DATA_TAG_KEY. If that tag already holds
                    // another type, the value is dropped. apply hands the helper the view once
                    // every pass has run.
                    Object obj = currentView.getTag(EXTRA_DATA_TAG_KEY);
                    if (null == obj) {
                        obj = new BlurBackgroundHelper();
                        currentView.setTag(EXTRA_DATA_TAG_KEY, obj);
                    }
                    if (obj instanceof BlurBackgroundHelper) {
                        BlurBackgroundHelper helper = (BlurBackgroundHelper) obj;
                        helper.anchor = attr.getValue();
                    }
                    break;
                case 109:
                    obj = currentView.getTag(EXTRA_DATA_TAG_KEY);
                    if (null == obj) {
                        obj = new BlurBackgroundHelper();
                        currentView.setTag(EXTRA_DATA_TAG_KEY, obj);
                    }
                    if (obj instanceof BlurBackgroundHelper) {
                        BlurBackgroundHelper helper = (BlurBackgroundHelper) obj;
                        helper.imageUrl = attr.getValue();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * An empty name removes the click listener. A name stored by an earlier bind stays on the tag
     * but is not used while the listener is null.
     */
    private void applyOnClick(View currentView, String eventName) {
        View.OnClickListener listener;
        if (TextUtils.isEmpty(eventName)) {
            listener = null;
        } else {
            currentView.setTag(CLICK_TAG_KEY, eventName);
            listener = this.clickListener;
        }
        // A non-null listener makes the view clickable. A later boolean clickable attribute (type
        // 30) can still turn that off, because the boolean pass runs afterwards.
        currentView.setOnClickListener(listener);
    }

    /**
     * Unlike the click case, long-clickability is switched explicitly both ways. A later boolean
     * type 31 in the boolean pass still overrides it.
     */
    private void applyOnLongClick(View currentView, String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            currentView.setOnLongClickListener(null);
            currentView.setLongClickable(false);
        } else {
            currentView.setLongClickable(true);
            currentView.setTag(LONG_CLICK_TAG_KEY, eventName);
            currentView.setOnLongClickListener(this.longClickListener);
        }
    }

    /**
     * Writes padding only if at least one side was given in this dimension pass. Missing sides are
     * filled from the view's current padding. Example: with the view at (4,4,4,4) and only
     * paddingLeft 16 given, the result is (16,4,4,4).
     */
    private void applyPadding(View currentView) {
        if (-1 != this.paddingLeft ||
                -1 != this.paddingTop ||
                -1 != this.paddingRight ||
                -1 != this.paddingBottom) {
            // The filled values are stored back into the fields, so the fields then hold the full
            // padding just applied.
            if (-1 == this.paddingLeft) {
                this.paddingLeft = currentView.getPaddingLeft();
            }
            if (-1 == this.paddingTop) {
                this.paddingTop = currentView.getPaddingTop();
            }
            if (-1 == this.paddingRight) {
                this.paddingRight = currentView.getPaddingRight();
            }
            if (-1 == this.paddingBottom) {
                this.paddingBottom = currentView.getPaddingBottom();
            }
            currentView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * Installs the attach listener only when the view's attribute map names an attach or detach
     * event. Timer attributes alone therefore never cause registration. The listener is removed
     * before it is added, so binding the same view again does not register this instance twice.
     */
    private void registerAttachListener(View currentView, AndroidLayoutProtocol.View rootNode) {
        Map<String, String> attributes =
                ViewAttributesFactory.create().getAttributes(currentView);
        if (null == attributes || attributes.size() == 0) {
            return;
        }
        if (attributes.containsKey(ATTACH_WINDOW_ATTR) ||
                attributes.containsKey(DETACH_WINDOW_ATTR)) {
            currentView.removeOnAttachStateChangeListener(this.attachListener);
            currentView.addOnAttachStateChangeListener(this.attachListener);
        }
    }

    /**
     * Parses each dimension attribute into pixels with the display metrics. Padding sides go into
     * the fields, and width and height are held locally. Everything is written at the end,
     * LayoutParams in a single setLayoutParams call. If resources are null, the method returns
     * before the padding fields are reset.
     */
    @SuppressWarnings({"VariableSize", "ConstantConditions"})
    private void applyDimensions(View currentView, AndroidLayoutProtocol.View rootNode) {
        List<AndroidLayoutProtocol.DimensionAttribute> dimAttrList = rootNode.getDimenAttributeList();
        Resources res = currentView.getResources();
        if (null == res) {
            return;
        }
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Resetting the fields here stops padding given for one view from leaking into the next
        // view bound by this binder.
        int paddingAll = 0;
        this.paddingLeft = -1;
        this.paddingTop = -1;
        this.paddingRight = -1;
        this.paddingBottom = -1;
        // UNSET_SIZE lets the writes below tell "not given" apart from a real size such as
        // MATCH_PARENT.
        int width = UNSET_SIZE;
        int height = UNSET_SIZE;
        for (AndroidLayoutProtocol.DimensionAttribute attr : dimAttrList) {
            switch (attr.getType()) {
                // Type 2 sets all four sides at once, and applyPadding later reads them back as
                // defaults for any side not given alone. Example: padding 8 and paddingLeft 16
                // gives setPadding(8,8,8,8) first, then (16,8,8,8), in whichever order the two
                // appear.
                case 2:
                    paddingAll = DimensionParserFactory.create()
                            .parseInt(attr.getValue(), metrics);
                    currentView.setPadding(paddingAll, paddingAll, paddingAll, paddingAll);
                    break;
                case 3:
                    // 水平方向内边距
                    int paddingHorizontal = DimensionParserFactory.create()
                            .parseInt(attr.getValue(), metrics);
                    // Horizontal padding writes both left and right. A later type 5 or 7 in the
                    // list then overrides one side, and an earlier one is overwritten, so list
                    // order decides.
                    this.paddingRight = paddingHorizontal;
                    this.paddingLeft = paddingHorizontal;
                    break;
                case 4:
                    // 垂直方向内边距
                    int paddingVertical = DimensionParserFactory.create()
                            .parseInt(attr.getValue(), metrics);
                    this.paddingBottom = paddingVertical;
                    this.paddingTop = paddingVertical;
                    break;
                case 5:
                    int paddingLeft = DimensionParserFactory.create()
                            .parseInt(attr.getValue(), metrics);
                    this.paddingLeft = paddingLeft;
                    break;
                case 7:
                    int paddingRight = DimensionParserFactory.create()
                            .parseInt(attr.getValue(), metrics);
                    this.paddingRight = paddingRight;
                    break;
                case 6:
                    // Top and bottom reuse the paddingAll local only as scratch space. They write
                    // just one field and do not call setPadding here.
                    paddingAll = DimensionParserFactory.create()
                            .parseInt(attr.getValue(), metrics);
                    this.paddingTop = paddingAll;
                    break;
                case 8:
                    paddingAll = DimensionParserFactory.create()
                            .parseInt(attr.getValue(), metrics);
                    this.paddingBottom = paddingAll;
                    break;
                case 9:
                    // Start and end are turned into physical left and right using RtlUtils.isRtl()
                    // at bind time. In RTL, for example, start 12 sets right to 12. A later change
                    // of layout direction does not move the value.
                    if (RtlUtils.isRtl()) {
                        this.paddingRight = DimensionParserFactory.create()
                                .parseInt(attr.getValue(), metrics);
                    } else {
                        this.paddingLeft = DimensionParserFactory.create()
                                .parseInt(attr.getValue(), metrics);
                    }
                    break;
                case 10:
                    if (RtlUtils.isRtl()) {
                        this.paddingLeft = DimensionParserFactory.create()
                                .parseInt(attr.getValue(), metrics);
                    } else {
                        this.paddingRight = DimensionParserFactory.create()
                                .parseInt(attr.getValue(), metrics);
                    }
                    break;
                case 11:
                    // Scroll offsets and minimum sizes are applied at once, not deferred like
                    // padding.
                    currentView.setScrollX(DimensionParserFactory.create()
                            .parseInt(attr.getValue(), metrics));
                    break;
                case 12:
                    currentView.setScrollY(DimensionParserFactory.create()
                            .parseInt(attr.getValue(), metrics));
                    break;
                case 57:
                    int minWidth = DimensionParserFactory.create()
                            .parseInt(attr.getValue(), metrics);
                    currentView.setMinimumWidth(minWidth);
                    break;
                case 58:
                    int minHeight = DimensionParserFactory.create()
                            .parseInt(attr.getValue(), metrics);
                    currentView.setMinimumHeight(minHeight);
                    break;
                case 101:
                    int fadingEdgeLen = DimensionParserFactory.create()
                            .parseInt(attr.getValue(), metrics);
                    currentView.setFadingEdgeLength(fadingEdgeLen);
                    break;
                case 20:
                    // Rotation, scale, translation, elevation and pivot values go through
                    // parseFloat with the same metrics. How a value without units is read is
                    // decided by that parser.
                    float rotateValue = DimensionParserFactory.create()
                            .parseFloat(attr.getValue(), metrics);
                    currentView.setRotation(rotateValue);
                    break;
                case 21:
                    rotateValue = DimensionParserFactory.create().
                            parseFloat(attr.getValue(), metrics);
                    currentView.setRotationX(rotateValue);
                    break;
                case 22:
                    rotateValue = DimensionParserFactory.create().
                            parseFloat(attr.getValue(), metrics);
                    currentView.setRotationY(rotateValue);
                    break;
                case 23:
                    float scaleValue = DimensionParserFactory.create()
                            .parseFloat(attr.getValue(), metrics);
                    currentView.setScaleX(scaleValue);
                    break;
                case 24:
                    scaleValue = DimensionParserFactory.create()
                            .parseFloat(attr.getValue(), metrics);
                    currentView.setScaleY(scaleValue);
                    break;
                case 16:
                    float translationValue = DimensionParserFactory.create()
                            .parseFloat(attr.getValue(), metrics);
                    currentView.setTranslationX(translationValue);
                    break;
                case 17:
                    translationValue = DimensionParserFactory.create()
                            .parseFloat(attr.getValue(), metrics);
                    currentView.setTranslationY(translationValue);
                    break;
                case 18:
                    // Z translation and elevation exist only from Lollipop and are skipped below
                    // it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        translationValue = DimensionParserFactory.create()
                                .parseFloat(attr.getValue(), metrics);
                        currentView.setTranslationZ(translationValue);
                    }
                    break;
                case 19:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        translationValue = DimensionParserFactory.create()
                                .parseFloat(attr.getValue(), metrics);
                        currentView.setElevation(translationValue);
                    }
                    break;
                case 14:
                    translationValue = DimensionParserFactory.create().
                            parseFloat(attr.getValue(), metrics);
                    currentView.setPivotX(translationValue);
                    break;
                case 15:
                    translationValue = DimensionParserFactory.create().
                            parseFloat(attr.getValue(), metrics);
                    currentView.setPivotY(translationValue);
                    break;
                case 92:
                    // With a parent available, the parser is given the parent and a flag (true for
                    // width, false for height). Without one, it parses from the metrics alone.
                    ViewGroup parentView = (ViewGroup) currentView.getParent();
                    if (null != parentView) {
                        width = DimensionParserFactory.create()
                                .parseInt(attr.getValue(), metrics, parentView, true);
                    } else {
                        width = DimensionParserFactory.create().parseInt(attr.getValue(), metrics);
                    }
                    break;
                case 93:
                    parentView = (ViewGroup) currentView.getParent();
                    if (null != parentView) {
                        height = DimensionParserFactory.create().parseInt(attr.getValue(), metrics,
                                parentView, false);
                    } else {
                        height = DimensionParserFactory.create().parseInt(attr.getValue(), metrics);
                    }
                    break;
                default:
                    break;
            }
        }
        // Runs after the loop, so every side value from the list is known before anything is
        // written.
        applyPadding(currentView);
        if (UNSET_SIZE != width || UNSET_SIZE != height) {
            ViewGroup.LayoutParams layoutParams = currentView.getLayoutParams();
            // A view with no LayoutParams yet keeps whatever size it gets later. The parsed width
            // and height are dropped.
            if (null != layoutParams) {
                if (UNSET_SIZE != width) {
                    layoutParams.width = width;
                }
                if (UNSET_SIZE != height) {
                    layoutParams.height = height;
                }
                currentView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Passes each raw integer straight to its setter without any mapping, so values must already
     * be platform constants, such as View.GONE for visibility. This pass runs after the string and
     * dimension passes. Its background colour, tint, width and height therefore replace values
     * those passes set on the same node.
     */
    @SuppressWarnings("VariableSize")
    private void applyIntAttributes(View currentView, AndroidLayoutProtocol.View rootNode) {
        List<AndroidLayoutProtocol.IntegerAttribute> intAttrList = rootNode.getIntAttributeList();
        int width = UNSET_SIZE;
        int height = UNSET_SIZE;
        for (AndroidLayoutProtocol.IntegerAttribute attr : intAttrList) {
            switch (attr.getType()) {
                case 35:
                    // Visibility is set here and is not revisited later in apply.
                    currentView.setVisibility(attr.getValue());
                    break;
                case 1:
                    currentView.setBackgroundColor(attr.getValue());
                    break;
                case 37:
                    currentView.setDrawingCacheQuality(attr.getValue());
                    break;
                case 47:
                    currentView.setScrollBarStyle(attr.getValue());
                    break;
                case 60:
                    currentView.setOverScrollMode(attr.getValue());
                    break;
                case 61:
                    currentView.setVerticalScrollbarPosition(attr.getValue());
                    break;
                case 62:
                    // The layer type is set with a null Paint, so no special paint is used for the
                    // layer.
                    currentView.setLayerType(attr.getValue(), null);
                    break;
                case 92:
                    // Width and height are written after the loop in one setLayoutParams call, as
                    // in the dimension pass.
                    width = attr.getValue();
                    break;
                case 93:
                    height = attr.getValue();
                    break;
                case 94:
                    int gravity = attr.getValue();
                    // Gravity is applied only to these four classes and their subclasses, for
                    // example Button through TextView. Any other view ignores the value.
                    if (currentView instanceof TextView) {
                        ((TextView) currentView).setGravity(gravity);
                    } else if (currentView instanceof LinearLayout) {
                        ((LinearLayout) currentView).setGravity(gravity);
                    } else if (currentView instanceof RelativeLayout) {
                        ((RelativeLayout) currentView).setGravity(gravity);
                    } else if (currentView instanceof GridView) {
                        ((GridView) currentView).setGravity(gravity);
                    }
                    break;
                case 70:
                    // ColorStateList.valueOf gives one colour for every state. This overrides a
                    // string tint of type 70 set earlier in apply.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        currentView.setBackgroundTintList(ColorStateList.valueOf(attr.getValue()));
                    }
                    break;
                case 106:
                    Object obj = currentView.getTag(EXTRA_DATA_TAG_KEY);
                    if (null == obj) {
                        obj = new BlurBackgroundHelper();
                        currentView.setTag(EXTRA_DATA_TAG_KEY, obj);
                    }
                    if (obj instanceof BlurBackgroundHelper) {
                        BlurBackgroundHelper helper = (BlurBackgroundHelper) obj;
                        helper.blurRadius = attr.getValue();
                    }
                    break;
                case 89:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Shadow colours are accepted only from API level P. Below that, the
                        // values are skipped.
                        currentView.setOutlineSpotShadowColor(attr.getValue());
                    }
                    break;
                case 90:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        currentView.setOutlineAmbientShadowColor(attr.getValue());
                    }
                    break;
                case 108:
                    obj = currentView.getTag(EXTRA_DATA_TAG_KEY);
                    if (null == obj) {
                        obj = new BlurBackgroundHelper();
                        currentView.setTag(EXTRA_DATA_TAG_KEY, obj);
                    }
                    if (obj instanceof BlurBackgroundHelper) {
                        BlurBackgroundHelper helper = (BlurBackgroundHelper) obj;
                        helper.duration = attr.getValue();
                    }
                    break;
                default:
                    break;
            }
        }
        // Values given here replace dimension-pass sizes. If the node had no integer size, the
        // earlier LayoutParams are left as they are.
        if (UNSET_SIZE != width || UNSET_SIZE != height) {
            ViewGroup.LayoutParams layoutParams = currentView.getLayoutParams();
            if (null != layoutParams) {
                if (UNSET_SIZE != width) {
                    layoutParams.width = width;
                }
                if (UNSET_SIZE != height) {
                    layoutParams.height = height;
                }
                currentView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Each boolean goes to its setter unchanged. The pass runs after applyAttributes, so types 30
     * and 31 override the clickable state left by applyOnClick and applyOnLongClick. For example,
     * an onLongClick name together with longClickable false keeps the listener but leaves the view
     * not long-clickable.
     */
    @SuppressWarnings("VariableSize")
    private void applyBoolAttributes(View currentView, AndroidLayoutProtocol.View rootNode) {
        List<AndroidLayoutProtocol.BooleanAttribute> boolAttrList = rootNode.getBoolAttributeList();
        for (AndroidLayoutProtocol.BooleanAttribute attr : boolAttrList) {
            switch (attr.getType()) {
                case 49:
                    currentView.setKeepScreenOn(attr.getValue());
                    break;
                case 97:
                    currentView.setHorizontalScrollBarEnabled(attr.getValue());
                    break;
                case 98:
                    currentView.setVerticalScrollBarEnabled(attr.getValue());
                    break;
                case 99:
                    currentView.setHorizontalFadingEdgeEnabled(attr.getValue());
                    break;
                case 100:
                    currentView.setVerticalFadingEdgeEnabled(attr.getValue());
                    break;
                case 34:
                    currentView.setDuplicateParentStateEnabled(attr.getValue());
                    break;
                case 50:
                    currentView.setFilterTouchesWhenObscured(attr.getValue());
                    break;
                case 28:
                    currentView.setFocusable(attr.getValue());
                    break;
                case 29:
                    currentView.setFocusableInTouchMode(attr.getValue());
                    break;
                case 32:
                    // Context-click support exists only from M. Below it, the value is skipped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        currentView.setContextClickable(attr.getValue());
                    }
                    break;
                case 33:
                    currentView.setSaveEnabled(attr.getValue());
                    break;
                case 43:
                    currentView.setHapticFeedbackEnabled(attr.getValue());
                    break;
                case 42:
                    currentView.setSoundEffectsEnabled(attr.getValue());
                    break;
                case 27:
                    currentView.setFitsSystemWindows(attr.getValue());
                    break;
                case 30:
                    currentView.setClickable(attr.getValue());
                    break;
                case 102:
                    // The checked state is set only on views that implement Checkable. Others
                    // ignore the value.
                    if (currentView instanceof Checkable) {
                        ((Checkable) currentView).setChecked(attr.getValue());
                    }
                    break;
                case 48:
                    currentView.setScrollContainer(attr.getValue());
                    break;
                case 31:
                    currentView.setLongClickable(attr.getValue());
                    break;
                case 104:
                    // Stores the helper's enabled flag on the helper shared with the other passes.
                    Object obj = currentView.getTag(EXTRA_DATA_TAG_KEY);
                    if (null == obj) {
                        obj = new BlurBackgroundHelper();
                        currentView.setTag(EXTRA_DATA_TAG_KEY, obj);
                    }
                    if (obj instanceof BlurBackgroundHelper) {
                        BlurBackgroundHelper helper = (BlurBackgroundHelper) obj;
                        helper.enabled = attr.getValue();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Float values are used as given, with no unit parsing, unlike the float values in the
     * dimension pass.
     */
    @SuppressWarnings("VariableSize")
    private void applyFloatAttributes(View currentView, AndroidLayoutProtocol.View rootNode) {
        List<AndroidLayoutProtocol.FloatAttribute> floatAttrList = rootNode.getFloatAttributeList();
        for (AndroidLayoutProtocol.FloatAttribute attr : floatAttrList) {
            switch (attr.getType()) {
                case 13:
                    float alpha = attr.getValue();
                    currentView.setAlpha(alpha);
                    break;
                case 219:
                    float weight = attr.getValue();
                    // Weight only takes effect when the parameters are LinearLayout.LayoutParams,
                    // which normally means the parent is a LinearLayout. Otherwise the value is
                    // dropped.
                    ViewGroup.LayoutParams layoutParams = currentView.getLayoutParams();
                    if (layoutParams instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
                        linearLayoutParams.weight = weight;
                        currentView.setLayoutParams(linearLayoutParams);
                    }
                    break;
                case 105:
                    // Stores the scale factor on the helper shared with the other passes, created
                    // here if absent.
                    Object obj = currentView.getTag(EXTRA_DATA_TAG_KEY);
                    if (null == obj) {
                        obj = new BlurBackgroundHelper();
                        currentView.setTag(EXTRA_DATA_TAG_KEY, obj);
                    }
                    if (obj instanceof BlurBackgroundHelper) {
                        BlurBackgroundHelper helper = (BlurBackgroundHelper) obj;
                        helper.scaleFactor = attr.getValue();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Binds one node onto one view. The passes run in this fixed order, and later passes overwrite
     * earlier ones for shared types.
     */
    @Override
    public void apply(View currentView, AndroidLayoutProtocol.View rootNode,
                      AndroidSkinProtocol.Skin currentStyle, View rootView) {
        applyAttributes(currentView, rootNode, currentStyle, rootView);
        // Must run after applyAttributes and before applyIntAttributes, so integer sizes win over
        // dimension sizes and padding sees the final list values.
        applyDimensions(currentView, rootNode);
        applyIntAttributes(currentView, rootNode);
        applyBoolAttributes(currentView, rootNode);
        applyFloatAttributes(currentView, rootNode);
        // Registration reads the view's attribute map, not the node's lists. The attach and detach
        // names must be stored there by the time apply is called.
        registerAttachListener(currentView, rootNode);
        // The blur helper is applied last, after every pass has filled its fields. A helper left
        // on the tag by an earlier bind is applied again even if this node has no blur attributes.
        Object tag = currentView.getTag(EXTRA_DATA_TAG_KEY);
        if (tag instanceof BlurBackgroundHelper) {
            ((BlurBackgroundHelper) tag).apply(currentView);
        }
    }

    /**
     * Returns the same object that the listeners were last built with.
     */
    @Override
    public Object getDelegate() {
        return this.delegate;
    }

    /**
     * Replaces the delegate and rebuilds all three listeners. Views bound earlier keep pointing at
     * the old listeners, and so at the old delegate, until apply runs on them again.
     */
    @Override
    public void setDelegate(Object delegate) {
        this.delegate = delegate;
        this.clickListener = new ClickListener(this.delegate);
        this.longClickListener = new LongClickListener(this.delegate);
        this.attachListener = new AttachStateListener(this.delegate);
    }

    /**
     * 延迟执行的事件
     */

    private static class DelayedEvent implements Runnable {

        /**
         * Holds a strong reference to the view until the runnable runs or is removed.
         */
        private View mView;
        private Object delegate;
        private String eventName;

        /**
         * Created only by AttachStateListener when the view has both a positive delay and an
         * onTimer event name.
         */
        public DelayedEvent(View view, Object delegate, String eventName) {
            this.mView = view;
            this.delegate = delegate;
            this.eventName = eventName;
        }

        /**
         * Same logic as the attach listener's clearTimer, so the runnable can clean up after
         * itself.
         */
        private void clearTimer(View currentView) {
            Object callback = currentView.getTag(ViewAttributeBinder.TIMER_TAG_KEY);
            if (callback instanceof DelayedEvent) {
                currentView.removeCallbacks((DelayedEvent) callback);
            }
        }

        /**
         * One-shot: the event runs once and the runnable is never re-posted, so onTimer fires at
         * most once per attach.
         */
        @Override
        public void run() {
            // 此时需要进行事件执行
            EventDelegateFactory.create().execute(delegate, eventName, mView);
            // Removes whatever callback is tagged on the view, normally this runnable, which has
            // just finished.
            clearTimer(mView);
        }
    }

}
