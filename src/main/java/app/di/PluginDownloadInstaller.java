/*
 * Decides whether the remote plugin list leaves any forced plugin waiting, and if so downloads,
 * installs, preloads and marks it INSTALLED through the plugin service from PluginProvider. Both
 * public checks use the same filter: an entry counts only if it has update type 1, the service
 * already knows it, and its status is neither NO_EXIST nor INSTALLED. hasPendingUpdate only
 * answers yes or no. findError does the blocking work through downloadAndInstall and returns the
 * first failure as an exception, or null when nothing failed. PluginInstallFilter calls findError
 * on an I/O thread, since it sleeps between retries.
 */
package app.di;

import android.content.Context;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.orhanobut.logger.Logger;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.lannonia.common.base.logger.LoggerStrategy;
import com.lannonia.common.usecase.exception.ApplicationException;
import com.lannonia.host.IPlugin;
import com.lannonia.host.PluginEntity;
import com.lannonia.hostenvironment.storage.pn.PluginStatus;
import com.lannonia.hostenvironment.utils.HostEnvUtils;
import com.lannonia.hostenvironment.utils.PluginProvider;
import com.lannonia.hostenvironment.utils.RandomNameGenerator;
import com.solvovan.ResourceProtocol;

import java.io.File;
import java.util.Collection;

public class PluginDownloadInstaller implements PluginChecker {

    /**
     * Created once from the constructor's context and reused for every download this installer
     * starts.
     */
    private DownloadTaskFactory downloader;

    PluginDownloadInstaller(Context context) {
        downloader = new DefaultDownloadTaskFactory(context);
    }

    @Override
    public Exception findError(Collection<ResourceProtocol.Plugin> plugins) {
        final IPlugin plugin = new PluginProvider().getPlugin();
        if (plugin == null) {
            return new ApplicationException(1, "内部错误");
        }
        // Progress value handed to each download. It starts at the list size plus one and drops by
        // one for every type-1 entry, before that entry is checked further. With three entries
        // where the first two are type 1, size goes 4 → 3 → 2, so those downloads receive 2 and
        // then 1.
        int size = plugins.size() + 1;
        for (ResourceProtocol.Plugin remotePlugin : plugins) {
            if (1 != remotePlugin.getUpdateType()) {
                continue;
            }
            size--;

            PluginEntity localPlugin = null;
            // A remote failure here aborts the whole check instead of skipping this plugin. Error
            // code 1 is shared with the missing-service case above.
            try {
                localPlugin = plugin.getPlugin(remotePlugin.getName());
            } catch (RemoteException e) {
                ThrowableExtension.printStackTrace(e);
                return new ApplicationException(1, "内部错误(1)");
            }
            if (localPlugin == null) {
                continue;
            }
            int state = 0;
            try {
                state = plugin.getPluginStatus(remotePlugin.getName());
            } catch (RemoteException e) {
                ThrowableExtension.printStackTrace(e);
                return new ApplicationException(2, "内部错误(2)");
            }
            PluginStatus status = PluginStatus.fromValue(state);
            // 判断加载状态
            if (PluginStatus.NO_EXIST != status && PluginStatus.INSTALLED != status) {
                Exception e = null;
                int maxCount = HostEnvUtils.getPluginDownloadMaxCount();
                int sleepTime = HostEnvUtils.getPluginDownloadRetrySleepMillis();
                // Each round tries the major URL, then the backup URL, and the loop stops at the
                // first success. The sleep also follows the last failed round. If the configured
                // count is zero or less, no download is tried and e stays null, so the plugin is
                // passed over.
                for (int i = 0; i < maxCount; ++i) {
                    e = downloadAndInstall(remotePlugin.getName(), remotePlugin.getMajorDownloadUrl(), plugin, size - 1);
                    // 主地址下载失败，用备用地址下载
                    if (null != e) {
                        e = downloadAndInstall(remotePlugin.getName(), remotePlugin.getBackupDownloadUrl(), plugin, size - 1);
                    }
                    if (null == e) {
                        break;
                    }
                    if (0 < sleepTime) {
                        try {
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException ex) {
                            ThrowableExtension.printStackTrace(ex);
                        }
                    }
                }
                // Returns on the first plugin that could not be installed, so later plugins in the
                // collection are not attempted.
                if (null != e) {
                    return e;
                }
            }

        }
        return null;
    }

