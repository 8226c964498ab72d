/*
 * Builds a GradientDrawable from a protocol message, applying each optional section in turn:
 * shape, solid fill, corners, gradient, stroke, inset padding and size. Dimension strings are
 * converted with the context's display metrics, colors with the shared color parser, and
 * state-list colors through ColorStateListBuilder, so the result depends on the screen it is built
 * for. A null message gives null; an empty message gives a plain rectangle with no fill set.
 */
package app.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.RestrictTo;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.factory.DimensionParserFactory;
import com.solvovan.AndroidSkinProtocol;

import java.lang.reflect.Field;
import java.util.Arrays;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class GradientDrawableBuilder {

    public static GradientDrawable createGradientDrawable(Context context, AndroidSkinProtocol.GradientDrawable drawable){

        if(drawable == null) return null;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        GradientDrawable gradientDrawable = new GradientDrawable();

        ColorParser parser = ColorValueParser.getInstance();

        // Without a shape section the shape is forced to RECTANGLE; useLevel is set only when the
        // section exists.
        if(drawable.hasShape()){
            gradientDrawable.setShape(drawable.getShape().getShapeMode());
            gradientDrawable.setUseLevel(drawable.getShape().getUseLevel());
        }else{
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        }

        if(drawable.hasSolid()){
            AndroidSkinProtocol.Solid solid = drawable.getSolid();
            // GradientDrawable.setColor(ColorStateList) exists only from API 21, so older devices
            // fall back to the single solid color even when a state list is present.
            if(android.os.Build.VERSION.SDK_INT >= 21 && solid.hasSolidStateListColor()){
                ColorStateList colorStateList = ColorStateListBuilder.createColorStateList(context,solid.getSolidStateListColor());
                gradientDrawable.setColor(colorStateList);
            }else {
                gradientDrawable.setColor(parser.parseColor(context, solid.getSolidColor()));
            }
        }

        if(drawable.hasCorners()){
            AndroidSkinProtocol.Corners corners = drawable.getCorners();
            // A single radius rounds every corner alike and takes precedence over the four
            // per-corner values.
            if(corners.hasRadius()){
                gradientDrawable.setCornerRadius(DimensionParserFactory.create().parseFloat(corners.getRadius(),metrics));
            }else{
                // setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
                // bottom-left. The first fill sets all eight slots to the top-left value, and the
                // next three overwrite slots 2–3, 4–5 and 6–7.
                final float[] radius = new float[8];
                Arrays.fill(radius,DimensionParserFactory.create().parseFloat(corners.getRadiusLT(),metrics));
                Arrays.fill(radius,2,4,DimensionParserFactory.create().parseFloat(corners.getRadiusRT(),metrics));
                Arrays.fill(radius,4,6,DimensionParserFactory.create().parseFloat(corners.getRadiusRB(),metrics));
                Arrays.fill(radius,6,8,DimensionParserFactory.create().parseFloat(corners.getRadiusLB(),metrics));
                gradientDrawable.setCornerRadii(radius);
            }
        }

        if(drawable.hasGradient()){
            AndroidSkinProtocol.Gradient gradient = drawable.getGradient();
            if (gradient.getGradientType() == GradientDrawable.LINEAR_GRADIENT){
                // The angle is reduced modulo 360, and only multiples of 45 pick an orientation,
                // counterclockwise from LEFT_RIGHT at 0; for example, 450 becomes 90 and gives
                // BOTTOM_TOP. Other angles, such as 30, leave the drawable's own orientation. A
                // negative multiple such as -90 stays negative after %, matches no branch and ends
                // as LEFT_RIGHT.
                int angle = gradient.getAngle();
                angle %= 360;
                if (angle % 45 == 0) {
                    GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    if (angle != 0) {
                        if (angle == 45) {
                            orientation = GradientDrawable.Orientation.BL_TR;
                        } else if (angle == 90) {
                            orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                        } else if (angle == 135) {
                            orientation = GradientDrawable.Orientation.BR_TL;
                        } else if (angle == 180) {
                            orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                        } else if (angle == 225) {
                            orientation = GradientDrawable.Orientation.TR_BL;
                        } else if (angle == 270) {
                            orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                        } else if (angle == 315) {
                            orientation = GradientDrawable.Orientation.TL_BR;
                        }
                    }
                    gradientDrawable.setOrientation(orientation);
                }
            }
            // The center is moved only when either coordinate is non-zero, so (0, 0) keeps the
            // drawable's default center.
            if (0.0F != gradient.getRadialCenterX() || 0.0F != gradient.getRadialCenterY()) {
                gradientDrawable.setGradientCenter(gradient.getRadialCenterX(), gradient.getRadialCenterY());
            }
            // A non-empty center color makes a three-stop gradient of start, center and end;
            // otherwise only start and end are used.
            if (!TextUtils.isEmpty(gradient.getCenterColor())) {
                gradientDrawable.setColors(new int[]{parser.parseColor(context,gradient.getStartColor()),
                                                     parser.parseColor(context,gradient.getCenterColor()),
                                                     parser.parseColor(context,gradient.getEndColor())});
            } else {
                gradientDrawable.setColors(new int[]{parser.parseColor(context,gradient.getStartColor()),
                                                     parser.parseColor(context,gradient.getEndColor())});
            }
            if(gradient.hasGradientRadius()) {
                gradientDrawable.setGradientRadius(DimensionParserFactory.create().parseFloat(gradient.getGradientRadius(), metrics));
            }
            // The message's type is applied as given; only LINEAR_GRADIENT got an orientation
            // above, and the gradient radius matters only for radial gradients.
            gradientDrawable.setGradientType(gradient.getGradientType());
        }

        if(drawable.hasStroke()) {
            AndroidSkinProtocol.Stroke stroke = drawable.getStroke();
            // Width is parsed to whole pixels while dash width and gap stay fractional; the
            // state-list stroke again needs API 21.
            int width = DimensionParserFactory.create().parseInt(stroke.getStrokeWidth(), metrics);
            float dashWidth = DimensionParserFactory.create().parseFloat(stroke.getStrokeDashWidth(), metrics);
            float dashGap = DimensionParserFactory.create().parseFloat(stroke.getStrokeDashGap(), metrics);
            if(Build.VERSION.SDK_INT >= 21 && stroke.hasStrokeStateListColor()){
                ColorStateList colorStateList = ColorStateListBuilder.createColorStateList(context,stroke.getStrokeStateListColor());
                gradientDrawable.setStroke(width,colorStateList,dashWidth,dashGap);
            }else {
                gradientDrawable.setStroke(width,parser.parseColor(context,stroke.getStrokeColor()),dashWidth,dashGap);
            }
        }

        if(drawable.hasInset()) {
            // Reflection reads the mPadding field of the drawable's exact runtime class. If the
            // field is missing or inaccessible, the stack trace is printed and the drawable is
            // returned without padding. Only those two exception types are caught.
            try {
                // GradientDrawable offers no public setter for its padding
                Field paddingField = gradientDrawable.getClass().getDeclaredField("mPadding");
                paddingField.setAccessible(true);
                int pl = DimensionParserFactory.create().parseInt(drawable.getInset().getInsetLeft(), metrics);
                int pt = DimensionParserFactory.create().parseInt(drawable.getInset().getInsetTop(), metrics);
                int pr = DimensionParserFactory.create().parseInt(drawable.getInset().getInsetRight(), metrics);
                int pb = DimensionParserFactory.create().parseInt(drawable.getInset().getInsetBottom(), metrics);
                // Rect takes left, top, right, bottom, matching the parse order above; the same
                // Rect instance goes to both the drawable and its state.
                Rect padding = new Rect(pl, pt, pr, pb);
                paddingField.set(gradientDrawable, padding);
                // Also kept in the constant state, so copies made from it have the padding too.
                Object state = gradientDrawable.getConstantState();
                Field statePaddingField = state.getClass().getDeclaredField("mPadding");
                statePaddingField.setAccessible(true);
                statePaddingField.set(state, padding);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Both dimension messages are read before the presence check; size is set only when both
        // are present, so a lone width is ignored.
        final AndroidSkinProtocol.Dimension widthDimension = drawable.getWidth();
        final AndroidSkinProtocol.Dimension heightDimension = drawable.getHeight();

        if (drawable.hasWidth() && drawable.hasHeight()) {
            final int width = DimensionParserFactory.create().parseInt(widthDimension,metrics);
            final int height = DimensionParserFactory.create().parseInt(heightDimension,metrics);
            gradientDrawable.setSize(width, height);
        }

        return gradientDrawable;
    }

}
