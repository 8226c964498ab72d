/*
 * Resolves a color name to a color string by passing it along a linked list of string filters
 * between a fixed header and tail. compiler records the name in the tail, then calls the header
 * filter, which forwards to the next entry; each filter shown here either returns a result or
 * calls super.filter to hand the name on. If no filter answers, TailFilter ends the walk: it
 * returns an empty string, or in preview mode throws IllegalArgumentException naming the
 * unresolved color. The palette and content providers come from the compile environment's
 * services.
 */
package app.skin;

import android.content.Context;
import app.skin.StringFilter.NextStringFilter;

import com.lannonia.common.filterchain.core.AbstractFilterChain;
import com.lannonia.common.filterchain.core.EmptyAttachment;
import com.lannonia.common.filterchain.core.Filter;
import com.lannonia.common.filterchain.core.FilterChain;
import com.lannonia.common.wonhot.facade.ColorCompiler;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;
import com.lannonia.common.wonhot.facade.PaletteProvider;

import java.util.Locale;

public class ColorFilterChain extends AbstractFilterChain<EmptyAttachment> implements ColorCompiler {
    private TailFilter tailFilter;
    private boolean previewMode;

    public ColorFilterChain(CompileEnvironment compileEnv) {
        super(null);
        // head and tail are built directly as ChainEntry objects rather than through createEntry,
        // so they exist before any filter is added.
        head = new ChainEntry(null, null, "head", new HeaderFilter());
        tailFilter = new TailFilter();
        tail = new ChainEntry(head, null, "tail", tailFilter);
        PaletteProvider paletteProvider = compileEnv.getService(PaletteProvider.class);
        ContentProvider contentProvider = compileEnv.getService(ContentProvider.class);
        PaletteFilter2 paletteFilter = new PaletteFilter2(paletteProvider);
        ContentFilter contentFilter = new ContentFilter(contentProvider);
        ReferenceFilter referenceFilter = new ReferenceFilter();
        ColorReferenceFilter colorReferenceFilter = new ColorReferenceFilter();
        AndroidColorFilter androidColorFilter = new AndroidColorFilter();

        // Linking head to tail first means a chain with no filters still runs header then
        // TailFilter; each filter is then added under its filterName, which for these classes is
        // the class's simple name.
        head.setNextEntry(tail);
        addFilter(paletteFilter);
        addFilter(contentFilter);
        addFilter(referenceFilter);
        addFilter(colorReferenceFilter);
        addFilter(androidColorFilter);
    }

    private String filterEntry(FilterChain.Entry entry, Context context, String colorName) {
        // Each entry's filter is cast to StringFilter, so every filter placed in this chain has to
        // implement it; the entry's next-filter is the callback that continues the walk.
        return ((StringFilter) entry.getFilter()).filter((NextStringFilter) entry.getNextFilter(), context, colorName);
    }

    private void addFilter(Filter colorFilter) {
        addLast(colorFilter.filterName(), colorFilter);
    }

    @Override
    public String compiler(Context context, String colorName) {
        // The tail keeps this name only so that its preview-mode error can report it; it is set
        // before the walk starts because the tail is reached last.
        tailFilter.setColorName(colorName);
        return filterEntry(head, context, colorName);
    }

    @Override
    protected AbstractEntry createEntry(AbstractEntry previousEntry, AbstractEntry nextEntry, String filterName, Filter filter) {
        return new ChainEntry(previousEntry, nextEntry, filterName, filter);
    }

    @Override
    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
        // Only the tail acts on preview mode; the other filters here are not given it.
        tailFilter.setPreviewMode(this.previewMode);
    }

    private static class HeaderFilter extends BaseColorFilter {
        @Override
        public String filterName() {
            return "header";
        }
    }

    private static class TailFilter extends BaseColorFilter {
        private static final String EMPTY = "";
        private String colorName;
        private boolean previewMode;

        @Override
        public String filter(NextStringFilter next, Context context, String colorName) {
            if (previewMode) {
                String msg = String.format(Locale.getDefault(), "颜色：%s未找到", this.colorName);
                throw new IllegalArgumentException(msg);
            }
            return EMPTY;
        }

        public void setColorName(String colorName) {
            this.colorName = colorName;
        }

        @Override
        public String filterName() {
            return "tail";
        }

        public void setPreviewMode(boolean previewMode) {
            this.previewMode = previewMode;
        }
    }

    private class ChainEntry extends AbstractFilterChain<EmptyAttachment>.AbstractEntry {
        ChainEntry(AbstractFilterChain<EmptyAttachment>.AbstractEntry previousEntry, AbstractFilterChain<EmptyAttachment>.AbstractEntry nextEntry, String filterName, Filter filter) {
            super(previousEntry, nextEntry, filterName, filter);
            nextFilter = new NextStringFilter() {
                @Override
                public String filterNext(Context context, String colorName) {
                    // nextEntry is read when the callback runs, not when the entry is built, so
                    // entries linked in later are still followed; a missing next entry yields
                    // null.
                    AbstractEntry entry = ChainEntry.this.nextEntry;
                    if (entry != null) {
                        return filterEntry(entry, context, colorName);
                    }
                    return null;
                }
            };
        }
    }
}
