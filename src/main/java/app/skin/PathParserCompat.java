package app.skin;

import android.graphics.Path;
import android.support.v4.graphics.PathParser;

/**
 * Path data through the support library's parser; null when the data holds no command.
 */
class PathParserCompat {

    static Path createPathFromPathData(String value) {
        return PathParser.createPathFromPathData(value);
    }
}
