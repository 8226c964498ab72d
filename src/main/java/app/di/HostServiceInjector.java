/*
 * Declares the per-service Dagger component that takes HostServiceDependencies and
 * HostServiceModule and injects a HostService.
 */
package app.di;

import com.lannonia.common.base.di.PerService;
import com.lannonia.hostenvironment.service.HostService;

import dagger.Component;

@PerService
@Component(
  dependencies = HostServiceDependencies.class,
  modules = {HostServiceModule.class}
)
public interface HostServiceInjector {
  void inject(HostService service);
}
