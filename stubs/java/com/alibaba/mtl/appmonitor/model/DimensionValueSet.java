/*
 * Stand-in for the Alibaba appmonitor SDK's model.DimensionValueSet (no registry serves the SDK):
 * the type that com/alibaba/mtl/appmonitor/a.java passes on.
 */
package com.alibaba.mtl.appmonitor.model;

public class DimensionValueSet {
}
