/*
 * Stand-in for RePlugin's RePluginConfig (no registry serves RePlugin): holds the setters that
 * HostApplication calls.
 */
package com.qihoo360.replugin;

/**
 * Setters only store their flags; this stub's attachBaseContext ignores the config, so unlike
 * RePlugin none of them changes plugin loading.
 */
public class RePluginConfig {

    private boolean useHostClassIfNotFound;
    private boolean verifySign;
    private boolean printDetailLog;
    private boolean optimizeArtLoadDex;

    public RePluginConfig setUseHostClassIfNotFound(boolean useHostClassIfNotFound) {
        this.useHostClassIfNotFound = useHostClassIfNotFound;
        return this;
    }

    public RePluginConfig setVerifySign(boolean verifySign) {
        this.verifySign = verifySign;
        return this;
    }

    public RePluginConfig setPrintDetailLog(boolean printDetailLog) {
        this.printDetailLog = printDetailLog;
        return this;
    }

    public RePluginConfig setOptimizeArtLoadDex(boolean optimizeArtLoadDex) {
        this.optimizeArtLoadDex = optimizeArtLoadDex;
        return this;
    }
}
