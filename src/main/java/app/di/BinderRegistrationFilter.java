/*
 * Keeps twelve host storage services available as globally registered binders for the filter
 * chain. On each pass, every bind method asks HostServiceLocator for its interface. When it gets
 * null, it builds the matching local service, registers it through RePlugin.registerGlobalBinder
 * under the name from HostBinderUtils, and calls itself again to pick it up. When the locator
 * returns an interface, a death recipient is linked to its binder. If that binder dies, a fresh
 * service is registered and linked in the same way. The FilterContext supplies the BoxStore or
 * Context each service is built from, read at the moment the service is built.
 */
package app.di;

import android.os.IBinder;
import android.os.RemoteException;

import com.qihoo360.replugin.RePlugin;
import com.lannonia.common.filterchain.simple.SimpleFilter;
import com.lannonia.common.filterchain.simple.SimpleFilterAdapter;
import com.lannonia.host.HostBinderUtils;
import com.lannonia.host.ICell;
import com.lannonia.host.IConfig;
import com.lannonia.host.IEnvironment;
import com.lannonia.host.IEventBus;
import com.lannonia.host.IGlobalRouteTable;
import com.lannonia.host.IPalette;
import com.lannonia.host.IPersistedEntity;
import com.lannonia.host.IPersonalProfile;
import com.lannonia.host.IPlugin;
import com.lannonia.host.ISharedPreferences;
import com.lannonia.host.ISummary;
import com.lannonia.host.IToken;
import com.lannonia.hostenvironment.HostServiceLocator;
import com.lannonia.hostenvironment.storage.config.ConfigStore;
import com.lannonia.hostenvironment.storage.environment.EnvironmentService;
import com.lannonia.hostenvironment.storage.palette.PaletteService;
import com.lannonia.hostenvironment.storage.persistedentity.PersistedEntityStorage;
import com.lannonia.hostenvironment.storage.personalprofile.PersonalProfileService;
import com.lannonia.hostenvironment.storage.pn.PluginStorageService;
import com.lannonia.hostenvironment.storage.route.RouteStorageService;
import com.lannonia.hostenvironment.storage.sharedpreferences.SharedPreferencesService;
import com.lannonia.hostenvironment.storage.summary.SummaryService;
import com.lannonia.hostenvironment.storage.token.TokenService;

import javax.inject.Inject;

/**
 * Registers each host storage binder globally when missing, and re-registers it
 * whenever the existing binder dies.
 */
public class BinderRegistrationFilter extends SimpleFilterAdapter {
    /**
     * Each field holds the interface last returned by the locator for one service. It is
     * overwritten on every bind pass and on each re-bind after a death, and it is read only inside
     * its own bind method.
     */
    private IPersistedEntity persistedEntity;
    private IGlobalRouteTable globalRouteTable;
    private IConfig config;
    private IPersonalProfile personalProfile;
    private IToken token;
    private IPlugin plugin;
    private ICell cell;
    private ISummary summary;
    private IPalette palette;
    private IEnvironment environment;
    private ISharedPreferences sharedPreferences;
    private IEventBus eventBus;

    /**
     * Entry point used by the filter chain. The raw arguments are cast first, so input must be
     * null (Void has no instances) and filterContext must be a FilterContext; otherwise a
     * ClassCastException is thrown before any binding happens.
     */
    @Override
    public void doFilter(SimpleFilter.NextSimpleFilter filter, Object input, Object filterContext)
            throws Exception {
        runFilters(filter, (Void) input, (FilterContext) filterContext);
    }

    /**
     * Package-private constructor for injection. The filter holds no state until runFilters fills
     * the fields.
     */
    @Inject
    BinderRegistrationFilter() {

    }

