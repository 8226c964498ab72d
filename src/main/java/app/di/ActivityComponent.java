/*
 * Declares the per-activity injector that depends on AppComponent and fills a LauncherFragment's
 * fields.
 */
package app.di;

import com.lannonia.common.base.di.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    modules = {
        ActivityModule2.class
    },

    dependencies = AppComponent.class
)
public interface ActivityComponent {
  void inject(LauncherFragment activity);
}
