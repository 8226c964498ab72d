/*
 * Turns a skin-protocol gradient description into an Android Shader for drawing. create parses
 * every color through a ColorParser and packs the colors and their positions into a GradientStops
 * pair of parallel arrays. It then picks a radial, sweep or linear shader from the gradient type,
 * and toTileMode maps the protocol's integer tile mode. The class holds no state, and only its
 * static create is reachable from outside.
 */
package com.lannonia.common.wonhot.vector.gradientcolor;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.factory.ColorParserFactory;
import com.solvovan.AndroidSkinProtocol;

import java.util.ArrayList;
import java.util.List;

@FacadeApi
public class GradientColor {
    /**
     * Integer tile-mode values as they arrive from the protocol's getTileMode; toTileMode
     * translates them to Shader.TileMode.
     */
    private static final int tileClamp = 0;
    private static final int tileRepeat = 1;
    private static final int tileMirror = 2;

    private GradientColor() {}

    /**
     * The default label shares the CLAMP branch, so any value outside 0 to 2 falls back to
     * clamping instead of failing; for example, 5 yields CLAMP.
     */
    private static Shader.TileMode toTileMode(int tileMode) {
        switch (tileMode) {
            default:
            case tileClamp :
                return Shader.TileMode.CLAMP;
            case tileRepeat :
                return Shader.TileMode.REPEAT;
            case tileMirror :
                return Shader.TileMode.MIRROR;
        }
    }

    /**
     * A non-empty item list takes priority, and then start, center and end colors are ignored.
     * RADIAL_GRADIENT builds a radial shader, SWEEP_GRADIENT a sweep shader, and any other value a
     * linear one.
     */
    public static Shader create(Context context, AndroidSkinProtocol.GradientColor gradientColor) {
        ColorParser colorParser = ColorParserFactory.create();
        GradientStops gradientStops;
        // Each item adds one color and one offset in list order, so index i of both lists
        // describes the same stop.
        if (gradientColor.getItemCount() > 0) {
            List<Integer> colors = new ArrayList<>(gradientColor.getItemCount());
            List<Float> offsets = new ArrayList<>(gradientColor.getItemCount());
            for (AndroidSkinProtocol.GradientColorItem item : gradientColor.getItemList()) {
                colors.add(colorParser.parseColor(context, item.getColor()));
                offsets.add(item.getOffset());
            }

            gradientStops = new GradientStops(colors, offsets);
        } else {
            int startColor = colorParser.parseColor(context, gradientColor.getStartColor());
            int endColor = colorParser.parseColor(context, gradientColor.getEndColor());
            // Without a center color the gradient has two stops, at 0 and 1; with one, the center
            // color sits at 0.5.
            if (!TextUtils.isEmpty(gradientColor.getCenterColor())) {
                int centerColor = colorParser.parseColor(context, gradientColor.getCenterColor());
                gradientStops = new GradientStops(startColor, centerColor, endColor);
            } else {
                gradientStops = new GradientStops(startColor, endColor);
            }
        }

        Shader shader;
        switch (gradientColor.getType()) {
            case GradientDrawable.RADIAL_GRADIENT :
                // Radial shaders take the center point and gradientRadius; the start and end
                // coordinates are not used on this path.
                shader = new RadialGradient(gradientColor.getCenterX(), gradientColor.getCenterY(),
                        gradientColor.getGradientRadius(), gradientStops.mColors, gradientStops.offsets,
                        toTileMode(gradientColor.getTileMode()));
                break;
            // SweepGradient has no tile mode parameter, so the protocol's tile mode has no effect
            // for SWEEP_GRADIENT.
            case GradientDrawable.SWEEP_GRADIENT :
                shader = new SweepGradient(gradientColor.getCenterX(), gradientColor.getCenterY(),
                        gradientStops.mColors, gradientStops.offsets);
                break;
            default:
                // Linear is also the fallback for any unrecognized type value, and it uses only
                // the start and end points.
                shader = new LinearGradient(gradientColor.getStartX(), gradientColor.getStartY(),
                        gradientColor.getEndX(), gradientColor.getEndY(), gradientStops.mColors, gradientStops.offsets,
                        toTileMode(gradientColor.getTileMode()));
                break;
        }
        return shader;
    }

    /**
     * Parallel arrays handed straight to the shader constructors, which expect colors and offsets
     * of equal length, so every constructor keeps both arrays the same size.
     */
    static final class GradientStops {
        final int[] mColors;
        final float[] offsets;

        GradientStops(@ColorInt int startColor, @ColorInt int endColor) {
            mColors = new int[] { startColor, endColor };
            offsets = new float[] { 0f, 1f };
        }

        GradientStops(@ColorInt int startColor, @ColorInt int centerColor, @ColorInt int endColor) {
            mColors = new int[] { startColor, centerColor, endColor };
            offsets = new float[] { 0f, 0.5f, 1f };
        }

        /**
         * Copies by index up to the color count, so offsets must hold at least as many entries as
         * colors, and a null element in either list fails on unboxing.
         */
        GradientStops(@NonNull List<Integer> colors, @NonNull List<Float> offsets) {
            final int size = colors.size();
            this.mColors = new int[size];
            this.offsets = new float[size];
            for (int i = 0; i < size; ++i) {
                this.mColors[i] = colors.get(i);
                this.offsets[i] = offsets.get(i);
            }
        }
    }
}
