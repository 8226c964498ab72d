/*
 * Defines a store of values kept in an Android Bundle and addressed by dot-separated key paths,
 * with conversion to and from JSON; wrap binds the store to an existing Bundle.
 */
package com.lannonia.common.base.bundle.facade;

import android.os.Bundle;
import android.support.annotation.NonNull;

public interface BundleHandler {

    /**
     * 将一个对象转换成一个bundle
     */
    Bundle toBundle(Object object);

    /**
     * 将value设置进bundle + 某些支持的引用类型
     *
     * @param keyPath key路径，以"."分隔
     */
    void put(@NonNull String keyPath, @NonNull Object value);

    /**
     * Reads the value at a dot-separated path, or null.
     */
    Object get(@NonNull String key);

    String getAsString(@NonNull String key);

    /**
     * 转成json
     */
    String toJson();

    /**
     * 将json字符串转成BundleHandler
     */
    void fromJson(@NonNull String json);


    /**
     * 转成json
     *
     * @param path 可以为null，当不为null时，json只返回指定路径下的json
     */
    String toJson(String path);

    /**
     * 将BundleHandler设置bundle，当bundle=null时，BundleHandler默认将会自动创建一个bundle
     */
    BundleHandler wrap(Bundle bundle);
}
