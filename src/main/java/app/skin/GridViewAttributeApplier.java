/*
 * Applies GridView attributes from a view's protocol description. Dimension attributes become
 * pixel sizes for column width and spacing, and integer attributes set the column count and
 * stretch mode. apply runs the dimension pass before the integer pass, and both do nothing for
 * views that are not GridViews. One shared instance comes from getInstance.
 */
package app.skin;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;

import com.lannonia.common.wonhot.factory.DimensionParserFactory;
import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol;

import java.util.List;

public class GridViewAttributeApplier extends SkinnableViewBase {

    private static GridViewAttributeApplier instance;

    private GridViewAttributeApplier() {}

    public static GridViewAttributeApplier getInstance() {
        if (null == instance) {
            synchronized (GridViewAttributeApplier.class) {
                if (null == instance) {
                    instance = new GridViewAttributeApplier();
                }
            } // end synchronized
        }
        return instance;
    }

    private void applyDimensionAttributes(View view, AndroidLayoutProtocol.View viewProto) {
        if (!(view instanceof GridView)) {
            return;
        }
        Resources resources = view.getResources();
        // Without resources there are no display metrics to convert dimension strings, so the
        // whole dimension pass is skipped.
        if (resources == null) {
            return;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        GridView gridView = (GridView) view;
        List<AndroidLayoutProtocol.DimensionAttribute> dimAttrList = viewProto.getDimenAttributeList();
        // Each dimension string is converted to whole pixels against the view's display metrics.
        // Type 473 sets the column width, 470 the horizontal spacing and 471 the vertical spacing;
        // other types are ignored, and a repeated type ends with its last value.
        for (AndroidLayoutProtocol.DimensionAttribute attr : dimAttrList) {
            switch (attr.getType()) {
                case 473: gridView.setColumnWidth(
                        DimensionParserFactory.create().parseInt(attr.getValue(), displayMetrics));break;
                case 470:gridView.setHorizontalSpacing(
                        DimensionParserFactory.create().parseInt(attr.getValue(), displayMetrics));break;
                case 471:gridView.setVerticalSpacing(DimensionParserFactory.create().parseInt(attr.getValue(), displayMetrics));break;
                default:
                    break;
            }
        }
    }

    private void applyIntegerAttributes(View view, AndroidLayoutProtocol.View viewProto) {
        if (!(view instanceof GridView)) {
            return;
        }

        GridView gridView = (GridView) view;
        List<AndroidLayoutProtocol.IntegerAttribute> intAttrList = viewProto.getIntAttributeList();

        for (AndroidLayoutProtocol.IntegerAttribute intAttr : intAttrList) {
            switch (intAttr.getType()) {
                case 474:
                    // Zero and positive counts are passed as given, so 3 asks for three columns.
                    int numColumns = intAttr.getValue();
                    // Negative column counts reach setNumColumns as GridView.AUTO_FIT.
                    if (numColumns < 0) {
                        numColumns = GridView.AUTO_FIT;
                    }
                    gridView.setNumColumns(numColumns);
                    break;
                // The stored number is passed through unchanged, so it must already be one of
                // GridView's stretch constants, as GridAttributeParser produces.
                case 472: gridView.setStretchMode(intAttr.getValue());break;
                default:
                    break;
            }
        }
    }

    @Override
    public void apply(View view, AndroidLayoutProtocol.View viewProto,
                      AndroidSkinProtocol.Skin skin, View lastInflatedView) {
        applyDimensionAttributes(view, viewProto);
        applyIntegerAttributes(view, viewProto);
    }
}
