package com.lannonia.common.tangram.divider;

/**
 * Lets a cell turn its divider on; cells without it get none.
 */
public interface VisibilityProvider {
    public boolean showDivider();
}
