/*
 * Supplies the BoxStore by calling AppModule.boxStore on every get, with no inputs besides the
 * module and no caching of its own; AppComponentImpl wraps it in DoubleCheck, so the store is
 * fetched once.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoxStoreProvidesFactory implements Factory<BoxStore> {
  private final AppModule module;

  public BoxStoreProvidesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BoxStore get() {
    return provideInstance(module);
  }

  public static BoxStore provideInstance(AppModule module) {
    return boxStore(module);
  }

  public static BoxStoreProvidesFactory create(AppModule module) {
    return new BoxStoreProvidesFactory(module);
  }

  public static BoxStore boxStore(AppModule instance) {
    // Rejects a null store with a NullPointerException.
    return Preconditions.checkNotNull(instance.boxStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
