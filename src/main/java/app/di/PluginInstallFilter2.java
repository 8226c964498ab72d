/*
 * Handles plugin install requests that arrive as Messages in a filter chain; a request names one
 * plugin or carries a startup batch of major and backup plugins. Plugins that are not installed
 * are downloaded with retries and then installed from the file. Their status moves through
 * DOWNLOADING and DOWNLOADED to INSTALLED or NO_INSTALLED. Reply Messengers wait in a per-plugin
 * map until finishPlugin answers them; the startup requester is answered once every major is
 * found, and a restart broadcast goes out once every backup is. One ReentrantLock guards status
 * checks, the map and the batch fields, and replies are sent after it is released.
 */
package app.di;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.orhanobut.logger.Logger;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.lannonia.common.base.logger.LoggerStrategy;
import com.lannonia.common.filterchain.core.EmptyAttachment;
import com.lannonia.common.filterchain.simple.SimpleFilter;
import com.lannonia.host.IPlugin;
import com.lannonia.host.PluginEntity;
import com.lannonia.hostenvironment.storage.pn.PluginStatus;
import com.lannonia.hostenvironment.utils.HostEnvUtils;
import com.lannonia.hostenvironment.utils.InstallPluginSpecification;
import com.lannonia.hostenvironment.utils.PluginProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

public class PluginInstallFilter2 extends BaseInstallFilter {
    /**
     * Taken around every status check-and-set and every use of pendingRequestMap, startupInstall
     * and replyMessenger, on both the message path and the download worker path.
     */
    private ReentrantLock lock = new ReentrantLock();
    private DownloadTaskFactory downloader;
    /**
     * Per plugin name, the requesters waiting on its install. addRequest creates an entry and
     * finishPlugin removes it, so a request made after completion starts a fresh entry. This is a
     * plain HashMap, touched only while the lock is held.
     */
    private Map<String,PendingRequests> pendingRequestMap = new HashMap<>();
    /**
     * Reply target of the current startup batch; it is taken and set to null once all majors are
     * found, so each stored target is answered at most once.
     */
    private Messenger replyMessenger;
    /**
     * The startup batch in progress, or null when there is none.
     */
    private InstallPluginSpecification.StartupInstall startupInstall;
    private Context mContext;

    //添加插件持有者
    private PluginProvider pluginHolder = new PluginProvider();

    @Override
    public void doFilter(SimpleFilter.NextSimpleFilter nextSimpleFilter, Object o, Object o1) throws Exception {
        EmptyAttachment attachment=(EmptyAttachment)o;
        Message msg=(Message)o1;
        filterMessage(nextSimpleFilter,attachment,msg);
    }

    @Inject
    PluginInstallFilter2(Context context) {
        downloader = new DefaultDownloadTaskFactory(context);
        mContext=context;
    }

    public void filterMessage(SimpleFilter.NextSimpleFilter<EmptyAttachment, Message> simpleFilter, EmptyAttachment emptyAttachment, Message message) throws Exception {
        // Install handling runs first and the message then goes to the base filter; if
        // handleInstallMessage throws, the base filter is not reached.
        handleInstallMessage(message);
        super.doFilter(simpleFilter, emptyAttachment, message);
    }

    private void handleInstallMessage(Message msg) throws RemoteException {
        Bundle bundle = msg.getData();
        if (bundle == null)
            return;
        if (!InstallPluginSpecification.isInstallPluginAction(bundle)) {
            return;
        }

        // 是否需要安装单个插件 or 系统的majors
        String pluginName = InstallPluginSpecification.getPluginName(bundle);
        InstallPluginSpecification.StartupInstall startupInstall = null;
        // A non-empty plugin name wins over a startup batch in the same bundle. The batch is read
        // only when the name is null or empty, and a message with neither is ignored.
        if (TextUtils.isEmpty(pluginName)) {
            startupInstall = InstallPluginSpecification.getStartupInstall(bundle);
            if (startupInstall == null) {
                return;
            }
        }

        if (!TextUtils.isEmpty(pluginName)) {
            installByName(msg, bundle, pluginName);
        } else {
            installStartup(msg, startupInstall);
        }
    }

