package app.skin;

import android.graphics.PorterDuff;
import android.support.annotation.NonNull;

import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.facade.DrawableParser;
import com.lannonia.common.wonhot.facade.ViewIdentify;
import com.lannonia.common.wonhot.utils.AttrValueParser;

/**
 * Base of the skin appliers. The fields are the shared parsers the appliers call by these
 * names; both drawable names refer to the parser given to setDrawableParser.
 */
public abstract class SkinnableViewBase implements SkinApplier, DrawableParserAware {

    protected DrawableParser AnimationDrawableBuilder = DrawableValueParser.getInstance();
    protected DrawableParser DrawableParser = AnimationDrawableBuilder;
    protected final ColorParser ColorParser = ColorValueParser.getInstance();
    protected final ColorParser ColorParser2 = ColorParser;
    protected final ViewIdentify ViewIdResolver = NameViewIdentifier.getInstance();
    protected final StringReferenceResolver ResourceValueResolver = StringValueParser.getInstance();

    @Override
    public void setDrawableParser(@NonNull DrawableParser drawableParser) {
        AnimationDrawableBuilder = drawableParser;
        DrawableParser = drawableParser;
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
