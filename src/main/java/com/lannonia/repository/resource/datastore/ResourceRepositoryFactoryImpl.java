/*
 * Always supplies the cloud repository, building it on the first create() and returning that same
 * object on later calls to this factory instance.
 */
package com.lannonia.repository.resource.datastore;

import com.lannonia.repository.resource.ResourceRepository;

import javax.inject.Inject;

public class ResourceRepositoryFactoryImpl implements ResourceRepositoryFactory{
    private ResourceRepository mRepository;

    @Inject
    public ResourceRepositoryFactoryImpl() {
    }

    @Override
    public ResourceRepository create() {
        if (mRepository ==null){
            mRepository = new CloudResourceRepository();
        }
        return mRepository;
    }
}
