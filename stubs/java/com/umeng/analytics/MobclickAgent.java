/*
 * Stand-in for umeng's MobclickAgent (com.umeng.analytics; no registry serves umeng): a plain
 * stand-in of an analytics service, which keeps its page mode and collects nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
