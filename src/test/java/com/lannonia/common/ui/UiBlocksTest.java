/*
 * Exercises UI pieces built from layout protocol data under Robolectric. These are a state service
 * that swaps loading, error and content views on a page, and tangram cells that pick a view
 * updater by state and draw dividers. Also covered are selectable and checkable cells that report
 * changes to a TangramEnvironment service, each named layout manager type laying out the same
 * cells, and scenes that switch and clear a root. The helpers build protocol views, one shared
 * cell layout, a tangram builder and a view holder creator, and idle() drains the main looper
 * before assertions.
 */
package com.lannonia.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannonia.common.base.stateview.core.DefaultStateService;
import com.lannonia.common.base.stateview.facade.ReloadListener;
import com.lannonia.common.base.stateview.facade.StateService;
import com.lannonia.common.base.stateview.state.BaseStateView;
import com.lannonia.common.base.stateview.state.ContentView;
import com.lannonia.common.layoutmanager.facade.WonhotAdapter;
import com.lannonia.common.layoutmanager.facade.WonhotLayoutManager;
import com.lannonia.common.layoutmanager.factory.LayoutManagerFactory;
import com.lannonia.common.tangram.cell.CheckableWonhotCell;
import com.lannonia.common.tangram.cell.SelectableWonhotCell;
import com.lannonia.common.tangram.cell.StatefulWonhotCell;
import com.lannonia.common.tangram.cell.WonhotCell;
import com.lannonia.common.tangram.cell.WonhotViewHolder;
import com.lannonia.common.tangram.cell.WonhotViewHolderCreator;
import com.lannonia.common.tangram.divider.CellDivider;
import com.lannonia.common.tangram.facade.TangramEnvironment;
import com.lannonia.common.transition.scene.BaseScene;
import com.lannonia.common.transition.scene.SceneListener;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.factory.ViewIdentifyFactory;
import com.lannonia.common.wonhot.factory.ViewInflaterFactory;
import com.solvovan.AndroidLayoutProtocol;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.util.IInnerImageSetter;
import com.transitionseverywhere.Scene;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UiBlocksTest {

    /**
     * JUnit builds a new test instance per test, so each test gets a freshly set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Text, when given, is attached as a string attribute, and the state-view test reads that
     * value back as the TextView's text.
     */
    private static AndroidLayoutProtocol.View.Builder view(String className, String id, String text) {
        AndroidLayoutProtocol.View.Builder view = AndroidLayoutProtocol.View.newBuilder().setClassName(className).setId(id);
        return text == null ? view : view.addAttribute(AndroidLayoutProtocol.StringAttribute.newBuilder().setType(346).setValue(text));
    }

    /**
     * pairs is read as name, value, name, value. An odd length makes pairs[i + 1] run past the end
     * and throw ArrayIndexOutOfBoundsException.
     */
    private static AndroidLayoutProtocol.View.Builder unresolved(AndroidLayoutProtocol.View.Builder view, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            view.addUnresolvedAttribute(AndroidLayoutProtocol.UnresolvedAttribute.newBuilder().setAttr(pairs[i]).setValue(pairs[i + 1]));
        }
        return view;
    }

    /** A cell layout: a frame holding a label, with a default updater and one for the state "on". */
    private static AndroidLayoutProtocol.Layout cellLayout() throws Exception {
        // The frame gets two dimension attributes and a label whose own text is new. After
        // binding, the tests find the label showing the chosen updater's text instead.
        AndroidLayoutProtocol.View.Builder cell = view("FrameLayout", "cell", null)
                .addDimenAttribute(AndroidLayoutProtocol.DimensionAttribute.newBuilder().setType(92)
                        .setValue(com.solvovan.AndroidSkinProtocol.Dimension.newBuilder().setType(1).setDimen(60)))
                .addDimenAttribute(AndroidLayoutProtocol.DimensionAttribute.newBuilder().setType(93)
                        .setValue(com.solvovan.AndroidSkinProtocol.Dimension.newBuilder().setType(1).setDimen(40)))
                .addChild(view("TextView", "label", "new"));
        // The layout is serialized and parsed back, so the tests work on a Layout as read from
        // bytes. plain is the default updater, and lit applies only where a cell's updaters map
        // its state to it.
        return AndroidLayoutProtocol.Layout.parseFrom(AndroidLayoutProtocol.Layout.newBuilder().putView("cell", cell.build())
                .setDefaultView("cell").setDefaultUpdater("plain")
                .putUpdater("plain", view("FrameLayout", "", null).addChild(view("TextView", "label", "plain")).build())
                .putUpdater("lit", view("FrameLayout", "", null).addChild(view("TextView", "label", "lit")).build())
                .build().toByteArray());
    }

    private static String label(View item) {
        // Finds the view named label anywhere under item by its protocol name and returns its
        // text.
        return ((TextView) ViewIdentifyFactory.create().findViewByName(item, "label")).getText().toString();
    }

    private TangramBuilder.InnerBuilder tangram() {
        // The image setter given to init does nothing, so image loads through it are no-ops. init
        // runs again on every call to this helper.
        TangramBuilder.init(activity, new IInnerImageSetter() {
            @Override
            public <IMAGE extends ImageView> void doLoadImageUrl(IMAGE view, String url) {
            }
        }, ImageView.class);
        return TangramBuilder.newInnerBuilder(activity);
    }

    /** Binds a tangram cell type to the cell layout's "cell" view. */
    private WonhotViewHolderCreator<WonhotViewHolder> cellCreator(AndroidLayoutProtocol.Layout layout) {
        return new WonhotViewHolderCreator<>(WonhotViewHolder.class, layout, layout.getViewOrThrow("cell"),
                ViewInflaterFactory.create(activity));
    }

    private static void idle() {
        // Runs the main looper's queued tasks, so work posted to it, including from the worker
        // thread below, is done before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStateServiceSwitchesProtocolStateViewsAndReloads() throws Exception {
        AndroidLayoutProtocol.Layout layout = AndroidLayoutProtocol.Layout.newBuilder()
                .putView("loading", view("TextView", "loading", "Loading").build())
                .putView("error", view("TextView", "error", "Failed, tap to retry").build())
                .putView("content", view("TextView", "content", "Done").build()).build();
        FrameLayout page = new FrameLayout(activity);
        // The placeholder child lets the last check show that only the current state view is left
        // in page.
        page.addView(new View(activity));
        activity.setContentView(page);
        final int[] reloads = {0};
        StateService states = new DefaultStateService();
        states.init(activity, page, new ReloadListener() {
            @Override
            public void onReload() {
                reloads[0]++;
            }
        });
        BaseStateView loading = new BaseStateView(layout);
        loading.init(layout.getViewOrThrow("loading"));
        BaseStateView error = new BaseStateView(layout);
        error.init(layout.getViewOrThrow("error"));
        ContentView content = new ContentView(layout, layout.getViewOrThrow("content"));
        states.addStateView(loading);
        states.addStateView(error);
        states.addStateView(content);

        // Showing loading puts its view into page, and switching to error takes loading's view out
        // again.
        states.showStateView(loading);
        assertSame(page, loading.getView().getParent());
        states.showStateView(error);
        assertNull(loading.getView().getParent());
        assertEquals("Failed, tap to retry", ((TextView) error.getView()).getText().toString());
        // Clicking the error view is what reaches the ReloadListener, once per click.
        error.getView().performClick();
        assertEquals(1, reloads[0]);

        // A worker thread shows the content; the switch happens on the main thread.
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                states.showContentView();
            }
        });
        worker.start();
        // join only waits for the worker to post its request; the content appears after idle()
        // runs that post.
        worker.join();
        idle();
        assertSame(content, states.getCurrentStateView());
        // A single child means the placeholder and the error view are both gone and only the
        // content view remains.
        assertEquals(1, page.getChildCount());
        assertSame(content.getView(), page.getChildAt(0));
    }

    @Test
    public void tangramCellsBindTheirUpdatersAndDividers() throws Exception {
        AndroidLayoutProtocol.Layout layout = cellLayout();
        TangramBuilder.InnerBuilder builder = tangram();
        builder.registerCell("wonhot", StatefulWonhotCell.class, cellCreator(layout));
        TangramEngine engine = builder.build();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        engine.bindView(list);
        // The divider decoration is added after bindView, so it is the last decoration, which the
        // offset checks below read.
        list.addItemDecoration(CellDivider.getInstance().create(activity));
        // One column with a red 3px divider. The first item's state on maps to the lit updater;
        // the second item has no state and falls back to the default plain.
        engine.setData(new JSONArray("[{\"type\":\"container-oneColumn\",\"divider\":{\"color\":\"#ff0000\",\"size\":\"3px\"},"
                + "\"items\":[{\"type\":\"wonhot\",\"state\":\"on\",\"updaters\":[{\"state\":\"on\",\"updater\":\"lit\"}]},"
                + "{\"type\":\"wonhot\"}]}]"));
        List<?> cells = engine.getGroupBasicAdapter().getComponents();
        // Layouts are set on the parsed cells only after setData, so refresh() is called
        // afterwards for the views to be bound with them.
        for (Object cell : cells) {
            ((WonhotCell) cell).setLayout(layout);
        }
        engine.refresh();
        idle();

        assertEquals(2, list.getChildCount());
        assertEquals("lit", label(list.getChildAt(0)));
        assertEquals("plain", label(list.getChildAt(1)));
        StatefulWonhotCell first = (StatefulWonhotCell) cells.get(0);
        // #ff0000 parses to opaque red, 0xffff0000.
        assertEquals(0xffff0000, first.dividerColor());
        assertTrue(first.showDivider());
        // The second and last item of the column shows no divider.
        assertFalse(((StatefulWonhotCell) cells.get(1)).showDivider());
        Rect offsets = new Rect();
        // The same Rect is reused, so the second check passes only if the decoration writes a zero
        // bottom for a cell without a divider. The 3px size gives the first cell an offset of 3.
        list.getItemDecorationAt(list.getItemDecorationCount() - 1).getItemOffsets(offsets, list.getChildAt(0), list, null);
        assertEquals(3, offsets.bottom);
        list.getItemDecorationAt(list.getItemDecorationCount() - 1).getItemOffsets(offsets, list.getChildAt(1), list, null);
        assertEquals(0, offsets.bottom);
    }

    @Test
    public void selectableAndCheckableCellsReportTheirStateFromParseOn() throws Exception {
        AndroidLayoutProtocol.Layout layout = cellLayout();
        TangramBuilder.InnerBuilder builder = tangram();
        builder.registerCell("select", SelectableWonhotCell.class, cellCreator(layout));
        builder.registerCell("check", CheckableWonhotCell.class, cellCreator(layout));
        TangramEngine engine = builder.build();
        final List<String> reports = new ArrayList<>();
        // The cells look the engine up among its services, and tangram doesn't register it there.
        engine.register(TangramEngine.class, engine);
        // Each report is recorded as card id, cell id, type=value and the new flag.
        engine.register(TangramEnvironment.class, new TangramEnvironment() {
            @Override
            public void openPageForResult(String pageId, int requestCode, String pageDataJson) {
            }

            @Override
            public void cellSelectChanged(String pageId, String cellId, String cellType, String cellValue, boolean selected) {
                reports.add(pageId + " " + cellId + " " + cellType + "=" + cellValue + " " + selected);
            }

            @Override
            public void cellCheckChanged(String pageId, String cellId, String cellType, String cellValue, boolean checked) {
                reports.add(pageId + " " + cellId + " " + cellType + "=" + cellValue + " " + checked);
            }
        });
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        engine.bindView(list);
        // Items a and c start selected or checked and b does not. Each extra supplies the key and
        // value that get reported.
        engine.setData(new JSONArray("[{\"type\":\"container-oneColumn\",\"id\":\"page\",\"items\":["
                + "{\"type\":\"select\",\"id\":\"a\",\"state\":\"selected\",\"extra\":{\"key\":\"size\",\"value\":\"S\"}},"
                + "{\"type\":\"select\",\"id\":\"b\",\"extra\":{\"key\":\"size\",\"value\":\"M\"}},"
                + "{\"type\":\"check\",\"id\":\"c\",\"state\":\"checked\",\"extra\":{\"key\":\"gift\",\"value\":\"yes\"}}]}]"));
        // At parse time no card holds the cells yet.
        assertEquals(Arrays.asList("null a size=S true", "null c gift=yes true"), reports);
        // Toggling b, component index 1, selects it and deselects a in the same card. The expected
        // order is b's report first, then a's.
        reports.clear();
        ((SelectableWonhotCell) engine.getGroupBasicAdapter().getComponents().get(1)).toggle();
        assertEquals(Arrays.asList("page b size=M true", "page a size=S false"), reports);
    }

    @Test
    public void everyLayoutManagerTypeLaysOutCellsWithTheListAttributes() throws Exception {
        AndroidLayoutProtocol.Layout layout = cellLayout();
        // Each row gives a layout manager type, one list attribute and its value.
        String[][] types = {
                {"banner", "layoutOrientation", "vertical"},
                {"echelon", "itemScale", "0.5"},
                {"picker", "layoutOrientation", "vertical"},
                {"skid", "itemScale", "0.5"},
                {"slide", "cacheSize", "2"},
                {"viewpager", "reverseLayout", "true"},
                {"focus", "focus_normalViewGap", "10"}};
        for (String[] type : types) {
            ViewInflater inflater = ViewInflaterFactory.create(activity);
            // Every list also gets focus_layerPadding 0 next to its own attribute.
            RecyclerView list = (RecyclerView) inflater.inflate(unresolved(view("android.support.v7.widget.RecyclerView", "list", null),
                    type[1], type[2], "focus_layerPadding", "0").build(), null, false, layout);
            list.setLayoutParams(new ViewGroup.LayoutParams(400, 400));
            WonhotLayoutManager manager = LayoutManagerFactory.create(type[0], list, inflater);
            list.setLayoutManager(manager.getLayoutManager());
            WonhotAdapter adapter = manager.getWonhotAdapter();
            List<StatefulWonhotCell> cells = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                StatefulWonhotCell cell = new StatefulWonhotCell();
                cell.stringType = "wonhot";
                cell.setLayoutAndUpdaterName(layout);
                cells.add(cell);
            }
            // Cells 0, 2 and 4 take the lit updater while 1 and 3 keep plain, so any two adjacent
            // cells on screen show both labels.
            for (int i = 0; i < 5; i += 2) {
                cells.get(i).parseWith(new JSONObject("{\"state\":\"on\",\"updaters\":[{\"state\":\"on\",\"updater\":\"lit\"}]}"), null);
            }
            adapter.setItems(cells);
            list.setAdapter(adapter.getAdapter());
            activity.setContentView(list);
            idle();

            List<String> labels = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                labels.add(label(list.getChildAt(i)));
            }
            // The failure message names the type and the labels found, so a failure shows which
            // manager broke.
            assertTrue(type[0] + labels, labels.contains("lit") && labels.contains("plain"));
            if (manager.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager linear = (LinearLayoutManager) manager.getLayoutManager();
                // Only a vertical value sets vertical orientation, and only true sets reverse
                // layout. Every other row expects horizontal and not reversed.
                assertEquals(type[0], "vertical".equals(type[2]) ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, linear.getOrientation());
                assertEquals(type[0], "true".equals(type[2]), linear.getReverseLayout());
            }
            if (type[0].equals("banner")) {
                // A banner shown before its items arrive starts turning once they do.
                List<StatefulWonhotCell> loaded = new ArrayList<>(cells);
                cells.clear();
                list.getAdapter().notifyDataSetChanged();
                activity.setContentView(new View(activity));
                activity.setContentView(list);
                idle();
                cells.addAll(loaded);
                list.getAdapter().notifyDataSetChanged();
                idle();
                // The turn is checked before a frame can finish it.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(4999));
                shadowOf(Looper.getMainLooper()).runOneTask();
                assertTrue(list.getLayoutManager().isSmoothScrolling());
            }
            if (type[0].equals("slide")) {
                // The slide list ends up with exactly one item decoration.
                assertEquals(1, list.getItemDecorationCount());
            }
            if (type[0].equals("skid")) {
                // Emptied data leaves no item on screen, and a scroll asks for none.
                adapter.getItems().clear();
                list.getAdapter().notifyDataSetChanged();
                idle();
                assertEquals(0, list.getChildCount());
                // The scroll only has to return without throwing on the empty adapter.
                list.scrollBy(100, 0);
            }
            if (type[0].equals("focus")) {
                // 10 dp in pixels: at density 2 the gap is 20 px.
                int gap = Math.round(10 * activity.getResources().getDisplayMetrics().density);
                View first = list.getLayoutManager().findViewByPosition(0);
                View second = list.getLayoutManager().findViewByPosition(1);
                assertEquals(0, first.getLeft());
                assertEquals(first.getRight() + gap, second.getLeft());
                // Scrolling by one cell width plus the gap is expected to bring the second cell to
                // the left edge.
                list.scrollBy(first.getWidth() + gap, 0);
                idle();
                assertEquals(0, second.getLeft());
            }
        }
    }

    @Test
    public void scenesChangeAndClearTheirRoot() {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        final List<String> events = new ArrayList<>();
        TextView first = new TextView(activity);
        TextView second = new TextView(activity);
        BaseScene home = new BaseScene(root, first) {
            @Override
            protected void onInitView() {
                events.add("init home");
            }
        };
        // detail has no onInitView override, so only home records init.
        BaseScene detail = new BaseScene(root, second);

        home.changeSceneToMe();
        assertSame(first, root.getChildAt(0));
        assertTrue(home.isCurrentScene());
        // Switching without a transition still replaces root's child and marks home exited.
        detail.changeSceneToMeWithoutTransition();
        assertSame(second, root.getChildAt(0));
        assertTrue(home.isExited());
        assertFalse(detail.isExited());
        home.changeSceneToMe();
        assertTrue(home.isCurrentScene());
        // Entering home a second time does not repeat onInitView, so the only event is still the
        // first init.
        assertEquals(1, events.size());

        // A listener may remove itself while the scene enters; the others are still told.
        SceneListener once = new SceneAdapter() {
            @Override
            public void onSceneBeforeEnter(BaseScene scene) {
                events.add("once");
                // Removing itself during dispatch must not skip stay, which was added after it.
                scene.removeListener(this);
            }
        };
        SceneListener stay = new SceneAdapter() {
            @Override
            public void onSceneBeforeEnter(BaseScene scene) {
                events.add("stay");
            }
        };
        home.addListener(once);
        home.addListener(stay);
        // detail is entered first so that home's entry on the next line fires its before-enter
        // listeners.
        detail.changeSceneToMeWithoutTransition();
        home.changeSceneToMeWithoutTransition();
        assertEquals(Arrays.asList("init home", "once", "stay"), events);
        home.removeListener(stay);

        home.clear(false);
        assertNull(Scene.getCurrentScene(root));
        assertEquals(0, root.getChildCount());
        assertTrue(home.isExited());
    }

    /** Hears nothing unless a callback is overridden. */
    private abstract static class SceneAdapter implements SceneListener {
        @Override public void onSceneBeforeEnter(BaseScene scene) { }
        @Override public void onSceneAfterEnter(BaseScene scene) { }
        @Override public void onSceneBeforeExit(BaseScene scene) { }
        @Override public void onSceneAfterExit(BaseScene scene) { }
        @Override public void onSceneCustomEvent(BaseScene scene, Object data) { }
    }
}