    private void installByName(Message msg, Bundle bundle, String pluginName) throws RemoteException {
        IPlugin plugin = pluginHolder.getPlugin();
        // With no plugin source the requester gets no reply, neither success nor failure.
        if (plugin == null) {
            return;
        }

        PluginEntity pluginEntity = plugin.getPlugin(pluginName);
        // 不存在则回复失败
        if (pluginEntity == null) {
            replyFailed(msg.replyTo);
            return;
        }

        boolean silent = InstallPluginSpecification.isSilent(bundle);
        boolean isInstalled = false;
        try {
            // Status is checked and the request queued under one lock, so a concurrent
            // finishPlugin cannot complete the plugin between the check and addRequest and leave
            // this requester waiting with no entry to answer it.
            lock.lock();
            PluginStatus pluginStatus = PluginStatus.fromValue(plugin.getPluginStatus(pluginName));
            if (PluginStatus.NO_EXIST == pluginStatus) {
                replyFailed(msg.replyTo);
            } else if (pluginStatus == PluginStatus.INSTALLED) {
                isInstalled = true;
            } else {
                // silent becomes the entry's flag, which decides whether progress is shown. A
                // download starts only if the plugin is not already DOWNLOADING, so two requests
                // for one plugin share one download and both are answered by finishPlugin.
                addRequest(pluginName, msg.replyTo, silent);
                if (pluginStatus != PluginStatus.DOWNLOADING) {
                    startDownload(pluginName, pluginEntity.getDownloadUrl(), 1, plugin);
                }
            }
        } finally {
            lock.unlock();
        }

        // The installed reply is sent after unlocking, so the lock is not held during the send.
        if (isInstalled) {
            replyInstalled(msg.replyTo);
        }
    }

    private void installStartup(Message msg, InstallPluginSpecification.StartupInstall startupInstall) throws RemoteException {
        IPlugin plugin = pluginHolder.getPlugin();
        if (plugin == null) {
            return;
        }

        Messenger messenger = null;
        try {
            lock.lock();
            // A batch is already running: only the reply target is replaced by this requester, and
            // the passed startupInstall is not used.
            if (this.startupInstall != null) {
                replyMessenger = msg.replyTo;
                return;
            }

            this.startupInstall = startupInstall;
            replyMessenger = msg.replyTo;
            List<String> majors = this.startupInstall.getMajorNames();
            if (majors != null) {
                // Majors that are unknown, NO_EXIST or INSTALLED count as found. Any other major
                // stays unmarked and no download is started for it here; only finishPlugin marks
                // it.
                for (String pluginName : majors) {
                    PluginStatus pluginStatus = plugin.getPlugin(pluginName) == null ? PluginStatus.NO_EXIST
                            : PluginStatus.fromValue(plugin.getPluginStatus(pluginName));
                    if (PluginStatus.NO_EXIST == pluginStatus || PluginStatus.INSTALLED == pluginStatus) {
                        this.startupInstall.markFound(pluginName);
                    }
                }
            }
            List<String> backups = this.startupInstall.getBackupNames();
            if (backups != null) {
                // Priority counts down from the list size for each backup that has an entity,
                // before its status is checked. Example: known backups A, B, C get 3, 2, 1. If B
                // has no entity, A gets 3 and C gets 2. If B has an entity but is NO_EXIST, A gets
                // 3 and C gets 1.
                int priority = backups.size() + 1;
                for (String pluginName : backups) {
                    PluginEntity pluginEntity = plugin.getPlugin(pluginName);
                    //不存在不处理
                    if (pluginEntity == null) {
                        this.startupInstall.markFound(pluginName);
                        continue;
                    }

                    --priority;
                    PluginStatus pluginStatus = PluginStatus.fromValue(plugin.getPluginStatus(pluginName));
                    if (PluginStatus.NO_EXIST == pluginStatus) {
                        this.startupInstall.markFound(pluginName);
                        continue;
                    }

                    if (pluginStatus == PluginStatus.INSTALLED) {
                        this.startupInstall.markFound(pluginName);
                        continue;
                    }

                    // Backups are queued with no messenger and a true flag, which leaves the
                    // entry's flag unchanged, so backup entries alone never make isAllReady false.
                    addRequest(pluginName, null, true);
                    if (pluginStatus != PluginStatus.DOWNLOADING) {
                        startDownload(pluginName, pluginEntity.getDownloadUrl(), priority, plugin);
                    }
                }
            }
            // If every major was found by the loops above, the reply is taken now; otherwise
            // finishPlugin sends it later. A batch whose backups are all found here is cleared at
            // once with no restart broadcast, because only finishPlugin sends that.
            if (this.startupInstall.allMajorFound()) {
                messenger = replyMessenger;
                replyMessenger = null;
            }
            if (this.startupInstall.allBackupFound()) {
                this.startupInstall = null;
            }
        } finally {
            lock.unlock();
        }

        if (messenger != null) {
            replyInstalled(messenger);
        }
    }

