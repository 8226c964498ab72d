/*
 * Implements a cell whose look is chosen by a state string. Parsing reads "state" and an
 * "updaters" array that maps each state to an updater name, and binding applies the updater for
 * the current state. With no state, binding falls back to the cell's own updater from WonhotCell.
 * Subclasses change the state through mState or setState and then redraw.
 */
package com.lannonia.common.tangram.cell;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.tmall.wireless.tangram.MVHelper;
import com.lannonia.common.tangram.annotation.TangramCell;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TangramCell
@Keep
public class StatefulWonhotCell extends WonhotCell {

    @Keep
    protected static final String STATE_KEY = "state";
    @Keep
    protected static final String UPDATERS_KEY = "updaters";

    @Keep
    protected String mState;
    /**
     * Entries with an empty state or updater name are dropped, and a repeated state keeps the last
     * entry in the array.
     */
    @Keep
    protected Map<String, String> mState2Updater = new HashMap<>();

    @Override
    public void parseWith(@NonNull JSONObject data, @NonNull MVHelper resolver) {
        super.parseWith(data, resolver);
        mState = data.optString(STATE_KEY);

        // Cleared before each parse so that updaters from earlier data do not linger.
        mState2Updater.clear();
        parseUpdater(data);
    }

    private void parseUpdater(JSONObject data) {
        JSONArray updaters = data.optJSONArray(UPDATERS_KEY);
        if (updaters != null) {
            final int length = updaters.length();
            for (int i = 0; i < length; i++) {
                JSONObject updater = updaters.optJSONObject(i);
                if (updater != null) {
                    String state = updater.optString(STATE_KEY);
                    String key = updater.optString(UPDATER_KEY);
                    if (!TextUtils.isEmpty(state) && !TextUtils.isEmpty(key)) {
                        mState2Updater.put(state, key);
                    }
                }
            }
        }
    }

    @Override
    protected void internalBindView(@NonNull View view) {
        if (!TextUtils.isEmpty(mState)) {
            // A state with no mapped updater binds nothing and leaves the view as it was, without
            // falling back to the cell's own updater.
            String updaterKey = mState2Updater.get(mState);
            if (updaterKey != null) {
                bindUpdater(view, updaterKey);
            }
        } else {
            super.internalBindView(view);
        }
    }

    @Keep
    public void setState(String state) {
        // Empty states are ignored, so this setter cannot switch the cell back to the fallback
        // bind path.
        if (TextUtils.isEmpty(state)) {
            return;
        }

        try {
            // mState changes only after the state is written into extras. If that write throws,
            // both stay as they were.
            extras.putOpt(STATE_KEY, state);
            mState = state;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Keep
    public String getState() {
        return mState;
    }

    @Override
    public void clone(WonhotCell originWonhotCell) {
        // Only the state is copied, and only from another stateful cell; any other cell leaves
        // this one unchanged.
        if (originWonhotCell instanceof StatefulWonhotCell)
            setState(((StatefulWonhotCell) originWonhotCell).getState());
    }
}
