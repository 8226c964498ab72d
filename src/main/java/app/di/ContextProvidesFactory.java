/*
 * Supplies the application Context by calling AppModule.applicationContext on every get; it keeps
 * no copy, and the DoubleCheck wrapper in AppComponentImpl makes the module call happen once.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextProvidesFactory implements Factory<Context> {
  private final AppModule module;

  public ContextProvidesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(AppModule module) {
    return context(module);
  }

  public static ContextProvidesFactory create(AppModule module) {
    return new ContextProvidesFactory(module);
  }

  public static Context context(AppModule instance) {
    // A null context from the module fails here as a NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNull(instance.applicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
