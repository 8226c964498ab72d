/*
 * Stand-in for RePlugin's model.PluginInfo (no registry serves RePlugin): the record of one
 * installed plugin file.
 */
package com.qihoo360.replugin.model;

public class PluginInfo {

    private final String name;
    private final int version;
    private final String path;

    public PluginInfo(String name, int version, String path) {
        this.name = name;
        this.version = version;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "PluginInfo{" + name + " v" + version + " " + path + "}";
    }
}
