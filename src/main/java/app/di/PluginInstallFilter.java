/*
 * Adds a plugin check to the use-case observer chain after a successful resource sync or manifest
 * fetch for the launcher presenter. The plugin list is passed to
 * InstallPluginSpecification.savePlugins, and loading is shown when PluginDownloadInstaller
 * reports pending work. The blocking install check then runs on an I/O thread, and the chain
 * resumes on the main thread with success or error. Other presenters, observers without data, and
 * observers carrying the skip attribute pass straight through.
 */
package app.di;

import android.content.Context;

import com.lannonia.common.usecase.exception.ApplicationException;
import com.lannonia.common.usecase.exception.DefaultErrorBundle;
import com.lannonia.common.usecase.facade.IObserverFilter;
import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.mvp.BaseObserverFilter;
import com.lannonia.common.usecase.mvp.MvpUseCasePresenter;
import com.lannonia.host.IPlugin;
import com.lannonia.hostenvironment.HostServiceLocator;
import com.lannonia.hostenvironment.utils.InstallPluginSpecification;
import com.lannonia.repository.resource.observer.GetManifestObserver;
import com.lannonia.repository.resource.observer.SynchronizeObserver;
import com.solvovan.ResourceProtocol;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

import javax.inject.Inject;

public class PluginInstallFilter extends BaseObserverFilter {

    private Context mContext;
    /**
     * Observer attribute key. Any non-null value stored under it makes this filter forward the
     * result without touching plugins.
     */
    public static final String SKIP_INSTALL = "skipInstall";

    @Inject
    PluginInstallFilter(Context context) {
        mContext = context;
    }

    @Override
    public void onProgressSuccess(IObserverFilter.NextObserverFilter next, MvpUseCasePresenter presenter, IUseCaseObserver observer) {
        if (!(presenter instanceof LauncherMvpPresenter)) {
            super.onProgressSuccess(next, presenter, observer);
            return;
        }
        LauncherMvpPresenter launcherPresenter = (LauncherMvpPresenter) presenter;
        ResourceProtocol.Difference v = null;
        if (observer instanceof SynchronizeObserver) {
            v = ((SynchronizeObserver) observer).getData();
        } else if (observer instanceof GetManifestObserver) {
            v = ((GetManifestObserver) observer).getData();
        }
        Object skip = observer.getAttribute(SKIP_INSTALL);

        if (null != v && null == skip) {
            final Collection<ResourceProtocol.Plugin> plugins = v.getPluginMap().values();
            IPlugin plService = HostServiceLocator.getInstance().getPlugin();
            // Saving is skipped when the locator has no service. Only a failed save with a service
            // present stops the chain, with error code 3.
            if (null != plService && !InstallPluginSpecification.savePlugins(plugins, plService)) {
                ApplicationException exception = new ApplicationException(3,
                        "网络错误，请重试");
                super.onProgressError(next, presenter, observer, new DefaultErrorBundle(exception));
                return;
            }

            final PluginChecker checker = new PluginDownloadInstaller(mContext);
            // Checked on the calling thread before subscribing, so loading appears before the
            // background work. findError still runs when nothing is pending and then finds nothing
            // to install.
            if (checker.hasPendingUpdate(plugins)) {
                launcherPresenter.showLoading();
            }
            Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) {
                    Exception exception = checker.findError(plugins);
                    if (null != exception) {
                        emitter.onError(exception);
                    } else {
                        emitter.onNext(true);
                    }
                    // After onError the create emitter is already terminated, so RxJava drops this
                    // onComplete and observer2 sees one outcome.
                    emitter.onComplete();
                }
            });

            Observer<Boolean> observer2 = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // Success is signalled from onNext. onComplete does nothing, so the chain
                    // resumes only once.
                    handleResult(aBoolean);
                }

                @Override
                public void onError(Throwable e) {
                    DefaultErrorBundle errorBundle = new DefaultErrorBundle(e);
                    PluginInstallFilter.super.onProgressError(next, presenter, observer, errorBundle);
                }

                @Override
                public void onComplete() {
                }

                public void handleResult(Boolean result) {
                    PluginInstallFilter.super.onProgressSuccess(next, presenter, observer);
                }
            };
            // subscribeOn moves findError's downloads and sleeps off the calling thread. observeOn
            // brings the chain back to the main thread.
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer2);
        } else {
            super.onProgressSuccess(next, presenter, observer);
        }
    }
}
