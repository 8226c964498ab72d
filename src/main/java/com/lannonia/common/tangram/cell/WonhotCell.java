/*
 * Defines a cell drawn from a layout protocol message, in which a layout holds named updaters
 * (view trees of attributes) plus a skin of drawables and colors. Binding applies one updater's
 * attributes to the views indexed by the view host tagged on the root view. The updater name comes
 * from parsed data, from a layout's default, or from a page result that carries a serialized
 * layout. clone merges another cell's updater into this cell's layout: it flattens the current
 * updater's views, lets the other updater's views override them by id, and copies the skin entries
 * both refer to. updateCell redraws one cell at its adapter position.
 */
package com.lannonia.common.tangram.cell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.tmall.wireless.tangram.MVHelper;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.core.adapter.GroupBasicAdapter;
import com.tmall.wireless.tangram.util.IdUtils;
import com.lannonia.common.layoutmanager.facade.ViewHost;
import com.lannonia.common.tangram.annotation.TangramCell;
import com.lannonia.common.tangram.facade.TangramEnvironment;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.factory.ColorParserFactory;
import com.lannonia.common.wonhot.factory.DrawableParserFactory;
import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol;

import java.util.List;

import org.json.JSONObject;

@TangramCell
@Keep
public class WonhotCell extends DividerCell<View> implements TangramEnvironment.PageResult {

    public static final String LAYOUT_KEY = "layout";
    protected static final String UPDATER_KEY = "updater";

    /**
     * While null, binding applies nothing and combineLayout adopts the incoming layout as it is.
     */
    protected AndroidLayoutProtocol.Layout mLayout;
    /**
     * An empty name means the layout's default updater, both when binding and when merging.
     */
    protected String mUpdaterName;

    @Keep
    public String getUpdaterName() {
        return mUpdaterName;
    }

    @Keep
    public void setUpdaterName(String updaterName) {
        mUpdaterName = updaterName;
    }

    @Override
    @Keep
    public void parseWith(@NonNull JSONObject data, @NonNull MVHelper resolver) {
        super.parseWith(data, resolver);
        mUpdaterName = data.optString(UPDATER_KEY);
    }

    /**
     * Final so that every bind first runs the divider setup in DividerCell; subclasses change what
     * is applied through internalBindView.
     */
    @Override
    @Keep
    public final void bindView(@NonNull View view) {
        super.bindView(view);

        internalBindView(view);
    }

    @Keep
    protected void internalBindView(@NonNull View view) {
        bindUpdater(view, mUpdaterName);
    }

    @Keep
    protected void bindUpdater(View view, String updaterName) {
        if (mLayout == null) {
            return;
        }

        // e.g. an empty name with default updater "normal" binds "normal".
        String update = TextUtils.isEmpty(updaterName) ? mLayout.getDefaultUpdater() : updaterName;
        // An unknown updater name returns here and leaves the view untouched.
        AndroidLayoutProtocol.View updaterView = mLayout.getUpdaterOrDefault(update, null);
        if (updaterView == null) {
            return;
        }

        // Attributes are applied only through a view host (tangram's WonhotViewHolder or a recycler
        // layout manager's holder) that has an inflater; any other view is left unchanged.
        Object viewHolder = view.getTag(IdUtils.TANGRAM_VIEW_HOLDER_TAG);
        if (viewHolder instanceof ViewHost) {
            ViewHost wonhotViewHolder = (ViewHost) viewHolder;
            ViewInflater viewInflater = wonhotViewHolder.getViewInflater();
            if (viewInflater != null) {
                viewInflater.applyAttributes(updaterView, wonhotViewHolder.getViewMap(), mLayout);
            }
        }
    }

    @Keep
    public AndroidLayoutProtocol.Layout getLayout() {
        return mLayout;
    }

    @Keep
    public void setLayoutAndUpdaterName(AndroidLayoutProtocol.Layout layout) {
        mLayout = layout;
        if (mLayout != null) {
            // Replaces any parsed updater name with the new layout's default; a null layout keeps
            // the old name.
            mUpdaterName = mLayout.getDefaultUpdater();
        }
    }

    @Keep
    public void setLayout(AndroidLayoutProtocol.Layout layout) {
        // Keeps the current updater name, so a name that the new layout lacks makes bindUpdater do
        // nothing.
        mLayout = layout;
    }

