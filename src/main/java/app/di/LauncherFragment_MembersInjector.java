/*
 * Dagger members injector for LauncherFragment: injectMembers takes a presenter from the provider
 * and writes it through setPresenter, while create only wraps the provider.
 */
package app.di;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LauncherFragment.presenter directly. That field is package-private, so this injector has
 * to stay in the same package.
 */
public final class LauncherFragment_MembersInjector implements MembersInjector<LauncherFragment> {
  private final Provider<LauncherMvpPresenter> presenterProvider;

  public LauncherFragment_MembersInjector(Provider<LauncherMvpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LauncherFragment> create(Provider<LauncherMvpPresenter> presenterProvider) {
    return new LauncherFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LauncherFragment instance) {
    // A presenter is fetched on each injection; whether it is a shared one depends on the
    // provider's scope.
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(LauncherFragment instance, LauncherMvpPresenter presenter) {
    instance.presenter = presenter;
  }
}
