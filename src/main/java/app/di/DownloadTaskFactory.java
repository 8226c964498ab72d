package app.di;

import com.liulishuo.okdownload.DownloadListener;

/**
 * Builds okdownload tasks that save a URL under a file name.
 */
public interface DownloadTaskFactory {

    /**
     * Downloads on the calling thread; the callback has been told the end when this returns.
     */
    void createAndExecute(String url, String fileName, int priority, DownloadCallback callback);

    /**
     * Queues the download; the listener is told on okdownload's threads.
     */
    void createAndEnqueue(String url, String fileName, int priority, DownloadListener listener);
}
