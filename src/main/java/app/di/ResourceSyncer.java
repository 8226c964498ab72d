/*
 * Converts protocol data into host entity types and hands them to storage. Base URLs go to a local
 * DAO, and everything else goes to binder interfaces looked up by name through RePlugin's global
 * binders. The summary binder is fetched once in the constructor, while each other binder is
 * fetched on every call. The save methods share no mutable state, so they can be called in any
 * order. Most of them log remote failures and carry on, but savePersistedData lets failures reach
 * its caller.
 */
package app.di;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.qihoo360.replugin.RePlugin;
import com.lannonia.host.HostBinderUtils;
import com.lannonia.host.IConfig;
import com.lannonia.host.IGlobalRouteTable;
import com.lannonia.host.IPalette;
import com.lannonia.host.IPersistedEntity;
import com.lannonia.host.ISummary;
import com.lannonia.host.PaletteEntity;
import com.lannonia.host.PersistedEntity;
import com.lannonia.host.RouteEntity;
import com.lannonia.host.SummaryEntity;
import com.lannonia.hostenvironment.storage.baseurl.BaseUrlDomain;
import com.lannonia.hostenvironment.storage.baseurl.BaseUrlDomainDao;
import com.solvovan.CommonProtocol;
import com.solvovan.ResourceProtocol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResourceSyncer {

    private final ISummary summaryBinder;
    private final BaseUrlDomainDao baseUrlStore;

    /**
     * If the summary binder is unavailable at construction, summaryBinder stays null and
     * saveSummaries does nothing for this instance's lifetime, even if the binder appears later.
     */
    public ResourceSyncer(BaseUrlDomainDao baseUrlDomainDao) {
        IBinder binder = RePlugin.getGlobalBinder(HostBinderUtils.getSummaryBinderName());
        if (binder != null) {
            summaryBinder = ISummary.Stub.asInterface(binder);
        } else {
            summaryBinder = null;
        }
        this.baseUrlStore = baseUrlDomainDao;
    }

    /**
     * A null collection or a missing summary binder does nothing, while an empty collection still
     * sends an empty list.
     */
    public void saveSummaries(Collection<ResourceProtocol.Summary> summaries) {
        if (summaries != null && summaryBinder != null) {
            List<SummaryEntity> summaryEntities = new ArrayList<>(summaries.size());
            for (ResourceProtocol.Summary summary : summaries) {
                summaryEntities.add(new SummaryEntity(summary.getCategory(), summary.getName(), summary.getVersion()));
            }
            try {
                summaryBinder.updateSummaries(summaryEntities);
            } catch (RemoteException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * Unlike the other save methods, failures reach the caller: a missing binder throws
     * RuntimeException, and a failed remote call throws RemoteException. A null collection returns
     * before any lookup.
     */
    public void savePersistedData(Collection<CommonProtocol.GenericData> datas) throws RemoteException {
        if (datas != null) {
            List<PersistedEntity> persistedEntities = new ArrayList<>(datas.size());
            for (CommonProtocol.GenericData genericData : datas) {
                // Entries without data are skipped because their bytes are read below. An input
                // made only of such entries still sends an empty list.
                if (genericData.getData() == null) {
                    continue;
                }
                persistedEntities.add(new PersistedEntity(0L, genericData.getName(), genericData.getVersion(), genericData.getData().toByteArray()));
            }

            // The binder is looked up only after conversion, so the conversion work is done even
            // when the lookup then fails.
            IBinder binder = RePlugin.getGlobalBinder(HostBinderUtils.getPersistedEntityBinderName());
            if (binder != null) {
                IPersistedEntity persistedEntity = IPersistedEntity.Stub.asInterface(binder);
                persistedEntity.savePersistedEntites(persistedEntities);
            } else {
                throw new RuntimeException("获取IPersistedEntity失败");
            }
        }
    }

    /**
     * Each URL becomes its own BaseUrlDomain row keyed by its map key, with 0L as the first
     * argument. For example, key "api" with URLs "a" and "b" gives two rows, ("api","a") and
     * ("api","b").
     */
    public void saveBaseUrls(ResourceProtocol.Difference difference) {
        // The difference must be non-null; a zero URL count returns before the map is read.
        if (difference.getUrlCount() <= 0) {
            return;
        }

        Set<Map.Entry<String, ResourceProtocol.UrlCollection>> entries = difference.getUrlMap().entrySet();
        List<BaseUrlDomain> baseUrlDomainList = new ArrayList<>();

        for (Map.Entry<String, ResourceProtocol.UrlCollection> mapEntry : entries) {
            // Entries with a null key, collection or URL list are skipped rather than failing the
            // whole batch.
            if (mapEntry.getKey() == null) {
                continue;
            }
            ResourceProtocol.UrlCollection urlCollection = mapEntry.getValue();
            if (urlCollection == null) {
                continue;
            }
            List<String> urlList = urlCollection.getUrlList();
            if (urlList == null) {
                continue;
            }
            for (String url : urlList) {
                baseUrlDomainList.add(new BaseUrlDomain(0L, mapEntry.getKey(), url));
            }
        }
        // saveAll still runs, with an empty list, when every entry was skipped.
        baseUrlStore.saveAll(baseUrlDomainList);
    }

    /**
     * Configs are saved one key-value pair per remote call. A zero count or a missing binder
     * returns without doing anything.
     */
    public void saveConfigs(ResourceProtocol.Difference difference) {
        if (difference.getConfigCount() <= 0) {
            return;
        }
        IBinder binder = RePlugin.getGlobalBinder(HostBinderUtils.getConfigBinderName());
        if (binder == null) {
            return;
        }
        IConfig configStorage = IConfig.Stub.asInterface(binder);
        Set<Map.Entry<String, String>> entries = difference.getConfigMap().entrySet();
        for (Map.Entry<String, String> entry : entries) {
            try {
                // A failure on one pair is logged and the loop continues, so the other pairs are
                // still saved.
                configStorage.save(entry.getKey(), entry.getValue());
            } catch (RemoteException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * Flattens the route table: each route in each collection becomes a RouteEntity carrying the
     * collection's map key. A key with three routes adds three entities, and all of them are sent
     * in one remote call.
     */
    public void saveRoutes(ResourceProtocol.Difference difference) {
        if (difference.getRouteTableCount() <= 0) {
            return;
        }
        IBinder binder = RePlugin.getGlobalBinder(HostBinderUtils.getGlobalRouteBinderName());
        if (binder == null) {
            return;
        }
        IGlobalRouteTable globalRouteTable = IGlobalRouteTable.Stub.asInterface(binder);
        List<RouteEntity> entityList = new ArrayList<>();
        Set<Map.Entry<String, ResourceProtocol.RouteCollection>> entries = difference.getRouteTableMap().entrySet();
        for (Map.Entry<String, ResourceProtocol.RouteCollection> mapEntry : entries) {
            ResourceProtocol.RouteCollection collection = mapEntry.getValue();
            List<ResourceProtocol.Route> routeTableList = collection.getRouteTableList();
            for (ResourceProtocol.Route route : routeTableList) {
                entityList.add(new RouteEntity(route.getName(), mapEntry.getKey(), route.getType(), route.getClassFullName()));
            }
        }
        try {
            globalRouteTable.addRouteEntities(entityList);
        } catch (RemoteException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Each palette name and its integer value become one PaletteEntity, and all are sent in one
     * call. A zero count or a missing binder returns early.
     */
    public void savePalettes(ResourceProtocol.Difference difference) {
        if (difference.getPaletteCount() <= 0) {
            return;
        }
        IBinder binder = RePlugin.getGlobalBinder(HostBinderUtils.getPaletteBinderName());
        if (binder == null) {
            return;
        }
        IPalette palette = IPalette.Stub.asInterface(binder);
        List<PaletteEntity> paletteList = new ArrayList<>();
        Set<Map.Entry<String, Integer>> entries = difference.getPaletteMap().entrySet();
        for (Map.Entry<String, Integer> entry : entries) {
            paletteList.add(new PaletteEntity(entry.getKey(), entry.getValue()));
        }
        try {
            palette.savePalette(paletteList);
        } catch (RemoteException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


}
