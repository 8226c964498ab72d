/*
 * Supplies the AuthenticationRepository that data-repository calls delegate to.
 */
package com.lannonia.repository.authentication.datastore;

import com.lannonia.repository.authentication.AuthenticationRepository;

public interface AuthenticationRepositoryFactory {
    AuthenticationRepository create();
}
