/*
 * Holds CellEntity objects keyed by plugin name behind the ICell binder stub: registerCell adds or
 * replaces an entry, while getCell and isRegistered read it back.
 */
package app.di;

import android.os.RemoteException;
import android.text.TextUtils;

import com.lannonia.host.CellEntity;
import com.lannonia.host.ICell;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 组件注册器
 */
public class CellRegistry extends ICell.Stub {

    /**
     * ConcurrentHashMap lets concurrent binder calls share the map. It also rejects null keys and
     * values, which the checks in each method keep out.
     */
    private Map<String, CellEntity> cells = new ConcurrentHashMap<>(128);

    @Override
    public void registerCell(String pluginName, CellEntity cell) throws RemoteException {
        // A repeated name replaces the earlier cell, and bad input is dropped silently.
        if (!TextUtils.isEmpty(pluginName) && cell != null) {
            cells.put(pluginName, cell);
        }
    }

    @Override
    public CellEntity getCell(String pluginName) throws RemoteException {
        if (!TextUtils.isEmpty(pluginName)) {
            return cells.get(pluginName);
        }
        return null;
    }

    @Override
    public boolean isRegistered(String pluginName) throws RemoteException {
        if (!TextUtils.isEmpty(pluginName)) {
            return cells.containsKey(pluginName);
        }
        // A null or empty name answers false here, matching getCell which returns null for it.
        return false;
    }
}
