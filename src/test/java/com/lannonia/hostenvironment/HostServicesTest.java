/*
 * Exercises the host services that the started Application exposes through HostServiceLocator,
 * from config expansion and storage to tokens, routes, plugins, observers and the event bus. Tests
 * write data through a service or straight into the Application's BoxStore, then read it back
 * through the locator. Observer stubs append to the events list to check which notifications fire
 * and in what order. AppStartTest.stopApp runs after each test so the next one starts from a fresh
 * app.
 */
package com.lannonia.hostenvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lannonia.app.AppStartTest;
import com.lannonia.host.CellEntity;
import com.lannonia.host.IEventBus;
import com.lannonia.host.IEventObserver;
import com.lannonia.host.IGlobalRouteTable;
import com.lannonia.host.IGlobalRouteTableObserver;
import com.lannonia.host.IPalette;
import com.lannonia.host.IPaletteObserver;
import com.lannonia.host.IPersistedEntity;
import com.lannonia.host.IPlugin;
import com.lannonia.host.ISummary;
import com.lannonia.host.ITokenObserver;
import com.lannonia.host.PaletteEntity;
import com.lannonia.host.PersistedEntity;
import com.lannonia.host.PluginEntity;
import com.lannonia.host.RouteEntity;
import com.lannonia.host.SummaryEntity;
import com.lannonia.host.TokenEntity;
import com.lannonia.hostenvironment.storage.config.ConfigDomain;
import com.lannonia.hostenvironment.storage.persistedentity.PersistedDomain;
import com.lannonia.hostenvironment.storage.pn.PluginStatus;
import com.solvovan.TokenProtocol;

import io.objectbox.BoxStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One test per host service: the Application from the manifest starts, its
 * BinderRegistrationFilter registers the binders, and each test reaches them through HostServiceLocator.
 */
@RunWith(RobolectricTestRunner.class)
public class HostServicesTest {

    private final HostServiceLocator locator = HostServiceLocator.getInstance();
    /**
     * Collects observer callbacks in the order they arrive; each test instance gets a new list.
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void stopApp() {
        AppStartTest.stopApp();
    }

    /**
     * Reaches the ObjectBox store of the running HostApplication, so tests can write rows as if
     * left by an earlier run or count stored rows.
     */
    private static BoxStore store() {
        return ((HostApplication) RuntimeEnvironment.getApplication()).getBoxStore();
    }

    private static TokenEntity token(long uid) {
        // The subject is a serialized message carrying only the uid; getTokenSubject is expected
        // to read it back, and the personal profile test relies on it to tell users apart.
        byte[] subject = TokenProtocol.TokenSubject.newBuilder().setUid(uid).build().toByteArray();
        return new TokenEntity("access" + uid, 1L, "refresh" + uid, 2L, subject);
    }

    @Test
    public void configExpandsKeysFromStoredValues() throws Exception {
        // Values stored by an earlier run.
        store().boxFor(ConfigDomain.class).put(new ConfigDomain(0, "host", "a.b"),
                new ConfigDomain(0, "api", "${host}/v1/${none}"));
        // host expands to a.b inside api, while ${none} has no stored key and stays as written.
        assertEquals("a.b/v1/${none}", locator.getConfigValue("api"));
    }

    @Test
    public void persistedEntityBatchSaveReplacesACachedEntity() throws Exception {
        IPersistedEntity persisted = locator.getPersistedEntity();
        PersistedEntity first = new PersistedEntity(0, "layout", 1, new byte[]{1});
        persisted.savePersistedEntity(first);
        // Version 2 saved through the batch call must replace the cached version 1 entry for
        // layout.
        persisted.savePersistedEntites(Collections.singletonList(new PersistedEntity(0, "layout", 2, new byte[]{2})));
        assertEquals(2, persisted.getPersistedEntity("layout").getVersion());
        // The object handed to the first save keeps version 1, so the later save does not rewrite
        // that instance.
        assertEquals(1, first.getVersion());
    }

