/*
 * Applies either a data object or a map of raw string attributes to an existing Android View.
 */
package app.skin;

import android.support.annotation.NonNull;

import java.util.Map;

public interface ViewBinder {

    void bindData(@NonNull android.view.View target, @NonNull Object data);

    void bindAttributes(@NonNull android.view.View target, @NonNull Map<String, String> attrs);

}
