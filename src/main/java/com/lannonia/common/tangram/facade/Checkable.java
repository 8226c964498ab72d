package com.lannonia.common.tangram.facade;

import android.support.annotation.Keep;

/**
 * Checked state of a cell, where toggle flips the value that isChecked reports.
 */
@Keep
public interface Checkable {
    /**
     * Change the checked state of the Cell.
     *
     * @param checked The new checked state
     */
    void setChecked(boolean checked);

    /**
     * Get the current checked state of the Cell.
     *
     * @return The current checked state of the Cell
     */
    boolean isChecked();

    /**
     * Toggle the checked state of the Cell.
     */
    void toggle();
}
