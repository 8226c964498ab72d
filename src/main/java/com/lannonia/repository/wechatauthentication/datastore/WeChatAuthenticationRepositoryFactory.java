/*
 * Supplies the repository that the data repository forwards each call to.
 */
package com.lannonia.repository.wechatauthentication.datastore;

import com.lannonia.repository.wechatauthentication.WeChatAuthenticationRepository;

public interface WeChatAuthenticationRepositoryFactory {
    WeChatAuthenticationRepository create();
}
