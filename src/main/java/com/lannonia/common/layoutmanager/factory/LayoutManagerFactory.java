/*
 * Builds a WonhotLayoutManager from a layout type name, reading its options from the
 * RecyclerView's attributes through ViewAttributes. Each recognized type maps to one manager
 * class. The banner, picker and viewpager types share the orientation attribute, and picker and
 * viewpager also share reverse layout. The focus type reads its own set of options and falls back
 * to defaults when a value is missing or out of range.
 */
package com.lannonia.common.layoutmanager.factory;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import app.layout.CardStackLayoutManager;
import app.layout.CarouselLayoutManager;
import app.layout.CoverflowLayoutManager;
import app.layout.FocusLayoutManager;
import app.layout.ScaleLinearLayoutManager;
import app.layout.SnapLayoutManager;

import com.lannonia.common.layoutmanager.banner.BannerLayoutManager;
import com.lannonia.common.layoutmanager.facade.WonhotLayoutManager;
import com.lannonia.common.tangram.annotation.InternalUse;
import com.lannonia.common.wonhot.facade.ViewAttributes;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.factory.DensityHelperFactory;
import com.lannonia.common.wonhot.factory.ViewAttributesFactory;

import java.util.Map;

@InternalUse
public class LayoutManagerFactory {

    /**
     * Type matching is exact and case-sensitive; a null or unrecognized type falls through every
     * branch and returns null.
     */
    @InternalUse
    public static WonhotLayoutManager create(String type, RecyclerView recyclerView, ViewInflater viewInflater) {
        final ViewAttributes viewAttributes = ViewAttributesFactory.create();

        if (TextUtils.equals(type, TYPE_BANNER)) {
            // Only the exact value "vertical" gives a vertical banner; any other value, or none,
            // keeps the horizontal default.
            final String layoutOrientation = viewAttributes.getAttribute(recyclerView, KEY_LAYOUT_ORIENTATION);
            if (TextUtils.equals(layoutOrientation, VERTICAL)) {
                return new BannerLayoutManager(recyclerView, viewInflater, LinearLayoutManager.VERTICAL);
            } else {
                return new BannerLayoutManager(recyclerView, viewInflater);
            }

        } else if (TextUtils.equals(type, TYPE_ECHELON)) {
            // The echelon, skid and slide types take no extra attributes.
            return new CarouselLayoutManager(recyclerView, viewInflater);
        } else if (TextUtils.equals(type, TYPE_PICKER)) {
            // reverseLayout defaults to false, and orientation follows the same rule as the
            // banner.
            final boolean reverseLayout = viewAttributes.getBooleanAttribute(recyclerView, KEY_REVERSE_LAYOUT, false);
            final String layoutOrientation = viewAttributes.getAttribute(recyclerView, KEY_LAYOUT_ORIENTATION);
            if (TextUtils.equals(layoutOrientation, VERTICAL)) {
                return new ScaleLinearLayoutManager(recyclerView, viewInflater, LinearLayoutManager.VERTICAL, reverseLayout);
            } else {
                return new ScaleLinearLayoutManager(recyclerView, viewInflater, LinearLayoutManager.HORIZONTAL, reverseLayout);
            }
        } else if (TextUtils.equals(type, TYPE_SKID)) {
            return new CoverflowLayoutManager(recyclerView, viewInflater);
        } else if (TextUtils.equals(type, TYPE_SLIDE)) {
            return new CardStackLayoutManager(recyclerView, viewInflater);
        } else if (TextUtils.equals(type, TYPE_VIEWPAGER)) {
            // Same reverse and orientation handling as the picker type, but it produces a
            // SnapLayoutManager.
            final boolean reverseLayout = viewAttributes.getBooleanAttribute(recyclerView, KEY_REVERSE_LAYOUT, false);
            final String layoutOrientation = viewAttributes.getAttribute(recyclerView, KEY_LAYOUT_ORIENTATION);
            if (TextUtils.equals(layoutOrientation, VERTICAL)) {
                return new SnapLayoutManager(recyclerView, viewInflater, LinearLayoutManager.VERTICAL, reverseLayout);
            } else {
                return new SnapLayoutManager(recyclerView, viewInflater, LinearLayoutManager.HORIZONTAL, reverseLayout);
            }
        } else if (TextUtils.equals(type, TYPE_FOCUS)) {
            // The attribute map is fetched once, and every focus option is read from it.
            final Map<String, String> attributes = viewAttributes.getAttributes(recyclerView);

            // Padding and gap are given in dp with a default of 14. A negative value falls back to
            // 14 before dp2px converts it, while 0 is kept.
            int layerPadding = viewAttributes.getIntegerAttribute(attributes, KEY_FOCUS_LAYER_PADDING, 14);
            if (layerPadding < 0) {
                layerPadding = 14;
            }
            layerPadding = DensityHelperFactory.create().dp2px(layerPadding);

            int normalViewGap = viewAttributes.getIntegerAttribute(attributes, KEY_FOCUS_NORMAL_VIEW_GAP, 14);
            if (normalViewGap < 0) {
                normalViewGap = 14;
            }
            normalViewGap = DensityHelperFactory.create().dp2px(normalViewGap);

            // 1: left, 2: right, 3: top, 4: bottom
            int orientation = 1;
            // Any text other than the four names, including none, keeps 1.
            final String orientationAttribute = attributes.get(KEY_FOCUS_ORIENTATION);
            if (TextUtils.equals(orientationAttribute, "left")) {
                orientation = 1;
            } else if (TextUtils.equals(orientationAttribute, "right")) {
                orientation = 2;
            } else if (TextUtils.equals(orientationAttribute, "top")) {
                orientation = 3;
            } else if (TextUtils.equals(orientationAttribute, "bottom")) {
                orientation = 4;
            }

            // Zero or a negative value falls back to 3, so at least one layer is requested.
            int maxLayerCount = viewAttributes.getIntegerAttribute(attributes, KEY_FOCUS_MAX_LAYER_COUNT, 3);
            if (0 >= maxLayerCount) {
                maxLayerCount = 3;
            }

            // autoSelect defaults to true when the attribute is absent.
            final boolean autoSelect = viewAttributes.getBooleanAttribute(attributes, KEY_FOCUS_AUTO_SELECT, true);

            return new FocusLayoutManager
                    .FocusBuilder()
                    .setLayerPadding(layerPadding)
                    .setNormalViewGap(normalViewGap)
                    .setFocusOrientation(orientation)
                    .setAutoSelect(autoSelect)
                    .setMaxLayerCount(maxLayerCount)
                    .setViewInflater(viewInflater)
                    .build();
        }

        return null;
    }

