/*
 * Implements a two-state cell that stores its check state in the inherited state string as
 * "checked" or "unchecked", so the state-to-updater map of StatefulWonhotCell picks the look for
 * each state. Parsing reads a key and a value from the "extra" object, then reports the current
 * check state to the TangramEnvironment service. setChecked reports again on each call. toggle
 * flips the state, asks the adapter to redraw this cell, and fires the key as an event through the
 * WonhotEnvironment service.
 */
package com.lannonia.common.tangram.cell;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tmall.wireless.tangram.MVHelper;
import com.lannonia.common.tangram.annotation.TangramCell;
import com.lannonia.common.tangram.facade.Checkable;
import com.lannonia.common.tangram.facade.TangramEnvironment;
import com.lannonia.common.wonhot.facade.WonhotEnvironment;

import org.json.JSONObject;

@TangramCell
@Keep
public class CheckableWonhotCell extends StatefulWonhotCell implements Checkable {

    @Keep
    protected static final String CHECKED = "checked";
    @Keep
    protected static final String UNCHECKED = "unchecked";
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

    @Keep
    public void setKey(String key) {
        mKey = key;
    }

    @Keep
    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public void parseWith(@NonNull JSONObject data, @NonNull MVHelper resolver) {
        super.parseWith(data, resolver);
        JSONObject localExtras = data.optJSONObject("extra");
        // Without an "extra" object, key and value keep what they held before, which is null on a
        // fresh cell.
        if (localExtras != null) {
            mKey = localExtras.optString(KEY);
            mValue = localExtras.optString(VALUE);
        }
        updateValue();
    }

    @Override
    @Keep
    public void setChecked(boolean checked) {
        // Any state other than "checked" reads as unchecked in isChecked, including the empty
        // state that parsing gives when "state" is absent.
        mState = checked ? CHECKED : UNCHECKED;
        updateValue();
    }

    @Override
    @Keep
    public boolean isChecked() {
        return CHECKED.equals(mState);
    }

    @Override
    @Keep
    public void toggle() {
        setChecked(!isChecked());
        // The redraw comes after setChecked so that the rebind sees the new state and applies its
        // updater.
        updateCell(this);
        if (serviceManager != null) {
            WonhotEnvironment wonhotEnvironment = serviceManager.getService(WonhotEnvironment.class);
            if (wonhotEnvironment != null)
                wonhotEnvironment.fireEvent(mKey);
        }
    }

    private void updateValue() {
        // optString gives an empty string for a missing name, so a cell with key "size" and no
        // value never reports its check state.
        if (TextUtils.isEmpty(mKey) || TextUtils.isEmpty(mValue)) {
            return;
        }

        if (serviceManager != null) {
            TangramEnvironment environment = serviceManager.getService(TangramEnvironment.class);
            if (environment != null) {
                // At parse time the card has not added the cell yet, so there is no page id.
                environment.cellCheckChanged(parent == null ? null : parent.id, id, getKey(), getValue(), isChecked());
            }
        }
    }

}
