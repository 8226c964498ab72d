/*
 * Checks how a builder and an event filter chain order named filters, and how they insert, remove,
 * replace and clear them. Each Step appends its name to the shared seen list and passes the
 * context on only when told to. A run's recorded names therefore show both the order and where the
 * chain stopped.
 */
package com.lannonia.common.filterchain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import app.di.EventFilterChain;
import app.di.FilterContext;

import com.lannonia.common.filterchain.simple.SimpleFilterAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterChainTest {

    private final List<String> seen = new ArrayList<>();

    private class Step extends SimpleFilterAdapter<Void, FilterContext> {
        private final String name;
        private final boolean passOn;

        Step(String name, boolean passOn) {
            this.name = name;
            this.passOn = passOn;
        }

        @Override
        public String filterName() {
            return name;
        }

        @Override
        public void doFilter(NextSimpleFilter<Void, FilterContext> nextFilter, Void attachment, FilterContext message) throws Exception {
            // A step records itself before forwarding, so a step that stops the chain still shows
            // up in seen.
            seen.add(name);
            if (passOn) {
                super.doFilter(nextFilter, attachment, message);
            }
        }
    }

    /**
     * Clears the shared list and returns that list itself, so each result must be checked before
     * the next fire.
     */
    private List<String> fire(EventFilterChain chain) {
        seen.clear();
        chain.process(new FilterContext(null, null));
        return seen;
    }

    @Test
    public void builderKeepsOrderAndChainInsertsAndRemovesByName() throws Exception {
        DefaultFilterChainBuilder builder = new DefaultFilterChainBuilder();
        builder.addLast(new Step("a", true));
        builder.addLast(new Step("c", true));
        builder.addBefore("c", "b", new Step("b", true));
        EventFilterChain chain = new EventFilterChain();
        builder.buildFilterChain(chain);
        assertEquals(Arrays.asList("a", "b", "c"), fire(chain));

        chain.addFirst("first", new Step("first", true));
        chain.addAfter("b", "b2", new Step("b2", true));
        chain.remove("a");
        chain.getEntry("c").addBefore("c0", new Step("c0", true));
        // Trace: first goes in front, b2 goes after b, a is dropped, and c0 goes in front of c
        // through c's entry, giving first, b, b2, c0, c.
        assertEquals(Arrays.asList("first", "b", "b2", "c0", "c"), fire(chain));
        assertFalse(chain.contains("a"));

        // The replacement does not forward, so b2, c0 and c are no longer reached.
        chain.replace("b", new Step("stop", false));
        assertEquals(Arrays.asList("first", "stop"), fire(chain));

        chain.clear();
        assertEquals(Arrays.asList(), fire(chain));
    }

    @Test
    public void namesAreUniqueAndMustExist() {
        EventFilterChain chain = new EventFilterChain();
        chain.addLast("a", new Step("a", true));
        try {
            chain.addLast("a", new Step("a", true));
            fail();
        } catch (FilterChainException expected) {
        }
        try {
            chain.addBefore("missing", "b", new Step("b", true));
            fail();
        } catch (FilterChainException expected) {
        }
        // Both refused adds leave the chain with only the first a.
        assertEquals(1, chain.getAll().size());
    }
}
