/*
 * Builds the default HTTP stack and registers it with HttpManager. It pairs an OkHttp builder
 * using HTTPDNS resolution and four interceptors with a Retrofit builder aimed at the alpha
 * gateway. It also maps the "lannonia" domain to the beta gateway in RetrofitUrlManager. On each
 * request the interceptors add location, device and Wi-Fi headers, the host's access token and the
 * granted permissions, and they forward the server-reported client IP to the host environment.
 * Host values come from RePlugin global binders looked up per request, so a missing binder only
 * drops those headers.
 */
package app.di;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.orhanobut.logger.Logger;
import com.qihoo360.replugin.RePlugin;
import com.lannonia.common.base.logger.LoggerStrategy;
import com.lannonia.common.base.utils.DeviceUtils;
import com.lannonia.common.base.utils.StringUtils;
import com.lannonia.common.filterchain.simple.SimpleFilter;
import com.lannonia.common.filterchain.simple.SimpleFilterAdapter;
import com.lannonia.common.http.DefaultOkHttpBuilder;
import com.lannonia.common.http.DefaultRetrofitBuilder;
import com.lannonia.common.http.HttpManager;
import com.lannonia.host.HostBinderUtils;
import com.lannonia.host.IEnvironment;
import com.lannonia.host.IToken;
import com.lannonia.hostenvironment.utils.EnvironmentProvider;
import com.lannonia.hostenvironment.utils.HostEnvUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

public class NetworkFilter extends SimpleFilterAdapter {
    @Inject
    NetworkFilter() {
    }

    /**
     * One holder per filter. IpUpdateInterceptor reaches it through its owner reference.
     */
    private EnvironmentProvider environmentHolder = new EnvironmentProvider();

    // Untyped entry point of the filter chain, forwarded to the typed implementation
    @Override
    public void doFilter(SimpleFilter.NextSimpleFilter filter, Object input, Object filterContext) throws Exception {
        // Input can only be null, and filterContext must be a FilterContext or the cast throws
        // ClassCastException.
        process(filter, (Void) input, (FilterContext) filterContext);
    }

    public void process(SimpleFilter.NextSimpleFilter<Void, FilterContext> nextSimpleFilter, Void input, FilterContext filterContext) throws Exception {
        OkHttpClient.Builder builder = DefaultOkHttpBuilder.supportProtobuf();
        builder.dns(new HttpDnsResolver(filterContext.getContext()));

        // The system property "lannonia.gateway.alpha" overrides the base URL; otherwise the
        // built-in default is used.
        Retrofit.Builder retrofitBuilder = DefaultRetrofitBuilder.supportProtobuf(System.getProperty("lannonia.gateway.alpha", "https://gateway.alpha.example"));

        // OkHttp runs application interceptors in the order added. Location headers go on first,
        // then the token, then permissions, and IpUpdateInterceptor sees the response before the
        // others do.
        builder.addInterceptor(new LocationHeaderInterceptor(filterContext.getContext()));
        builder.addInterceptor(new AccessTokenInterceptor());
        builder.addInterceptor(new PermissionHeaderInterceptor(filterContext.getContext()));
        builder.addInterceptor(new IpUpdateInterceptor(NetworkFilter.this));

        try {
            // Failures here are only printed, so the client is still built without the domain
            // mapping. The "lannonia.gateway.beta" property overrides the address.
            RetrofitUrlManager.getInstance().putDomain("lannonia", System.getProperty("lannonia.gateway.beta", "https://gateway.beta.example"));
        } catch (Exception exception) {
            ThrowableExtension.printStackTrace(exception);
        }

        // Called for its effect; the built object is not kept here.
        new HttpManager.Builder(builder, retrofitBuilder, 10).buildDefault();

        super.doFilter(nextSimpleFilter, input, filterContext);
    }

    private static class HttpDnsResolver implements Dns {

        HttpDnsService httpDnsService;

        public HttpDnsResolver(Context context) {
            // Both gateway hosts are queued for pre-resolution, so lookups for them can be
            // answered from HTTPDNS early.
            httpDnsService = HttpDns.getService(context, "YOUR_HTTPDNS_ACCOUNT_ID");

            ArrayList<String> preHosts = new ArrayList<String>(2) {
                {
                    add("gateway.beta.example");
                    add("gateway.alpha.example");
                }
            };

            httpDnsService.setPreResolveHosts(preHosts);
            httpDnsService.setExpiredIPEnabled(true);
        }

        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            if (LoggerStrategy.getInstance().isLoggerEnable())
                Logger.e("find host:" + hostname + " from httpDns...");

