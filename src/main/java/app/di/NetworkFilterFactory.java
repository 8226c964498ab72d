/*
 * Supplies NetworkFilter instances for dependency injection. get, createFilter, newFilter and
 * provideFilter each build a new filter, and only the stateless factory is shared through
 * getInstance.
 */
package app.di;

import dagger.internal.Factory;

public final class NetworkFilterFactory implements Factory<NetworkFilter> {
    @Override
    public NetworkFilter get() {
        return createFilter();
    }

    public NetworkFilter createFilter() {
        return newFilter();
    }

    public static NetworkFilter newFilter() {
        return new NetworkFilter();
    }

    private static final NetworkFilterFactory instance = new NetworkFilterFactory();

    public static NetworkFilterFactory getInstance() {
        return instance;
    }

    public static NetworkFilter provideFilter() {
        return new NetworkFilter();
    }
}
