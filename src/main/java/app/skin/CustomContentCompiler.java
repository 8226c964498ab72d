/*
 * Resolves a path to the full text of its custom content, fetched from the ContentProvider and
 * read to the end with ReaderUtils.readAll.
 */
package app.skin;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;
import com.lannonia.common.wonhot.utils.ReaderUtils;

public class CustomContentCompiler implements StringResolver {

    private ContentProvider contentProvider;

    public CustomContentCompiler(CompileEnvironment compileEnvironment) {
        this.contentProvider = compileEnvironment.getService(ContentProvider.class);
    }

    @Nullable
    @Override
    public String resolveString(Context context, String path) {
        // Any exception from fetching or reading is logged and becomes a null result, so callers
        // must treat null as unresolved content.
        try {
            return ReaderUtils.readAll(contentProvider.getCustomContent(context, path));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }
}
