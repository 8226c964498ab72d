/*
 * Copies the host's named palette colors into a local map and serves them to color parsing.
 * process finds the host palette binder through RePlugin, registers an observer that reloads the
 * map on change, loads the map once, and installs a palette filter backed by this object into a
 * color parser. After that it calls the inherited doFilter. Reloads write the map from binder
 * callbacks while getPaletteColor reads it.
 */
package app.di;

import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.qihoo360.replugin.RePlugin;
import com.lannonia.common.filterchain.simple.SimpleFilter;
import com.lannonia.common.filterchain.simple.SimpleFilterAdapter;
import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.facade.PaletteFilter;
import com.lannonia.common.wonhot.facade.PaletteProvider;
import com.lannonia.common.wonhot.factory.ColorParserFactory;
import com.lannonia.common.wonhot.factory.PaletteFilterFactory;
import com.lannonia.host.HostBinderUtils;
import com.lannonia.host.IPalette;
import com.lannonia.host.IPaletteObserver;
import com.lannonia.host.PaletteEntity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

public class ColorPaletteFilter extends SimpleFilterAdapter implements PaletteProvider {
    @Inject
    ColorPaletteFilter() {
    }

    /**
     * Keyed by palette entry name. Reloads only put, so a name the host drops keeps its last
     * color. ConcurrentHashMap accepts no null keys or values.
     */
    private Map<String, Integer> paletteColors = new ConcurrentHashMap<>();

    // Untyped entry point of the filter chain, forwarded to the typed implementation
    @Override
    public void doFilter(SimpleFilter.NextSimpleFilter filter, Object input, Object filterContext) throws Exception {
        // Input can only be null, and filterContext must be a FilterContext or the cast throws
        // ClassCastException.
        process(filter, (Void) input, (FilterContext) filterContext);
    }

    public void process(SimpleFilter.NextSimpleFilter<Void, FilterContext> nextSimpleFilter, Void input, FilterContext filterContext) throws Exception {
        IBinder binder = RePlugin.getGlobalBinder(HostBinderUtils.getPaletteBinderName());
        if (binder != null) {
            IPalette sub = IPalette.Stub.asInterface(binder);
            // Registered before the first load, so a change published while update runs still
            // triggers a reload. A RemoteException here is not caught and propagates out of
            // process.
            sub.registerPaletteObserver(new PaletteObserver());
        }

        update();

        ColorParser colorParser = ColorParserFactory.create();
        PaletteFilter paletteFilter = PaletteFilterFactory.create();

        paletteFilter.setPaletteProvider(this);
        colorParser.addParseColorFilter(paletteFilter.getParseColorFilter());

        super.doFilter(nextSimpleFilter, input, filterContext);
    }

    private void update() {
        IBinder binder = RePlugin.getGlobalBinder(HostBinderUtils.getPaletteBinderName());
        if (binder != null) {
            IPalette sub = IPalette.Stub.asInterface(binder);
            try {
                List<PaletteEntity> paletteEntityList = sub.getPalette();
                // A null list leaves the map unchanged; each entry overwrites the color already
                // stored under its name.
                if (paletteEntityList != null) {
                    for (PaletteEntity pe : paletteEntityList) {
                        paletteColors.put(pe.getName(), pe.getColor());
                    }
                }
            } catch (RemoteException e) {
                // On a failed call the map keeps its previous contents.
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    @Override
    public Integer getPaletteColor(@NonNull String name) {
        String key;
        if (name.startsWith("@palette/")) {
            key = name.substring("@palette/".length());
        } else if (name.startsWith("@color/")) {
            key = name.substring("@color/".length());
        } else {
            key = name;
        }

        return paletteColors.get(key);
    }

    private class PaletteObserver extends IPaletteObserver.Stub {

        @Override
        public void onPaletteUpdated() {
            // Called on a binder thread, so this reload can overlap reads of the map.
            ColorPaletteFilter.this.update();
        }
    }
}
