/*
 * Color-parsing filter that first asks an optional palette provider to resolve the context's
 * string value. On a hit it writes the color and stops the chain there; otherwise it defers to the
 * inherited filter behavior. A single lazily created instance is shared, so a provider set through
 * setPaletteProvider applies to every caller of getInstance.
 */
package com.lannonia.common.wonhot.facade.filter;

import android.support.annotation.NonNull;

import com.lannonia.common.filterchain.simple.SimpleFilter;
import com.lannonia.common.wonhot.facade.PaletteFilter;
import com.lannonia.common.wonhot.facade.PaletteProvider;

public class PaletteColorFilter extends ParseColorFilter implements PaletteFilter {

    /**
     * Null until setPaletteProvider runs, and until then every lookup falls through to the parent
     * filter.
     */
    private PaletteProvider paletteProvider;

    private PaletteColorFilter() {

    }

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile PaletteColorFilter instance;

    public static PaletteColorFilter getInstance() {
        if(instance == null) {
            synchronized (PaletteColorFilter.class) {
                if(instance == null) {
                    instance = new PaletteColorFilter();
                }
            }
        }
        return instance;
    }

    /**
     * If the provider maps mValue to a color, mColor is set and the chain does not continue. A
     * null provider or a null lookup calls super.doFilter instead.
     */
    public void filterColor(SimpleFilter.NextSimpleFilter<Void, ParseColorContext> chain, Void param, ParseColorContext context) throws Exception {
        if(paletteProvider != null) {
            final Integer paletteColor = paletteProvider.getPaletteColor(context.mValue);
            if (paletteColor != null) {
                context.mColor = paletteColor.intValue();
                return;
            }
        }
        super.doFilter(chain, param, context);
    }

    @Override
    public void doFilter(SimpleFilter.NextSimpleFilter<Void, ParseColorContext> chain, Void param, ParseColorContext context) throws Exception {
        filterColor(chain, param, context);
    }

    @Override
    public ParseColorFilter getParseColorFilter() {
        return this;
    }

    @Override
    public void setPaletteProvider(@NonNull PaletteProvider provider) {
        paletteProvider = provider;
    }

}
