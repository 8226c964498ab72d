/*
 * Lazily created singleton that applies compiled layout attributes from an
 * AndroidLayoutProtocol.View to an existing view. apply runs four passes in order: margin
 * dimensions, integer attributes, boolean attributes and string attributes, each walking its own
 * attribute list and dispatching on the numeric attribute type. Types that are not handled are
 * skipped, and settings that need a ViewGroup are skipped for other views.
 */
package app.skin;

import android.animation.LayoutTransition;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lannonia.common.wonhot.factory.DimensionParserFactory;
import com.lannonia.common.wonhot.utils.RtlUtils;
import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol;

public class ViewAttributeApplier extends SkinnableViewBase {
    private static ViewAttributeApplier instance;

    /**
     * Private, so getInstance is the only way to obtain the applier.
     */
    private ViewAttributeApplier() {
    }

    /**
     * Margins can only be set through MarginLayoutParams, so a view without resources, without
     * layout params, or with params of another kind is left alone.
     */
    private void applyMargins(View view, AndroidLayoutProtocol.View viewConfig) {
        Resources resources = view.getResources();
        if (resources == null) {
            return;
        }
        boolean needApply = false;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Attributes are applied in list order onto the same params, so a later one wins: type 285
        // followed by 288 sets all four margins and then overwrites the left one.
        for (AndroidLayoutProtocol.DimensionAttribute attribute : viewConfig.getDimenAttributeList()) {
            int margin;
            // Unrecognised types fall to default and leave the params as they were; needApply
            // records whether anything was written.
            switch (attribute.getType()) {
                case 288:
                    // Each value is converted to whole pixels by a newly created dimension parser,
                    // using the view's display metrics.
                    margin = DimensionParserFactory.create().parseInt(attribute.getValue(), metrics);
                    lp.leftMargin = margin;
                    needApply = true;
                    break;
                case 292:
                    margin = DimensionParserFactory.create().parseInt(attribute.getValue(), metrics);
                    lp.topMargin = margin;
                    needApply = true;
                    break;
                case 289:
                    margin = DimensionParserFactory.create().parseInt(attribute.getValue(), metrics);
                    lp.rightMargin = margin;
                    needApply = true;
                    break;
                case 293:
                    margin = DimensionParserFactory.create().parseInt(attribute.getValue(), metrics);
                    lp.bottomMargin = margin;
                    needApply = true;
                    break;
                case 285:
                    margin = DimensionParserFactory.create().parseInt(attribute.getValue(), metrics);
                    lp.leftMargin = margin;
                    lp.topMargin = margin;
                    lp.rightMargin = margin;
                    lp.bottomMargin = margin;
                    needApply = true;
                    break;
                case 286:
                    margin = DimensionParserFactory.create().parseInt(attribute.getValue(), metrics);
                    lp.leftMargin = margin;
                    lp.rightMargin = margin;
                    needApply = true;
                    break;
                case 287:
                    margin = DimensionParserFactory.create().parseInt(attribute.getValue(), metrics);
                    lp.topMargin = margin;
                    lp.bottomMargin = margin;
                    needApply = true;
                    break;
                // 290 and 291 depend on direction: when RtlUtils.isRtl() is true, 290 writes the
                // right margin and 291 the left, otherwise the reverse.
                case 290:
                    margin = DimensionParserFactory.create().parseInt(attribute.getValue(), metrics);
                    if (RtlUtils.isRtl()) {
                        lp.rightMargin = margin;
                    } else {
                        lp.leftMargin = margin;
                    }
                    needApply = true;
                    break;
                case 291:
                    margin = DimensionParserFactory.create().parseInt(attribute.getValue(), metrics);
                    if (RtlUtils.isRtl()) {
                        lp.leftMargin = margin;
                    } else {
                        lp.rightMargin = margin;
                    }
                    needApply = true;
                    break;
                default:
                    break;
            }
        }
        // setLayoutParams is called once after the loop, and only if some margin changed, so a
        // list without margin types causes no relayout request.
        if (needApply) {
            view.setLayoutParams(lp);
        }
    }

    /**
     * Created on first call under a class lock; later calls return the same instance.
     */
    public static ViewAttributeApplier getInstance() {
        if (instance == null) {
            synchronized (ViewAttributeApplier.class) {
                if (instance == null) {
                    instance = new ViewAttributeApplier();
                }
            }
        }
        return instance;
    }

