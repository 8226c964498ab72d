/*
 * Rewrites a color name into the "@skin:color/" form when it belongs to skin content, and
 * otherwise passes it down the chain.
 */
package app.skin;

import android.content.Context;
import android.text.TextUtils;

import com.lannonia.common.wonhot.facade.ContentProvider;

public class ContentFilter extends BaseColorFilter {
    private ContentProvider contentProvider;

    public ContentFilter(ContentProvider contentProvider) {
        this.contentProvider = contentProvider;
    }

    private boolean isLocatedColor(Context context, String colorName) {
        if (colorName.startsWith("@color/")) {
            String prefix = "@color/";
            colorName = colorName.substring(prefix.length());
            // The provider is asked about the bare name; any non-empty location marks it as skin
            // content.
            String location = contentProvider.getLocation(context, colorName);
            return !TextUtils.isEmpty(location);
        }
        return colorName.startsWith("@skin:color/");
    }

    @Override
    public String filter(NextStringFilter next, Context context, String colorName) {
        if (isLocatedColor(context, colorName)) {
            // Example: "@color/bg" with a location becomes "@skin:color/bg"; a name that already
            // starts with "@skin:color/" has nothing to replace and comes back unchanged.
            return colorName.replace("@color/", "@skin:color/");
        }
        return super.filter(next, context, colorName);
    }

    public void setContentProvider(ContentProvider contentProvider) {
        this.contentProvider = contentProvider;
    }

    public ContentProvider getContentProvider() {
        return contentProvider;
    }
}