            String[] ipStrings = httpDnsService.getIpsByHostAsync(hostname);
            if (ipStrings == null || ipStrings.length == 0) {
                if (LoggerStrategy.getInstance().isLoggerEnable())
                    Logger.e(hostname + " not found from httpDns,use system default");
                return Dns.SYSTEM.lookup(hostname);
            }

            List<InetAddress> list = new ArrayList<>(ipStrings.length);
            for (String ipString : ipStrings) {
                if (TextUtils.isEmpty(ipString)) {
                    if (LoggerStrategy.getInstance().isLoggerEnable())
                        Logger.e(hostname + " parsed ip is empty,continue analyse next");
                    continue;
                }

                try {
                    // A conversion failure is logged and skipped, so one bad entry does not
                    // discard the others.
                    InetAddress inetAddress = InetAddress.getByName(ipString);
                    list.add(inetAddress);
                    if (LoggerStrategy.getInstance().isLoggerEnable())
                        Logger.e("convert ip to inetAddress success,ip:" + ipString);
                } catch (Throwable throwable) {
                    if (LoggerStrategy.getInstance().isLoggerEnable())
                        Logger.e(throwable, "convert ip to inetAddress failed,ip:" + ipString);
                }
            }

            if (list.size() == 0) {
                if (LoggerStrategy.getInstance().isLoggerEnable())
                    Logger.e("not found valid ip from httpDns,use system default.hostname:" + hostname);
                return Dns.SYSTEM.lookup(hostname);
            }

