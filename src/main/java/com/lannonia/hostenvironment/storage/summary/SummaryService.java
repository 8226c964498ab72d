/*
 * Serves summary records over Binder from an ObjectBox store. getAllSummaries copies every stored
 * row into a SummaryEntity. updateSummaries writes a batch, matching each incoming record to a
 * stored row by name so that it updates that row instead of adding another.
 */
package com.lannonia.hostenvironment.storage.summary;

import android.os.RemoteException;

import com.lannonia.host.ISummary;
import com.lannonia.host.SummaryEntity;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummaryService extends ISummary.Stub {

    private BoxStore boxStore;

    public SummaryService(BoxStore boxStore) {
        this.boxStore = boxStore;
    }

    @Override
    public List<SummaryEntity> getAllSummaries() throws RemoteException {
        final Box<SummaryDomain> box = boxStore.boxFor(SummaryDomain.class);
        final List<SummaryDomain> all = box.getAll();
        // Returns null, not an empty list, when the box yields no list.
        if (all == null) {
            return null;
        }
        final List<SummaryEntity> infos = new ArrayList<>(all.size());
        for (SummaryDomain summaryDomain : all) {
            final SummaryEntity entity = new SummaryEntity(
                    summaryDomain.getCategory(),
                    summaryDomain.getName(),
                    summaryDomain.getVersion());
            infos.add(entity);
        }
        return infos;
    }

    @Override
    public void updateSummaries(final List<SummaryEntity> summaries) throws RemoteException {
        if (summaries == null || summaries.size() == 0) {
            return;
        }

        final List<SummaryDomain> infos = new ArrayList<>(summaries.size());
        for (SummaryEntity info : summaries) {
            final SummaryDomain domain = new SummaryDomain(
                    0,
                    info.getCategory(),
                    info.getName(),
                    info.getVersion());
            infos.add(domain);
        }

        final Box<SummaryDomain> box = boxStore.boxFor(SummaryDomain.class);
        List<SummaryDomain> old;
        final String[] names = new String[infos.size()];
        int i = 0;
        for (SummaryDomain info : infos) {
            names[i++] = info.getName();
        }
        // One query fetches every stored row whose name is in the batch, instead of one query per
        // record.
        old = box.query().in(SummaryDomainInfo.name, names).build().find();
        if (old == null) {
            old = Collections.emptyList();
        }
        // If two stored rows share a name, the one read later wins the map entry.
        final Map<String, SummaryDomain> caches = new HashMap<>(old.size());
        for (SummaryDomain domain : old) {
            caches.put(domain.getName(), domain);
        }
        // Example: a stored row {id 5, name "a"} and a batch of "a" and "b". "a" gets id 5, so put
        // overwrites row 5; "b" gets id 0, so put inserts it with a new id. Stored rows whose
        // names are not in the batch are left as they are.
        for (SummaryDomain domain : infos) {
            SummaryDomain summary = caches.get(domain.getName());
            if (summary != null) {
                domain.setId(summary.getId());
            } else {
                domain.setId(0);
            }
        }

        box.put(infos);
    }
}
