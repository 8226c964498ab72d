package app.di;

import android.content.Context;

import javax.inject.Inject;

/**
 * Second filter of HostService's chain; it passes each message on. The loading overlay is shown
 * and hidden by PluginInstallFilter2 itself (addRequest and finishPlugin), and no message of the
 * tree asks for progress in any other way.
 */
public class ShowProgressFilter extends BaseInstallFilter {

    @Inject
    ShowProgressFilter(Context context) {
    }
}
