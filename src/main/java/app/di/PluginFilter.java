package app.di;

import javax.inject.Inject;

/**
 * Last filter of HostService's chain.
 */
public class PluginFilter extends BaseInstallFilter {
    @Inject
    PluginFilter() {
    }
}
