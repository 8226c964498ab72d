/*
 * Stores one plugin record as an ObjectBox row and converts it to and from the PluginEntity used
 * by the service layer. The row holds the plugin name, version, hook classes, download URL and
 * auto-start URIs. fromEntity flattens the auto-start URI list into one comma-terminated string,
 * and toEntity splits that string back into a list. PDCursor, PluginRecordEntityInfo and
 * PluginStorageService read the package-private id field directly.
 */
package com.lannonia.hostenvironment.storage.pn;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.lannonia.common.base.utils.StringUtils;
import com.lannonia.host.PluginEntity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

import java.util.ArrayList;
import java.util.List;

@Keep
@Entity
public class PD {
    /**
     * Package-private so that PDCursor and the id getter can read and write it without accessors.
     * A value of 0 makes ObjectBox insert a new row on put; a stored id overwrites that row.
     */
    @Id
    long id;
    /**
     * Indexed because PluginStorageService looks records up by name with both equal and in
     * queries.
     */
    @Index
    private String n;
    private int v;
    private String hc;
    private String du;
    private String as;

    public PD() {
    }

    public PD(long id, String name, int version, String hookClasses, String downloadUrl, String autoStartUris) {
        this.id = id;
        this.n = name;
        this.v = version;
        this.hc = hookClasses;
        this.du = downloadUrl;
        this.as = autoStartUris;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.n;
    }

    public void setName(String name) {
        this.n = name;
    }

    public int getVersion() {
        return this.v;
    }

    public void setVersion(int version) {
        this.v = version;
    }

    public String getHookClasses() {
        return this.hc;
    }

    public void setHookClasses(String hookClasses) {
        this.hc = hookClasses;
    }

    public String getDownloadUrl() {
        return this.du;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.du = downloadUrl;
    }

    public String getAutoStartUris() {
        return this.as;
    }

    public void setAutoStartUris(String autoStartUris) {
        this.as = autoStartUris;
    }

    /**
     * Returns null for a null entity, and the caller skips it. The new record's id is 0, so the
     * caller must copy a stored id before putting if it wants an overwrite. Every URI is followed
     * by a comma, so ["a","b"] becomes "a,b,". A null list becomes "".
     */
    public static PD fromEntity(PluginEntity entity) {
        if (entity == null) {
            return null;
        }
        StringBuilder uriSb = new StringBuilder();
        List<String> pluginAutoStartServiceUris = entity.getAutoStartServiceUri();
        if (pluginAutoStartServiceUris != null) {
            for (String uri : pluginAutoStartServiceUris) {
                uriSb.append(uri).append(",");
            }
        }
        return new PD(
                0L,
                entity.getName(),
                entity.getVersion(),
                entity.getHookClasses(),
                entity.getDownloadUrl(),
                uriSb.toString()
        );
    }

    /**
     * Each piece from StringUtils.splitStrings is trimmed, and empty pieces are skipped. The
     * resulting list holds only non-blank URIs. It is empty, never null, when the stored string
     * yields no array or no pieces.
     */
    public PluginEntity toEntity() {
        String[] authStartUriStrArr = StringUtils.splitStrings(as);
        List<String> startUriList = new ArrayList<>();
        PluginEntity pluginEntity = new PluginEntity(
                getName(),
                getVersion(),
                getHookClasses(),
                getDownloadUrl()
        );
        if (authStartUriStrArr != null && authStartUriStrArr.length > 0) {
            for (String uri : authStartUriStrArr) {
                String trimUri = StringUtils.trimToEmpty(uri);
                if (!TextUtils.isEmpty(trimUri)) {
                    startUriList.add(trimUri);
                }
            }
        }
        // Set even when empty, so callers of toEntity always get a list back.
        pluginEntity.setAutoStartServiceUri(startUriList);
        return pluginEntity;
    }
}
