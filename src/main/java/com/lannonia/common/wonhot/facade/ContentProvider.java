package com.lannonia.common.wonhot.facade;

import android.content.Context;
import android.support.annotation.NonNull;

import java.io.InputStream;

/**
 * Resolves names to locations and opens them as streams, delegating name-to-path lookup to the
 * ResourceFile set here. The plural methods return arrays so one name can yield several streams,
 * and the caller closes each stream.
 */
@FacadeApi
public interface ContentProvider {

    /**
     * 设置文件读取相对路径的适配器
     *
     * @param file file
     */
    void setResourceFile(@NonNull ResourceFile file);
    /**
     * 获取文件读取相对路径的适配器
     * @return 返回
     */
    ResourceFile getResourceFile();

    /**
     * 获取的是二级目录，还是中间目录
     *
     * @param ctx  ctx
     * @param file file
     * @return String
     */
    String getLocation(Context ctx, String file);

    /**
     * 获取目录
     *
     * @param ctx  ctx
     * @param file file
     * @return String
     */
    String getGlobalLocation(Context ctx, String file);

    /**
     * 获取文件
     *
     * @param ctx  ctx
     * @param file file
     * @return InputStream
     * @throws Exception e
     */
    InputStream getXmlContent(Context ctx, String file) throws Exception;

    /**
     * 获取文件
     *
     * @param ctx  ctx
     * @param file file
     * @return InputStream[]
     * @throws Exception e
     */
    InputStream[] getXmlContents(Context ctx, String file) throws Exception;

    /**
     * 获取文件
     *
     * @param ctx  ctx
     * @param file file
     * @return InputStream
     * @throws Exception e
     */
    InputStream getCustomContent(Context ctx, String file) throws Exception;

    /**
     * 获取文件
     *
     * @param ctx  ctx
     * @param file file
     * @return InputStream[]
     * @throws Exception e
     */
    InputStream[] getCustomContents(Context ctx, String file) throws Exception;
}
