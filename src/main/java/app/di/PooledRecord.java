/*
 * Reusable Poolable record: reset clears every field, and init only ensures the extras map exists,
 * ignoring its arguments.
 */
package app.di;

import java.util.HashMap;
import java.util.Map;

public class PooledRecord implements Poolable {

    public int status;
    public String url;
    public String name;
    public String token;
    public String subject;
    public Map<String, String> extras;

    @Override
    public void reset() {
        name = null;
        status = 0;
        url = null;
        token = null;
        subject = null;
        // The map is emptied rather than dropped, so the next use reuses it.
        if (extras != null) {
            extras.clear();
        }
    }

    @Override
    public void init(Object... args) {
        if (extras == null) {
            extras = new HashMap<>();
        }
    }
}
