package app.di;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * The launcher screen's presenter as its view and PluginInstallFilter see it.
 */
public interface LauncherMvpPresenter extends MvpPresenter<LauncherFragment> {

    /**
     * Tells the launch filters that the app has started, then synchronizes.
     */
    void launch();

    /**
     * Fetches the whole manifest again after a failure, so that what was saved before the failure
     * (the plugin summaries too) is installed once more.
     */
    void retry();

    /**
     * Called by PluginInstallFilter when mandatory plugins have to be downloaded first.
     */
    void showLoading();
}
