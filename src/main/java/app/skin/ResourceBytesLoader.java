/*
 * Loads a named resource's raw bytes as a protobuf ByteString, or returns null.
 */
package app.skin;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.protobuf.ByteString;

public interface ResourceBytesLoader {
    @Nullable
    ByteString loadBytes(Context context, String name);
}
