/*
 * Factory that lazily creates one CloudAuthenticationRepository per factory instance. It returns
 * that same repository on each later create() call.
 */
package com.lannonia.repository.authentication.datastore;

import com.lannonia.repository.authentication.AuthenticationRepository;

import javax.inject.Inject;

public class AuthenticationRepositoryFactoryImpl implements AuthenticationRepositoryFactory {
    @Inject
    public AuthenticationRepositoryFactoryImpl(){

    }

    private AuthenticationRepository mRepository;

    @Override
    public AuthenticationRepository create() {
        // The first call creates the cloud repository; no synchronization guards this check.
        if(mRepository == null){
            mRepository = new CloudAuthenticationRepository();
        }

        return mRepository;
    }
}
