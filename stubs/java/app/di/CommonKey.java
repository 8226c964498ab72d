/*
 * Key names of the appmonitor fragment com/alibaba/mtl/appmonitor/a.java (whose SDK no registry
 * serves); it stores the app key under CommonKey.APPKEY.toString().
 */
package app.di;

public enum CommonKey {
    APPKEY
}