    private void applyIntAttributes(View view, AndroidLayoutProtocol.View viewConfig) {
        for (AndroidLayoutProtocol.IntegerAttribute attribute : viewConfig.getIntAttributeList()) {
            switch (attribute.getType()) {
                case 294:
                    // Gravity belongs to the parent's layout params, so it is set only when the
                    // parent is a LinearLayout or FrameLayout, and the params are cast to that
                    // parent's LayoutParams type; other parents leave it unset.
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    ViewParent parent = view.getParent();
                    if (parent instanceof LinearLayout) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;
                        lp.gravity = attribute.getValue();
                        view.setLayoutParams(lp);
                    } else if (parent instanceof FrameLayout) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
                        lp.gravity = attribute.getValue();
                        view.setLayoutParams(lp);
                    }
                    break;
                case 280:
                    if (view instanceof ViewGroup) {
                        ViewGroup vg = (ViewGroup) view;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            // ViewGroup.setLayoutMode exists from API 18 (JELLY_BEAN_MR2); the
                            // protocol value is compared with the library's two layout-mode
                            // constants, and any other value changes nothing.
                            int layoutMode = attribute.getValue();
                            if (com.lannonia.common.wonhot.attribute.compiler.consts.ViewGroup.LayoutMode.LAYOUT_MODE_OPTICAL_BOUNDS.getValue()
                                    == layoutMode) {
                                vg.setLayoutMode(ViewGroup.LAYOUT_MODE_OPTICAL_BOUNDS);
                            } else if (com.lannonia.common.wonhot.attribute.compiler.consts.ViewGroup.LayoutMode.LAYOUT_MODE_CLIP_BOUNDS.getValue()
                                    == layoutMode) {
                                vg.setLayoutMode(ViewGroup.LAYOUT_MODE_CLIP_BOUNDS);
                            }
                        }
                    }
                    break;
                case 277:
                    if (view instanceof ViewGroup) {
                        ViewGroup vg = (ViewGroup) view;
                        // The value is passed to the framework as it is, so it must already be one
                        // of ViewGroup's FOCUS_* focusability constants.
                        vg.setDescendantFocusability(attribute.getValue());
                    }
                    break;
                case 273:
                    if (view instanceof ViewGroup) {
                        ViewGroup vg = (ViewGroup) view;
                        // Passed straight through as the persistent drawing cache mode.
                        vg.setPersistentDrawingCache(attribute.getValue());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void applyBoolAttributes(View view, AndroidLayoutProtocol.View viewConfig) {
        // Every boolean attribute handled here is a ViewGroup setting, so other views skip the
        // whole list.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup vg = (ViewGroup) view;
        for (AndroidLayoutProtocol.BooleanAttribute attribute : viewConfig.getBoolAttributeList()) {
            switch (attribute.getType()) {
                case 279:
                    // Only true has an effect and installs a new LayoutTransition; false leaves
                    // any existing transition in place rather than removing it.
                    if (attribute.getValue()) {
                        vg.setLayoutTransition(new LayoutTransition());
                    }
                    break;
                case 281:
                    // setTransitionGroup and setTouchscreenBlocksFocus are API 21 (LOLLIPOP)
                    // calls; on older devices types 281 and 282 are ignored.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        vg.setTransitionGroup(attribute.getValue());
                    }
                    break;
                case 270:
                    vg.setClipChildren(attribute.getValue());
                    break;
                case 271:
                    vg.setClipToPadding(attribute.getValue());
                    break;
                case 278:
                    vg.setMotionEventSplittingEnabled(attribute.getValue());
                    break;
                case 282:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        vg.setTouchscreenBlocksFocus(attribute.getValue());
                    }
                    break;
                case 272:
                    vg.setAnimationCacheEnabled(attribute.getValue());
                    break;
                case 275:
                    vg.setAlwaysDrawnWithCacheEnabled(attribute.getValue());
                    break;
                default:
                    break;
            }
        }
    }

    private void applyStringAttributes(View view, AndroidLayoutProtocol.View viewConfig) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        for (AndroidLayoutProtocol.StringAttribute attribute : viewConfig.getAttributeList()) {
            attribute.getType();
        }
    }

    @Override
    public void apply(View v, AndroidLayoutProtocol.View viewConfig, AndroidSkinProtocol.Skin skinConfig, View rootView) {
        // The passes run in this order on the same view; the margin pass and the gravity case each
        // end with their own setLayoutParams call.
        applyMargins(v, viewConfig);
        applyIntAttributes(v, viewConfig);
        applyBoolAttributes(v, viewConfig);
        applyStringAttributes(v, viewConfig);
    }
}
