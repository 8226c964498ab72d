/*
 * Implements ResourceRepository by forwarding each of the four calls, unchanged, to whatever
 * repository the injected factory's create() returns at that moment. No result handling happens
 * here; the Observable returned is the delegate's own.
 */
package com.lannonia.repository.resource;

import com.lannonia.repository.resource.datastore.ResourceRepositoryFactory;
import com.lannonia.repository.resource.params.GetManifestParams;
import com.lannonia.repository.resource.params.QueryLayoutParams;
import com.lannonia.repository.resource.params.QueryPageParams;
import com.lannonia.repository.resource.params.SynchronizeParams;
import com.solvovan.CommonProtocol;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ResourceDataRepository implements ResourceRepository{
    /**
     * The factory is asked on every call rather than once in the constructor, so the factory
     * decides afresh which data source serves each request.
     */
    private final ResourceRepositoryFactory mFactory;

    @Inject
    public ResourceDataRepository(ResourceRepositoryFactory factory){
        mFactory = factory;
    }

    @Override
    public Observable<CommonProtocol.Result> synchronize(SynchronizeParams params) {
        return mFactory.create().synchronize(params);
    }

    @Override
    public Observable<CommonProtocol.Result> getManifest(GetManifestParams params) {
        return mFactory.create().getManifest(params);
    }

    @Override
    public Observable<CommonProtocol.Result> queryPage(QueryPageParams params) {
         return mFactory.create().queryPage(params);
    }

    @Override
    public Observable<CommonProtocol.Result> queryLayout(QueryLayoutParams params) {
        return mFactory.create().queryLayout(params);
    }
}
