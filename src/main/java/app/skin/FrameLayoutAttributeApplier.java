/*
 * Applies FrameLayout-specific boolean attributes from a view's protocol description to a view
 * that already exists. apply is the SkinApplier entry point and forwards to
 * applyBooleanAttributes, ignoring the skin and the last inflated view. One shared instance comes
 * from getInstance.
 */
package app.skin;

import android.view.View;
import android.widget.FrameLayout;

import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol;

import java.util.List;

public class FrameLayoutAttributeApplier extends SkinnableViewBase {

    private static FrameLayoutAttributeApplier instance;

    private FrameLayoutAttributeApplier() {
    }

    public static FrameLayoutAttributeApplier getInstance() {
        if (instance == null) {
            synchronized (FrameLayoutAttributeApplier.class) {
                if (instance == null) {
                    instance = new FrameLayoutAttributeApplier();
                }
            }

        }
        return instance;
    }

    private void applyBooleanAttributes(View view, AndroidLayoutProtocol.View viewProto) {
        // ProtocolViewInflater passes every view to every handler, so views that are not
        // FrameLayouts are skipped here.
        if (!(view instanceof FrameLayout)) {
            return;
        }

        FrameLayout frameLayout = (FrameLayout) view;
        List<AndroidLayoutProtocol.BooleanAttribute> booleanAttributeList = viewProto.getBoolAttributeList();

        for (AndroidLayoutProtocol.BooleanAttribute booleanAttr : booleanAttributeList) {
            // Only type 200 is handled and any other boolean attribute type is ignored; if 200
            // appears twice, the last value wins.
            switch (booleanAttr.getType()) {
                // measureAllChildren
                case 200:
                    frameLayout.setMeasureAllChildren(booleanAttr.getValue());
                    break;
            }
        }
    }

    @Override
    public void apply(View view, AndroidLayoutProtocol.View viewProto,
                      AndroidSkinProtocol.Skin skin, View lastInflatedView) {
        applyBooleanAttributes(view, viewProto);
    }
}
