/*
 * Adapts the simple filter chain to EventFilter. process hands the FilterContext to fireFilter
 * with no separate input, because the chain's input type is Void.
 */
package app.di;

import com.lannonia.common.filterchain.simple.DefaultSimpleFilterChain;

import javax.inject.Inject;

public class EventFilterChain extends DefaultSimpleFilterChain<Void, FilterContext> implements
        EventFilter {
    @Inject
    public EventFilterChain() {
        super(null);
    }

    @Override
    public void process(FilterContext filterContext) {
        fireFilter(filterContext);
    }
}
