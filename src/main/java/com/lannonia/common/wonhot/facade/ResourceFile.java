package com.lannonia.common.wonhot.facade;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Maps bare file names to full paths. In AssetsFile, the XML lookups replace the extension, while
 * custom lookups keep the name as given.
 */
@FacadeApi
public interface ResourceFile {

    /**
     * 设置根目录
     *
     * @param rootDir 根目录
     */
    void setRootDirectory(String rootDir);

    /**
     * 获取自定义文件的完全路径
     *
     * @param context    context
     * @param customFile customFile
     * @return String
     */
    @FacadeApi
    String getFullCustomFileName(@NonNull Context context, @NonNull String customFile);

    /**
     * Same as the two-argument form, but the search starts in dir.
     */
    @FacadeApi
    String getFullCustomFileName(@NonNull Context context, @NonNull String dir, @NonNull String customFile);

    /**
     * 根据文件名称获取完全的文件路径
     *
     * @param context 上下文对象
     * @param file    文件名称
     * @return 文件路径
     */
    @FacadeApi
    String getFullXmlFileName(@NonNull Context context, @NonNull String file);

    /**
     * 根据文件名称获取完全的文件路径,预定义路径
     *
     * @param context 上下文对象
     * @param dirName 目录名称
     * @param file    文件名称
     * @return 文件路径
     */
    @FacadeApi
    String getFullXmlFileName(@NonNull Context context, @NonNull String dirName, @NonNull String file);

    /**
     * 只获取文件名称，不包含后缀名
     *
     * @param file 路径
     * @return 返回文件名称
     */
    @FacadeApi
    String onlyGetFileName(@NonNull String file);

}
