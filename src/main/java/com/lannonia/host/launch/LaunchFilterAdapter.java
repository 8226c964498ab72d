/*
 * Default LaunchFilter whose four callbacks only hand the event to the next filter, skipping the
 * hand-off when that forwarder is null. Subclasses override just the events they handle and call
 * the forwarder, or super, to keep the event moving. If they call neither, the event stops there.
 */
package com.lannonia.host.launch;

import com.lannonia.common.filterchain.core.FilterAdapter;
import com.solvovan.TokenProtocol;

public class LaunchFilterAdapter extends FilterAdapter implements LaunchFilter {

    @Override
    public void onApplicationStarted(NextLaunchFilter nextFilter) {
        if (nextFilter != null)
            nextFilter.onApplicationStarted();
    }

    @Override
    public void onResourceSynced(NextLaunchFilter nextFilter, TokenProtocol.TokenSubject tokenSubject) {
        if (nextFilter != null)
            nextFilter.onResourceSynced(tokenSubject);
    }

    @Override
    public void onApplicationActivated(NextLaunchFilter nextFilter, long expireTime) {
        if (nextFilter != null)
            nextFilter.onApplicationActivated(expireTime);
    }

    @Override
    public void onUserRegistered(NextLaunchFilter nextFilter, TokenProtocol.TokenSubject tokenSubject) {
        if (nextFilter != null)
            nextFilter.onUserRegistered(tokenSubject);
    }
}
