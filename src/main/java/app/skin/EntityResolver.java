/*
 * Looks up a layout protocol Entity by name. Callers must handle a null result when no entity is
 * found.
 */
package app.skin;

import android.content.Context;
import android.support.annotation.Nullable;

import com.solvovan.AndroidLayoutProtocol;

public interface EntityResolver {

    @Nullable
    AndroidLayoutProtocol.Entity resolveEntity(Context context, String name);

}
