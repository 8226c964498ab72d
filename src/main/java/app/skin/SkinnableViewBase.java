package app.skin;

import android.graphics.PorterDuff;
import android.support.annotation.NonNull;

import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.facade.DrawableParser;
import com.lannonia.common.wonhot.facade.ViewIdentify;
import com.lannonia.common.wonhot.utils.AttrValueParser;

/**
 * Base of the skin appliers. The fields are the shared parsers the appliers call; drawableParser
 * is the parser given to setDrawableParser.
 */
public abstract class SkinnableViewBase implements SkinApplier, DrawableParserAware {

    protected DrawableParser drawableParser = DrawableValueParser.getInstance();
    protected final ColorParser colorParser = ColorValueParser.getInstance();
    protected final ViewIdentify viewIdResolver = NameViewIdentifier.getInstance();
    protected final StringReferenceResolver stringResolver = StringValueParser.getInstance();

    @Override
    public void setDrawableParser(@NonNull DrawableParser drawableParser) {
        this.drawableParser = drawableParser;
    }

    /**
     * Tint mode names as AttrValueParser reads them; no name gives SRC_ATOP, the mode
     * ImageView.setColorFilter(int) uses.
     */
    static final class TintModeParser {
        static PorterDuff.Mode valueOf(String name) {
            return name == null ? PorterDuff.Mode.SRC_ATOP : AttrValueParser.parseTintMode(name.trim());
        }
    }
}
