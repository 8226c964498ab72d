/*
 * Supplies ColorPaletteFilter instances for dependency injection. get, createFilter, newFilter and
 * provideFilter each build a new filter; only the stateless factory itself is shared, through
 * getInstance.
 */
package app.di;

import dagger.internal.Factory;

public final class ColorPaletteFilterFactory implements Factory<ColorPaletteFilter> {
    @Override
    public ColorPaletteFilter get() {
        return createFilter();
    }

    public ColorPaletteFilter createFilter() {
        return newFilter();
    }

    public static ColorPaletteFilter newFilter() {
        return new ColorPaletteFilter();
    }

    private static final ColorPaletteFilterFactory instance = new ColorPaletteFilterFactory();

    public static ColorPaletteFilterFactory getInstance() {
        return instance;
    }

    public static ColorPaletteFilter provideFilter() {
        return new ColorPaletteFilter();
    }
}
