/*
 * Lets a cell set the left and right inset of its divider.
 */
package com.lannonia.common.tangram.divider;

public interface MarginProvider {
    public int leftMargin();
    public int rightMargin();
}
