package app.di;

import javax.inject.Inject;

/**
 * Last filter of HostService's chain; it passes each message on. No sender in the tree builds
 * another request for HostService (ApkInstallSpecification's bundles are built by nobody, and its
 * response URI has no format), so nothing more is handled here.
 */
public class PluginFilter extends BaseInstallFilter {
    @Inject
    PluginFilter() {
    }
}