    /**
     * Read-only twin of findError's filter, used to decide whether to show loading before the
     * blocking work starts. A missing service or any remote failure answers true, so uncertainty
     * is reported as a pending update.
     */
    @Override
    public boolean hasPendingUpdate(Collection<ResourceProtocol.Plugin> plugins) {
        final IPlugin plugin = new PluginProvider().getPlugin();
        if (plugin == null) {
            return true;
        }
        for (ResourceProtocol.Plugin remotePlugin : plugins) {
            if (1 != remotePlugin.getUpdateType()) {
                continue;
            }

            PluginEntity localPlugin = null;
            try {
                localPlugin = plugin.getPlugin(remotePlugin.getName());
            } catch (RemoteException e) {
                ThrowableExtension.printStackTrace(e);
                return true;
            }
            if (localPlugin == null) {
                continue;
            }
            int state = 0;
            try {
                state = plugin.getPluginStatus(remotePlugin.getName());
            } catch (RemoteException e) {
                ThrowableExtension.printStackTrace(e);
                return true;
            }
            PluginStatus status = PluginStatus.fromValue(state);
            // 判断加载状态
            if (PluginStatus.NO_EXIST != status && PluginStatus.INSTALLED != status) {
                return true;
            }

        }
        return false;
    }

    /**
     * Downloads url into a randomly named .apk, installs it with RePlugin and records INSTALLED on
     * the service. The holder arrays are read as soon as createAndExecute returns, so the callback
     * must already have run for the result to count. Returns null on success, the download's cause
     * when no file arrived, or an ApplicationException with code 3 (install) or 4 (status write).
     */
    private Exception downloadAndInstall(final String name, String url, IPlugin plugin, int progressPercent) {

        final File[] file = new File[]{null};
        final Exception[] e = new Exception[]{null};

        String installFilePath = RandomNameGenerator.generate(10, true, true) + ".apk";
        downloader.createAndExecute(url, installFilePath, progressPercent, new DownloadCallback() {
            @Override
            public void onTaskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                e[0] = realCause;
                if (cause == EndCause.COMPLETED) {
                    file[0] = task.getFile();
                }
            }

            @Override
            public void onTaskStart(@NonNull DownloadTask task) {
            }
        });

        if (null == file[0]) {
            return e[0];
        }

        final File installFile = file[0];
        String installFilename = installFile.getAbsolutePath();
        final String pluginName = name;
        int maxCount = HostEnvUtils.getPluginInstallMaxCount();
        // install plugin
        PluginInfo pluginInfo = null;
        // Up to getPluginInstallMaxCount attempts. A count of zero or less leaves pluginInfo null,
        // which returns code 3.
        for (int i = 0; i < maxCount; i++) {
            pluginInfo = RePlugin.install(installFile.getAbsolutePath());
            if (pluginInfo != null) {
                break;
            }
        }

        if (pluginInfo == null) {
            return new ApplicationException(3, "内部错误(3)");
        }

        boolean runningAfterInstall = RePlugin.isPluginRunning(name);
        if (LoggerStrategy.getInstance().isLoggerEnable()) {
            Logger.e("plugin:" + pluginName + " installed"
                    + " run status:" + runningAfterInstall + ", path: " + installFilename + " start preload...");
        }

        // Preload reuses the install retry count. If it never succeeds, the failure is only logged
        // and the plugin is still marked installed.
        boolean preloaded = false;
        for (int i = 0; i < maxCount; i++) {
            preloaded = RePlugin.preload(pluginInfo);
            if (preloaded) {
                break;
            }
        }

        boolean runningAfterPreload = RePlugin.isPluginRunning(name);
        if (LoggerStrategy.getInstance().isLoggerEnable()) {
            Logger.e("plugin:" + pluginName + " preload success run status:" + runningAfterPreload
                    + " path:" + installFilename);
        }

        // 标记已安装
        if (null != plugin) {
            try {
                plugin.setPluginStatus(name, PluginStatus.INSTALLED.value());
            } catch (RemoteException ex) {
                ThrowableExtension.printStackTrace(ex);
                return new ApplicationException(4, "内部错误(4)");
            }
        }

        return null;
    }
}
