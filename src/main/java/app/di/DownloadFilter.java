/*
 * Sets up the process-wide OkDownload singleton before the rest of the filter chain runs. Its
 * connection factory builds an OkHttp-backed connection for each download URL with long timeouts
 * and retry on connection failure.
 */
package app.di;

import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.connection.DownloadConnection;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;
import com.lannonia.common.filterchain.simple.SimpleFilter;
import com.lannonia.common.filterchain.simple.SimpleFilterAdapter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class DownloadFilter extends SimpleFilterAdapter {
    @Inject
    DownloadFilter() {
    }

    // Untyped entry point of the filter chain, forwarded to the typed implementation
    @Override
    public void doFilter(SimpleFilter.NextSimpleFilter filter, Object input, Object filterContext) throws Exception {
        // Input can only be null, and filterContext must be a FilterContext or the cast throws
        // ClassCastException.
        process(filter, (Void) input, (FilterContext) filterContext);
    }

    public void process(SimpleFilter.NextSimpleFilter<Void, FilterContext> nextSimpleFilter, Void input, FilterContext filterContext) throws Exception {
        OkDownload.Builder downloadBuilder = new OkDownload.Builder(filterContext.getContext())
                .connectionFactory(new DownloadConnection.Factory() {
                    @Override
                    public DownloadConnection create(String url) throws IOException {
                        // A fresh OkHttpClient.Builder is made on every create call. Read, write
                        // and whole-call limits are 300 s, and connecting may take 60 s.
                        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                                .readTimeout(300, TimeUnit.SECONDS)
                                .writeTimeout(300, TimeUnit.SECONDS)
                                .callTimeout(300, TimeUnit.SECONDS)
                                .connectTimeout(60, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true);
                        return new DownloadOkHttp3Connection.Factory().setBuilder(builder).create(url);
                    }
                });

        // Installed globally before the inherited doFilter runs, so code later in the chain that
        // uses OkDownload gets this connection factory.
        OkDownload.setSingletonInstance(downloadBuilder.build());

        super.doFilter(nextSimpleFilter, input, filterContext);
    }
}
