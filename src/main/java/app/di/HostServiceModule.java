/*
 * Supplies, once per service scope, the Messenger that wraps the message handler and the
 * dispatcher built from the filter chain.
 */
package app.di;

import android.os.Messenger;

import com.lannonia.common.base.di.PerService;

import dagger.Module;
import dagger.Provides;

@Module
@SuppressWarnings("WeakerAccess")
public class HostServiceModule {

    @PerService
    @Provides
    Messenger provideMessenger(MessageHandler handler) {
        return new Messenger(handler);
    }

    /**
     * The chain is appended to in place and returned as the dispatcher. The install filter goes
     * first, the progress filter second and the plugin filter last.
     */
    @PerService
    @Provides
    MessageDispatcher provideFilterChain(
            MessageFilterChain chain,
            PluginInstallFilter2 filter,
            PluginFilter pluginFilter,
            ShowProgressFilter progressFilter
    ) {
        // 注意filter的顺序
        chain.addLast(filter.filterName(), filter);
        chain.addLast(progressFilter.filterName(), progressFilter);
        chain.addLast(pluginFilter.filterName(), pluginFilter);
        return chain;
    }
}