    /**
     * Builds a layout with a single merged updater and a skin rebuilt from the views it uses. When
     * combineLayout adds no updater, mLayout stays as combineLayout left it, which is the source
     * layout itself if this cell had none.
     */
    private void cloneLayout(AndroidLayoutProtocol.Layout layout, String updaterName) {
        AndroidLayoutProtocol.Layout.Builder layoutBuilder = AndroidLayoutProtocol.Layout.newBuilder();
        AndroidSkinProtocol.Skin.Builder skinBuilder = AndroidSkinProtocol.Skin.newBuilder();
        // The current name picks the old updater, so clone must call this before copying the other
        // cell's name.
        combineLayout(layoutBuilder, skinBuilder, mUpdaterName, layout, updaterName);
        if (layoutBuilder.getUpdaterCount() == 0) {
            return;
        }
        layoutBuilder.setSkin(skinBuilder);
        mLayout = layoutBuilder.build();
    }

    /**
     * Merges the current updater (oldView) with the source's updater (newView) into one view.
     * Example: if the old updater is an id-less container of views a and b, and the new one is an
     * id-less container of b' (id b) and c, the merged view's children are a, b' and c.
     */
    protected void combineLayout(AndroidLayoutProtocol.Layout.Builder layoutBuilder,
                              AndroidSkinProtocol.Skin.Builder skinBuilder,
                              String oldUpdaterName, AndroidLayoutProtocol.Layout layout,
                              String newUpdaterName) {
        if (mLayout == null) {
            mLayout = layout;
            return;
        }

        String oldUpdater = TextUtils.isEmpty(oldUpdaterName) ? mLayout.getDefaultUpdater() : oldUpdaterName;
        AndroidLayoutProtocol.View oldView = mLayout.getUpdaterOrDefault(oldUpdater, null);
        if (oldView == null) {
            return;
        }

        // An empty new name falls back to the source layout's default updater.
        if (TextUtils.isEmpty(newUpdaterName)) {
            newUpdaterName = layout.getDefaultUpdater();
        }
        AndroidLayoutProtocol.View newView = layout.getUpdaterOrDefault(newUpdaterName, null);
        if (newView == null) {
            return;
        }

        AndroidLayoutProtocol.View.Builder viewBuilder = AndroidLayoutProtocol.View.newBuilder();
        cloneUpdater(viewBuilder, oldView, newView);
        AndroidLayoutProtocol.View view = viewBuilder.build();
        // Skin entries are gathered first from the current layout for the merged view, then from
        // the source for its view, so a value found in both keeps the source's entry.
        combineSkin(skinBuilder, mLayout, view);
        combineSkin(skinBuilder, layout, newView);

        // Stored only under the new updater name, which is also the default updater.
        layoutBuilder.putUpdater(newUpdaterName, view);
        layoutBuilder.setDefaultUpdater(newUpdaterName);
    }

    private void cloneUpdater(AndroidLayoutProtocol.View.Builder dst,
                              AndroidLayoutProtocol.View src, AndroidLayoutProtocol.View to) {
        cloneOldUpdater(dst, src);
        combineNewUpdater(dst, to);
    }

    private void cloneOldUpdater(AndroidLayoutProtocol.View.Builder dst,
                                 AndroidLayoutProtocol.View src) {
        // Flattens the tree: each view with an id becomes a direct child of dst with its own
        // children stripped, while views without an id are dropped but still searched.
        if (!TextUtils.isEmpty(src.getId())) {
            if (src.getChildCount() == 0) {
                dst.addChild(src);
            } else {
                AndroidLayoutProtocol.View.Builder builder = AndroidLayoutProtocol.View.newBuilder(src);
                builder.clearChild();
                dst.addChild(builder);
            }
        }

        final int childCount = src.getChildCount();
        for (int i = 0; i < childCount; i++) {
            cloneOldUpdater(dst, src.getChild(i));
        }
    }

    private void combineNewUpdater(AndroidLayoutProtocol.View.Builder dst,
                                   AndroidLayoutProtocol.View src) {
        // Unlike the old side, these views are added with their children intact, and those
        // children are then merged again as separate entries.
        if (!TextUtils.isEmpty(src.getId())) {
            combineUpdater(dst, src);
        }

        final int childCount = src.getChildCount();
        for (int i = 0; i < childCount; i++) {
            combineNewUpdater(dst, src.getChild(i));
        }
    }

    private void combineUpdater(AndroidLayoutProtocol.View.Builder viewBuilder,
                                AndroidLayoutProtocol.View view) {
        // Only the first child with the same id is removed, and the new view is appended at the
        // end, so a replaced view moves to the end of the list.
        final int childCount = viewBuilder.getChildCount();
        for (int i = 0; i < childCount; i++) {
            AndroidLayoutProtocol.View child = viewBuilder.getChild(i);
            if (TextUtils.equals(child.getId(), view.getId())) {
                viewBuilder.removeChild(i);
                break;
            }
        }
        viewBuilder.addChild(view);
    }

