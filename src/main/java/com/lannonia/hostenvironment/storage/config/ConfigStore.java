/*
 * Key/value config store behind the IConfig stub, persisted as ObjectBox ConfigDomain rows. save
 * writes or updates the row for a key under the write lock and drops its cache entry; getValue
 * answers from a concurrent cache, or else reads the row under the read lock, expands each ${name}
 * placeholder with the stored value of name, and caches the result.
 */
package com.lannonia.hostenvironment.storage.config;

import android.text.TextUtils;

import com.lannonia.host.IConfig;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigStore extends IConfig.Stub {


    /**
     * Matches ${ followed by word characters and a closing }, for example ${host}.
     */
    private static final Pattern VARIABLE_PATTERN = Pattern.compile("\\$\\{\\w+\\}");

    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private Map<String, String> cache = new ConcurrentHashMap<>(24);
    private BoxStore boxStore;

    public ConfigStore(BoxStore store) {
        this.boxStore = store;
    }

    @Override
    public void save(String key, String value) {
        if (key == null || value == null) return;
        // The cached entry is dropped under the write lock, so the next read expands the stored value.
        Box<ConfigDomain> box = boxStore.boxFor(ConfigDomain.class);
        try {
            lock.writeLock().lock();
            ConfigDomain domain = new ConfigDomain(0L, key, value);
            ConfigDomain store = box.query()
                    .equal(ConfigDomainInfo.keyProperty, domain.getKey())
                    .build()
                    .findUnique();
            if (store != null) {
                store.setValue(value);
            } else {
                store = domain;
            }
            box.put(store);
        } catch (Throwable throwable) {
            //ignore
        } finally {
            // Runs in finally, so the entry is dropped even when put throws, while the error
            // itself is swallowed above.
            cache.remove(key);
            lock.writeLock().unlock();
        }
    }

    @Override
    public String getValue(String key) {
        String value = cache.get(key);
        // Only a non-empty cached value counts as a hit; an empty expansion is rebuilt on each
        // call.
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        lock.readLock().lock();
        try {
            value = resolveValue(key);
            // Missing keys return null and are not cached.
            if (value == null) return null;
            //解析组合的配置
            StringBuffer buffer = new StringBuffer();
            Matcher matcher = VARIABLE_PATTERN.matcher(value);
            // Example: base=${host}/api and host=a.io give a.io/api; a placeholder whose key is
            // missing is left as written, and inserted values are not scanned again.
            while (matcher.find()) {
                String group = matcher.group();
                //去除${}后的key
                String realKey = group.substring(2, group.length() - 1);
                String resolve = resolveValue(realKey);
                if (resolve != null) {
                    matcher.appendReplacement(buffer, Matcher.quoteReplacement(resolve));

                }
            }
            matcher.appendTail(buffer);
            String combinedValue = buffer.toString();
            cache.put(key, combinedValue);
            return combinedValue;
        } finally {
            lock.readLock().unlock();
        }
    }

    private String resolveValue(String key) {
        if (key == null) return null;
        Box<ConfigDomain> box = boxStore.boxFor(ConfigDomain.class);
        ConfigDomain domain = box.query()
                .equal(ConfigDomainInfo.keyProperty, key)
                .build()
                .findFirst();
        return domain != null ? domain.getValue() : null;
    }
}
