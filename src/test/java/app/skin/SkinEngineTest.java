/*
 * Robolectric tests that drive the skin engine from end to end. Each inflation test builds a
 * layout message around the skin assembled in setUp, round-trips it through bytes, inflates it
 * with a ViewInflater into real Android views, and looks views up by name to check the applied
 * attributes. Other tests call the colour, dimension, drawable and image parsers, the attribute
 * compiler tables and the blur utility directly. The skin field and the palette provider are set
 * before every test. Views refer to skin entries through strings such as "@skin:color/text" and to
 * the palette through "@palette/accent".
 */
package app.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.protobuf.MessageLite;
import com.lannonia.common.wonhot.attribute.compiler.facade.AttributeValueTypeCompiler;
import com.lannonia.common.wonhot.attribute.compiler.factory.AttributeNameTypeCompilerFactory;
import com.lannonia.common.wonhot.attribute.compiler.factory.AttributeValueTypeCompilerFactory;
import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.facade.DimensionParser;
import com.lannonia.common.wonhot.facade.DrawableParser;
import com.lannonia.common.wonhot.facade.ImageLoader;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.factory.ColorParserFactory;
import com.lannonia.common.wonhot.factory.DimensionParserFactory;
import com.lannonia.common.wonhot.factory.DrawableParserFactory;
import com.lannonia.common.wonhot.factory.ImageLoaderFactory;
import com.lannonia.common.wonhot.factory.PaletteFilterFactory;
import com.lannonia.common.wonhot.factory.ViewIdentifyFactory;
import com.lannonia.common.wonhot.factory.ViewInflaterFactory;
import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkinEngineTest {

    /** The event delegate a page hands to the inflater. */
    public static class Page {
        /**
         * Set by open() when the inflated view's click expression runs, and null until then.
         */
        public String opened;

        public void open(String what) {
            opened = what;
        }
    }

    /**
     * A one-state array used two ways: PRESSED[0] is the state key in the skin's state lists, and
     * the whole array is the state set queried on the resulting ColorStateList and
     * StateListDrawable.
     */
    private static final int[] PRESSED = {android.R.attr.state_pressed};

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Density used to turn dp values into the pixel sizes the assertions expect. For example, 8dp
     * at density 2 gives round(16) = 16.
     */
    private final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    /**
     * Rebuilt in setUp before each test, embedded in every layout and passed to the parsers, so
     * each test sees the same named entries.
     */
    private AndroidSkinProtocol.Skin skin;

    private static AndroidLayoutProtocol.View.Builder view(String className, String id) {
        return AndroidLayoutProtocol.View.newBuilder().setClassName(className).setId(id);
    }

    private static AndroidLayoutProtocol.StringAttribute.Builder string(int type, String value) {
        return AndroidLayoutProtocol.StringAttribute.newBuilder().setType(type).setValue(value);
    }

    private static AndroidLayoutProtocol.IntegerAttribute.Builder integer(int type, int value) {
        return AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(type).setValue(value);
    }

    private static AndroidLayoutProtocol.BooleanAttribute.Builder bool(int type, boolean value) {
        return AndroidLayoutProtocol.BooleanAttribute.newBuilder().setType(type).setValue(value);
    }

    /**
     * Builds the dimension type the tests treat as dp: every assertion on these values scales them
     * by metrics.density.
     */
    private static AndroidSkinProtocol.Dimension dp(float value) {
        return AndroidSkinProtocol.Dimension.newBuilder().setType(1).setDimen(value).build();
    }

    private static AndroidLayoutProtocol.DimensionAttribute.Builder dimen(int type, AndroidSkinProtocol.Dimension value) {
        return AndroidLayoutProtocol.DimensionAttribute.newBuilder().setType(type).setValue(value);
    }

    /**
     * Wraps a concrete message as a skin drawable by storing its serialized bytes beside a type
     * tag that says which message the bytes hold.
     */
    private static AndroidSkinProtocol.Drawable drawable(AndroidSkinProtocol.DrawableType type, MessageLite message) {
        return AndroidSkinProtocol.Drawable.newBuilder().setDrawableType(type).setDrawable(message.toByteString()).build();
    }

    @Before
    public void setUp() {
        // Text colour list with green for the pressed entry and blue for the state-0 entry. The
        // tests expect blue as the default colour and green for PRESSED.
        AndroidSkinProtocol.StateListColor text = AndroidSkinProtocol.StateListColor.newBuilder()
                .addStateColor(AndroidSkinProtocol.StateColor.newBuilder().setState(PRESSED[0]).setFlag(true).setColor("#00ff00"))
                .addStateColor(AndroidSkinProtocol.StateColor.newBuilder().setState(0).setColor("#0000ff")).build();
        // Shape with a solid fill and a dashed 2dp stroke. valueParsersFollowTheirRules reads the
        // 3dp dash gap back in pixels.
        AndroidSkinProtocol.GradientDrawable box = AndroidSkinProtocol.GradientDrawable.newBuilder()
                .setSolid(AndroidSkinProtocol.Solid.newBuilder().setSolidColor("#336699"))
                .setStroke(AndroidSkinProtocol.Stroke.newBuilder().setStrokeWidth(dp(2)).setStrokeColor("#000")
                        .setStrokeDashWidth(dp(4)).setStrokeDashGap(dp(3))).build();
        // A 24dp icon over a 12x12 viewport, so each viewport unit spans two units of the icon's
        // size. The single path is a triangle that its group moves down by 2 units, and the pixel
        // checks in valueParsersFollowTheirRules rely on that shift.
        AndroidSkinProtocol.VectorDrawable icon = AndroidSkinProtocol.VectorDrawable.newBuilder()
                .setWidth(dp(24)).setHeight(dp(24)).setViewportWidth(12).setViewportHeight(12).setAlpha(1)
                .setPathContainer(AndroidSkinProtocol.PathContainer.newBuilder().addGroup(AndroidSkinProtocol.Group.newBuilder()
                        .setScaleX(1).setScaleY(1).setTranslateY(2).setPathContainer(AndroidSkinProtocol.PathContainer.newBuilder()
                                .addPath(AndroidSkinProtocol.Path.newBuilder().setData("M0,0 L12,0 L12,10 Z")
                                        .setFillColor("#ff0000").setFillAlpha(1).setTrimPathEnd(1))))).build();
        // Holds only a pressed entry, which is the box gradient. The inflation test uses it as a
        // background, and valueParsersFollowTheirRules checks that setting PRESSED selects it.
        AndroidSkinProtocol.StateListDrawable pressable = AndroidSkinProtocol.StateListDrawable.newBuilder()
                .addDrawable(AndroidSkinProtocol.StateDrawable.newBuilder().setState(PRESSED[0]).setFlag(true)
                        .setDrawable(drawable(AndroidSkinProtocol.DrawableType.GRADIENT_DRAWABLE, box))).build();
        // Registers one colour and four drawables by name. The photo entry is an image drawable,
        // and the inflation test expects it to end up as a GradientDrawable.
        skin = AndroidSkinProtocol.Skin.newBuilder().putColor("text", text)
                .putDrawable("box", drawable(AndroidSkinProtocol.DrawableType.GRADIENT_DRAWABLE, box))
                .putDrawable("icon", drawable(AndroidSkinProtocol.DrawableType.VECTOR_DRAWABLE, icon))
                .putDrawable("pressable", drawable(AndroidSkinProtocol.DrawableType.STATE_LIST_DRAWABLE, pressable))
                .putDrawable("photo", drawable(AndroidSkinProtocol.DrawableType.IMAGE_DRAWABLE,
                        AndroidSkinProtocol.ImageDrawable.newBuilder().setImageUri("drawable://box").build())).build();
        // The palette resolves only "@palette/accent", to 0xff112233, and returns null for any
        // other name. The hint colour, the logo tint and the direct parseColor call all expect
        // this value.
        PaletteFilterFactory.create().setPaletteProvider(name -> "@palette/accent".equals(name) ? 0xff112233 : null);
    }

    /** Serialized and parsed again, as persisted layouts are. */
    private AndroidLayoutProtocol.Layout layout(AndroidLayoutProtocol.View.Builder root) throws Exception {
        // The root is stored under "main" and named as the default view, which is the key
        // inflate() looks up.
        return AndroidLayoutProtocol.Layout.parseFrom(AndroidLayoutProtocol.Layout.newBuilder().setSkin(skin)
                .putView("main", root.build()).setDefaultView("main").build().toByteArray());
    }

    private View inflate(ViewInflater inflater, ViewGroup parent, AndroidLayoutProtocol.Layout layout) {
        // Passes null when the default view name has no entry. With the true flag, the inflation
        // test expects the root to become the parent's first child.
        return inflater.inflate(layout.getViewOrDefault(layout.getDefaultView(), null), parent, true, layout);
    }

    private static <T extends View> T find(View root, String name) {
        // Generic so callers get the type they assign to without writing a cast. A wrong type
        // fails with ClassCastException at the call site.
        return ViewIdentifyFactory.create().findViewByName(root, name);
    }

    @Test
    public void inflatesALayoutIntoSkinnedViews() throws Exception {
        // Attribute and dimension types are passed as plain numbers. The skin references inside
        // the string values resolve against the skin that layout() embeds.
        AndroidLayoutProtocol.Layout layout = layout(view("LinearLayout", "root")
                .addIntAttribute(integer(210, LinearLayout.VERTICAL)).addDimenAttribute(dimen(2, dp(8)))
                .addChild(view("TextView", "title").addAttribute(string(346, "Hello"))
                        .addAttribute(string(387, "@skin:color/text")).addAttribute(string(402, "@palette/accent"))
                        .addAttribute(string(1, "#80ff0000")).addAttribute(string(405, "DejaVuSansMono-Oblique"))
                        .addAttribute(string(59, "{open(\"detail\")}")))
                .addChild(view("View", "box").addAttribute(string(1, "@skin:drawable/box"))
                        .addDimenAttribute(dimen(92, dp(40))).addDimenAttribute(dimen(93, dp(20))))
                .addChild(view("ImageView", "icon").addAttribute(string(440, "@skin:drawable/icon"))
                        .addAttribute(string(1, "@skin:drawable/pressable")))
                .addChild(view("ImageView", "photo").addAttribute(string(440, "@skin:drawable/photo"))));
        ViewInflater inflater = ViewInflaterFactory.create(context);
        Page page = new Page();
        // Set before inflating, so the title's click expression is bound to this page.
        // performClick below expects it to call open with "detail".
        inflater.setDelegate(page);
        FrameLayout parent = new FrameLayout(context);
        View root = inflate(inflater, parent, layout);

        assertEquals(root, parent.getChildAt(0));
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) root).getOrientation());
        // Only the top edge is checked, in pixels after density scaling.
        assertEquals(Math.round(8 * metrics.density), root.getPaddingTop());
        TextView title = find(root, "title");
        assertEquals("Hello", title.getText().toString());
        assertEquals(0xff0000ff, title.getTextColors().getDefaultColor());
        // The pressed state picks the flagged green entry, and the default falls to the blue
        // state-0 entry.
        assertEquals(0xff00ff00, title.getTextColors().getColorForState(PRESSED, 0));
        assertEquals(0xff112233, title.getHintTextColors().getDefaultColor());
        // The background string is a plain #AARRGGBB colour, so the view gets a ColorDrawable and
        // keeps the 0x80 alpha.
        assertEquals(0x80ff0000, ((ColorDrawable) title.getBackground()).getColor());
        assertNotNull(title.getTypeface());
        // Checks only that the named font replaced the default typeface, not which font was
        // loaded.
        assertTrue(title.getTypeface() != Typeface.DEFAULT);
        title.performClick();
        assertEquals("detail", page.opened);

        View box = find(root, "box");
        // A GradientDrawable reports its fill as a ColorStateList, hence getDefaultColor.
        assertEquals(0xff336699, ((GradientDrawable) box.getBackground()).getColor().getDefaultColor());
        assertEquals(Math.round(40 * metrics.density), box.getLayoutParams().width);
        ImageView icon = find(root, "icon");
        // VectorDrawableBuilder, from this package, reports the declared 24dp size in pixels as
        // its intrinsic width, not the 12-unit viewport.
        assertTrue(icon.getDrawable() instanceof VectorDrawableBuilder);
        assertEquals(Math.round(24 * metrics.density), icon.getDrawable().getIntrinsicWidth());
        assertTrue(icon.getBackground() instanceof StateListDrawable);
        // The photo entry's URI names the box entry, and the test expects that gradient as the
        // image rather than a bitmap.
        assertTrue(((ImageView) find(root, "photo")).getDrawable() instanceof GradientDrawable);
    }

    @Test
    public void appliesAnUpdaterToInflatedViewsByName() throws Exception {
        AndroidLayoutProtocol.Layout layout = layout(view("LinearLayout", "root")
                .addChild(view("TextView", "title").addAttribute(string(346, "Hello"))));
        ViewInflater inflater = ViewInflaterFactory.create(context);
        View root = inflate(inflater, new FrameLayout(context), layout);
        TextView title = find(root, "title");

        // The updater's root id is left empty. Its child named "title" is matched to the already
        // inflated view through the map key.
        AndroidLayoutProtocol.View updater = view("LinearLayout", "")
                .addChild(view("TextView", "title").addAttribute(string(346, "Bye"))
                        .addAttribute(string(387, "#123456"))).build();
        // Reuses the inflater and layout from the first inflation. The updater is not inflated;
        // its attributes are applied to the existing TextView.
        inflater.applyAttributes(updater, Collections.<String, View>singletonMap("title", title), layout);

        assertEquals("Bye", title.getText().toString());
        // A plain "#123456" colour gains full alpha, giving 0xff123456.
        assertEquals(0xff123456, title.getCurrentTextColor());
    }

    @Test
    public void appliersFollowTheAttributeRules() throws Exception {
        // Each child exercises one applier: RelativeLayout rules set from booleans, a tint string
        // on a CheckBox, layout gravity on a LinearLayout child, an image with a palette tint, and
        // string-valued settings on a plain View.
        AndroidLayoutProtocol.Layout layout = layout(view("LinearLayout", "root")
                .addChild(view("RelativeLayout", "rel").addChild(view("TextView", "badge")
                        .addBoolAttribute(bool(243, false)).addBoolAttribute(bool(244, true))
                        .addAttribute(string(329, "#80ff0000"))))
                .addChild(view("CheckBox", "check").addAttribute(string(463, "#ff00ff00")))
                .addChild(view("FrameLayout", "frame").addIntAttribute(integer(294, Gravity.CENTER_HORIZONTAL)))
                .addChild(view("ImageView", "logo").addAttribute(string(440, "@drawable/ic_lannonia_notification"))
                        .addAttribute(string(436, "@palette/accent")))
                .addChild(view("View", "misc").addAttribute(string(85, "yes")).addAttribute(string(70, "#ff00ff00"))));
        View root = inflate(ViewInflaterFactory.create(context), new FrameLayout(context), layout);

        TextView badge = find(root, "badge");
        // A rule holds 0 when unset and RelativeLayout.TRUE when set. So the false boolean leaves
        // its rule cleared, while the true one sets it.
        int[] rules = ((RelativeLayout.LayoutParams) badge.getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        ColorStateList buttonTint = ((CheckBox) find(root, "check")).getButtonTintList();
        assertEquals(0xff00ff00, buttonTint.getDefaultColor());
        FrameLayout frame = find(root, "frame");
        // The frame sits inside the LinearLayout root, so its params are
        // LinearLayout.LayoutParams, which carry the gravity.
        assertEquals(Gravity.CENTER_HORIZONTAL, ((LinearLayout.LayoutParams) frame.getLayoutParams()).gravity);
        assertEquals(ViewGroup.LAYOUT_MODE_CLIP_BOUNDS, frame.getLayoutMode());
        ImageView logo = find(root, "logo");
        assertNotNull(logo.getDrawable());
        View misc = find(root, "misc");
        // The string "yes" on the misc view becomes the framework constant
        // IMPORTANT_FOR_AUTOFILL_YES.
        assertEquals(View.IMPORTANT_FOR_AUTOFILL_YES, misc.getImportantForAutofill());
        // plain tint colours, as textColor and buttonTint take them
        assertEquals(0x80ff0000, badge.getCompoundDrawableTintList().getDefaultColor());
        assertEquals(0xff112233, logo.getImageTintList().getDefaultColor());
        assertEquals(0xff00ff00, misc.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void compilerTablesGiveTheTypesTheAppliersRead() {
        // The name table and the value-type table are separate lookups. A name compiles to an
        // attribute type number, and a type number compiles to the kind of value its applier
        // reads.
        assertEquals(11, AttributeNameTypeCompilerFactory.create().compile("scrollX").getNumber());
        assertEquals(12, AttributeNameTypeCompilerFactory.create().compile("scrollY").getNumber());
        assertEquals(AttributeValueTypeCompiler.VALUE_TYPE_CUSTOM_INT, AttributeValueTypeCompilerFactory.create().compile(462));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void valueParsersFollowTheirRules() throws Exception {
        ColorParser colors = ColorParserFactory.create();
        // In the three-digit form each digit is doubled and full alpha is added, so f0a becomes ff
        // 00 aa under an ff alpha.
        assertEquals(0xffff00aa, colors.parseColor(context, "#f0a"));
        assertEquals(0x80ff0000, colors.parseColor(context, " #80ff0000"));
        // An unparsable hex string yields opaque black rather than an exception.
        assertEquals(0xff000000, colors.parseColor(context, "#zz"));
        assertEquals(Color.WHITE, colors.parseColor(context, "@android:color/white"));
        assertEquals(0xff112233, colors.parseColor(context, "@palette/accent"));
        // "@null" parses to 0, which is fully transparent.
        assertEquals(0, colors.parseColor(context, "@null"));
        // The overload that takes the skin returns a ColorStateList for a skin reference. The test
        // expects null from it for the plain "#fff" below.
        ColorStateList text = colors.parseColor(context, "@skin:color/text", skin);
        assertEquals(0xff0000ff, text.getColorForState(new int[0], 0));
        assertNull(colors.parseColor(context, "#fff", skin));

        DimensionParser dimensions = DimensionParserFactory.create();
        assertEquals(12 * metrics.density, dimensions.parseFloat(context, "12dp"), 0.01f);
        // An unknown unit gives 0 instead of failing.
        assertEquals(0f, dimensions.parseFloat(context, "12em"), 0f);
        // The int form rounds 0.1px up to 1 rather than down to 0.
        assertEquals(1, dimensions.parseInt(context, "0.1px"));
        FrameLayout parent = new FrameLayout(context);
        // The parent is measured at exactly 200 by 100, so the fraction dimension below has sizes
        // to scale against.
        parent.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        AndroidSkinProtocol.Dimension half = AndroidSkinProtocol.Dimension.newBuilder().setType(15).setDimen(0.5f).build();
        // This dimension is read as a fraction of the parent's measured size. With true it uses
        // the width, 0.5 × 200 = 100; with false it uses the height, 0.5 × 100 = 50.
        assertEquals(100, dimensions.parseInt(half, metrics, parent, true));
        assertEquals(50, dimensions.parseInt(half, metrics, parent, false));

        DrawableParser drawables = DrawableParserFactory.create();
        assertNull(drawables.parseDrawable(context, "@null", skin));
        assertNotNull(drawables.parseDrawable(context, "@drawable/ic_lannonia_notification", skin));
        GradientDrawable box = (GradientDrawable) drawables.parseDrawable(context, "@skin:drawable/box", skin);
        // GradientDrawable offers no getter for the dash gap, so the test reads mStrokeDashGap
        // from its constant state by reflection. The stored value is in pixels: 3dp scaled by
        // density.
        Field dashGap = box.getConstantState().getClass().getDeclaredField("mStrokeDashGap");
        dashGap.setAccessible(true);
        assertEquals(3 * metrics.density, dashGap.getFloat(box.getConstantState()), 0.01f);
        // The icon is drawn into a 24x24 bitmap, so each of the 12 viewport units covers 2 pixels.
        Bitmap canvas = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        Drawable icon = drawables.parseDrawable(context, "@skin:drawable/icon", skin);
        icon.setBounds(0, 0, 24, 24);
        icon.draw(new Canvas(canvas));
        // Pixel (20,6) is viewport (10,3), or (10,1) after the group's 2-unit shift, which lies
        // inside the triangle (0,0)-(12,0)-(12,10). Pixel (20,2) is viewport y 1, above the
        // shifted top edge at y 2. Pixel (2,20) is (1,8) after the shift, left of the diagonal. So
        // the last two stay transparent.
        assertEquals(Color.RED, canvas.getPixel(20, 6));
        assertEquals(0, canvas.getPixel(20, 2));
        assertEquals(0, canvas.getPixel(2, 20));
        // The bare entry name, without the "@skin:drawable/" prefix, also resolves against the
        // skin.
        StateListDrawable pressable = (StateListDrawable) drawables.parseDrawable(context, "pressable", skin);
        // setState returns true because the pressed entry matches and so the current drawable
        // changes.
        assertTrue(pressable.setState(PRESSED));
        assertTrue(pressable.getCurrent() instanceof GradientDrawable);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anImageDrawableLoadsTheUrlItIsGiven() throws Exception {
        // Only this file is written, as a 1x1 green PNG. The message's own URI points at
        // stored.png, which is never created, so a "ready" result shows that the loader used the
        // path passed in.
        File given = new File(context.getCacheDir(), "given.png");
        try (FileOutputStream out = new FileOutputStream(given)) {
            Bitmap.createBitmap(new int[]{Color.GREEN}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AndroidSkinProtocol.ImageDrawable image = AndroidSkinProtocol.ImageDrawable.newBuilder()
                .setImageUri(new File(context.getCacheDir(), "stored.png").getPath()).build();
        final List<String> results = new ArrayList<>();
        // The callbacks record outcomes in order; onLoadStarted records nothing.
        ImageLoaderFactory.create().loadImage(context, new ImageLoader.LoadCallback() {
            @Override
            public void onLoadStarted(Drawable drawable) {
            }

            @Override
            public void onResourceReady(Drawable drawable) {
                results.add("ready");
            }

            @Override
            public void onLoadFailed(Drawable drawable) {
                results.add("failed");
            }
        }, image, given.getPath(), skin);
        // Polls for up to 500 × 10 ms, about five seconds, idling the main looper each time so
        // that callbacks posted there run. It stops at the first result, and the assertion
        // requires exactly one, "ready".
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList("ready"), results);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void blursTheAnchorIntoTheBackground() throws Exception {
        // A blue scene with a 40dp by 20dp glass child, whose string attribute names "scene" as
        // the view it draws from.
        AndroidLayoutProtocol.Layout layout = layout(view("FrameLayout", "scene").addAttribute(string(1, "#0000ff"))
                .addChild(view("View", "glass").addDimenAttribute(dimen(92, dp(40))).addDimenAttribute(dimen(93, dp(20)))
                        .addBoolAttribute(bool(104, true)).addAttribute(string(107, "scene"))
                        .addFloatAttribute(AndroidLayoutProtocol.FloatAttribute.newBuilder().setType(105).setValue(0.5f))
                        .addIntAttribute(integer(106, 2))));
        // The views are attached to a set-up activity's content view, so they are laid out in a
        // window. The main looper is then idled so posted work runs before the checks.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = inflate(ViewInflaterFactory.create(activity), (ViewGroup) activity.findViewById(android.R.id.content), layout);
        shadowOf(Looper.getMainLooper()).idle();

        View glass = find(root, "glass");
        Bitmap blurred = ((BitmapDrawable) glass.getBackground()).getBitmap();
        // The bitmap is half the glass view's size in each dimension, matching the 0.5 float set
        // on the glass. A uniform blue scene blurs to the same blue.
        assertEquals(glass.getWidth() / 2, blurred.getWidth());
        assertEquals(glass.getHeight() / 2, blurred.getHeight());
        assertEquals(Color.BLUE, blurred.getPixel(5, 5));
        // An anchor name that no view carries finds nothing, up to the window's root.
        assertNull(ViewIdentifyFactory.create().globalFindViewByName(glass, "missing"));
        assertNull(ViewIdentifyFactory.create().globalFindViewByName(activity.getWindow().getDecorView(), "missing"));

        Bitmap line = Bitmap.createBitmap(new int[]{Color.BLACK, Color.WHITE, Color.BLACK}, 3, 1, Bitmap.Config.ARGB_8888);
        // With radius 1 the expected values follow weights 1,2,1 over 4, with the edge pixel
        // repeated. The middle is (0 + 2·255 + 0)/4 = 127 and the left edge is (0 + 0 + 255)/4 =
        // 63.
        Bitmap result = ImageBlurUtil.stackBlur(line, 1, false);
        assertEquals(Color.rgb(63, 63, 63), result.getPixel(0, 0));
        assertEquals(Color.rgb(127, 127, 127), result.getPixel(1, 0));
    }
}
