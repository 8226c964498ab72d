/*
 * Stand-in for Alibaba HttpDns's HttpDnsService (no registry serves it): resolves host names
 * with the system resolver on a background thread and caches the addresses for a minute.
 * getIpsByHostAsync never waits: it answers from the cache (expired entries too, when enabled)
 * and starts a resolution when the entry is missing or expired; null means "not known yet".
 */
package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpDnsService {

    private static final long TTL_MILLIS = 60_000;

    private final Map<String, String[]> ips = new ConcurrentHashMap<>();
    private final Map<String, Long> expiries = new ConcurrentHashMap<>();
    private final Set<String> resolving = new HashSet<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "httpdns");
            thread.setDaemon(true);
            return thread;
        }
    });
    private volatile boolean expiredIpEnabled;

    HttpDnsService() {
    }

    public void setPreResolveHosts(ArrayList<String> hosts) {
        for (String host : hosts) {
            resolveLater(host);
        }
    }

    public void setExpiredIPEnabled(boolean enable) {
        expiredIpEnabled = enable;
    }

    public String[] getIpsByHostAsync(String host) {
        String[] cached = ips.get(host);
        boolean expired = cached == null || System.currentTimeMillis() > expiries.get(host);
        if (expired) {
            resolveLater(host);
        }
        return expired && !expiredIpEnabled ? null : cached;
    }

    private void resolveLater(final String host) {
        synchronized (resolving) {
            if (!resolving.add(host)) {
                return;
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InetAddress[] addresses = InetAddress.getAllByName(host);
                    String[] found = new String[addresses.length];
                    for (int i = 0; i < addresses.length; i++) {
                        found[i] = addresses[i].getHostAddress();
                    }
                    expiries.put(host, System.currentTimeMillis() + TTL_MILLIS);
                    ips.put(host, found);
                } catch (Exception e) {
                    // Unknown host: nothing is cached, the caller falls back to its own resolver.
                } finally {
                    synchronized (resolving) {
                        resolving.remove(host);
                    }
                }
            }
        });
    }
}
