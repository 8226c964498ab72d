/*
 * Carries the synchronize POST body plus the channel and appVersion query values.
 */
package com.lannonia.repository.resource.params;

import com.solvovan.ResourceProtocol;

public class SynchronizeParams {
    public  ResourceProtocol.SummaryCollection mRequest;
    public  String mChannel;
    public  int mAppVersion;
}
