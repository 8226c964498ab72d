/*
 * Resolves a bare file name to its relative path inside the app's assets by walking asset folders
 * depth-first with AssetManager.list, and returns the first entry whose name matches, or an empty
 * string. Every public lookup goes through findXmlFile, which forces a ".xml" extension, or
 * findCustomFile, which keeps the name as given; both trim the name and delete each "/" before
 * searching. An entry that contains a dot is compared as a file, and any other entry is searched
 * as a folder. One lazily created instance is shared, and setRootDirectory has no effect.
 */
package com.lannonia.common.wonhot.contentprovider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.facade.ResourceFile;
import com.lannonia.common.wonhot.utils.ParseUtils;

import java.io.IOException;

/**
 * assets文件路径查找适配器 <br/>
 * 1、声明文件时不需要指定目录，只需要传递文件名称即可；会自动递归搜索assets下所有的文件夹，匹配对应名称的文件 <br/>
 * 2、名称中的"/"会被去掉，例如 abc.json 与 /abc.json 等价 <br/>
 * 3、不同文件夹中存在同名文件时，只会返回第一个找到的文件，因此不要写同名文件
 */
@FacadeApi
public class AssetsFile implements ResourceFile {

    /**
     * Shared instance, set only by getInstance on its first call.
     */
    private static ResourceFile instance;

    private AssetsFile() {
    }

    /**
     * 搜索xml文件
     * @param context context
     * @param dir 路径
     * @param name 名称
     * @return 返回路径
     */
    private String findXmlFile(@NonNull Context context, String dir, @NonNull String name) {
        // Example: " /main.json " trims to "/main.json", loses its extension and becomes
        // "/main.xml", and the next line then removes the slash to give "main.xml".
        name = stripExtension(name.trim()) + ".xml";
        return this.findFileRecursive(context, dir, name.replace("/", ""));
    }

    /**
     * 搜索自定义文件
     * @param context context
     * @param dir 路径
     * @param name 名称
     * @return 返回路径
     */
    private String findCustomFile(@NonNull Context context, String dir, @NonNull String name) {
        name = name.trim();

        return this.findFileRecursive(context, dir, name.replace("/", ""));
    }

    /**
     * 递归搜索符合规则的path；注意不要写同名<br/>
     * 路径format：/abc.xml或者abc.xml
     * @param context context
     * @param dir 文件夹
     * @param name 文件名称
     * @return 返回文件路径，未找到返回空字符串
     */
    private String findFileRecursive(@NonNull Context context, @NonNull String dir, @NonNull String name) {
        // Stays empty when the folder cannot be listed, holds no match, or listing throws.
        String _file = "";

        try {
            // An empty dir lists the assets root.
            String[] files = context.getAssets().list(dir);
            if (files == null) {
                return _file;
            }

            for (String file : files) {
                if (TextUtils.isEmpty(file)) {
                    continue;
                }

                if (this.isFile(file)) {
                    if (file.equals(name)) {
                        _file = dir + "/" + name;
                        // Example: dir "" and name "abc.xml" give "/abc.xml", which is stripped to
                        // "abc.xml", the relative form later passed to AssetManager.open.
                        _file = ParseUtils.stripLeading(_file, '/');
                        // The first match in listing order wins, so a file with the same name in a
                        // later entry or folder is never reached.
                        break;
                    }
                } else {
                    // The subfolder is searched completely before any later sibling is checked.
                    _file = this
                            .findFileRecursive(context, ParseUtils.stripLeading(dir + "/" + file, '/'),
                                    name);
                    if (!TextUtils.isEmpty(_file)) {
                        break;
                    }
                }
            }
        } catch (IOException e) {
            // Listing failures are only printed, and the caller gets an empty string for this
            // folder.
            e.printStackTrace();
        }

        return _file;
    }

    /**
     * 去后缀名
     *
     * @param fileName fileName
     * @return String
     */
    private String stripExtension(@NonNull String fileName) {
        int i = fileName.lastIndexOf(".");
        return -1 != i ? fileName.substring(0, i) : fileName;
    }

    /**
     * 获取文件名称
     * @param filePath 路径
     * @return 返回文件名称，不含后缀名
     */
    private String getBaseFileName(@NonNull String filePath) {
        // Example with "/" as the separator: "layout/main.xml" is cut after the last separator to
        // "main.xml" and stripped to "main"; a path that ends in the separator yields "".
        String fileSeparator = System.getProperty("file.separator");
        String _filterStr = "/";
        if (!TextUtils.isEmpty(fileSeparator)) {
            _filterStr = fileSeparator;
        }

        int iBeginIndex = filePath.lastIndexOf(_filterStr);
        if (-1 != iBeginIndex) {
            if (iBeginIndex < filePath.length() - 1) {
                filePath = filePath.substring(iBeginIndex + 1);
            } else {
                filePath = "";
            }
        }

        return stripExtension(filePath);
    }

    /**
     * 是否为文件
     *
     * @param fileName fileName
     * @return true，false
     */
    private boolean isFile(String fileName) {
        return fileName.contains(".");
    }

    /**
     * 获取实例
     *
     * @return ResourceFile
     */
    @FacadeApi
    public static ResourceFile getInstance() {
        // Double-checked lazy creation, so only the first caller builds the instance.
        if (instance == null) {
            synchronized (AssetsFile.class) {
                if (instance == null) {
                    instance = new AssetsFile();
                }
            }
        }

        return instance;
    }

    /**
     * Ignored: searches start at the dir passed in, or at the assets root.
     */
    @Override
    public void setRootDirectory(String rootDir) {
    }

    /**
     * 获取自定义文件的完全路径
     *
     * @param context    context
     * @param customFile customFile
     * @return String
     */
    @FacadeApi
    @Override
    public String getFullCustomFileName(@NonNull Context context, @NonNull String customFile) {
        return this.findCustomFile(context, "", customFile);
    }

    /**
     * 获取自定义文件的完全路径
     *
     * @param context    context
     * @param dir        dir
     * @param customFile customFile
     * @return String
     */
    @FacadeApi
    @Override
    public String getFullCustomFileName(@NonNull Context context, @NonNull String dir, @NonNull String customFile) {
        return this.findCustomFile(context, dir, customFile);
    }

    @FacadeApi
    @Override
    public String getFullXmlFileName(@NonNull Context context, @NonNull String file) {
        // Searches from the assets root with a forced ".xml" extension.
        return this.findXmlFile(context, "", file);
    }

    @FacadeApi
    @Override
    public String getFullXmlFileName(@NonNull Context context, @NonNull String dir, @NonNull String file) {
        return this.findXmlFile(context, dir, file);
    }

    @FacadeApi
    @Override
    public String onlyGetFileName(@NonNull String fileName) {
        return this.getBaseFileName(fileName);
    }

}
