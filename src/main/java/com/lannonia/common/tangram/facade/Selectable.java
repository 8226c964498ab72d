package com.lannonia.common.tangram.facade;

/**
 * Selected state of a cell, where toggle flips the value that isSelected reports.
 */
public interface Selectable {
    /**
     * Change the selected state of the Cell.
     *
     * @param selected The new selected state
     */
    void setSelected(boolean selected);

    /**
     * Get the current selected state of the Cell.
     *
     * @return The current selected state of the Cell
     */
    boolean isSelected();

    /**
     * Toggle the selected state of the Cell.
     */
    void toggle();
}
