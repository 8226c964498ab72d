/*
 * Robolectric tests that run the skin, layout, colour and state-list compilers over asset files
 * and check the protocol messages they produce. setUp builds a fresh compile environment,
 * registers the content provider, compiles the demo palette, and registers a provider that looks
 * colours up in that palette by the name after the last slash. One test inflates a compiled layout
 * into real views and checks their properties. The others call the compilers directly and compare
 * the compiled strings and state items.
 */
package app.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.common.wonhot.contentprovider.DefaultContentProvider;
import com.lannonia.common.wonhot.facade.ColorCompiler;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;
import com.lannonia.common.wonhot.facade.PaletteProvider;
import com.lannonia.common.wonhot.factory.ColorCompilerFactory;
import com.lannonia.common.wonhot.factory.CompileEnvironmentFactory;
import com.lannonia.common.wonhot.factory.DrawableParserFactory;
import com.lannonia.common.wonhot.factory.LayoutCompilerFactory;
import com.lannonia.common.wonhot.factory.PaletteCompilerFactory;
import com.lannonia.common.wonhot.factory.PaletteFilterFactory;
import com.lannonia.common.wonhot.factory.SkinCompilerFactory;
import com.lannonia.common.wonhot.factory.ViewInflaterFactory;
import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/**
 * The skin compiler over the asset XML in src/test/assets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkinCompilerTest {

    /**
     * Raw framework attribute ids that the compiled state items and the ColorStateList queries are
     * compared against.
     */
    private static final int PRESSED = android.R.attr.state_pressed;
    private static final int ENABLED = android.R.attr.state_enabled;

    /**
     * Robolectric's application context, passed to every compile and inflate call.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private CompileEnvironment environment;

    @Before
    public void setUp() {
        // @Before gives each test a new environment, so services added here do not carry over
        // between tests.
        environment = CompileEnvironmentFactory.create();
        // Registered before the palette compile below, which runs on the same environment.
        environment.addService(ContentProvider.class, DefaultContentProvider.getInstance());
        // Turns the demo_palette asset into a map from colour name to colour int.
        final Map<String, Integer> palette = PaletteCompilerFactory.create(environment).compile(context, "demo_palette");
        // as the host's palette: "@palette/x", "@color/x" and "x" name the colour x
        PaletteProvider provider = name -> palette.get(name.substring(name.lastIndexOf('/') + 1));
        // The environment and the filter from PaletteFilterFactory get the same provider, so
        // compiled palette references and inflated colours resolve against one palette.
        environment.addService(PaletteProvider.class, provider);
        PaletteFilterFactory.create().setPaletteProvider(provider);
    }

    @Test
    public void layoutCompiledFromAssetsInflatesIntoItsViewsAndSkin() throws Exception {
        // Compiles the demo_skin asset into one layout message that carries the header fields, the
        // views and the skin.
        AndroidLayoutProtocol.Layout layout = LayoutCompilerFactory.create(environment).compile(context, "demo_skin");
        assertEquals("demo", layout.getPluginName());
        assertEquals(2, layout.getPluginMinVersion());
        assertEquals("light", layout.getAttributeOrThrow("theme"));
        // "default" with "updater" makes the default updater only
        assertEquals("demo_card", layout.getDefaultView());
        assertEquals("demo_title", layout.getDefaultUpdater());
        // The animation is stored as serialized bytes inside the skin entry, so it is parsed again
        // before its frames are read.
        AndroidSkinProtocol.AnimationDrawable animation = AndroidSkinProtocol.AnimationDrawable.parseFrom(
                layout.getSkin().getDrawableOrThrow("demo_anim").getDrawable());
        assertEquals(AndroidSkinProtocol.DrawableType.IMAGE_DRAWABLE, animation.getItem(1).getDrawable().getDrawableType());
        // The same drawable, resolved through the skin: prefix into a device drawable, must come
        // out as a one-shot AnimationDrawable.
        assertTrue(((AnimationDrawable) DrawableParserFactory.create().parseDrawable(context, "@skin:drawable/demo_anim", layout.getSkin())).isOneShot());

        // attach is true, yet the test expects the inflated card back rather than the FrameLayout
        // parent.
        LinearLayout card = (LinearLayout) ViewInflaterFactory.create(context)
                .inflate(layout.getViewOrThrow(layout.getDefaultView()), new FrameLayout(context), true, layout);
        assertEquals(LinearLayout.VERTICAL, card.getOrientation());
        // GradientDrawable.getColor returns a ColorStateList, so its default colour is what is
        // compared.
        assertEquals(0xff0000ff, ((GradientDrawable) card.getBackground()).getColor().getDefaultColor());

        TextView title = (TextView) card.getChildAt(0);
        assertEquals("Title", title.getText().toString());
        assertEquals(0xffff8800, title.getCurrentTextColor());

        EditText input = (EditText) card.getChildAt(1);
        // Both the input type and the IME action must reach the EditText from the compiled
        // attributes.
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.getInputType());
        assertEquals(EditorInfo.IME_ACTION_DONE, input.getImeOptions());
        // The expected width is 120 scaled by the display density and rounded, for example 180
        // pixels at density 1.5.
        assertEquals(Math.round(120 * context.getResources().getDisplayMetrics().density), input.getLayoutParams().width);
        ColorStateList textColors = input.getTextColors();
        // ColorStateList picks the first item whose states match, so pressed plus enabled hits
        // item 0, the red one.
        assertEquals(0xffff0000, textColors.getColorForState(new int[]{PRESSED, ENABLED}, 0));
        // Enabled alone fails item 0, which needs pressed, and item 1, which needs not-enabled, so
        // it falls to the catch-all item 2.
        assertEquals(0x80123456, textColors.getColorForState(new int[]{ENABLED}, 0));
        // An empty state set fails item 0 but meets item 1's not-enabled, so the palette's accent
        // must resolve to 0xffff8800.
        assertEquals(0xffff8800, textColors.getColorForState(new int[0], 0));
        assertTrue(input.getBackground() instanceof StateListDrawable);
        // Checked on the compiled view rather than the inflated one: the second child must hold
        // the exact attribute of type 36 with value rtl.
        assertTrue(layout.getViewOrThrow("demo_card").getChild(1).getAttributeList().contains(
                AndroidLayoutProtocol.StringAttribute.newBuilder().setType(36).setValue("rtl").build()));
    }

    @Test
    public void colourNamesCompileThroughTheFilterChainInOrder() {
        ColorCompiler colors = ColorCompilerFactory.create(environment);
        // A three-digit hex colour doubles each digit and gains opaque alpha, so a becomes aa, b
        // becomes bb and c becomes cc.
        assertEquals("#ffaabbcc", colors.compiler(context, "#abc"));
        assertEquals("#80123456", colors.compiler(context, "#80123456"));
        // A name found in the palette is rewritten as a palette reference instead of a literal
        // colour.
        assertEquals("@palette/accent", colors.compiler(context, "@color/accent"));
        // demo_text_color is not in the palette but is a colour selector asset, so it becomes a
        // skin reference.
        assertEquals("@skin:color/demo_text_color", colors.compiler(context, "@color/demo_text_color"));
        assertEquals("#ffffffff", colors.compiler(context, "@android:color/white"));
        // @null compiles to fully transparent black.
        assertEquals("#00000000", colors.compiler(context, "@null"));
        // A name that no filter can resolve compiles to an empty string rather than throwing.
        assertEquals("", colors.compiler(context, "@color/unknown"));
    }

    @Test
    public void stateListColoursKeepEachItemsStateAndCompiledColour() {
        // Constructed directly with the shared environment, so it sees the palette registered in
        // setUp.
        StateListColorCompilerImpl compiler = new StateListColorCompilerImpl(environment);
        AndroidSkinProtocol.StateListColor colors = compiler.resolveStateListColor(context, "demo_text_color");
        // Every item of the selector is kept, in file order.
        assertEquals(3, colors.getStateColorCount());
        assertStateColor(colors.getStateColor(0), PRESSED, true, "#ffff0000");
        assertStateColor(colors.getStateColor(1), ENABLED, false, "@palette/accent");
        // State 0 marks the catch-all item with no state condition, and its literal colour keeps
        // its alpha.
        assertStateColor(colors.getStateColor(2), 0, false, "#80123456");
        // A shape asset is not a colour selector, so resolving it as one gives null.
        assertNull(compiler.resolveStateListColor(context, "demo_shape"));
    }

    @Test
    public void stateListDrawablesTakeShapeAndVectorItemsAndNotColourSelectors() throws Exception {
        // Runs on the same environment, so palette names inside shapes compile to palette
        // references.
        StateListCompilerImpl compiler = new StateListCompilerImpl(environment);
        AndroidSkinProtocol.StateListDrawable drawables = compiler.resolveStateListDrawable(context, "demo_button");
        assertEquals(3, drawables.getDrawableCount());

        AndroidSkinProtocol.StateDrawable pressed = drawables.getDrawable(0);
        assertEquals(PRESSED, pressed.getState());
        // Flag true means the pressed state must hold for this item.
        assertTrue(pressed.getFlag());
        // The shape is stored as serialized bytes inside the state item and has to be parsed
        // again.
        AndroidSkinProtocol.GradientDrawable shape = AndroidSkinProtocol.GradientDrawable.parseFrom(pressed.getDrawable().getDrawable());
        // Shape mode is compared by its raw number: 0 for this item and 1 for the next.
        assertEquals(0, shape.getShape().getShapeMode());
        assertEquals("#ff0000ff", shape.getSolid().getSolidColor());
        // Dimensions are compared as exact floats with a delta of 0.
        assertEquals(4f, shape.getCorners().getRadius().getDimen(), 0f);
        assertEquals("@palette/accent", shape.getStroke().getStrokeColor());
        assertEquals(3f, shape.getStroke().getStrokeDashGap().getDimen(), 0f);

        AndroidSkinProtocol.StateDrawable unchecked = drawables.getDrawable(1);
        assertEquals(android.R.attr.state_checked, unchecked.getState());
        assertEquals(false, unchecked.getFlag());
        AndroidSkinProtocol.GradientDrawable oval = AndroidSkinProtocol.GradientDrawable.parseFrom(unchecked.getDrawable().getDrawable());
        assertEquals(1, oval.getShape().getShapeMode());
        // A shape's solid fill can itself be a state-list colour, here one with 3 items.
        assertEquals(3, oval.getSolid().getSolidStateListColor().getStateColorCount());

        AndroidSkinProtocol.StateDrawable fallback = drawables.getDrawable(2);
        // The last item has state 0, so it is the fallback, and it holds a vector drawable instead
        // of a shape.
        assertEquals(0, fallback.getState());
        assertEquals(AndroidSkinProtocol.DrawableType.VECTOR_DRAWABLE, fallback.getDrawable().getDrawableType());
        AndroidSkinProtocol.Path path = AndroidSkinProtocol.VectorDrawable.parseFrom(fallback.getDrawable().getDrawable())
                .getPathContainer().getPath(0);
        // Stroke cap and join are kept as raw numbers in the compiled path.
        assertEquals(1, path.getStrokeLineCap());
        assertEquals(2, path.getStrokeLineJoin());

        // A colour selector is not a drawable selector, so this compiler returns null for it.
        assertNull(compiler.resolveStateListDrawable(context, "demo_text_color"));
        // so a skin file of a colour selector compiles into the skin's colours
        AndroidSkinProtocol.Skin skin = SkinCompilerFactory.create(environment).compile(context, "demo_text_color");
        assertEquals(3, skin.getColorOrThrow("demo_text_color").getStateColorCount());
    }

    /**
     * Checks one compiled state item: its attribute id (0 for the catch-all), whether that state
     * must hold, and the colour string after compilation.
     */
    private static void assertStateColor(AndroidSkinProtocol.StateColor color, int state, boolean flag, String value) {
        assertEquals(state, color.getState());
        assertEquals(flag, color.getFlag());
        assertEquals(value, color.getColor());
    }
}
