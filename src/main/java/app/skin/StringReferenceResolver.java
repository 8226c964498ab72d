/*
 * Resolves references that use the "@string/" or "@android:string/" prefixes, either in the
 * context of a target View or directly from a Context.
 */
package app.skin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

public interface StringReferenceResolver {

    String STRING_PREFIX = "@string/";
    String ANDROID_STRING_PREFIX = "@android:string/";

    String resolve(@NonNull View target, @NonNull String ref);

    String resolveStringRef(@NonNull Context context, @NonNull String ref);

}
