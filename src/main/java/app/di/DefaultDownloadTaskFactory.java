/*
 * Builds okdownload tasks that save a URL, under a given file name and priority, in the app's
 * private plugins directory. A task is either run at once on the caller's thread, with its start
 * and end passed to a DownloadCallback, or queued with the caller's own listener. Both paths go
 * through builder, so the file location, name and priority are set the same way.
 */
package app.di;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import java.io.File;

/**
 * Downloads into the app's private "plugins" directory.
 */
public class DefaultDownloadTaskFactory implements DownloadTaskFactory {
    private final File directory;

    public DefaultDownloadTaskFactory(Context context) {
        // getDir creates the directory when it is missing, and MODE_PRIVATE keeps it to this app;
        // every task from this factory writes there.
        directory = context.getDir("plugins", Context.MODE_PRIVATE);
    }

    private DownloadTask.Builder builder(String url, String fileName, int priority) {
        return new DownloadTask.Builder(url, directory)
                .setFilename(fileName)
                .setPriority(priority);
    }

    @Override
    public void createAndExecute(String url, String fileName, int priority, final DownloadCallback callback) {
        // Told on this thread, so the callback has the end before execute returns.
        builder(url, fileName, priority).setAutoCallbackToUIThread(false).build().execute(new DownloadListener2() {
            // DownloadListener2 leaves the other download events empty, so only start and end
            // reach the callback.
            @Override
            public void taskStart(@NonNull DownloadTask task) {
                callback.onTaskStart(task);
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                callback.onTaskEnd(task, cause, realCause);
            }
        });
    }

    @Override
    public void createAndEnqueue(String url, String fileName, int priority, DownloadListener listener) {
        // enqueue returns at once; the listener is passed to okdownload unwrapped, so it gets
        // every event, not only start and end.
        builder(url, fileName, priority).build().enqueue(listener);
    }
}
