package router;

import android.text.TextUtils;

/**
 * Helps to deal with the host.
 */
public class HostUtils {
    /**
     * Default host.
     */
    public static final String HOST = "host";

    /**
     * Is the hostName equal to the HOST.
     *
     * @param hostName the incoming host string
     * @return result
     */
    public static boolean isHost(String hostName) {
        // TextUtils.equals accepts null, so a null host name gives false.
        return (TextUtils.equals(HOST, hostName));
    }
}
