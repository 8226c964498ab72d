/*
 * Carries the four query values for a layout request; unset strings stay null.
 */
package com.lannonia.repository.resource.params;

public class QueryLayoutParams {
    public  String mLayoutName;
    public  String mPluginName;
    public  int mPluginVersion;
    public  String mChannel;
}
