/*
 * Supplies Glide helpers from one shared instance: a lookup of an image already in Glide's disk
 * cache, a preload that writes to disk, and RequestOptions that center-crop and then round chosen
 * corners. The lookup builds a CacheKey from the URL and Glide's empty signature.
 * RoundedCornersTransformation does the corner drawing. Its equals, hashCode and disk key all
 * depend on the radius and the four corner flags, so Glide can tell different roundings apart.
 */
package app.skin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.EmptySignature;
import com.lannonia.common.wonhot.facade.GlideHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class GlideHelperImpl implements GlideHelper {
    private static GlideHelper instance;
    /**
     * Created on the first getCachedFile call and reused by later calls. The lock in getCachedFile
     * guards its creation.
     */
    private DiskCache diskCache;

    private GlideHelperImpl() {

    }

    public static GlideHelper getInstance() {
        if (instance == null) {
            synchronized (GlideHelperImpl.class) {
                if (instance == null) {
                    instance = new GlideHelperImpl();
                }
            }
        }
        return instance;
    }
    @Override
    public File getCachedFile(Context context, String url) {
        // An empty or null URL returns null without touching the cache.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Opens one shared disk cache over Glide's photo cache directory with a 250 MiB limit
        // (262,144,000 bytes). Returns null when no entry exists for the key.
        synchronized (this) {
            if (diskCache == null) {
                diskCache = DiskLruCacheWrapper.create(Glide.getPhotoCacheDir(context), 250 * 1024 * 1024);
            }
        }
        DiskCache cache = diskCache;
        // The key is the URL plus the empty signature, so every lookup for the same URL reaches
        // the same entry, and a missing entry gives null.
        return cache.get(new CacheKey(url, EmptySignature.obtain()));
    }

    @Override
    public void preloadImage(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Starts an asynchronous load with DiskCacheStrategy.ALL, so both the fetched data and the
        // decoded resource are written to disk. Nothing is returned or displayed.
        Glide.with(context)
             .load(url)
             .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
             .preload();
    }

    @Override
    public RequestOptions roundRequestOptions(Context context, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {

        RoundedCornersTransformation mTransformation = new RoundedCornersTransformation(radius);
        // Each flag is negated before it reaches the transformation, where true means round that
        // corner. Passing true therefore leaves that corner square: topLeft true with the rest
        // false gives a square top-left and three rounded corners.
        mTransformation.setRoundedCorners(!topLeft, !topRight, !bottomLeft, !bottomRight);
        RequestOptions bitmapTransform = new RequestOptions()
                .transforms(new CenterCrop(), mTransformation);
        return bitmapTransform;
    }

    /**
     * Disk cache key built from an id string and a signature Key. Equality and hash use both, so
     * two keys match only when both parts match.
     */
    private static class CacheKey implements Key {
        private final String id;
        private final Key signature;
        private CacheKey(String id, Key signature) {
            this.id = id;
            this.signature = signature;
        }
        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            try {
                // The id's UTF-8 bytes enter the digest before the signature's, and this order
                // fixes the resulting disk key.
                messageDigest.update(this.id.getBytes("UTF-8"));
                this.signature.updateDiskCacheKey(messageDigest);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        @Override
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            } else if(o != null && this.getClass() == o.getClass()) {
                CacheKey cacheKey = (CacheKey)o;
                return !this.id.equals(cacheKey.id)?false:this.signature.equals(cacheKey.signature);
            } else {
                return false;
            }
        }
        @Override
        public int hashCode() {
            int result = this.id.hashCode();
            result = 31 * result + this.signature.hashCode();
            return result;
        }
    }

    /**
     * Draws the source clipped to a rounded rectangle of the given radius, then paints square
     * patches back over each corner whose flag is false.
     */
    public static class RoundedCornersTransformation extends BitmapTransformation {
        private float radius;
        private boolean roundTopLeft;
        private boolean roundTopRight;
        private boolean roundBottomLeft;
        private boolean roundBottomRight;
        private static final int VERSION = 1;
        /**
         * Fixed identifier, the class name followed by VERSION, that starts every disk key this
         * class writes.
         */
        private static final String ID = RoundedCornersTransformation.class.getName() + VERSION;
        private static final byte[] ID_BYTES;

        public RoundedCornersTransformation(float radius) {
            this.radius = radius;
        }

        @NonNull
        private static Bitmap.Config getConfig(@NonNull Bitmap bitmap) {
            // Keeps RGBA_F16 on API 26 and later when the source already uses it. Every other
            // config becomes ARGB_8888.
            return Build.VERSION.SDK_INT >= 26 && Bitmap.Config.RGBA_F16.equals(bitmap.getConfig())?Bitmap.Config.RGBA_F16: Bitmap.Config.ARGB_8888;
        }

        private static Bitmap getCompatibleBitmap(@NonNull BitmapPool pool, @NonNull Bitmap bitmap) {
            Bitmap.Config config = getConfig(bitmap);
            // Returns the input itself when its config already matches. Otherwise it copies the
            // input into a pooled bitmap of the same size, which transform later puts back in the
            // pool.
            if(config.equals(bitmap.getConfig())) {
                return bitmap;
            } else {
                Bitmap toBeConsumed = pool.get(bitmap.getWidth(), bitmap.getHeight(), config);
                (new Canvas(toBeConsumed)).drawBitmap(bitmap, 0.0F, 0.0F, (Paint) null);
                return toBeConsumed;
            }
        }

        public void setRoundedCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
            this.roundTopLeft = topLeft;
            this.roundTopRight = topRight;
            this.roundBottomLeft = bottomLeft;
            this.roundBottomRight = bottomRight;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof RoundedCornersTransformation)) {
                return false;
            }
            RoundedCornersTransformation other = (RoundedCornersTransformation) o;
            // Compares the same fields that hashCode and updateDiskCacheKey use, so equal
            // transformations share cache entries.
            return radius == other.radius && roundTopLeft == other.roundTopLeft
                    && roundTopRight == other.roundTopRight && roundBottomLeft == other.roundBottomLeft
                    && roundBottomRight == other.roundBottomRight;
        }

        @Override
        public int hashCode() {
            int result = ID.hashCode();
            result = 31 * result + Float.floatToIntBits(radius);
            result = 31 * result + (roundTopLeft ? 1 : 0);
            result = 31 * result + (roundTopRight ? 1 : 0);
            result = 31 * result + (roundBottomLeft ? 1 : 0);
            result = 31 * result + (roundBottomRight ? 1 : 0);
            return result;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int sizeX, int sizeY) {
            Bitmap.Config config = getConfig(toTransform);
            Bitmap source = getCompatibleBitmap(pool, toTransform);
            // The output may come from the pool with leftover pixels, so it is marked as having
            // alpha and cleared before drawing.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), config);
            result.setHasAlpha(true);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
            RectF rectF = new RectF(0.0F, 0.0F, (float)result.getWidth(), (float)result.getHeight());
            TransformationUtils.getBitmapDrawableLock().lock();

            try {
                Canvas canvas = new Canvas(result);
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                // Draw order matters: the rounded rectangle is drawn first, then each radius-sized
                // square from the same shader fills a corner back in. With radius 20 on a 200 x
                // 100 bitmap and roundBottomRight false, the area from 180,80 to 200,100 is
                // painted square.
                canvas.drawRoundRect(rectF, this.radius, this.radius, paint);
                if(!this.roundTopLeft) {
                    canvas.drawRect(0.0F, 0.0F, this.radius, this.radius, paint);
                }

                if(!this.roundTopRight) {
                    canvas.drawRect((float)canvas.getWidth() - this.radius, 0.0F, (float)canvas.getWidth(), this.radius, paint);
                }

                if(!this.roundBottomLeft) {
                    canvas.drawRect(0.0F, (float)canvas.getHeight() - this.radius, this.radius, (float)canvas.getHeight(), paint);
                }

                if(!this.roundBottomRight) {
                    canvas.drawRect((float)canvas.getWidth() - this.radius, (float)canvas.getHeight() - this.radius, (float)canvas.getWidth(), (float)canvas.getHeight(), paint);
                }

                // Detaches the canvas from the result before the lock is released.
                canvas.setBitmap((Bitmap)null);
            } finally {
                // Released in finally, so a drawing exception never leaves Glide's shared
                // bitmap-drawing lock held.
                TransformationUtils.getBitmapDrawableLock().unlock();
            }

            // Only a converted copy made by getCompatibleBitmap goes back to the pool; the
            // caller's input is left alone.
            if(!source.equals(toTransform)) {
                pool.put(source);
            }

            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The digest is built from ID, the radius and the corner flags.
            messageDigest.update(ID_BYTES);
            // CHARSET comes from Glide's Key interface. With radius 10 and only the top-left
            // corner rounded, the string is 10.0,true,false,false,false.
            messageDigest.update((radius + "," + roundTopLeft + "," + roundTopRight + ","
                    + roundBottomLeft + "," + roundBottomRight).getBytes(CHARSET));
        }

        static {
            // Filled once when the class loads, so every digest reuses the same bytes.
            ID_BYTES = ID.getBytes(CHARSET);
        }
    }
}
