package app.di;

import android.content.Context;

import javax.inject.Inject;

/**
 * Second filter of HostService's chain.
 */
public class ShowProgressFilter extends BaseInstallFilter {
    private final Context context;

    @Inject
    ShowProgressFilter(Context context) {
        this.context = context;
    }
}
