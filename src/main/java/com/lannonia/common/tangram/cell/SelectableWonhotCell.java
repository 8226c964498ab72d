/*
 * Implements a cell in a single-choice group whose state string is "selected" or "unselected".
 * Selecting one cell flips each other selectable cell of the same card whose state matches, which
 * turns the previously selected siblings off. Parsing reads a key and a value from "extra" and
 * reports to the TangramEnvironment service only when the cell starts selected. Each setSelected
 * reports again. toggle acts only on an unselected cell: it selects it, redraws it and its
 * affected siblings, and fires the key through WonhotEnvironment.
 */
package com.lannonia.common.tangram.cell;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tmall.wireless.tangram.MVHelper;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.lannonia.common.tangram.annotation.TangramCell;
import com.lannonia.common.tangram.facade.TangramEnvironment;
import com.lannonia.common.tangram.facade.Selectable;
import com.lannonia.common.wonhot.facade.WonhotEnvironment;

import java.util.List;

import org.json.JSONObject;

@TangramCell
@Keep
public class SelectableWonhotCell extends StatefulWonhotCell implements Selectable {

    @Keep
    protected static final String SELECTED = "selected";
    @Keep
    protected static final String UNSELECTED = "unselected";
    private static final String KEY = "key";
    private static final String VALUE = "value";

    private String mKey;
    private String mValue;

    @Keep
    public String getKey() {
        return mKey;
    }

    @Keep
    public String getValue() {
        return mValue;
    }

    @Override
    public void parseWith(@NonNull JSONObject data, @NonNull MVHelper resolver) {
        super.parseWith(data, resolver);
        JSONObject localExtras = data.optJSONObject("extra");
        if (localExtras != null) {
            mKey = localExtras.optString(KEY);
            mValue = localExtras.optString(VALUE);
        }

        // At parse time only a selected cell reports, so a group announces its chosen item and
        // none of the unselected ones.
        if (isSelected()) {
            updateValue();
        }
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected)
            mState = SELECTED;
        else
            mState = UNSELECTED;
        updateValue();
    }

    @Override
    public boolean isSelected() {
        return SELECTED.equals(mState);
    }

    @Override
    public void toggle() {
        // A selected cell ignores toggle, so past this guard the next line always selects and
        // toggle never deselects.
        if(isSelected()) return;

        setSelected(!isSelected());
        updateCell(this);
        // Siblings are adjusted only after this cell's new state is set, because the loop compares
        // each sibling against it.
        updateCell();

        if (serviceManager != null) {
            WonhotEnvironment wonhotEnvironment = serviceManager.getService(WonhotEnvironment.class);
            if (wonhotEnvironment != null)
                wonhotEnvironment.fireEvent(mKey);
        }
    }

    /**
     * Flips a sibling without its own sibling pass or event, so the loop in updateCell does not
     * recurse through the group.
     */
    private void internalToggle() {
        setSelected(!isSelected());
        updateCell(this);
    }

    private void updateValue() {
        // Only the key must be non-empty here, so an empty value is still reported.
        if (TextUtils.isEmpty(mKey)) {
            return;
        }

        if (serviceManager != null) {
            TangramEnvironment environment = serviceManager.getService(TangramEnvironment.class);
            if (environment != null) {
                // At parse time the card has not added the cell yet, so there is no page id.
                environment.cellSelectChanged(parent == null ? null : parent.id, id, getKey(), getValue(), isSelected());
            }
        }
    }

    private void updateCell() {
        if (parent == null || serviceManager == null) {
            return;
        }

        TangramEngine tangramEngine = serviceManager.getService(TangramEngine.class);
        if (tangramEngine == null) {
            return;
        }

        boolean selected = isSelected();
        // Each other selectable cell whose state equals this one is flipped. Example: with A
        // selected and B and C not, toggling B selects B; A then matches and becomes unselected,
        // while C differs and is left alone.
        List<BaseCell> cells = parent.getCells();
        if (null != cells) {
            for (BaseCell baseCell : cells) {
                if (baseCell instanceof WonhotCell) {
                    WonhotCell wonhotCell = (WonhotCell)baseCell;
                    // Matching by id skips this cell, and cells that are not selectable are
                    // ignored.
                    if (!TextUtils.equals(wonhotCell.id, id) && baseCell instanceof SelectableWonhotCell) {
                        SelectableWonhotCell selectableWonhotCell = (SelectableWonhotCell) baseCell;
                        if (selected == selectableWonhotCell.isSelected()) {
                            selectableWonhotCell.internalToggle();
                            // Each flipped sibling is redrawn at its own adapter position.
                            updateCell(wonhotCell);
                        }
                    }
                }
            }
        }
    }

}
