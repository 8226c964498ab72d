/*
 * Serves IPlugin over binder. It stores plugin records in an ObjectBox box of PD rows and keeps an
 * in-memory map of plugin status. Box access and map access in every public method happen while
 * holding one ReentrantLock. A status is computed by comparing the stored record with RePlugin's
 * installed plugin info. It is then cached until setPluginStatus overwrites it or savePlugins
 * drops it.
 */
package com.lannonia.hostenvironment.storage.pn;

import android.os.RemoteException;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.lannonia.host.IPlugin;
import com.lannonia.host.PluginEntity;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class PluginStorageService extends IPlugin.Stub {
    private BoxStore boxStore;
    /**
     * Binder calls can arrive on several threads, so this lock serialises use of statusCache and
     * the box.
     */
    private ReentrantLock lock = new ReentrantLock();
    /**
     * Filled on the first status lookup or by setPluginStatus. savePlugins drops the entries for the
     * names it saves, except a download or install under way, so their status is computed again on
     * the next lookup.
     */
    private Map<String, PluginStatus> statusCache = new HashMap<>();

    public PluginStorageService(BoxStore store) {
        this.boxStore = store;
    }

    @Override
    public void savePlugins(List<PluginEntity> entityList) throws RemoteException {
        if (entityList == null || entityList.size() == 0) {
            return;
        }
        Box<PD> recordBox = boxStore.boxFor(PD.class);
        try {
            lock.lock();
            saveRecords(entityList, recordBox);
            for (PluginEntity entity : entityList) {
                PluginStatus cached = statusCache.get(entity.getName());
                // A download or install under way keeps its status.
                if (cached != PluginStatus.DOWNLOADING && cached != PluginStatus.DOWNLOADED
                        && cached != PluginStatus.INSTALLING) {
                    statusCache.remove(entity.getName());
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Upserts by name. One in query fetches the stored rows for all incoming names, and a
     * name-to-record map lets each new record reuse the stored id, so put overwrites instead of
     * adding a second row. If two stored rows share a name, the one found last wins the map slot.
     * A name not yet stored gets id 0. If that name appears twice in the input, it is inserted as
     * two rows.
     */
    private void saveRecords(List<PluginEntity> entityList, Box<PD> recordBox) {
        String[] nameArr = new String[entityList.size()];
        int i = 0;
        for (PluginEntity entity : entityList) {
            nameArr[i] = entity.getName();
            i++;
        }
        List<PD> existedRecords = recordBox.query()
                .in(PluginRecordEntityInfo.nameProperty, nameArr)
                .build()
                .find();
        // Guards the loop below against a null result.
        if (existedRecords == null) existedRecords = Collections.emptyList();

        Map<String, PD> existedRecordMap = new HashMap<>(existedRecords.size());
        for (PD existedRecord : existedRecords) {
            existedRecordMap.put(existedRecord.getName(), existedRecord);
        }

        List<PD> recordList = new ArrayList<>(entityList.size());
        for (PluginEntity entity : entityList) {
            // fromEntity only returns null for a null list element, which is skipped.
            PD record = PD.fromEntity(entity);
            if (record == null) {
                continue;
            }
            PD existedRecord = existedRecordMap.get(entity.getName());
            if (existedRecord != null) {
                record.setId(existedRecord.getId());
            } else {
                record.setId(0);
            }
            recordList.add(record);
        }
        recordBox.put(recordList);
    }

    @Override
    public List<PluginEntity> getAllPlugins() throws RemoteException {
        List<PluginEntity> pluginEntities = null;
        Box<PD> recordBox = boxStore.boxFor(PD.class);
        try {
            lock.lock();
            List<PD> records = recordBox.getAll();
            if (records == null) {
                return null;
            }
            pluginEntities = new ArrayList<>(records.size());
            for (PD record : records) {
                pluginEntities.add(record.toEntity());
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        } finally {
            lock.unlock();
        }
        return pluginEntities;
    }

    @Override
    public PluginEntity getPlugin(String name) throws RemoteException {
        try {
            lock.lock();
            return queryEntity(name);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
        return null;
    }

    /**
     * If several rows share the name, it takes whichever the query returns first.
     */
    private PluginEntity queryEntity(String name) {
        if (name == null) {
            return null;
        }
        Box<PD> recordBox = boxStore.boxFor(PD.class);
        PD recordEntity = recordBox.query()
                .equal(PluginRecordEntityInfo.nameProperty, name)
                .build()
                .findFirst();
        return recordEntity != null ? recordEntity.toEntity() : null;
    }

    @Override
    public int getPluginStatus(String pluginName) throws RemoteException {
        try {
            lock.lock();
            PluginStatus cacheStatus = statusCache.get(pluginName);
            if (cacheStatus != null) {
                return cacheStatus.value();
            }
            PluginStatus status = computeStatus(pluginName);
            statusCache.put(pluginName, status);
            return status.value();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void setPluginStatus(String pluginName, int status) throws RemoteException {
        if (pluginName == null) {
            return;
        }
        PluginStatus pluginStatus = PluginStatus.fromValue(status);
        if (pluginStatus == null) {
            return;
        }
        try {
            lock.lock();
            statusCache.put(pluginName, pluginStatus);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Combines the stored record with RePlugin's info, where a null from getPluginInfo is taken as
     * not installed. Neither present gives NO_EXIST. Only installed gives INSTALLED. Only a record
     * gives NO_INSTALLED. With both present, a stored version 5 against installed 3 gives
     * NEED_UPDATE, while stored 3 against installed 5, or equal versions, give INSTALLED.
     */
    private PluginStatus computeStatus(String pluginName) {
        Box<PD> recordBox = boxStore.boxFor(PD.class);
        PD recordEntity = recordBox.query()
                .equal(PluginRecordEntityInfo.nameProperty, pluginName)
                .build()
                .findFirst();
        PluginInfo replugInfo = RePlugin.getPluginInfo(pluginName);

        if (recordEntity == null && replugInfo == null) {
            //如果什么都没有，则不存在
            return PluginStatus.NO_EXIST;
        }

        if (recordEntity == null) {
            //没有记录，但本地已安装
            return PluginStatus.INSTALLED;
        }

        if (replugInfo == null) {
            //未安装
            return PluginStatus.NO_INSTALLED;
        }

        if (recordEntity.getVersion() > replugInfo.getVersion()) {
            //记录的版本高于已安装的版本，需要更新
            return PluginStatus.NEED_UPDATE;
        }
        //其他情况为已安装
        return PluginStatus.INSTALLED;
    }
}
