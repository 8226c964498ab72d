/*
 * Carries a transfer-result marker (a flag plus type and id strings) into and out of Bundles and
 * Intents under fixed keys, and keeps a table of pending request codes mapped to strings. save and
 * restore write that table to a Bundle as two parallel arrays and read it back. The parse methods
 * read the flag first and read type and id only when it is true, so a false or missing flag leaves
 * the earlier type and id in place.
 */
package com.lannonia.common.router.facade;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lannonia.common.router.annotation.PublicApi;

@PublicApi
public class TransferResult {

    private static final String FLAG_KEY = "lannoNiaTransferResult";
    private static final String TYPE_KEY = "lannoNiaResultTransferType";
    private static final String ID_KEY = "lannoNiaResultTransferId";

    private static final String PENDING_REQUEST_CODE_KEY = "lannonia:common:pending_request_code";
    private static final String REQUEST_FRAGMENT_WHO_KEY = "lannonia:common:request_fragment_who";

    /**
     * Keyed by int request code; putSource refuses a code that already maps to a non-null value,
     * so a code maps to at most one string.
     */
    private SparseArray<String> sources = new SparseArray<>();

    private boolean hasTransferResult;
    private String transferType;
    private String transferId;

    @PublicApi
    public TransferResult() {

    }

    @PublicApi
    public TransferResult(boolean hasTransferResult, String transferType, String transferId) {

        this.hasTransferResult = hasTransferResult;
        this.transferType = transferType;
        this.transferId = transferId;
    }

    @PublicApi
    public void parseTransferResult(Bundle bundle) {

        if (bundle != null) {
            hasTransferResult = bundle.getBoolean(getTransferResultFlag(), false);

            if (hasTransferResult) {
                // The Bundle path defaults a missing type or id to "", while the Intent path below
                // can leave null; isTransferResult treats both as absent.
                transferType = bundle.getString(getTransferResultType(), "");
                transferId = bundle.getString(getTransferResultId(), "");
            }
        }
    }

    @PublicApi
    public void parseTransferResult(Intent intent) {

        if (intent != null) {
            hasTransferResult = intent.getBooleanExtra(getTransferResultFlag(), false);

            if (hasTransferResult) {
                transferType = intent.getStringExtra(getTransferResultType());
                transferId = intent.getStringExtra(getTransferResultId());
            }
        }
    }

    @PublicApi
    public void setTransferResult(Bundle bundle) {

        if (bundle != null) {
            if (hasTransferResult) {
                bundle.putBoolean(getTransferResultFlag(), true);
                bundle.putString(getTransferResultType(), transferType);
                bundle.putString(getTransferResultId(), transferId);
            } else {
                // Only the flag key is removed; stale type and id keys may remain, but the parse
                // methods ignore them once the flag reads false.
                bundle.remove(getTransferResultFlag());
            }
        }
    }

    @PublicApi
    public void setTransferResult(Intent intent) {

        if (intent != null) {
            if (hasTransferResult) {
                intent.putExtra(getTransferResultFlag(), true);
                intent.putExtra(getTransferResultType(), transferType);
                intent.putExtra(getTransferResultId(), transferId);
            } else {
                intent.removeExtra(getTransferResultFlag());
            }
        }
    }

    @PublicApi
    public void save(Bundle bundle) {

        // Nothing is written when the table is empty, so restore on that Bundle finds no arrays
        // and adds nothing.
        if (sources.size() > 0) {
            int[] code = new int[sources.size()];
            String[] who = new String[sources.size()];

            // Index i of both arrays forms one entry, e.g. {7->"a", 9->"b"} gives codes [7, 9] and
            // who ["a", "b"]; restore relies on this pairing.
            for (int i = 0; i < sources.size(); i++) {
                code[i] = sources.keyAt(i);
                who[i] = sources.valueAt(i);
            }

            bundle.putIntArray(PENDING_REQUEST_CODE_KEY, code);
            bundle.putStringArray(REQUEST_FRAGMENT_WHO_KEY, who);
        }
    }

    @PublicApi
    public void restore(Bundle bundle) {

        if (bundle != null) {
            int[] codes = bundle.getIntArray(PENDING_REQUEST_CODE_KEY);
            String[] whos = bundle.getStringArray(REQUEST_FRAGMENT_WHO_KEY);

            // If either array is missing or their lengths differ, nothing is restored; otherwise
            // entries are merged into the current table, replacing any code already present.
            if (codes != null && whos != null && codes.length == whos.length) {
                for (int i = 0; i < codes.length; i++) {
                    sources.put(codes[i], whos[i]);
                }
            }
        }
    }

    @PublicApi
    public boolean putSource(int key, String value) {

        // A code mapped to a null value reads as absent here, so it can be overwritten and true is
        // returned.
        if (sources.get(key) != null) {
            return false;
        } else {
            sources.put(key, value);
            return true;
        }
    }

    @PublicApi
    public String removeSource(int key) {

        // Returns null when the code was never stored, and removing an absent code has no effect.
        String source = sources.get(key, null);
        sources.remove(key);
        return source;
    }

    @PublicApi
    public boolean isTransferResult() {

        // The flag alone is not enough: with the flag true, id "42" and type "", this returns
        // false.
        return hasTransferResult && !TextUtils.isEmpty(transferId) && !TextUtils.isEmpty(transferType);
    }

    @PublicApi
    public String getTransferType() {

        return transferType;
    }

    @PublicApi
    public String getTransferId() {

        return transferId;
    }

    /**
     * Static so other code can read or write the same keys directly without an instance.
     */
    @PublicApi
    public static String getTransferResultFlag() {

        return FLAG_KEY;
    }

    @PublicApi
    public static String getTransferResultId() {

        return ID_KEY;
    }

    @PublicApi
    public static String getTransferResultType() {

        return TYPE_KEY;
    }
}
