/*
 * Persists a synced or fetched resource difference before letting the observer chain continue.
 * When the observer holds data, the saves run as one RxJava job on an I/O thread, and the chain
 * resumes on the main thread with success or with the thrown error. Otherwise the result is
 * forwarded untouched. Unlike the plugin filter, it acts for every presenter.
 */
package app.di;

import com.lannonia.common.usecase.exception.DefaultErrorBundle;
import com.lannonia.common.usecase.facade.IObserverFilter;
import com.lannonia.common.usecase.facade.IUseCaseObserver;
import com.lannonia.common.usecase.mvp.BaseObserverFilter;
import com.lannonia.common.usecase.mvp.MvpUseCasePresenter;
import com.lannonia.hostenvironment.storage.baseurl.BaseUrlDomainDao;
import com.lannonia.hostenvironment.utils.HostEnvUtils;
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

import javax.inject.Inject;

public class ResourceCacheFilter extends BaseObserverFilter {

    /**
     * Built once from the injected base-URL DAO and used for every save below.
     */
    private ResourceSyncer resourceRepository;

    @Inject
    ResourceCacheFilter(BaseUrlDomainDao domainDao) {
        resourceRepository = new ResourceSyncer(domainDao);
    }

    @Override
    public void onProgressSuccess(IObserverFilter.NextObserverFilter next, MvpUseCasePresenter presenter, IUseCaseObserver observer) {

        ResourceProtocol.Difference v = null;
        if (observer instanceof SynchronizeObserver) {
            v = ((SynchronizeObserver) observer).getData();
        } else if (observer instanceof GetManifestObserver) {
            v = ((GetManifestObserver) observer).getData();
        }

        if (null != v) {
            final ResourceProtocol.Difference difference = v;

            // 批处理缓存同步数据
            Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    // The writes run one after another. An exception from any step skips the later
                    // steps and the district reload, and the create operator routes it to
                    // observer2.onError.
                    resourceRepository.savePersistedData(difference.getGenericDataMap().values());
                    // 基地址
                    resourceRepository.saveBaseUrls(difference);
                    // 配置
                    resourceRepository.saveConfigs(difference);
                    // 路由
                    resourceRepository.saveRoutes(difference);
                    resourceRepository.savePalettes(difference);
                    // 摘要
                    resourceRepository.saveSummaries(difference.getSummaryMap().values());

                    // 重新加载地区服务
                    HostEnvUtils.loadDistrictData();

                    emitter.onNext(true);
                    emitter.onComplete();
                }
            });

            Observer<Boolean> observer2 = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // handleResult is empty. The chain is advanced from onComplete instead, which
                    // fires once after the single onNext.
                    handleResult(aBoolean);
                }

                @Override
                public void onError(Throwable e) {
                    DefaultErrorBundle errorBundle = new DefaultErrorBundle(e);
                    // Failures go to the base class's error path instead of onProgressSuccess.
                    ResourceCacheFilter.super.onProgressError(next, presenter, observer, errorBundle);
                }

                @Override
                public void onComplete() {
                    ResourceCacheFilter.super.onProgressSuccess(next, presenter, observer);
                }

                public void handleResult(Boolean result) {
                }
            };
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer2);
        } else {
            // There is no difference to save, so the chain continues at once on the current
            // thread.
            super.onProgressSuccess(next, presenter, observer);
        }
    }
}
