/*
 * Declares a lookup that turns a dimension attribute string, in a given Context, into a skin
 * protocol Dimension.
 */
package app.skin;

import android.content.Context;

import com.solvovan.AndroidSkinProtocol;

public interface DimensionResolver {

    AndroidSkinProtocol.Dimension resolveDimension(Context context, String dimenAttr);
}
