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
     * Sends the local summaries to the gateway; the observer chain saves what comes back and
     * installs the mandatory plugins.
     */
    void synchronize();

    /**
     * Called by PluginInstallFilter when mandatory plugins have to be downloaded first.
     */
    void showLoading();
}