    @Test
    public void tokenObserversAreToldOfANewTokenAndItsMarks() throws Exception {
        locator.getToken().registerTokenObserver(new ITokenObserver.Stub() {
            @Override public void onTokenUpdated() { events.add("updated"); }
            @Override public void onMarkLogin() { events.add("login"); }
            @Override public void onMarkLogout() { events.add("logout"); }
        });
        // No token stored yet: the mark changes nothing and tells nobody.
        locator.getToken().markLogin();
        // Storing uid 7 fires updated, and the following markLogout now has a token to mark, so it
        // fires logout.
        locator.getToken().updateTokenEntity(token(7));
        locator.getToken().markLogout();
        assertEquals(Arrays.asList("updated", "logout"), events);
        assertEquals(7, locator.getTokenSubject().getUid());
        // The logout mark stays readable after the notification.
        assertEquals(true, locator.getToken().isMarkLogout());
    }

    @Test
    public void routeTableKeepsOneEntryPerRouteAndTellsObservers() throws Exception {
        IGlobalRouteTable table = locator.getGlobalRouteTable();
        table.registerObserver(new IGlobalRouteTableObserver.Stub() {
            @Override public void onGlobalRouteTableUpdated() { events.add("routes"); }
        });
        // The start put in the host's own routes.
        int hostRoutes = table.getRouteTable().size();
        // Both entries share home and shop and differ only in the third argument and the class
        // name; the second add is expected to replace the first, so only one route is added.
        table.addRouteEntities(Collections.singletonList(new RouteEntity("home", "shop", 2, "a.Home")));
        table.addRouteEntities(Collections.singletonList(new RouteEntity("home", "shop", 1, "a.HomeFragment")));
        List<String> classes = new ArrayList<>();
        for (RouteEntity route : table.getRouteTable()) {
            classes.add(route.getClassName());
        }
        assertEquals(hostRoutes + 1, classes.size());
        assertTrue(classes.contains("a.HomeFragment"));
        table.removeRouteEntities(Collections.singletonList(new RouteEntity("home", "shop", 1, "a.HomeFragment")));
        assertEquals(hostRoutes, table.getRouteTable().size());
        // One notification per call: two adds and one remove.
        assertEquals(Arrays.asList("routes", "routes", "routes"), events);
    }

    @Test
    public void pluginWithARecordButNoInstallIsNotInstalledUntilSetOtherwise() throws Exception {
        IPlugin plugin = locator.getPlugin();
        // A name never saved reports NO_EXIST.
        assertEquals(PluginStatus.NO_EXIST.value(), plugin.getPluginStatus("ghost"));
        // Looked up before the save, so the save must drop the cached status.
        assertEquals(PluginStatus.NO_EXIST.value(), plugin.getPluginStatus("shop"));
        // This save gives shop a record; with no install yet, its status is expected to become
        // NO_INSTALLED.
        plugin.savePlugins(Collections.singletonList(new PluginEntity("shop", 3, null, "http://x/shop.apk")));
        assertEquals(PluginStatus.NO_INSTALLED.value(), plugin.getPluginStatus("shop"));
        // Only an explicit setPluginStatus moves it to INSTALLED, and the saved version 3 stays
        // readable through getPlugin.
        plugin.setPluginStatus("shop", PluginStatus.INSTALLED.value());
        assertEquals(PluginStatus.INSTALLED.value(), plugin.getPluginStatus("shop"));
        assertEquals(3, plugin.getPlugin("shop").getVersion());
    }

