package com.lannonia.common.wonhot.facade;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.solvovan.AndroidSkinProtocol;

/**
 * Most loadImage forms come in pairs: one sets an ImageView directly, the other reports through
 * LoadCallback so the caller applies the drawable itself. deltaUpdated is a skin passed along with
 * the request.
 */
@FacadeApi
public interface ImageLoader {

    /**
     * 加载图片
     *
     * @param imageView     图片
     * @param imageDrawable 图片属性
     * @param deltaUpdated  deltaUpdated
     */
    @FacadeApi
    void loadImage(ImageView imageView, AndroidSkinProtocol.ImageDrawable imageDrawable,
                   AndroidSkinProtocol.Skin deltaUpdated);

    /**
     * 加载图片
     *
     * @param ctx           上下文
     * @param imageView     加载回调
     * @param imageDrawable 图片属性
     * @param deltaUpdated  deltaUpdated
     */
    void loadImage(Context ctx, LoadCallback imageView, AndroidSkinProtocol.ImageDrawable imageDrawable, AndroidSkinProtocol.Skin deltaUpdated);

    /**
     * 加载图片
     *
     * @param ctx         上下文
     * @param imageView   加载回调
     * @param url         url
     */
    void loadImage(Context ctx, LoadCallback imageView, String url);

    /**
     * 加载图片
     *
     * @param imageView     图片View
     * @param imageDrawable url
     * @param nameValue     路径
     * @param deltaUpdated  deltaUpdated
     */
    @FacadeApi
    void loadImage(ImageView imageView, AndroidSkinProtocol.ImageDrawable imageDrawable, String nameValue,
                   AndroidSkinProtocol.Skin deltaUpdated);

    /**
     * 加载图片
     *
     * @param ctx           上下文
     * @param imageView     加载回调
     * @param imageDrawable url
     * @param nameValue     路径
     * @param deltaUpdated  deltaUpdated
     */
    void loadImage(Context ctx, LoadCallback imageView, AndroidSkinProtocol.ImageDrawable imageDrawable,
                   String nameValue, AndroidSkinProtocol.Skin deltaUpdated);

    /**
     * onLoadStarted receives the placeholder. Then onResourceReady is called on success, or
     * onLoadFailed on failure.
     */
    @FacadeApi
    interface LoadCallback {
        /**
         * 开始后要干的事；一般设置预加载占位图
         * @param drawable
         */
        @FacadeApi
        void onLoadStarted(Drawable drawable);

        /***
         * 加载成功
         * @param drawable
         */
        @FacadeApi
        void onResourceReady(Drawable drawable);

        /***
         * 加载失败
         * @param drawable
         */
        @FacadeApi
        void onLoadFailed(Drawable drawable);
    }

}
