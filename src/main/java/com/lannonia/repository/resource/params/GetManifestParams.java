/*
 * Carries channel and appVersion for GetManifest; an unset appVersion is sent as 0.
 */
package com.lannonia.repository.resource.params;

public class GetManifestParams {
    public String mChannel;
    public int mAppVersion;
}
