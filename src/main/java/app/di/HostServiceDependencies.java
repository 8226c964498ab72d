package app.di;

import android.content.Context;

/**
 * What the HostService component takes from its parent component.
 */
public interface HostServiceDependencies {
  Context provideContext();
}
