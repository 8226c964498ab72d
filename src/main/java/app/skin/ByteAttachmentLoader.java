/*
 * Reads a named custom content entry from the environment's ContentProvider and returns its bytes
 * as a protobuf ByteString, or null when loading fails.
 */
package app.skin;

import android.content.Context;
import java.io.InputStream;
import android.support.annotation.Nullable;

import com.google.protobuf.ByteString;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;

public class ByteAttachmentLoader implements ResourceBytesLoader {

    private ContentProvider contentProvider;

    public ByteAttachmentLoader(CompileEnvironment compileEnvironment) {
        this.contentProvider = compileEnvironment.getService(ContentProvider.class);
    }

    @Nullable
    @Override
    public ByteString loadBytes(Context context, String name) {

        // try-with-resources closes the stream on every path. Any exception while opening or
        // reading is printed and produces the null return below.
        try (InputStream in = contentProvider.getCustomContent(context, name)) {
            return ByteString.readFrom(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