            return list;
        }
    }

    // Sends the short names of the granted permissions as a comma separated header
    private static class PermissionHeaderInterceptor implements Interceptor {
        private Context mContext;

        /**
         * Keeps the application context rather than the caller's context.
         */
        PermissionHeaderInterceptor(Context context) {
            mContext = context.getApplicationContext();
        }

        /**
         * Checked in this order on every request; each granted entry contributes the text after
         * its last dot.
         */
        private static final List<String> permissions = new ArrayList<>();

        static {
            permissions.add(Manifest.permission.WRITE_CONTACTS);
            permissions.add(Manifest.permission.GET_ACCOUNTS);
            permissions.add(Manifest.permission.READ_CONTACTS);

            permissions.add(Manifest.permission.READ_CALL_LOG);
            permissions.add(Manifest.permission.READ_PHONE_STATE);
            permissions.add(Manifest.permission.CALL_PHONE);
            permissions.add(Manifest.permission.WRITE_CALL_LOG);
            permissions.add(Manifest.permission.USE_SIP);
            permissions.add(Manifest.permission.PROCESS_OUTGOING_CALLS);
            permissions.add(Manifest.permission.ADD_VOICEMAIL);

            permissions.add(Manifest.permission.READ_CALENDAR);
            permissions.add(Manifest.permission.WRITE_CALENDAR);

            permissions.add(Manifest.permission.CAMERA);

            permissions.add(Manifest.permission.BODY_SENSORS);

            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            permissions.add(Manifest.permission.RECORD_AUDIO);

            permissions.add(Manifest.permission.READ_SMS);
            permissions.add(Manifest.permission.RECEIVE_WAP_PUSH);
            permissions.add(Manifest.permission.RECEIVE_MMS);
            permissions.add(Manifest.permission.RECEIVE_SMS);
            permissions.add(Manifest.permission.SEND_SMS);
        }

        /**
         * Builds the header value in list order with a trailing comma; for example, CAMERA and
         * RECORD_AUDIO granted gives "CAMERA,RECORD_AUDIO,". If a check throws, the names appended
         * so far are still sent. With none granted, the request goes out unchanged.
         */
        @NonNull
        @Override
        public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
            Request original = chain.request();
            PackageManager pm = mContext.getPackageManager();

            StringBuilder stringBuilder = new StringBuilder();
            try {
                for (String permission : permissions) {
                    if (pm.checkPermission(permission, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                        int pos = permission.lastIndexOf(".");
                        stringBuilder.append(permission.substring(pos + 1));
                        stringBuilder.append(",");
                    }
                }
            } catch (Throwable throwable) {
                ThrowableExtension.printStackTrace(throwable);
            }

            // This local string shadows the static permission list for the rest of the method.
            String permissions = stringBuilder.toString();
            if (!TextUtils.isEmpty(permissions)) {
                Request request = original.newBuilder().header("Permissions", permissions).build();
                return chain.proceed(request);
            }

            return chain.proceed(original);
        }
    }

    /**
     * Asks the host for the token on every request, with no caching. A missing binder, a
     * RemoteException, or a null or empty token sends the request without an "Authentication"
     * header.
     */
    private static class AccessTokenInterceptor implements Interceptor {

        @NonNull
        @Override
        public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();
            IBinder tokenBinder = RePlugin.getGlobalBinder(HostBinderUtils.getTokenBinderName());

            String accessToken = null;
            if (tokenBinder != null) {
                IToken token = IToken.Stub.asInterface(tokenBinder);
                try {
                    accessToken = token.getAccessToken();
                } catch (RemoteException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            if (!TextUtils.isEmpty(accessToken)) {
                Request accessTokenRequest = originalRequest.newBuilder().header("Authentication", accessToken).build();

                return chain.proceed(accessTokenRequest);
            }

            return chain.proceed(originalRequest);
        }
    }

    // Passes the client IP reported by the server on to the host environment
    private static class IpUpdateInterceptor implements Interceptor {

        /**
         * Held so this static class can reach the owning filter's environment holder.
         */
        NetworkFilter owner;

        IpUpdateInterceptor(NetworkFilter owner) {
            this.owner = owner;
        }

        /**
         * Acts only on the response. A non-empty trimmed "Ip" header is pushed to the host
         * environment. A null environment or any Throwable from the update is ignored, so the
         * response is always returned as received.
         */
        @NonNull
        @Override
        public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
            Response originResponse = chain.proceed(chain.request());
            String ipAddress = StringUtils.trimToEmpty(originResponse.header("Ip", null));
            if (!TextUtils.isEmpty(ipAddress)) {
                IEnvironment environment = owner.environmentHolder.getEnvironment();
                if (environment != null) {
                    try {
                        environment.updateIpAddress(ipAddress);
                    } catch (Throwable throwable) {
                        ThrowableExtension.printStackTrace(throwable);
                    }
                }
            }

            return originResponse;
        }
    }

    /**
     * androidId is read until a non-empty value is obtained and then kept. bssid is read once and
     * kept for the interceptor's lifetime even if empty.
     */
    private static class LocationHeaderInterceptor implements Interceptor {
        private Context mContext;
        private String bssid;

        LocationHeaderInterceptor(Context context) {
            mContext = context;
        }

        private String androidId;

        /**
         * Coordinates and region code are all read before any header is set, so a RemoteException
         * on any of them adds no location headers. Position (0, 0) counts as no position. Latitude
         * 0 with longitude 121.5 still sends "Latitude: 0.0" and "Longitude: 121.5". Region code 0
         * is omitted.
         */
        @NonNull
        @Override
        public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();

            if (TextUtils.isEmpty(androidId)) {
                androidId = DeviceUtils.getAndroidId(mContext);
            }

            Request.Builder requestBuilder = originalRequest.newBuilder();

            IBinder environmentBinder = RePlugin.getGlobalBinder(HostBinderUtils.getEnvironmentBinderName());
            if (environmentBinder != null) {
                double latitude;
                double longitude;

                IEnvironment environment = IEnvironment.Stub.asInterface(environmentBinder);

                try {
                    latitude = environment.getLatitude();
                    longitude = environment.getLongitude();

                    int regionCode = environment.getRegionCode();

                    // Location headers are only sent when the host reports a position
                    if ((Double.compare(latitude, 0) != 0) || (Double.compare(longitude, 0) != 0)) {
                        requestBuilder
                                .header("Longitude", longitude + "")
                                .header("Latitude", latitude + "");

                        if (!TextUtils.isEmpty(androidId)) {
                            requestBuilder.addHeader("AId", androidId);
                        }

                        if (regionCode != 0) {
                            requestBuilder.addHeader("RegionCode", regionCode + "");
                        }
                    }
                } catch (RemoteException exception) {
                    ThrowableExtension.printStackTrace(exception);
                }
            }

            // header replaces every existing value, so the AId added inside the location block
            // ends up as a single header.
            if (!TextUtils.isEmpty(androidId)) {
                requestBuilder = requestBuilder.header("AId", androidId);
            }

            if (bssid == null) {
                bssid = HostEnvUtils.getWifiBssid(mContext);
            }

            if (!TextUtils.isEmpty(bssid)) {
                requestBuilder = requestBuilder.header("Bssid", bssid);
            }

            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }
}
