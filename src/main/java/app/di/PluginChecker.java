package app.di;

import com.solvovan.ResourceProtocol;

import java.util.Collection;

/**
 * Checks the mandatory plugins (update type 1) of a plugin list against the installed ones.
 */
public interface PluginChecker {

    /**
     * Downloads and installs the mandatory plugins that are not installed yet; returns the first
     * error, or null when all are installed.
     */
    Exception findError(Collection<ResourceProtocol.Plugin> plugins);

    /**
     * True when a mandatory plugin still has to be downloaded and installed.
     */
    boolean hasPendingUpdate(Collection<ResourceProtocol.Plugin> plugins);
}
