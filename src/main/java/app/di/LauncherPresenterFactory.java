/*
 * Dagger factory for LauncherPresenter that resolves its three dependencies from providers, in the
 * constructor's order; create only wraps the providers.
 */
package app.di;

import android.content.Context;

import com.lannonia.repository.resource.usecase.GetManifest;
import com.lannonia.repository.resource.usecase.Synchronize;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped Dagger factory: each get() builds a new LauncherPresenter.
 */
public final class LauncherPresenterFactory implements Factory<LauncherPresenter> {
  private final Provider<Synchronize> synchronizeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetManifest> getManifestProvider;

  public LauncherPresenterFactory(Provider<Synchronize> synchronizeProvider,
      Provider<Context> contextProvider, Provider<GetManifest> getManifestProvider) {
    this.synchronizeProvider = synchronizeProvider;
    this.contextProvider = contextProvider;
    this.getManifestProvider = getManifestProvider;
  }

  @Override
  public LauncherPresenter get() {
    // Each provider is asked again on every call, so a presenter gets whatever instances their
    // scopes give. The argument order must match the package-private constructor, which this
    // factory can reach only from the same package.
    return new LauncherPresenter(synchronizeProvider.get(), contextProvider.get(), getManifestProvider.get());
  }

  public static LauncherPresenterFactory create(Provider<Synchronize> synchronizeProvider,
      Provider<Context> contextProvider, Provider<GetManifest> getManifestProvider) {
    return new LauncherPresenterFactory(synchronizeProvider, contextProvider, getManifestProvider);
  }
}
