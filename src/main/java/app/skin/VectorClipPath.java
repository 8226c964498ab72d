package app.skin;

import android.graphics.Matrix;
import android.graphics.Path;
import android.text.TextUtils;

import com.solvovan.AndroidSkinProtocol;

/**
 * A clip path of a vector drawable: the path from its data, and that path under the last matrix
 * given to transform.
 */
public class VectorClipPath {

    protected Path path = new Path();
    protected Path renderPath = path;

    public void inflate(AndroidSkinProtocol.ClipPath proto) {
        setPathData(proto.getData());
    }

    protected void setPathData(String data) {
        Path parsed = TextUtils.isEmpty(data) ? null : PathCompat.createPathFromPathData(data);
        path = parsed == null ? new Path() : parsed;
        renderPath = path;
    }

    public Path getPath() {
        return renderPath;
    }

    /**
     * Maps the path data by matrix; each call replaces the previous transform.
     */
    public void transform(Matrix matrix) {
        renderPath = new Path(path);
        renderPath.transform(matrix);
    }

    /**
     * The transformed path moved to the top left corner of the drawing bounds.
     */
    public Path getTransformedPath(float left, float top, float right, float bottom) {
        Path moved = new Path(renderPath);
        moved.offset(left, top);
        return moved;
    }
}
