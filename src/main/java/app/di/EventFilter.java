/*
 * Contract for running the event filter pipeline once with a given FilterContext.
 */
package app.di;

public interface EventFilter {
    void process(FilterContext filterContext);
}
