/*
 * Applies a skin to a target view, given its source layout-protocol view and its parent view.
 */
package app.skin;

import android.view.View;

import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol;

public interface SkinApplier {
    void apply(View target, AndroidLayoutProtocol.View srcView, AndroidSkinProtocol.Skin destSkin, View parentView);
}
