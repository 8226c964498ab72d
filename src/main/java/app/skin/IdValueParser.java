/*
 * Extracts the bare name from an id reference, so "@+id/title" and "@id/title" both give "title".
 */
package app.skin;

import android.text.TextUtils;

import com.lannonia.common.wonhot.facade.IdParser;

public class IdValueParser implements IdParser {

    private static final String EMPTY = "";

    private static IdValueParser instance;

    private IdValueParser() {
    }

    public static IdValueParser getInstance() {
        if (instance == null) {
            synchronized (IdValueParser.class) {
                if (instance == null) {
                    instance = new IdValueParser();
                }
            }
        }
        return instance;
    }

    @Override
    public String getIdValue(String str) {
        if (TextUtils.isEmpty(str)) {
            return EMPTY;
        }
        if (str.startsWith("@id/")) {
            return str.substring("@id/".length());
        } else if (str.startsWith("@+id/")) {
            return str.substring("@+id/".length());
        }
        return str;
    }
}
