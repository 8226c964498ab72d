/*
 * Supplies the cloud-backed repository, creating it on the first create() and returning that
 * instance afterwards. Calls through one factory object thus share it, while separate factory
 * objects each hold their own.
 */
package com.lannonia.repository.wechatauthentication.datastore;

import com.lannonia.repository.wechatauthentication.WeChatAuthenticationRepository;

import javax.inject.Inject;

public class WeChatAuthenticationRepositoryFactoryImpl implements WeChatAuthenticationRepositoryFactory {
    private WeChatAuthenticationRepository mRepository = null;
    @Inject
    public WeChatAuthenticationRepositoryFactoryImpl() {}

    @Override
    public WeChatAuthenticationRepository create() {
        if (mRepository == null) {
            mRepository = new CloudWeChatAuthenticationRepository();
        }
        return mRepository;
    }
}
