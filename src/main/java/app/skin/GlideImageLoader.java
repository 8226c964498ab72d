package app.skin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lannonia.common.wonhot.facade.DrawableParser;
import com.lannonia.common.wonhot.facade.ImageLoader;
import com.lannonia.common.wonhot.factory.DimensionParserFactory;
import com.lannonia.common.wonhot.factory.GlideHelperFactory;
import com.solvovan.AndroidSkinProtocol;

import java.security.MessageDigest;

public class GlideImageLoader implements ImageLoader{

    /**
     * Image URLs with this prefix skip Glide: the rest of the string is a drawable name resolved
     * by drawableParser against the skin.
     */
    private static final String DRAWABLE_URI_PREFIX = "drawable://";

    private DrawableParser drawableParser;

    /**
     * Lazily created singleton; volatile lets the double-checked lock in getInstance publish a
     * fully built instance.
     */
    private static volatile GlideImageLoader instance;

    private GlideImageLoader(){
        this.drawableParser = DrawableValueParser.getInstance();
    }

    public static GlideImageLoader getInstance(){
        if(instance == null){
            synchronized(GlideImageLoader.class){
                if(instance == null){
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the image URL is empty. The request loads the given URL with the
     * message's options.
     */
    private RequestBuilder<android.graphics.drawable.Drawable> buildRequest(Context context, AndroidSkinProtocol.ImageDrawable imageDrawable, String imageUrl, AndroidSkinProtocol.Skin skin){
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }

        // Placeholder and error images are themselves skin drawables, parsed before the request so
        // they can be attached as options.
        android.graphics.drawable.Drawable placeDrawable = null;
        if (imageDrawable.hasPlaceDrawable()) {
            placeDrawable = drawableParser.parseDrawable(context, imageDrawable.getPlaceDrawable());
        }
        android.graphics.drawable.Drawable errorDrawable = null;
        if (imageDrawable.hasErrorDrawable()) {
            errorDrawable = drawableParser.parseDrawable(context, imageDrawable.getErrorDrawable());
        }

        RequestManager requestManager = Glide.with(context);
        RequestBuilder builder;

        // The suffix test is case-sensitive, so "a.GIF" loads as a plain drawable, and so does a
        // URL with a query after ".gif".
        if (imageUrl.endsWith(".gif")) {
            builder = requestManager.asGif();
        }else{
            builder = requestManager.asDrawable();
        }

        if (imageUrl.startsWith("content://")) {
            Uri uri = Uri.parse(imageUrl);
            builder = builder.load(uri);
        } else {
            builder = builder.load(imageUrl);
        }

        if(placeDrawable != null){
            builder = builder.apply(RequestOptions.placeholderOf(placeDrawable));
        }
        if(errorDrawable != null){
            builder = builder.apply(RequestOptions.errorOf(errorDrawable));
        }

        // A positive crossFade value is the fade duration in milliseconds; zero or less turns
        // transitions off.
        if(imageDrawable.getCrossFade() > 0) {
            builder = builder.transition(new DrawableTransitionOptions().crossFade(imageDrawable.getCrossFade()));
        }else{
            builder = builder.apply(RequestOptions.noAnimation());
        }

        // sizeMultiplier wins over override. Override applies only when no positive multiplier is
        // set and both sides are positive, e.g. 200 by 100.
        if(imageDrawable.getSizeMultiplier() > 0.0f){
            builder = builder.apply(RequestOptions.sizeMultiplierOf(imageDrawable.getSizeMultiplier()));
        }else if(imageDrawable.getOverrideWidth() > 0 && imageDrawable.getOverrideHeight() > 0) {
            builder = builder.apply(RequestOptions.overrideOf(imageDrawable.getOverrideWidth(), imageDrawable.getOverrideHeight()));
        }

        // A circle crop wins over rounded corners. The radius is converted with the screen's
        // metrics and applied only when it comes out above zero, together with the four per-corner
        // retain flags.
        if(imageDrawable.getCircle()){
            builder = builder.apply(RequestOptions.circleCropTransform());
        }else if (imageDrawable.hasRadius()) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int radius = DimensionParserFactory.create().parseInt(imageDrawable.getRadius(), metrics);
            if (radius > 0){
                builder = builder.apply(GlideHelperFactory.create().roundRequestOptions(context,
                        radius, imageDrawable.getTopLeftRetain(), imageDrawable.getTopRightRetain(),
                        imageDrawable.getBottomLeftRetain(), imageDrawable.getBottomRightRetain()));
            }
        }

        float thumbnailFactor = imageDrawable.getThumbnail();
        // Only a factor strictly between 0 and 1 adds a thumbnail request; for example, 0.25 loads
        // a quarter-size preview first, while 0 and 1 are ignored.
        if(Float.compare(thumbnailFactor, 0) == 1 && Float.compare(thumbnailFactor, 1) == -1){
            builder = builder.thumbnail(thumbnailFactor);
        }

        DiskCacheStrategy diskCacheStrategy;
        // Codes 1 to 4 select DATA, RESOURCE, ALL and NONE; 0 and any other code use AUTOMATIC.
        switch (imageDrawable.getDiskCacheStrategy()){
            case 1:
                diskCacheStrategy = DiskCacheStrategy.DATA;
                break;
            case 2:
                diskCacheStrategy = DiskCacheStrategy.RESOURCE;
                break;
            case 3:
                diskCacheStrategy = DiskCacheStrategy.ALL;
                break;
            case 4:
                diskCacheStrategy = DiskCacheStrategy.NONE;
                break;
            default:
                diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
                break;
        }

        builder = builder.apply(RequestOptions.diskCacheStrategyOf(diskCacheStrategy));

        // A positive frame time, in microseconds, makes Glide decode the video frame closest to
        // that time.
        if(imageDrawable.getFrameTimeMicros() > 0){
            RequestOptions options = RequestOptions.frameOf(imageDrawable.getFrameTimeMicros())
                    .set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST)
                    .transform(new BitmapTransformation() {
                        @Override
                        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                            return toTransform;
                        }

                        @Override
                        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                            try {
                                // Mixes the package name and a fixed tag into the disk cache key,
                                // so results stored with this transformation get their own keys.
                                // If encoding fails, the stack trace is printed and nothing is
                                // added.
                                messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                            }catch(Throwable e){
                                e.printStackTrace();
                            }
                        }
                    });

            builder = builder.apply(options);
        }

