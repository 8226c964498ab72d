package app.di;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

/**
 * Start and end of a download run by DownloadTaskFactory.createAndExecute.
 */
public interface DownloadCallback {

    void onTaskStart(@NonNull DownloadTask task);

    void onTaskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause);
}