    /**
     * Searches depth first for the first view whose id matches and returns it without its
     * children, or null when none matches.
     */
    private AndroidLayoutProtocol.View getReplacedUpdater(String id, AndroidLayoutProtocol.View view) {
        if (TextUtils.equals(id, view.getId())) {
            if (view.getChildCount() == 0) {
                return view;
            } else {
                AndroidLayoutProtocol.View.Builder builder = AndroidLayoutProtocol.View.newBuilder(view);
                builder.clearChild();
                return builder.build();
            }
        }

        final int childCount = view.getChildCount();
        for (int i = 0; i < childCount; i++) {
            AndroidLayoutProtocol.View targetView = getReplacedUpdater(id, view.getChild(i));
            if (targetView != null) {
                return targetView;
            }
        }
        return null;
    }

    private void combineSkin(AndroidSkinProtocol.Skin.Builder skinBuilder,
                             AndroidLayoutProtocol.Layout layout,
                             AndroidLayoutProtocol.View view) {
        List<AndroidLayoutProtocol.StringAttribute> stringAttributeList = view.getAttributeList();
        for (AndroidLayoutProtocol.StringAttribute stringAttribute : stringAttributeList) {
            String value = stringAttribute.getValue();
            // Skin references are converted by the parsers first, and the converted value serves
            // as both the lookup key and the stored key.
            if (value.contains("@skin:drawable/")) {
                value = DrawableParserFactory.create().getSkinDrawableValue(value);
            } else if (value.contains("@skin:color/")) {
                value = ColorParserFactory.create().getSkinColorValue(value);
            }

            AndroidSkinProtocol.Drawable drawable = layout.getSkin()
                    .getDrawableOrDefault(value, null);
            // A value found as a drawable is not also looked up as a color.
            if (drawable != null) {
                skinBuilder.putDrawable(value, drawable);
                continue;
            }

            AndroidSkinProtocol.StateListColor color = layout.getSkin()
                    .getColorOrDefault(value, null);
            if (color != null) {
                skinBuilder.putColor(value, color);
            }
        }

        final int childCount = view.getChildCount();
        for (int i = 0; i < childCount; i++) {
            combineSkin(skinBuilder, layout, view.getChild(i));
        }
    }

    @Override
    public void onPageResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result whose extras carry layout bytes is used; anything else leaves
        // the cell unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        byte[] protocol = bundle.getByteArray(LAYOUT_KEY);
        if (protocol == null) {
            return;
        }
        try {
            // If parsing throws, the error is printed and the cell keeps its previous layout and
            // updater name.
            AndroidLayoutProtocol.Layout layout = AndroidLayoutProtocol.Layout.parseFrom(protocol);
            setLayoutAndUpdaterName(layout);
            updateCell(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Keep
    public void updateCell(WonhotCell cell) {
        if (null == cell) {
            return;
        }
        // Nothing is redrawn unless the cell has a parent card and a service manager that provides
        // a TangramEngine.
        if (cell.parent != null && cell.serviceManager != null) {
            TangramEngine engine = cell.serviceManager.getService(TangramEngine.class);
            if (null == engine) {
                return;
            }
            GroupBasicAdapter wonhotAdapter = engine.getGroupBasicAdapter();
            if (wonhotAdapter != null) {
                // The adapter position is the card's first position plus the cell's index in the
                // card, e.g. a card starting at 10 with pos 2 gives item 12.
                int adapterIndex = (Integer) wonhotAdapter.getCardRange(cell.parent).getLower() + cell.pos;
                wonhotAdapter.notifyItemChanged(adapterIndex);
            }
        }
    }

    @Keep
    public void clone(WonhotCell originWonhotCell) {
        AndroidLayoutProtocol.Layout sourceLayout = originWonhotCell.mLayout;
        String updaterName = originWonhotCell.mUpdaterName;
        cloneLayout(sourceLayout, updaterName);

        // The name is copied only after the merge, because cloneLayout uses the current name to
        // find the old updater.
        mUpdaterName = originWonhotCell.mUpdaterName;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality needs a matching id and type string (two nulls match under TextUtils.equals),
        // and the base equals must also agree.
        if (!(o instanceof WonhotCell)) {
            return false;
        }
        if (!TextUtils.equals(((WonhotCell) o).id, id)) {
            return false;
        }
        if (!TextUtils.equals(((WonhotCell) o).stringType, stringType)) {
            return false;
        }
        return super.equals(o);
    }
}
