package app.di;

import com.lannonia.common.filterchain.simple.SimpleFilterAdapter;

/**
 * Base of the HostService message filters. Raw on purpose: PluginInstallFilter2 overrides the raw
 * doFilter and hands the message on through super.doFilter.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseInstallFilter extends SimpleFilterAdapter {
}
