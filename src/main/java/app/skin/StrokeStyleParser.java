package app.skin;

/**
 * Names of a vector path's strokeLineCap and strokeLineJoin into the codes DrawableUtils.parseCap and
 * parseJoin read; an unknown name gives -1.
 */
class StrokeStyleParser {

    static int parseStrokeLineCap(String value) {
        switch (value) {
            case "butt":
                return 0;
            case "round":
                return 1;
            case "square":
                return 2;
            default:
                return -1;
        }
    }

    static int parseStrokeLineJoin(String value) {
        switch (value) {
            case "miter":
                return 0;
            case "round":
                return 1;
            case "bevel":
                return 2;
            default:
                return -1;
        }
    }
}