    /**
     * All twelve binders are bound before the call moves on to the next filter. Later filters,
     * such as the route lookup in RouteHookFilter, therefore run with each binder registered
     * whenever its registration succeeded.
     */
    public void runFilters(final SimpleFilter.NextSimpleFilter<Void, FilterContext> filter,
                           Void input, final FilterContext filterContext) throws Exception {
        // Each bind call runs to completion, including any nested re-bind, before the next one
        // starts. A registration that returns false only skips that one service. An unchecked
        // exception from a service constructor or from the locator would end the pass before the
        // next filter runs.
        bindPersistedEntity(filterContext);
        bindGlobalRouteTable(filterContext);
        bindConfig(filterContext);
        bindToken(filterContext);
        bindPlugin(filterContext);
        bindPersonalProfile(filterContext);
        bindCell(filterContext);
        bindSummary(filterContext);
        bindPalette(filterContext);
        bindEnvironment(filterContext);
        bindSharedPreferences(filterContext);
        bindEventBus(filterContext);
        // Control passes on only after every bind call, and the same filter and context objects
        // are handed on unchanged.
        super.doFilter(filter, input, filterContext);
    }

    /**
     * Worked pass: with no binder yet, the locator returns null, so a PersistedEntityStorage over
     * the context's BoxStore is registered. On success the method runs again, and that second call
     * links a death recipient if the locator now returns the interface. The recursion ends only
     * when the locator returns an interface or a registration returns false.
     */
    private void bindPersistedEntity(final FilterContext filterContext) {
        persistedEntity = HostServiceLocator.getInstance().getPersistedEntity();
        if (persistedEntity != null) {
            try {
                // The recipient captures filterContext, not the BoxStore itself. A store set on
                // the context later is therefore the one used when this binder dies.
                persistedEntity.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        // Runs on a binder thread when the linked binder's process dies. A new
                        // service object is built because a dead binder cannot be used again.
                        PersistedEntityStorage persistedEntityStorage = new PersistedEntityStorage
                                (filterContext.getBoxStore());
                        // On false the method stops here, and no death link exists for this
                        // service until some later pass binds it again.
                        boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                                .getPersistedEntityBinderName(), persistedEntityStorage);
                        if (success) {
                            // Re-binding links a new recipient to the newly returned binder, so
                            // later deaths of the replacement are handled too.
                            bindPersistedEntity(filterContext);
                        }
                    }
                }, 0);
            } catch (RemoteException e) {
                // linkToDeath throws RemoteException when the binder is already dead. The
                // exception is only printed, so no replacement is registered in this pass.
                e.printStackTrace();
            }
        } else {
            // Built the same way as in the death path. Both paths must register under the same
            // binder name so that a replacement is published where the first registration was.
            PersistedEntityStorage persistedEntityStorage = new PersistedEntityStorage(filterContext
                    .getBoxStore());
            boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                            .getPersistedEntityBinderName(),
                    persistedEntityStorage);
            if (success) {
                bindPersistedEntity(filterContext);
            }
        }
    }

    /**
     * Same register-or-link cycle for the global route table, backed by a RouteStorageService over
     * the BoxStore and registered under getGlobalRouteBinderName.
     */
    private void bindGlobalRouteTable(final FilterContext filterContext) {
        globalRouteTable = HostServiceLocator.getInstance
                ().getGlobalRouteTable();
        if (globalRouteTable != null) {
            try {
                globalRouteTable.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        RouteStorageService routeStorage = new RouteStorageService(filterContext
                                .getBoxStore());
                        boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                                        .getGlobalRouteBinderName(),
                                routeStorage);
                        if (success) {
                            bindGlobalRouteTable(filterContext);
                        }
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            RouteStorageService routeStorage = new RouteStorageService(filterContext.getBoxStore
                    ());
            boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                            .getGlobalRouteBinderName(),
                    routeStorage);
            if (success) {
                bindGlobalRouteTable(filterContext);
            }
        }
    }

    /**
     * Same cycle for configuration, backed by a ConfigStore over the BoxStore and registered under
     * getConfigBinderName.
     */
    private void bindConfig(final FilterContext filterContext) {
        config = HostServiceLocator.getInstance
                ().getConfig();
        if (config != null) {
            try {
                config.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        ConfigStore configStore = new ConfigStore(filterContext
                                .getBoxStore());
                        boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                                        .getConfigBinderName(),
                                configStore);
                        if (success) {
                            bindConfig(filterContext);
                        }
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            ConfigStore configStore = new ConfigStore(filterContext.getBoxStore());
            boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                            .getConfigBinderName(),
                    configStore);
            if (success) {
                bindConfig(filterContext);
            }
        }
    }

    /**
     * Same cycle for the personal profile, backed by a PersonalProfileService over the BoxStore.
     */
    private void bindPersonalProfile(final FilterContext filterContext) {
        personalProfile = HostServiceLocator.getInstance
                ().getPersonalProfile();
        if (personalProfile != null) {
            try {
                personalProfile.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        PersonalProfileService personalProfileStorage = new PersonalProfileService
                                (filterContext.getBoxStore());
                        boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                                        .getPersonalProfileBinderName(),
                                personalProfileStorage);
                        if (success) {
                            bindPersonalProfile(filterContext);
                        }
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            PersonalProfileService personalProfileStorage = new PersonalProfileService(filterContext
                    .getBoxStore());
            boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                            .getPersonalProfileBinderName(),
                    personalProfileStorage);
            if (success) {
                bindPersonalProfile(filterContext);
            }
        }
    }

    /**
     * Same cycle for the token, backed by a TokenService over the BoxStore and registered under
     * getTokenBinderName.
     */
    private void bindToken(final FilterContext filterContext) {
        token = HostServiceLocator.getInstance
                ().getToken();
        if (token != null) {
            try {
                token.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        TokenService tokenStorage = new TokenService
                                (filterContext.getBoxStore());
                        boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                                        .getTokenBinderName(),
                                tokenStorage);
                        if (success) {
                            bindToken(filterContext);
                        }
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            TokenService tokenStorage = new TokenService
                    (filterContext.getBoxStore());
            boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                            .getTokenBinderName(),
                    tokenStorage);
            if (success) {
                bindToken(filterContext);
            }
        }
    }

    /**
     * Same cycle for plugins, backed by a PluginStorageService over the BoxStore and registered
     * under getPluginBinderName.
     */
    private void bindPlugin(final FilterContext filterContext) {
        plugin = HostServiceLocator.getInstance
                ().getPlugin();
        if (plugin != null) {
            try {
                plugin.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        PluginStorageService pluginStorage = new PluginStorageService(filterContext
                                .getBoxStore());
                        boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                                        .getPluginBinderName(),
                                pluginStorage);
                        if (success) {
                            bindPlugin(filterContext);
                        }
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            PluginStorageService pluginStorage = new PluginStorageService(
                    filterContext.getBoxStore());
            boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                            .getPluginBinderName(),
                    pluginStorage);
            if (success) {
                bindPlugin(filterContext);
            }
        }
    }

    /**
     * Same cycle for the cell binder. CellRegistry takes no arguments, so filterContext here
     * serves only to pass on to the recursive calls.
     */
    private void bindCell(final FilterContext filterContext) {
        cell = HostServiceLocator.getInstance
                ().getCell();
        if (cell != null) {
            try {
                cell.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        // A new CellRegistry is made on each death, so no state held by the dead
                        // one is carried over.
                        CellRegistry cellRegistry = new CellRegistry();
                        boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                                        .getCellBinderName(),
                                cellRegistry);
                        if (success) {
                            bindCell(filterContext);
                        }
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            CellRegistry cellRegistry = new CellRegistry();
            boolean success = RePlugin.registerGlobalBinder(HostBinderUtils.getCellBinderName(),
                    cellRegistry);
            if (success) {
                bindCell(filterContext);
            }
        }
    }

    /**
     * Same cycle for the summary, backed by a SummaryService over the BoxStore.
     */
    private void bindSummary(final FilterContext filterContext) {
        summary = HostServiceLocator.getInstance
                ().getSummary();
        if (summary != null) {
            try {
                summary.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        SummaryService summaryStorage = new SummaryService
                                (filterContext.getBoxStore());
                        boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                                        .getSummaryBinderName(),
                                summaryStorage);
                        if (success) {
                            bindSummary(filterContext);
                        }
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            SummaryService summaryStorage = new SummaryService
                    (filterContext.getBoxStore());
            boolean success = RePlugin.registerGlobalBinder(HostBinderUtils.getSummaryBinderName
                            (),
                    summaryStorage);
            if (success) {
                bindSummary(filterContext);
            }
        }
    }

    /**
     * Same cycle for the palette, backed by a PaletteService over the BoxStore.
     */
    private void bindPalette(final FilterContext filterContext) {
        palette = HostServiceLocator.getInstance
                ().getPalette();
        if (palette != null) {
            try {
                palette.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        PaletteService paletteStorage = new PaletteService
                                (filterContext.getBoxStore());
                        boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                                        .getPaletteBinderName(),
                                paletteStorage);
                        if (success) {
                            bindPalette(filterContext);
                        }
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            PaletteService paletteStorage = new PaletteService(filterContext.getBoxStore
                    ());
            boolean success = RePlugin.registerGlobalBinder(HostBinderUtils.getPaletteBinderName
                            (),
                    paletteStorage);
            if (success) {
                bindPalette(filterContext);
            }
        }
    }

    /**
     * Unlike the BoxStore-backed services, EnvironmentService is built from the Android Context
     * held by the FilterContext.
     */
    private void bindEnvironment(final FilterContext filterContext) {
        environment = HostServiceLocator.getInstance
                ().getEnvironment();
        if (environment != null) {
            try {
                environment.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        // getContext is read at death time, so a Context set on the FilterContext
                        // after the first pass is the one the replacement uses.
                        EnvironmentService environmentStorage = new EnvironmentService(filterContext
                                .getContext());
                        boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                                        .getEnvironmentBinderName(),
                                environmentStorage);
                        if (success) {
                            bindEnvironment(filterContext);
                        }
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            EnvironmentService environmentStorage = new EnvironmentService(
                    filterContext.getContext());
            boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                            .getEnvironmentBinderName(),
                    environmentStorage);
            if (success) {
                bindEnvironment(filterContext);
            }
        }
    }

    /**
     * Same cycle for shared preferences, backed by a SharedPreferencesService over the BoxStore.
     */
    private void bindSharedPreferences(final FilterContext filterContext) {
        sharedPreferences = HostServiceLocator.getInstance
                ().getSharedPreferences();
        if (sharedPreferences != null) {
            try {
                sharedPreferences.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        SharedPreferencesService sharedPreferencesStorage = new
                                SharedPreferencesService(filterContext.getBoxStore());
                        boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                                        .getSharedPreferencesBinderName(),
                                sharedPreferencesStorage);
                        if (success) {
                            bindSharedPreferences(filterContext);
                        }
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            SharedPreferencesService sharedPreferencesStorage = new SharedPreferencesService
                    (filterContext.getBoxStore());
            boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                            .getSharedPreferencesBinderName(),
                    sharedPreferencesStorage);
            if (success) {
                bindSharedPreferences(filterContext);
            }
        }
    }

    /**
     * Same pattern for the event bus. EventDispatcher takes no context, like CellRegistry.
     */
    private void bindEventBus(final FilterContext filterContext) {
        eventBus = HostServiceLocator.getInstance().getEventBus();
        if (eventBus != null) {
            try {
                eventBus.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        // A new EventDispatcher is registered on death, so nothing held by the
                        // dead dispatcher carries over.
                        boolean success = RePlugin.registerGlobalBinder(HostBinderUtils
                                .getEventBusBinderName(), new EventDispatcher());
                        if (success) {
                            bindEventBus(filterContext);
                        }
                    }
                }, 0);
            } catch (RemoteException e) {
                // As in the other bind methods, a binder that is already dead is only logged here
                // and not replaced in this pass.
                e.printStackTrace();
            }
        } else {
            boolean success = RePlugin.registerGlobalBinder(HostBinderUtils.getEventBusBinderName(),
                    new EventDispatcher());
            if (success) {
                bindEventBus(filterContext);
            }
        }
    }
}
