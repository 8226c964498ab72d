/*
 * Builds a layout protocol View from a view type name and its raw XML attributes. When the result
 * is null, the caller drops that view element.
 */
package app.skin;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lannonia.common.wonhot.facade.PreviewCompiler;
import com.solvovan.AndroidLayoutProtocol;

import java.util.Map;

public interface ViewCompiler extends PreviewCompiler {

    @Nullable
    AndroidLayoutProtocol.View inflateView(Context context, String viewType, Map<String, String> rawViewAttrs);

}
