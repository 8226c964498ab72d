/*
 * A node of the vector tree holding paths, clip paths and child groups. reset builds each group's
 * stacked matrix from its own transform and its parent's, top-down, and maps the paths by it.
 * applyMatrix then re-maps them by that stacked matrix followed by an outer matrix, replacing the
 * earlier mapping. draw clips and draws recursively inside a save/restore pair, and scaleAlpha
 * passes an alpha factor down to every path.
 */
package app.skin;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;

import com.solvovan.AndroidSkinProtocol;

import java.util.ArrayList;

/**
 * A group of a vector drawable. Its matrix (scale and rotation about the pivot, then the
 * translation) is stacked on its parent's and applies to everything below it.
 */
public class VectorGroup {

    /**
     * Null for the root; read by reset, which needs the parent's stacked matrix to be computed
     * already.
     */
    private VectorGroup parent;
    private float rotation;
    private float pivotX;
    private float pivotY;
    private float scaleX = VectorDefaults.DEFAULT_SCALE_X;
    private float scaleY = VectorDefaults.DEFAULT_SCALE_Y;
    private float translateX;
    private float translateY;
    /**
     * This group's transform followed by every ancestor's; it is valid only after reset has run on
     * this group or an ancestor.
     */
    private final Matrix stackedMatrix = new Matrix();
    private final ArrayList<VectorPath> paths = new ArrayList<>();
    private final ArrayList<VectorClipPath> clipPaths = new ArrayList<>();
    private final ArrayList<VectorGroup> groups = new ArrayList<>();

    public void inflate(AndroidSkinProtocol.Group proto) {
        rotation = proto.getRotation();
        pivotX = proto.getPivotX();
        pivotY = proto.getPivotY();
        scaleX = proto.getScaleX();
        scaleY = proto.getScaleY();
        translateX = proto.getTranslateX();
        translateY = proto.getTranslateY();
    }

    public void setParent(VectorGroup parent) {
        this.parent = parent;
    }

    public void addPath(VectorPath path) {
        paths.add(path);
    }

    public void addClipPath(VectorClipPath path) {
        clipPaths.add(path);
    }

    public void addGroup(VectorGroup group) {
        groups.add(group);
    }

    /**
     * Recomputes the stacked matrices of this group and the groups below it, and maps their
     * paths by them.
     */
    public void reset() {
        // Worked: with pivot 12,12, rotation 90, scale 1 and no translation, the point (24,12)
        // goes to (12,0), then to (0,12) by the rotation, then to (12,24).
        stackedMatrix.setTranslate(-pivotX, -pivotY);
        stackedMatrix.postScale(scaleX, scaleY);
        stackedMatrix.postRotate(rotation);
        stackedMatrix.postTranslate(translateX + pivotX, translateY + pivotY);
        if (parent != null) {
            // postConcat appends the parent's matrix, so this group's own transform runs first and
            // the ancestors' after it.
            stackedMatrix.postConcat(parent.stackedMatrix);
        }
        transformPaths(stackedMatrix);
        // Children are reset after this group, since each of them reads the matrix just set here.
        for (VectorGroup group : groups) {
            group.reset();
        }
    }

    /**
     * Maps the paths below this group by their stacked matrix followed by matrix.
     */
    public void applyMatrix(Matrix matrix) {
        // A copy, so the stored stacked matrix stays as reset left it and applyMatrix can run
        // again for new bounds.
        Matrix combined = new Matrix(stackedMatrix);
        combined.postConcat(matrix);
        transformPaths(combined);
        for (VectorGroup group : groups) {
            // Children get only the outer matrix, since their stacked matrix already includes this
            // group's.
            group.applyMatrix(matrix);
        }
    }

    private void transformPaths(Matrix matrix) {
        for (VectorPath path : paths) {
            path.transform(matrix);
        }
        for (VectorClipPath path : clipPaths) {
            path.transform(matrix);
        }
    }

    public void draw(Canvas canvas, float left, float top, float right, float bottom, ColorFilter filter) {
        canvas.save();
        for (VectorClipPath path : clipPaths) {
            // Clips intersect each other and hold for this group's child groups and paths until
            // the restore below.
            canvas.clipPath(path.getTransformedPath(left, top, right, bottom));
        }
        // Child groups are drawn before this group's own paths, so these paths end up on top.
        for (VectorGroup group : groups) {
            group.draw(canvas, left, top, right, bottom, filter);
        }
        for (VectorPath path : paths) {
            // Each path is shifted to bounds.left/top before it is drawn.
            drawPath(canvas, path, path.getTransformedPath(left, top, right, bottom), filter);
        }
        canvas.restore();
    }

    /**
     * Like the overload above, but without the shift to a bounds position.
     */
    public void draw(Canvas canvas, ColorFilter filter) {
        canvas.save();
        for (VectorClipPath path : clipPaths) {
            canvas.clipPath(path.getPath());
        }
        for (VectorGroup group : groups) {
            group.draw(canvas, filter);
        }
        for (VectorPath path : paths) {
            drawPath(canvas, path, path.getPath(), filter);
        }
        canvas.restore();
    }

    private static void drawPath(Canvas canvas, VectorPath path, Path drawPath, ColorFilter filter) {
        // A masked path is drawn twice: first with the fill paint while masking is on, then with
        // the stroke paint.
        if (path.needsMask()) {
            path.beginMask();
            canvas.drawPath(drawPath, path.getPaint(filter));
            path.endMask();
        }
        canvas.drawPath(drawPath, path.getPaint(filter));
    }

    /**
     * Clip paths have no paint and are not touched.
     */
    public void scaleAlpha(float alpha) {
        for (VectorGroup group : groups) {
            group.scaleAlpha(alpha);
        }
        for (VectorPath path : paths) {
            path.scaleAlpha(alpha);
        }
    }
}
