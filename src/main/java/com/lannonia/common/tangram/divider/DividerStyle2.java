package com.lannonia.common.tangram.divider;

/**
 * How a BaseDivider draws: a drawable filling the divider rect, or a line in a colour whose stroke
 * width is the divider size.
 */
public enum DividerStyle2 {
    DRAWABLE,
    COLOR
}