    /**
     * A null target is skipped; this covers backups and a startup reply that was already taken. A
     * RemoteException from the send, such as when the requester's process is gone, is printed and
     * not rethrown.
     */
    private void replyInstalled(Messenger replyTo) {
        if (replyTo == null) {
            return;
        }

        Message msg = Message.obtain();
        msg.setData(InstallPluginSpecification.buildSuccessReply());
        try {
            replyTo.send(msg);
        } catch (RemoteException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Same contract as replyInstalled, but with the failure payload.
     */
    private void replyFailed(Messenger replyTo) {
        if (replyTo == null) {
            return;
        }

        Message msg = Message.obtain();
        msg.setData(InstallPluginSpecification.buildFailureReply());
        try {
            replyTo.send(msg);
        } catch (RemoteException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @WorkerThread
    private void markInstalled(String pluginName) throws RemoteException {
        finishPlugin(pluginName, true);
    }

    /**
     * Runs under the caller's lock. It sets DOWNLOADING before enqueueing, so a request arriving
     * meanwhile sees that status and does not start a second download. The file is named after the
     * plugin with an .apk suffix.
     */
    private void startDownload(String pluginName, String downloadUrl, int priority, IPlugin plugin) throws RemoteException {
        plugin.setPluginStatus(pluginName, PluginStatus.DOWNLOADING.value());

        downloader.createAndEnqueue(downloadUrl, pluginName + ".apk", priority, new DownloadCallback(pluginName, downloadUrl, priority));
        if (LoggerStrategy.getInstance().isLoggerEnable()) {
            Logger.e("start download " + downloadUrl + " ...");
        }
    }

    /**
     * One callback per plugin download. It re-enqueues itself on retry, so retryCount accumulates
     * over all attempts of that download.
     */
    private class DownloadCallback extends DownloadListener2 {
        private String mPluginName;
        private String downloadUrl;
        private int priority;
        private int retryCount = 0;

        public DownloadCallback(String pluginName, String downloadUrl, int priority) {
            mPluginName = pluginName;
            this.downloadUrl = downloadUrl;
            this.priority = priority;
        }

        @Override
        public void taskStart(@NonNull DownloadTask task) {
        }

        @WorkerThread
        @Override
        public void taskEnd(@NonNull final DownloadTask task, @NonNull final EndCause cause, @Nullable final Exception exception) {
            // Completion work moves onto the RxJava io scheduler, so the status update and the
            // install do not run on the thread that delivered taskEnd. Any Throwable from that
            // work is printed.
            if (cause == EndCause.COMPLETED) {
                Observable
                        .create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) {
                                e.onNext(true);
                            }
                        })
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                try {
                                    onDownloadSucceeded(task, cause, exception);
                                } catch (Throwable e) {
                                    ThrowableExtension.printStackTrace(e);
                                }
                            }
                        });
            } else {
                // retryCount is compared after incrementing. With a maximum of 3, failures one and
                // two retry and the third marks the plugin failed, giving three attempts in all; a
                // maximum of 1 or less fails on the first failure.
                ++retryCount;
                int pluginDownloadMaxCount = HostEnvUtils.getPluginDownloadMaxCount();
                if (retryCount >= pluginDownloadMaxCount) {
                    if (exception != null) {
                        Logger.e(exception, "plugin " + mPluginName + " download failed");
                    }
                    try {
                        markFailed(mPluginName);
                    } catch (RemoteException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                } else {
                    if (LoggerStrategy.getInstance().isLoggerEnable()) {
                        Logger.e("download " + downloadUrl + " failed! retryCount:" + retryCount);
                    }
                    // The retry also runs on the io scheduler, so its sleep blocks an io thread
                    // rather than the download callback.
                    Observable
                            .create(new ObservableOnSubscribe<Boolean>() {
                                @Override
                                public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) {
                                    e.onNext(true);
                                }
                            })
                            .observeOn(Schedulers.io())
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) {
                                    try {
                                        waitAndRetry();
                                    } catch (Throwable e) {
                                        ThrowableExtension.printStackTrace(e);
                                    }
                                }
                            });
                }
            }
        }

        private void waitAndRetry() {
            int sleepMillis = HostEnvUtils.getPluginDownloadRetrySleepMillis();
            // A delay of zero or less retries at once; an interrupted sleep is printed and the
            // retry still happens.
            if (sleepMillis > 0) {
                try {
                    Thread.sleep(sleepMillis);
                } catch (InterruptedException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            // Uses the same url, file name, priority and this callback, so retryCount carries
            // over.
            downloader.createAndEnqueue(downloadUrl, mPluginName + ".apk", priority, this);
        }

        private void onDownloadSucceeded(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception exception) throws RemoteException {
            IPlugin plugin = pluginHolder.getPlugin();
            if (plugin == null) {
                return;
            }

            try {
                lock.lock();
                // Only a download whose plugin is still DOWNLOADING goes on to install; otherwise
                // the completion is ignored. Setting DOWNLOADED under the lock stops a second
                // completion for the same plugin from installing again.
                PluginStatus pluginStatus = PluginStatus.fromValue(plugin.getPluginStatus(mPluginName));
                if (pluginStatus != PluginStatus.DOWNLOADING) {
                    return;
                }

                plugin.setPluginStatus(mPluginName, PluginStatus.DOWNLOADED.value());
            } finally {
                lock.unlock();
            }
            File file = task.getFile();
            // A missing file counts as a failed install. The install itself runs after the lock is
            // released, so other requests can take the lock meanwhile.
            if (file == null) {
                markFailed(mPluginName);
            } else {
                if (LoggerStrategy.getInstance().isLoggerEnable()) {
                    Logger.e("download " + task.getUrl() + " succeed ");
                }
                installFromFile(mPluginName, file.getAbsolutePath());
            }
        }
    }

    @WorkerThread
    private void installFromFile(String pluginName, String path) throws RemoteException {
        PluginInfo pluginInfo = null;
        int maxCount = HostEnvUtils.getPluginInstallMaxCount();
        for (int i = 0; i < maxCount; ++i) {
            pluginInfo = RePlugin.install(path);
            if (pluginInfo != null) {
                break;
            }
        }
        if (pluginInfo != null) {
            boolean runStatus = RePlugin.isPluginRunning(pluginName);
            if (LoggerStrategy.getInstance().isLoggerEnable()) {
                Logger.e("plugin:" + pluginName + " installed run status:" + runStatus + ", path: " + path + " start preload...");
            }
            markInstalled(pluginName);
        } else {
            markFailed(pluginName);
        }
    }

    private void markFailed(String pluginName) throws RemoteException {
        finishPlugin(pluginName, false);
    }

    /**
     * Writes the final status, removes and answers the plugin's waiters, advances the startup
     * batch, and decides whether to hide progress, answer the startup requester or broadcast a
     * restart. State changes happen under the lock; replies and the broadcast come after it. A
     * null plugin source skips only the status write.
     */
    private void finishPlugin(String pluginName, boolean finish) throws RemoteException {
        IPlugin plugin = pluginHolder.getPlugin();

        PendingRequests pendingRequests = null;
        Messenger messenger = null;
        boolean toReply = false;
        boolean notifyRestart = false;
        try {
            lock.lock();
            if (plugin != null) {
                if (finish) {
                    plugin.setPluginStatus(pluginName, PluginStatus.INSTALLED.value());
                } else {
                    plugin.setPluginStatus(pluginName, PluginStatus.NO_INSTALLED.value());
                }
            }

            // Once the entry is removed under the lock, addRequest can no longer register on it,
            // so answering its waiters outside the lock does not race with new registrations.
            pendingRequests = pendingRequestMap.remove(pluginName);

            // During a batch every finished plugin counts as found, whether it installed or
            // failed.
            if (startupInstall != null) {
                startupInstall.markFound(pluginName);
                if (startupInstall.allMajorFound()) {
                    toReply = true;
                    messenger = replyMessenger;
                    replyMessenger = null;
                }

                if (startupInstall.allBackupFound()) {
                    startupInstall = null;
                    notifyRestart = true;
                }
            } else {
                toReply = true;
            }

            // Progress is hidden only when no remaining entry has a false flag; an empty map
            // counts as ready.
            if (isAllReady() && toReply) {
                notifyRestart(false);
            }
        } finally {
            lock.unlock();
        }

        if (pendingRequests != null) {
            List<Messenger> replyList = pendingRequests.getWaiters();
            if (replyList != null) {
                for (Messenger replyTo : replyList) {
                    if (finish) {
                        replyInstalled(replyTo);
                    } else {
                        replyFailed(replyTo);
                    }
                }
            }

            pendingRequests.clear();
        }

        // The startup requester gets the success reply whether this plugin installed or failed.
        // messenger is null if that reply was already taken earlier.
        if (toReply && messenger != null) {
            replyInstalled(messenger);
        }
        // Set only when this finish found the last backup of the batch, so the restart broadcast
        // goes out once per batch through this path.
        if (notifyRestart) {
            Intent intent=new Intent();
            intent.setAction("com.lannonia.host.action.restart");

            Logger.e("restart...");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
    }

    /**
     * Must be called with the lock held. It gets or creates the plugin's entry, registers a
     * messenger if one is given, or else only applies the flag. Each call that leaves any entry
     * with a false flag sends show-progress again. Example: a non-silent request for X makes X's
     * flag false and progress is shown until X finishes and its entry is removed.
     */
    private void addRequest(String pluginName, Messenger messenger, boolean startup) {
        PendingRequests pendingRequests = pendingRequestMap.get(pluginName);
        if (pendingRequests == null) {
            pendingRequests = new PendingRequests();
            pendingRequestMap.put(pluginName, pendingRequests);
        }

        if (messenger != null) {
            pendingRequests.register(startup, messenger);
        } else {
            pendingRequests.setInstalled(startup);
        }

        if (!isAllReady()) {
            notifyRestart(true);
        }
    }

    /**
     * True for an empty map and false as soon as one entry has a false flag; needs the lock, since
     * the map is a plain HashMap.
     */
    private boolean isAllReady() {
        for (PendingRequests pendingRequests : pendingRequestMap.values()) {
            if (!pendingRequests.isInstalled()) {
                return false;
            }
        }
        return true;
    }

    private void notifyRestart(boolean show) {
        if (show) {
            InstallPluginSpecification.sendShowProgress(mContext);
        } else {
            InstallPluginSpecification.sendHideProgress(mContext);
        }
    }

    /**
     * Waiters for one plugin, plus a flag that starts true and stays false for the entry's life
     * once any call passes false.
     */
    private static class PendingRequests {
        private List<Messenger> waiters = new ArrayList<>();
        private boolean installed = true;

        void register(boolean startup, Messenger replyTo) {
            setInstalled(startup);
            // A messenger already in the list is not added again, so it is answered once per
            // finish.
            if (replyTo != null && !waiters.contains(replyTo)) {
                waiters.add(replyTo);
            }
        }

        void setInstalled(boolean startup) {
            // Can only lower the flag: true then false gives false, while false then true stays
            // false.
            if (installed) {
                installed = startup;
            }
        }

        void clear() {
            waiters.clear();
        }

        /**
         * Returns the live list, which finishPlugin iterates and then clears.
         */
        List<Messenger> getWaiters() {
            return waiters;
        }

        boolean isInstalled() {
            return installed;
        }

    }
}
