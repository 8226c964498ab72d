/*
 * Turns SVG-style path data into an android Path with the support library's PathParser;
 * createPathFromPathData fills a fresh Path through setPathData.
 */
package app.skin;

import android.graphics.Path;
import android.support.v4.graphics.PathParser;

/**
 * Builds paths node by node through the support library's parser.
 */
class LegacyPathParser {

    static void setPathData(Path path, String value) {
        // Cleared first, so data that yields no nodes leaves the path empty.
        path.reset();
        PathParser.PathDataNode[] nodes = PathParser.createNodesFromPathData(value);
        if (nodes != null) {
            PathParser.PathDataNode.nodesToPath(nodes, path);
        }
    }

    static Path createPathFromPathData(String value) {
        Path path = new Path();
        setPathData(path, value);
        return path;
    }
}
