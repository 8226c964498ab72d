/*
 * A path of the vector tree with its fill and stroke paints. inflate reads the path data, trims it
 * and sets up both paints from the message. transform maps the path and also scales the stroke
 * width and the gradient by the same matrix. getPaint chooses which paint the group draws with,
 * and scaleAlpha recomputes both paints' alpha from the stored colours.
 */
package app.skin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.text.TextUtils;

import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.factory.ColorParserFactory;
import com.lannonia.common.wonhot.vector.gradientcolor.GradientColor;
import com.solvovan.AndroidSkinProtocol;

/**
 * A drawn path of a vector drawable. A path with both a fill and a stroke needs a mask: it is
 * drawn once with the fill paint between beginMask and endMask, then with the stroke paint.
 */
public class VectorPath extends VectorClipPath {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gradient fill; when set, the fill colour is forced to black.
     */
    private Shader shader;
    /**
     * Colours and alphas are kept so that scaleAlpha can rebuild the paints from them.
     */
    private int fillColor;
    private int strokeColor;
    private float fillAlpha;
    private float strokeAlpha;
    /**
     * Unscaled width from the message; transform derives the paint's width from it each time.
     */
    private float strokeWidth;
    private boolean hasFill;
    private boolean hasStroke;
    /**
     * Set by beginMask so that getPaint returns the fill paint even when the path has a stroke.
     */
    private boolean masking;

    public void inflate(Context context, AndroidSkinProtocol.Path proto) {
        setPathData(proto.getData());
        trim(proto.getTrimPathStart(), proto.getTrimPathEnd(), proto.getTrimPathOffset());
        // Set after trim, because trim replaces path with a new Path.
        path.setFillType(DrawableUtils.parseFillType(String.valueOf(proto.getFillType())));
        ColorParser colorParser = ColorParserFactory.create();
        if (proto.hasGradientColor()) {
            shader = GradientColor.create(context, proto.getGradientColor());
            fillPaint.setShader(shader);
        }
        hasFill = shader != null || !TextUtils.isEmpty(proto.getFillColor());
        // With a gradient the colour is black, whose alpha is full, so only fillAlpha and the
        // alpha factor reduce the shader's opacity.
        fillColor = shader != null ? Color.BLACK : colorParser.parseColor(context, proto.getFillColor());
        fillAlpha = proto.getFillAlpha();
        fillPaint.setStyle(Paint.Style.FILL);
        strokeWidth = proto.getStrokeWidth();
        // A stroke needs both a positive width and a colour; a colour alone still leaves hasStroke
        // false.
        hasStroke = strokeWidth > 0 && !TextUtils.isEmpty(proto.getStrokeColor());
        strokeColor = colorParser.parseColor(context, proto.getStrokeColor());
        strokeAlpha = proto.getStrokeAlpha();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeCap(DrawableUtils.parseCap(String.valueOf(proto.getStrokeLineCap())));
        strokePaint.setStrokeJoin(DrawableUtils.parseJoin(String.valueOf(proto.getStrokeLineJoin())));
        strokePaint.setStrokeMiter(proto.getStrokeMiterLimit());
        // Sets the paint colours with a factor of 1; createVectorDrawable later rescales them by
        // the tree alpha.
        scaleAlpha(1f);
    }

    /**
     * Keeps the part of the path between start and end (fractions of its length), shifted by
     * offset and wrapping around the end.
     */
    private void trim(float start, float end, float offset) {
        // Start 0 and end 1 keep the whole path untouched, whatever the offset.
        if (start == 0f && end == 1f) {
            return;
        }
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        // Worked: start 0.25, end 0.75 and offset 0.5 on a length of 100 give start 75 and end 25,
        // so the pieces 75..100 and 0..25 are joined.
        start = ((start + offset) % 1f) * length;
        end = ((end + offset) % 1f) * length;
        Path trimmed = new Path();
        if (start > end) {
            // Each piece starts with a move, so a wrapped trim gives two separate contours.
            measure.getSegment(start, length, trimmed, true);
            measure.getSegment(0f, end, trimmed, true);
        } else {
            measure.getSegment(start, end, trimmed, true);
        }
        path = trimmed;
        renderPath = path;
    }

    @Override
    public void transform(Matrix matrix) {
        super.transform(matrix);
        // mapRadius scales the width with the matrix, so a uniform scale of 2 doubles it.
        strokePaint.setStrokeWidth(matrix.mapRadius(strokeWidth));
        if (shader != null) {
            // The gradient gets the same mapping as the path so that it stays aligned with it.
            shader.setLocalMatrix(matrix);
        }
    }

    public boolean needsMask() {
        return hasFill && hasStroke;
    }

    public void beginMask() {
        masking = true;
    }

    public void endMask() {
        masking = false;
    }

    public Paint getPaint(ColorFilter filter) {
        // Stroke-only paths use the stroke paint; fill-only paths, masked passes and paths with
        // neither use the fill paint. The filter is set on the shared paint at each call, so the
        // last one given stays on it.
        Paint paint = masking || !hasStroke ? fillPaint : strokePaint;
        paint.setColorFilter(filter);
        return paint;
    }

    /**
     * Sets the paints' alpha to their colour's alpha times the path's alpha times this factor.
     */
    public void scaleAlpha(float alpha) {
        // setColor first resets the alpha to the colour's own, so each call starts again from the
        // stored values and factors do not pile up.
        fillPaint.setColor(fillColor);
        fillPaint.setAlpha(DrawableUtils.toAlphaInt(DrawableUtils.alphaToFloat(Color.alpha(fillColor)) * fillAlpha * alpha));
        strokePaint.setColor(strokeColor);
        strokePaint.setAlpha(DrawableUtils.toAlphaInt(DrawableUtils.alphaToFloat(Color.alpha(strokeColor)) * strokeAlpha * alpha));
    }
}
