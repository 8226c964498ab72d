/*
 * Lets a cell set its divider's thickness, also used as item offset.
 */
package com.lannonia.common.tangram.divider;

public interface SizeProvider {
    public int dividerSize();
}