    /**
     * Layout type names compared against the type argument of create.
     */
    private static final String TYPE_BANNER = "banner";

    private static final String TYPE_ECHELON = "echelon";

    private static final String TYPE_PICKER = "picker";

    private static final String TYPE_SKID = "skid";

    private static final String TYPE_SLIDE = "slide";

    private static final String TYPE_VIEWPAGER = "viewpager";

    private static final String TYPE_FOCUS = "focus";

    /**
     * Attribute keys read from the RecyclerView; the focus_ keys are used only by the focus type.
     */
    private static final String KEY_LAYOUT_ORIENTATION = "layoutOrientation";

    /**
     * The only orientation value that selects vertical layout.
     */
    private static final String VERTICAL = "vertical";

    private static final String KEY_REVERSE_LAYOUT = "reverseLayout";

    private static final String KEY_FOCUS_LAYER_PADDING = "focus_layerPadding";

    private static final String KEY_FOCUS_NORMAL_VIEW_GAP = "focus_normalViewGap";

    private static final String KEY_FOCUS_ORIENTATION = "focus_orientation";

    private static final String KEY_FOCUS_MAX_LAYER_COUNT = "focus_maxLayerCount";

    private static final String KEY_FOCUS_AUTO_SELECT = "focus_autoSelect";
}