        return builder;
    }

    /**
     * Plain request for the URL-only callback overload: no placeholder, size, crop or cache
     * options, and animations turned off.
     */
    private RequestBuilder<Drawable> buildUriRequest(Context context, String imageUrl){
        RequestBuilder requestBuilder;

        if (imageUrl.startsWith("content://")) {
            Uri uri = Uri.parse(imageUrl);
            requestBuilder = Glide.with(context).load(uri);
        }else{
            requestBuilder = Glide.with(context).load(imageUrl);
        }

        return requestBuilder.apply(RequestOptions.noAnimation());
    }

    @Override
    public void loadImage(Context context, final LoadCallback callback, AndroidSkinProtocol.ImageDrawable imageDrawable, AndroidSkinProtocol.Skin skin) {
        // Loads the message's own imageUri. A null message or callback returns silently, with no
        // callback made.
        if(imageDrawable == null) return;

        if(callback == null) return;

        loadImage(context, callback, imageDrawable, imageDrawable.getImageUri(), skin);
    }

    @Override
    public void loadImage(Context context, final LoadCallback callback, AndroidSkinProtocol.ImageDrawable imageDrawable, String imageUrl, AndroidSkinProtocol.Skin skin){
        if(imageDrawable == null) return;

        if(callback == null) return;

        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        if(imageUrl.startsWith(DRAWABLE_URI_PREFIX)){
            String drawableName = imageUrl.substring(DRAWABLE_URI_PREFIX.length());
            callback.onResourceReady(drawableParser.parseDrawable(context,drawableName,skin));
        }else{

            final RequestBuilder requestBuilder = buildRequest(context, imageDrawable, imageUrl, skin);

            if (requestBuilder == null) {
                return;
            }

            // The raw SimpleTarget delivers the resource as Object, so it is cast to Drawable; GIF
            // requests yield a GifDrawable, which is a Drawable. Without an override or
            // multiplier, the no-size target loads at original size.
            requestBuilder.into(new SimpleTarget() {

                @Override
                public void onLoadStarted(@Nullable android.graphics.drawable.Drawable placeholder) {
                    callback.onLoadStarted(placeholder);
                }

                @Override
                public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {
                    callback.onLoadFailed(errorDrawable);
                }

                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    notifyReady((android.graphics.drawable.Drawable) resource, (Transition<? super android.graphics.drawable.Drawable>) transition);
                }

                public void notifyReady(@NonNull android.graphics.drawable.Drawable resource, @Nullable Transition<? super android.graphics.drawable.Drawable> glideAnimation) {
                    callback.onResourceReady(resource);
                }
            });

        }

    }

    @Override
    public void loadImage(Context context, final LoadCallback callback, String imageUrl){
        // Unlike the other overloads, this one checks neither the callback nor the URL, so both
        // must be non-null.
        RequestBuilder requestBuilder = buildUriRequest(context, imageUrl);

        if (requestBuilder == null) {
            return;
        }

        requestBuilder.into(new SimpleTarget() {

            @Override
            public void onLoadStarted(@Nullable android.graphics.drawable.Drawable placeholder) {
                callback.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {
                callback.onLoadFailed(errorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                notifyReady((android.graphics.drawable.Drawable) resource, (Transition<? super android.graphics.drawable.Drawable>) transition);
            }

            public void notifyReady(@NonNull android.graphics.drawable.Drawable resource, @Nullable Transition<? super android.graphics.drawable.Drawable> glideAnimation) {
                callback.onResourceReady(resource);
            }
        });
    }

    @Override
    public void loadImage(ImageView imageView, AndroidSkinProtocol.ImageDrawable imageDrawable, AndroidSkinProtocol.Skin skin) {
        if(imageDrawable == null) return;

        if(imageView == null) return;

        loadImage(imageView, imageDrawable, imageDrawable.getImageUri(), skin);
    }

    @Override
    public void loadImage(ImageView imageView, AndroidSkinProtocol.ImageDrawable imageDrawable, String imageUrl, AndroidSkinProtocol.Skin skin) {
        if(imageDrawable == null) return;

        if(imageView == null) return;

        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        // The application context ties the Glide request to the application's lifecycle rather
        // than to the view's activity.
        Context context = imageView.getContext().getApplicationContext();
        if(imageUrl.startsWith(DRAWABLE_URI_PREFIX)){
            String drawableName = imageUrl.substring(DRAWABLE_URI_PREFIX.length());
            // Sets the resolved drawable directly; no Glide request is started for this view.
            imageView.setImageDrawable(drawableParser.parseDrawable(context,drawableName,skin));
        }else {

            RequestBuilder requestBuilder = buildRequest(context, imageDrawable, imageUrl, skin);

            if (requestBuilder == null) {
                return;
            }

            // Glide targets the view itself and replaces any earlier request it started on the
            // same view.
            requestBuilder.into(imageView);

        }
    }

}
