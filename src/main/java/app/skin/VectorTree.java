/*
 * Holds a vector drawable as a tree of groups, paths and clip paths inflated from an
 * AndroidSkinProtocol.VectorDrawable message. inflate reads the size, tint and viewport values,
 * then buildTree walks the nested path containers, attaching each item either to the group on top
 * of a stack or to the root lists, and finally resets the root groups. Callers can then push a
 * Matrix or an alpha factor down through the tree. They draw it onto a Canvas either within given
 * bounds or using each element's stored path.
 */
package app.skin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.util.DisplayMetrics;

import com.lannonia.common.wonhot.factory.ColorParserFactory;
import com.lannonia.common.wonhot.factory.DimensionParserFactory;
import com.solvovan.AndroidSkinProtocol;

import java.util.ArrayList;
import java.util.Stack;

public class VectorTree {

    private String name;
    private int tint;
    private float width;
    private float height;
    private float viewportWidth;
    private float viewportHeight;
    private float alpha = 1.0f;
    private boolean autoMirrored = false;
    private BlendMode blendMode = BlendMode.SCR_IN;
    private ArrayList<VectorGroup> groups = new ArrayList<>();
    private ArrayList<VectorPath> paths = new ArrayList<>();
    private ArrayList<VectorClipPath> clipPaths = new ArrayList<>();
    private Matrix matrix;
    private Path path = new Path();

    /**
     * Recursively walks one container. Its paths and clip paths go to the group on top of
     * groupStack, or to this tree's own lists when the stack is empty. Each group is attached the
     * same way, then pushed while its own container is walked so its children nest under it.
     * Within one container, paths are added before clip paths and both before subgroups, whatever
     * their order in the message.
     */
    private void buildTree(Context context, AndroidSkinProtocol.PathContainer pathContainer, Stack<VectorGroup> groupStack) {
        for (AndroidSkinProtocol.Path item : pathContainer.getPathList()) {
            VectorPath path = new VectorPath();
            path.inflate(context, item);
            if (!groupStack.empty()) {
                groupStack.peek().addPath(path);
            } else {
                addPath(path);
            }
        }
        for (AndroidSkinProtocol.ClipPath item : pathContainer.getClipPathList()) {
            VectorClipPath path = new VectorClipPath();
            path.inflate(item);
            if (!groupStack.empty()) {
                groupStack.peek().addClipPath(path);
            } else {
                addClipPath(path);
            }
        }
        for (AndroidSkinProtocol.Group item : pathContainer.getGroupList()) {
            VectorGroup group = new VectorGroup();
            group.inflate(item);
            if (groupStack.empty()) {
                group.setParent(null);
                addGroup(group);
            } else {
                group.setParent(groupStack.peek());
                groupStack.peek().addGroup(group);
            }
            groupStack.push(group);
            if (item.hasPathContainer()) {
                buildTree(context, item.getPathContainer(), groupStack);
            }
            // Popping after the recursion keeps sibling groups from nesting under one another.
            groupStack.pop();
        }
    }

    public ArrayList<VectorGroup> getGroups() {
        return groups;
    }

    public ArrayList<VectorPath> getPaths() {
        return paths;
    }

    public ArrayList<VectorClipPath> getClipPaths() {
        return clipPaths;
    }

    /**
     * Resets only the root-level groups directly; any effect on nested groups depends on
     * VectorGroup.reset.
     */
    public void initGroups() {
        for (VectorGroup group: groups) {
            group.reset();
        }
    }

    public Path getPath() {
        return path;
    }

    public int getTint() {
        return tint;
    }

    public BlendMode getBlendMode() {
        return blendMode;
    }

