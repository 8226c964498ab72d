/*
 * Supplies DownloadFilter instances for dependency injection. get, createFilter, newFilter and
 * provideFilter each build a new filter, and only the stateless factory is shared through
 * getInstance.
 */
package app.di;

import dagger.internal.Factory;

public final class DownloadFilterFactory implements Factory<DownloadFilter> {
    @Override
    public DownloadFilter get() {
        return createFilter();
    }

    public DownloadFilter createFilter() {
        return newFilter();
    }

    public static DownloadFilter newFilter() {
        return new DownloadFilter();
    }

    private static final DownloadFilterFactory instance = new DownloadFilterFactory();

    public static DownloadFilterFactory getInstance() {
        return instance;
    }

    public static DownloadFilter provideFilter() {
        return new DownloadFilter();
    }
}
