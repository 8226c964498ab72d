/*
 * Resolves string references to text from the app's or the system's resources, and passes any
 * other value through as literal text. The view-based resolve takes only the view's context and
 * defers to resolveStringRef.
 */
package app.skin;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lannonia.common.wonhot.utils.GetIdentifierUtils;

public class StringValueParser implements StringReferenceResolver {

    private static final String EMPTY = "";

    private static StringValueParser instance;

    private StringValueParser() {
    }

    public static StringValueParser getInstance() {
        if (instance == null) {
            synchronized (StringValueParser.class) {
                if (instance == null) {
                    instance = new StringValueParser();
                }
            }
        }
        return instance;
    }

    @Override
    public String resolve(@NonNull View view, @NonNull String value) {
        return resolveStringRef(view.getContext(), value);
    }

    @Override
    public String resolveStringRef(@NonNull Context context, @NonNull String value) {
        Resources resources;
        // App strings are looked up by name in the context's own package, so "@string/title" reads
        // the string resource named title.
        if (value.startsWith("@string/")) {
            resources = context.getResources();
            try {
                return resources.getString(GetIdentifierUtils.getIdentifier(resources, value.substring("@string/".length()), "string", context.getPackageName()));
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                // A missing or failing lookup gives an empty string, not the reference text.
                return EMPTY;
            }
        } else if (!value.startsWith("@android:string/")) {
            // Anything without either prefix, such as "Hello", is returned unchanged.
            return value;
        } else {
            resources = context.getResources();
            try {
                // System strings come from the android package.
                return resources.getString(GetIdentifierUtils.getIdentifier(resources, value.substring("@android:string/".length()), "string", "android"));
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                return EMPTY;
            }
        }
    }

}