    /**
     * Draws within the rectangle left, top, right, bottom. Root clip paths are intersected into
     * the canvas clip first, so they limit everything drawn after them. Groups are drawn next,
     * then root paths, and the save/restore pair undoes the clips before returning.
     */
    public void draw(Canvas canvas, float left, float top, float right, float bottom, ColorFilter filter) {
        canvas.save();

        // for path clip
        for (VectorClipPath path : clipPaths) {
            Path clipPath = path.getTransformedPath(left, top, right, bottom);
            canvas.clipPath(clipPath);
        }

        // for draw group
        for (VectorGroup group : groups) {
            group.draw(canvas, left, top, right, bottom, filter);
        }

        // for draw path
        for (VectorPath path : paths) {
            // A path that needs a mask is drawn twice: once between beginMask and endMask, then
            // again normally below.
            if (path.needsMask()) {
                path.beginMask();
                Path drawPath = path.getTransformedPath(left, top, right, bottom);
                canvas.drawPath(drawPath, path.getPaint(filter));
                path.endMask();
            }
            Path drawPath = path.getTransformedPath(left, top, right, bottom);
            canvas.drawPath(drawPath, path.getPaint(filter));
        }
        canvas.restore();
    }

    /**
     * Uses the same order as the bounded draw, but draws each element's stored path unchanged and
     * does not save or restore the canvas, so root clips remain on the canvas after return.
     */
    public void draw(Canvas canvas, ColorFilter filter) {
        // for path clip
        for (VectorClipPath path : clipPaths) {
            canvas.clipPath(path.getPath());
        }

        // for draw group
        for (VectorGroup group : groups) {
            group.draw(canvas, filter);
        }

        // for draw path
        for (VectorPath path : paths) {
            if (path.needsMask()) {
                path.beginMask();
                canvas.drawPath(path.getPath(), path.getPaint(filter));
                path.endMask();
            }
            canvas.drawPath(path.getPath(), path.getPaint(filter));
        }
    }

    /**
     * Keeps the matrix and passes it to each root group, path and clip path; groups receive it
     * through applyMatrix, the rest through transform.
     */
    public void applyMatrix(Matrix matrix) {
        this.matrix = matrix;
        for (VectorGroup group: groups) {
            group.applyMatrix(matrix);
        }
        for (VectorPath path : paths) {
            path.transform(matrix);
        }
        for (VectorClipPath path : clipPaths) {
            path.transform(matrix);
        }
    }

    public void inflate(AndroidSkinProtocol.VectorDrawable proto, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        name = proto.getName();
        // Tint is resolved against the context, and width and height are parsed with the display
        // metrics. Alpha, autoMirrored and the viewport sizes are copied as stored.
        tint = ColorParserFactory.create().parseColor(context, proto.getTint());
        width = DimensionParserFactory.create().parseFloat(proto.getWidth(), displayMetrics);
        height = DimensionParserFactory.create().parseFloat(proto.getHeight(), displayMetrics);
        alpha = proto.getAlpha();
        autoMirrored = proto.getAutoMirrored();
        viewportWidth = proto.getViewportWidth();
        viewportHeight = proto.getViewportHeight();

        // A fresh empty stack makes the top container's children land in the root lists.
        Stack<VectorGroup> groupStack = new Stack<>();
        buildTree(context, proto.getPathContainer(), groupStack);
        // Runs after the whole tree exists, so each root group is reset once it has all its
        // children.
        initGroups();
    }

    public void setBlendMode(BlendMode blendMode) {
        this.blendMode = blendMode;
    }

    public void addClipPath(VectorClipPath path) {
        clipPaths.add(path);
    }

    public void addPath(VectorPath path) {
        paths.add(path);
    }

    /**
     * Scales groups and paths by the factor; clip paths and this tree's own alpha field are left
     * unchanged.
     */
    public void scaleAlpha(float alpha) {
        for (VectorGroup group : groups) {
            group.scaleAlpha(alpha);
        }
        for (VectorPath path : paths) {
            path.scaleAlpha(alpha);
        }
    }

    public void addGroup(VectorGroup group) {
      groups.add(group);
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public float getViewportHeight() {
        return viewportHeight;
    }

    public float getViewportWidth() {
        return viewportWidth;
    }

    public float getWidth() {
        return width;
    }

    public boolean isAutoMirrored() {
        return autoMirrored;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setViewportWidth(float viewportWidth) {
        this.viewportWidth = viewportWidth;
    }

    public void setViewportHeight(float viewportHeight) {
        this.viewportHeight = viewportHeight;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setAutoMirrored(boolean autoMirrored) {
        this.autoMirrored = autoMirrored;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTint(int tint) {
        this.tint = tint;
    }
}
