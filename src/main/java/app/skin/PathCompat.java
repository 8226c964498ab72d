/*
 * Builds android.graphics.Path objects from path-data strings. Setting data always goes through
 * LegacyPathParser. Creation tries PathParserCompat on API 21 and above, and falls back to
 * LegacyPathParser when that yields null.
 */
package app.skin;

import android.graphics.Path;
import android.os.Build;
import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class PathCompat {

    public static void setPathData(Path path, String value) {
        LegacyPathParser.setPathData(path, value);
    }

    public static Path createPathFromPathData(String value) {
        Path path = null;
        if (Build.VERSION.SDK_INT >= 21) {
            path = PathParserCompat.createPathFromPathData(value);
        }
        return path == null ? LegacyPathParser.createPathFromPathData(value) : path;
    }
}
