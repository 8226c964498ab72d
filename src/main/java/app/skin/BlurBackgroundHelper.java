package app.skin;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.lannonia.common.wonhot.facade.Blur;
import com.lannonia.common.wonhot.facade.ImageLoader;
import com.lannonia.common.wonhot.factory.BlurFactory;
import com.lannonia.common.wonhot.factory.ImageLoaderFactory;
import com.lannonia.common.wonhot.factory.ViewIdentifyFactory;

/**
 * The blur attributes of one view (104 to 109). When enabled, the image at imageUrl, or else the
 * part of the anchor view behind this view, is blurred into this view's background. The anchor
 * is taken duration milliseconds after the view is attached, once it has been laid out.
 */
class BlurBackgroundHelper {

    boolean enabled;
    float scaleFactor = 1f;
    int blurRadius;
    String anchor;
    int duration;
    String imageUrl;

    void apply(final View view) {
        if (!enabled) {
            return;
        }
        final Blur blur = BlurFactory.create();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaderFactory.create().loadImage(view.getContext(), new ImageLoader.LoadCallback() {
                @Override
                public void onLoadStarted(Drawable drawable) {
                }

                @Override
                public void onResourceReady(Drawable drawable) {
                    blur.blurBackground(view, drawable, null, scaleFactor, blurRadius, 0);
                }

                @Override
                public void onLoadFailed(Drawable drawable) {
                }
            }, imageUrl);
        } else if (!TextUtils.isEmpty(anchor)) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View anchorView = ViewIdentifyFactory.create().globalFindViewByName(view, anchor);
                    if (anchorView != null) {
                        blur.blurBackground(view, anchorView, areaBehind(view, anchorView), scaleFactor, blurRadius, 0);
                    }
                }
            }, duration);
        }
    }

    /**
     * The view's bounds in the anchor's coordinates; null (the whole anchor) before layout.
     */
    private static Rect areaBehind(View view, View anchorView) {
        int[] anchorLocation = new int[2];
        int[] viewLocation = new int[2];
        anchorView.getLocationInWindow(anchorLocation);
        view.getLocationInWindow(viewLocation);
        int left = viewLocation[0] - anchorLocation[0];
        int top = viewLocation[1] - anchorLocation[1];
        Rect rect = new Rect(left, top, left + view.getWidth(), top + view.getHeight());
        return rect.isEmpty() ? null : rect;
    }
}
