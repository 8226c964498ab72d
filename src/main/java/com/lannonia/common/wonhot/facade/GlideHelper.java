/*
 * Declares image helpers built on Glide: cached-file lookup by URL, image preloading, and
 * RequestOptions built from a radius and four per-corner flags.
 */
package com.lannonia.common.wonhot.facade;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;

@FacadeApi
public interface GlideHelper {

    @FacadeApi
    File getCachedFile(final Context ctx, final String url);

    @FacadeApi
    void preloadImage(Context ctx, String imageUrl);

    @FacadeApi
    RequestOptions roundRequestOptions(Context ctx, int radius,boolean topLeft,boolean topRight
            ,boolean bottomLeft, boolean bottomRight);
}
