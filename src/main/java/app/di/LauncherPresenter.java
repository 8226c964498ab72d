/*
 * At launch it reports the start to LaunchChain, stores the channel, and sends the locally
 * installed plugin summaries, with channel and app version, to Synchronize on the IO thread; retry
 * fetches the manifest instead. Both results come back through the observer delegate. A start
 * shows content, an error shows its message, and a success shows content, reports the sync to
 * LaunchChain, and asks HostService by Messenger to install the non-mandatory plugins named in the
 * difference. A view must be attached for launch and retry, since both take its lifecycle
 * transformer.
 */
package app.di;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.NonNull;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lannonia.common.usecase.facade.ErrorBundle;
import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.mvp.MvpUseCasePresenter;
import com.lannonia.host.ISummary;
import com.lannonia.host.SummaryEntity;
import com.lannonia.host.launch.LaunchChain;
import com.lannonia.hostenvironment.HostServiceLocator;
import com.lannonia.hostenvironment.service.HostService;
import com.lannonia.hostenvironment.utils.HostEnvUtils;
import com.lannonia.hostenvironment.utils.InstallPluginSpecification;
import com.lannonia.repository.resource.observer.GetManifestObserver;
import com.lannonia.repository.resource.observer.SynchronizeObserver;
import com.lannonia.repository.resource.params.GetManifestParams;
import com.lannonia.repository.resource.params.SynchronizeParams;
import com.lannonia.repository.resource.usecase.GetManifest;
import com.lannonia.repository.resource.usecase.Synchronize;
import com.solvovan.ResourceProtocol;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Synchronizes the host's resources at launch. ActivityModule2 appends ResourceCacheFilter and
 * PluginInstallFilter to this presenter's observer chain, so a success reaches onProgressSuccess
 * only after the difference is saved and the mandatory plugins are installed.
 */
public class LauncherPresenter extends MvpUseCasePresenter<LauncherFragment> implements LauncherMvpPresenter {
    private final Synchronize synchronize;
    private final Context context;
    private final GetManifest getManifest;

    @Inject
    LauncherPresenter(Synchronize synchronize, Context context, GetManifest getManifest) {
        this.synchronize = synchronize;
        this.context = context;
        this.getManifest = getManifest;
    }

    /**
     * Sends the local summaries with the channel and the app version; the observer chain saves
     * what comes back and installs the mandatory plugins.
     */
    @Override
    public void launch() {
        LaunchChain.getInstance().fireApplicationStarted();
        String channel = HostEnvUtils.readChannel(context);
        // Only a non-null channel is saved, but the request carries the channel even when it is
        // null.
        if (channel != null) {
            HostEnvUtils.saveChannel(channel);
        }
        SynchronizeParams params = new SynchronizeParams();
        // The request is empty when there is no summary service, and partial if the service throws
        // part way.
        params.mRequest = localSummaries();
        params.mChannel = channel;
        params.mAppVersion = HostEnvUtils.getVersionCode(context);
        synchronize.executeOnIoThread(new SynchronizeObserver(getDelegate()), params, getView().getEvent());
    }

    @Override
    public void retry() {
        GetManifestParams params = new GetManifestParams();
        // Retry takes the channel from HostServiceLocator instead of reading it from the context
        // as launch does.
        params.mChannel = HostServiceLocator.getInstance().getChannel();
        params.mAppVersion = HostEnvUtils.getVersionCode(context);
        getManifest.executeOnIoThread(new GetManifestObserver(getDelegate()), params, getView().getEvent());
    }

    @Override
    public void showLoading() {
        // The call can come while no view is attached, and is then dropped instead of reaching a
        // null view.
        if (isViewAttached()) {
            getView().showLoading();
        }
    }

    /**
     * Builds the request from the summaries the host reports as installed. With no summary service
     * the collection is empty, and on a RemoteException the summaries added before the failure are
     * kept.
     */
    private ResourceProtocol.SummaryCollection localSummaries() {
        ResourceProtocol.SummaryCollection.Builder builder = ResourceProtocol.SummaryCollection.newBuilder();
        ISummary summary = HostServiceLocator.getInstance().getSummary();
        if (summary != null) {
            try {
                for (SummaryEntity entity : summary.getAllSummaries()) {
                    builder.addSummary(ResourceProtocol.Summary.newBuilder().setCategory(entity.getCategory())
                            .setName(entity.getName()).setVersion(entity.getVersion()));
                }
            } catch (RemoteException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return builder.build();
    }

    @Override
    protected void onProgressStarting(@NonNull IUseCaseObserver observer, @NonNull LauncherFragment view) {
        view.showContent();
    }

    @Override
    protected void onProgressError(@NonNull IUseCaseObserver observer, ErrorBundle errorBundle, @NonNull LauncherFragment view) {
        view.showError(errorBundle.getErrorMessage());
    }

    @Override
    protected void onProgressSuccess(@NonNull IUseCaseObserver observer, @NonNull LauncherFragment view) {
        view.showContent();
        LaunchChain.getInstance().fireResourceSynced(HostServiceLocator.getInstance().getTokenSubject());
        // The observer is one of the two kinds this presenter creates, and both yield the
        // Difference; any other kind would fail the cast.
        requestStartupInstall(observer instanceof SynchronizeObserver ? ((SynchronizeObserver) observer).getData()
                : ((GetManifestObserver) observer).getData());
    }

    /**
     * Asks HostService to download and install the plugins that are not mandatory in the
     * background; it broadcasts a restart when they are all in.
     */
    private void requestStartupInstall(ResourceProtocol.Difference difference) {
        // Update type 1 marks the mandatory plugins, which the chain has already installed; every
        // other type is collected. For example, plugins with types 1, 2 and 0 give the names of
        // the last two.
        final ArrayList<String> backupNames = new ArrayList<>();
        for (ResourceProtocol.Plugin plugin : difference.getPluginMap().values()) {
            if (1 != plugin.getUpdateType()) {
                backupNames.add(plugin.getName());
            }
        }
        // With nothing left to install, HostService is not bound at all.
        if (backupNames.isEmpty()) {
            return;
        }
        // BIND_AUTO_CREATE starts the service if needed; the connection sends one message and then
        // unbinds itself, so the binding lasts only for that send.
        context.bindService(new Intent(context, HostService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (service != null) {
                    Message msg = Message.obtain();
                    msg.setData(InstallPluginSpecification.buildStartupInstallBundle(
                            new InstallPluginSpecification.StartupInstall(null, backupNames)));
                    try {
                        new Messenger(service).send(msg);
                    } catch (RemoteException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                // Unbinds even when the binder is null or the send failed, so the connection is
                // never left bound.
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
