package app.di;

import android.content.Context;

import com.lannonia.hostenvironment.HostApplication;

import dagger.Component;

import io.objectbox.BoxStore;

import javax.inject.Singleton;

/**
 * Application-wide component, built by AppComponentImpl. It also hands the context to the
 * HostService component.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent extends HostServiceDependencies {
  void inject(HostApplication application);

  BoxStore boxStore();

  Context context();
}
