/*
 * Default chain link: forwards the name unchanged to the next filter, or returns null when there
 * is none, and names itself after its runtime class.
 */
package app.skin;

import android.content.Context;

import com.lannonia.common.filterchain.core.FilterAdapter;

public class BaseColorFilter extends FilterAdapter implements StringFilter {
    @Override
    public String filter(NextStringFilter next, Context context, String colorName) {
        if (next != null) {
            return next.filterNext(context, colorName);
        }
        return null;
    }

    @Override
    public String filterName() {
        return this.getClass().getSimpleName();
    }
}
