/*
 * Serves asset files as input streams by asking a ResourceFile for a relative path and opening
 * that path through the context's AssetManager. The ResourceFile starts as the shared AssetsFile
 * instance and can be swapped with setResourceFile, which changes every later lookup. The
 * array-returning methods wrap the single stream in a one-element array.
 */
package com.lannonia.common.wonhot.contentprovider;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lannonia.common.wonhot.facade.ContentProvider;
import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.facade.ResourceFile;

import java.io.InputStream;

@FacadeApi
public class DefaultContentProvider implements ContentProvider {

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built provider.
     */
    private static volatile DefaultContentProvider instance;
    private ResourceFile resourceFile;

    private DefaultContentProvider() {
        this.resourceFile = AssetsFile.getInstance();
    }

    /**
     * 获取实例
     *
     * @return DefaultContentProvider
     */
    @FacadeApi
    public static ContentProvider getInstance() {
        if (instance == null) {
            synchronized (DefaultContentProvider.class) {
                if (instance == null) {
                    instance = new DefaultContentProvider();
                }
            }
        }

        return instance;
    }

    @Override
    public void setResourceFile(@NonNull ResourceFile file) {
        // Replaces the lookup for every later call, because all methods read this field.
        this.resourceFile = file;
    }

    @Override
    public ResourceFile getResourceFile() {
        return this.resourceFile;
    }

    @Override
    public String getLocation(Context ctx, String file) {
        return this.resourceFile.getFullXmlFileName(ctx, file);
    }

    @Override
    public String getGlobalLocation(Context ctx, String file) {
        // Resolves exactly as getLocation does.
        return this.resourceFile.getFullXmlFileName(ctx, file);
    }

    @Override
    public InputStream getXmlContent(Context ctx, String file) throws Exception {
        String name = this.resourceFile.getFullXmlFileName(ctx, file);
        // Opens whatever path the lookup returned, including an empty not-found result; the caller
        // owns the stream and must close it.
        return ctx.getAssets().open(name);
    }

    @Override
    public InputStream[] getXmlContents(Context ctx, String file) throws Exception {
        return new InputStream[]{this.getXmlContent(ctx, file)};
    }

    @Override
    public InputStream getCustomContent(Context ctx, String file) throws Exception {
        String name = this.resourceFile.getFullCustomFileName(ctx, file);
        return ctx.getAssets().open(name);
    }

    @Override
    public InputStream[] getCustomContents(Context ctx, String file) throws Exception {
        return new InputStream[]{getCustomContent(ctx, file)};
    }

}
