/*
 * Lists the states a plugin can be in, each tied to a fixed int code. value and fromValue convert
 * between the enum and that code, so status crosses the IPlugin interface as an int.
 */
package com.lannonia.hostenvironment.storage.pn;

/**
 * 插件状态
 *
 */
public enum PluginStatus {
    /**
     *  不存在
     */
    NO_EXIST(0),

    /**
     * 未安装
     */
    NO_INSTALLED(1),

    /**
     * 需要更新
     */
    NEED_UPDATE(2),

    /**
     * 下载中
     */
    DOWNLOADING(3),

    /**
     * 下载完成
     */
    DOWNLOADED(4),

    /**
     * 安装中
     */
    INSTALLING(5),

    /**
     * 已安装
     */
    INSTALLED(6);

    /**
     * Fixed code from the constructor; it matches the enum's declaration order.
     */
    private int statusCode;

    PluginStatus(int code) {
        statusCode = code;
    }

    public int value() {
        return statusCode;
    }

    /**
     * Codes 0 to 6 map to their constants. Any other code, such as 7 or -1, returns null, which
     * setPluginStatus treats as "ignore".
     */
    public static PluginStatus fromValue(int value) {
        switch (value) {
            case 0:
                return NO_EXIST;
            case 1:
                return NO_INSTALLED;
            case 2:
                return NEED_UPDATE;
            case 3:
                return DOWNLOADING;
            case 4:
                return DOWNLOADED;
            case 5:
                return INSTALLING;
            case 6:
                return INSTALLED;
        }
        return null;
    }
}
