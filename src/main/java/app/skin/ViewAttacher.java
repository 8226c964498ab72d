/*
 * Attaches a rendered view to a parent view group according to an attach-info string.
 */
package app.skin;

import android.view.View;
import android.view.ViewGroup;

public interface ViewAttacher {
    void attach(View renderView, String attachInfo, ViewGroup parentView);
}
