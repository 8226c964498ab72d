/*
 * Lazily created singleton that blurs a drawable or a view and installs the result as another
 * view's background. Both overloads take the same steps: render the source into a bitmap with
 * ImageBlurUtil using rect and scale, stack-blur it with radius, and wrap it in a BitmapDrawable
 * that is set on baseView.
 */
package app.skin;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lannonia.common.wonhot.facade.Blur;

public class BlurHelper implements Blur {
    private static BlurHelper instance;

    public static BlurHelper getInstance() {
        if (instance == null) {
            synchronized (BlurHelper.class) {
                if (instance == null) {
                    instance = new BlurHelper();
                }
            }
        }
        return instance;
    }

    private BlurHelper() {
    }

    @Override
    public void blurBackground(View baseView, Drawable background, Rect rect, float scale, int radius, int degree) {
        // Null inputs, or a source that ImageBlurUtil cannot render (a null bitmap), leave
        // baseView's background untouched.
        if (baseView == null || background == null) {
            return;
        }
        Bitmap needBlurBitmap = ImageBlurUtil.drawableToBitmap(background, rect, scale);
        if (needBlurBitmap == null) {
            return;
        }
        Bitmap blurBitmap = ImageBlurUtil.stackBlur(needBlurBitmap, radius, true);
        baseView.setBackground(new BitmapDrawable(blurBitmap));
    }

    @Override
    public void blurBackground(View baseView, View background, Rect rect, float scale, int radius, int degree) {
        if (baseView == null || background == null) {
            return;
        }
        // Same steps as the drawable overload, but the source pixels are taken from a view.
        Bitmap needBlurBitmap = ImageBlurUtil.viewToBitmap(background, rect, scale);
        if (needBlurBitmap == null) {
            return;
        }
        Bitmap blurBitmap = ImageBlurUtil.stackBlur(needBlurBitmap, radius, true);
        baseView.setBackground(new BitmapDrawable(blurBitmap));
    }
}
