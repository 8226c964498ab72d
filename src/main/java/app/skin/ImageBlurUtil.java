package app.skin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Bitmaps of drawables and views, and the stack blur: each pixel becomes the average of the
 * pixels within radius along a row, then a column, weighted 1, 2 .. radius + 1 .. 2, 1.
 */
class ImageBlurUtil {

    /**
     * The rect part of the drawable at its intrinsic size (or bounds), scaled; null when empty.
     */
    static Bitmap drawableToBitmap(Drawable drawable, Rect rect, float scale) {
        Rect bounds = drawable.copyBounds();
        Rect full = drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                ? new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) : new Rect(bounds);
        Rect area = rect == null ? full : rect;
        Bitmap bitmap = createBitmap(area, scale);
        if (bitmap != null) {
            drawable.setBounds(full);
            drawable.draw(createCanvas(bitmap, area, scale));
            drawable.setBounds(bounds);
        }
        return bitmap;
    }

    /**
     * The rect part of the view (the whole view for null), scaled; null when empty.
     */
    static Bitmap viewToBitmap(View view, Rect rect, float scale) {
        Rect area = rect == null ? new Rect(0, 0, view.getWidth(), view.getHeight()) : rect;
        Bitmap bitmap = createBitmap(area, scale);
        if (bitmap != null) {
            view.draw(createCanvas(bitmap, area, scale));
        }
        return bitmap;
    }

    private static Bitmap createBitmap(Rect area, float scale) {
        int width = (int) (area.width() * scale);
        int height = (int) (area.height() * scale);
        return width > 0 && height > 0 ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) : null;
    }

    private static Canvas createCanvas(Bitmap bitmap, Rect area, float scale) {
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        canvas.translate(-area.left, -area.top);
        return canvas;
    }

    /**
     * Blurs bitmap in place when reuse is set and it is mutable, else a copy of it.
     */
    static Bitmap stackBlur(Bitmap bitmap, int radius, boolean reuse) {
        if (!reuse || !bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (radius < 1) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        blurLines(pixels, width, height, 1, width, radius);
        blurLines(pixels, height, width, width, 1, radius);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Blurs count lines of length pixels, step apart within a line, lines lineStep apart; edge
     * pixels repeat beyond the ends.
     */
    private static void blurLines(int[] pixels, int length, int count, int step, int lineStep, int radius) {
        int[] line = new int[length];
        int sum = (radius + 1) * (radius + 1);
        for (int l = 0; l < count; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[l * lineStep + i * step];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = -radius; k <= radius; k++) {
                    int color = line[Math.min(length - 1, Math.max(0, i + k))];
                    int weight = radius + 1 - Math.abs(k);
                    a += (color >>> 24) * weight;
                    r += (color >> 16 & 0xff) * weight;
                    g += (color >> 8 & 0xff) * weight;
                    b += (color & 0xff) * weight;
                }
                pixels[l * lineStep + i * step] = (a / sum) << 24 | (r / sum) << 16 | (g / sum) << 8 | b / sum;
            }
        }
    }
}
