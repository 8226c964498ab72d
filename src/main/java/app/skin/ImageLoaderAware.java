/*
 * Lets a component receive its ImageLoader through a setter after construction.
 */
package app.skin;

import android.support.annotation.NonNull;

import com.lannonia.common.wonhot.facade.ImageLoader;

public interface ImageLoaderAware {

    void setImageLoader(@NonNull ImageLoader imageLoader);
}
