/*
 * Lets a cell choose the color of its divider as an int.
 */
package com.lannonia.common.tangram.divider;

public interface ColorProvider {
    public int dividerColor();
}
