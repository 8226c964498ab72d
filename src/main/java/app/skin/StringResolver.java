/*
 * Maps a string resource name to its text, or to null when it cannot be resolved.
 */
package app.skin;

import android.content.Context;
import android.support.annotation.Nullable;

public interface StringResolver {

    @Nullable
    String resolveString(Context context, String name);

}