    @Test
    public void persistedEntityKeepsTheLatestVersionPerName() throws Exception {
        IPersistedEntity persisted = locator.getPersistedEntity();
        persisted.savePersistedEntites(Collections.singletonList(new PersistedEntity(0, "layout", 1, new byte[]{1})));
        // Version 2 through the single save supersedes the batch-saved version 1, leaving one
        // stored row for the name.
        persisted.savePersistedEntity(new PersistedEntity(0, "layout", 2, new byte[]{2}));
        assertEquals(2, persisted.getPersistedEntityVersion("layout"));
        assertEquals(1, store().boxFor(PersistedDomain.class).count());
        List<String> names = new ArrayList<>(Arrays.asList("layout", "", "districtData"));
        // Only names with no stored entity come back, the empty name included, in the input order.
        assertEquals(Arrays.asList("", "districtData"), persisted.getNonexistentEntitiesName(names));
        persisted.getPersistedEntities(names);
        // getPersistedEntities is expected to leave the caller's list at its three names.
        assertEquals(3, names.size());
    }

    @Test
    public void personalProfileIsKeptPerUser() throws Exception {
        locator.getToken().updateTokenEntity(token(10));
        locator.updatePersonalProfile("theme", "dark");
        assertEquals("dark", locator.getPersonalProfileValue("theme"));
        // Switching to uid 11 hides the theme stored under uid 10, so profile values follow the
        // current token's uid.
        locator.getToken().updateTokenEntity(token(11));
        assertNull(locator.getPersonalProfileValue("theme"));
    }

    @Test
    public void cellRegistryAnswersByPluginName() throws Exception {
        locator.getCell().registerCell("shop", new CellEntity("a.Cell", "a.Holder"));
        // The entity comes back under the plugin name it was registered with, and a name never
        // registered reports false.
        assertEquals("a.Holder", locator.getCell().getCell("shop").getViewHolderClass());
        assertFalse(locator.getCell().isRegistered("news"));
    }

    @Test
    public void summariesAreUpdatedByName() throws Exception {
        ISummary summary = locator.getSummary();
        summary.updateSummaries(Collections.singletonList(new SummaryEntity(1, "configs", 1)));
        // configs is updated in place from version 1 to 4 and routes is added, so two summaries
        // remain, with configs expected first.
        summary.updateSummaries(Arrays.asList(new SummaryEntity(1, "configs", 4), new SummaryEntity(2, "routes", 1)));
        List<SummaryEntity> all = summary.getAllSummaries();
        assertEquals(2, all.size());
        assertEquals(4, all.get(0).getVersion());
    }

    @Test
    public void paletteObserversAreToldOfEverySave() throws Exception {
        IPalette palette = locator.getPalette();
        palette.registerPaletteObserver(new IPaletteObserver.Stub() {
            @Override public void onPaletteUpdated() { events.add("palette"); }
        });
        palette.savePalette(Collections.singletonList(new PaletteEntity("primary", 0xff00ff00)));
        // A second save under the same name replaces the colour instead of adding an entry, yet
        // still notifies.
        palette.savePalette(Collections.singletonList(new PaletteEntity("primary", 0xffff0000)));
        assertEquals(1, palette.getPalette().size());
        assertEquals(0xffff0000, palette.getPalette().get(0).getColor());
        assertEquals(Arrays.asList("palette", "palette"), events);
    }

    @Test
    public void sharedPreferencesKeepTheLastValue() {
        locator.savePreference("k", "v1");
        locator.savePreference("k", "v2");
        // A later save overwrites the value, and an unknown key gives null.
        assertEquals("v2", locator.getPreferenceValue("k"));
        assertNull(locator.getPreferenceValue("missing"));
    }

    @Test
    public void eventBusFansOutToEveryObserver() throws Exception {
        IEventBus bus = locator.getEventBus();
        IEventObserver first = observer("first");
        bus.registerEventObserver(first);
        bus.registerEventObserver(observer("second"));
        bus.fireEvent("login", "1");
        // After this, only second receives logout.
        bus.unregisterEventObserver(first);
        bus.fireEvent("logout", "2");
        // Sorting removes any dependence on the order in which observers are called.
        Collections.sort(events);
        assertEquals(Arrays.asList("first login 1", "second login 1", "second logout 2"), events);
    }

    private IEventObserver observer(final String name) {
        return new IEventObserver.Stub() {
            @Override public void onEvent(String event, String eventData) { events.add(name + " " + event + " " + eventData); }
        };
    }
}
