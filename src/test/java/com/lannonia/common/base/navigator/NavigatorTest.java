/*
 * Builds layouts as AndroidLayoutProtocol messages, inflates them with ViewInflaterFactory and
 * checks the navigator views this creates. view builds one view message, item builds a named tab
 * with an icon child, and find looks views up by those names. The tests check that a
 * PagerNavigator follows its ViewPager both in selection and in where its indicator is drawn, and
 * that a fragment-type navigator selects its tab. They also check that a badge shows a count sent
 * by local broadcast, that item positions are measured relative to the navigator, and that a badge
 * built in code keeps wrap-content width after highlight mode.
 */
package com.lannonia.common.base.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannonia.common.base.navigator.badge.TextBadgeView;
import com.lannonia.common.base.navigator.facade.MeasurableNavigatorItem;
import com.lannonia.common.base.navigator.icon.RichPathIconView;
import com.lannonia.common.base.navigator.indicator.WrapNavigatorIndicator;
import com.lannonia.common.base.navigator.item.IconNavigatorItem;
import com.lannonia.common.wonhot.factory.ViewIdentifyFactory;
import com.lannonia.common.wonhot.factory.ViewInflaterFactory;
import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes drawing into a Bitmap produce real pixels, which indicatorUnder
 * reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavigatorTest {
    /** An item whose content is a 20x10 box 10px in from its left and 5px down from its top. */
    public static class Tab extends IconNavigatorItem implements MeasurableNavigatorItem {
        public Tab(Context context) {
            super(context);
        }

        public int getContentLeft() {
            return 10;
        }

        public int getContentTop() {
            return 5;
        }

        /**
         * Right 30 is left 10 plus width 20; bottom 15 is top 5 plus height 10.
         */
        public int getContentRight() {
            return 30;
        }

        public int getContentBottom() {
            return 15;
        }
    }

    /**
     * Prefix for the navigator classes named in the layout messages, which are inflated by class
     * name.
     */
    private static final String PACKAGE = "com.lannonia.common.base.navigator.";

    /**
     * Adds dimension attributes of types 92 and 93, valued widthDp and 40, then reads attributes
     * as name and value pairs; an odd count throws ArrayIndexOutOfBoundsException on the last
     * name.
     */
    private static AndroidLayoutProtocol.View.Builder view(String className, String id, int widthDp, String... attributes) {
        AndroidLayoutProtocol.View.Builder view = AndroidLayoutProtocol.View.newBuilder().setClassName(className).setId(id);
        for (int type = 92; type <= 93; type++) {
            view.addDimenAttribute(AndroidLayoutProtocol.DimensionAttribute.newBuilder().setType(type).setValue(
                    AndroidSkinProtocol.Dimension.newBuilder().setType(1).setDimen(type == 92 ? widthDp : 40)));
        }
        for (int i = 0; i < attributes.length; i += 2) {
            view.addUnresolvedAttribute(AndroidLayoutProtocol.UnresolvedAttribute.newBuilder()
                    .setAttr(attributes[i]).setValue(attributes[i + 1]));
        }
        return view;
    }

    private static AndroidLayoutProtocol.View.Builder item(String name) {
        // Each item is given 60 and has a name attribute; its icon, given 20, is named name plus
        // Icon, for example home and homeIcon.
        return view(PACKAGE + "item.IconNavigatorItem", name, 60, "name", name)
                .addChild(view(PACKAGE + "icon.RichPathIconView", name + "Icon", 20));
    }

    @Test
    public void navigatorFollowsItsPagerAndBadgeShowsBroadcastCount() throws Exception {
        // The root holds a pager-type navigator tied by name to the pager, a fragment-type
        // navigator and the pager itself; a spacer View sits between home and mine.
        AndroidLayoutProtocol.View.Builder root = view("LinearLayout", "root", 300)
                .addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(210).setValue(1))
                .addChild(view(PACKAGE + "PagerNavigator", "nav", 300, "navigatorType", "viewPager",
                        "viewPager", "pager", "indicator", PACKAGE + "indicator.WrapNavigatorIndicator",
                        "indicatorColor", "#ff0000", "indicatorRadius", "4dp",
                        "indicatorVerticalPadding", "0dp", "indicatorHorizontalPadding", "0dp")
                        .addChild(item("home"))
                        .addChild(view("View", "spacer", 20))
                        .addChild(item("mine").addChild(view(PACKAGE + "badge.TextBadgeView", "badge", 30, "action", "badge.mine"))))
                .addChild(view(PACKAGE + "ScrollablePagerNavigator", "tabs", 300, "navigatorType", "fragment")
                        .addChild(view("LinearLayout", "tabItems", 300).addChild(item("a")).addChild(item("b"))))
                .addChild(view("android.support.v4.view.ViewPager", "pager", 300));
        // The layout is round-tripped through bytes, so the inflater gets a parsed message.
        AndroidLayoutProtocol.Layout layout = AndroidLayoutProtocol.Layout.parseFrom(AndroidLayoutProtocol.Layout.newBuilder()
                .putView("main", root.build()).setDefaultView("main").build().toByteArray());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated into the activity's content view and attached, so it gets laid out.
        View inflated = ViewInflaterFactory.create(activity).inflate(layout.getViewOrThrow("main"),
                (ViewGroup) activity.findViewById(android.R.id.content), true, layout);
        ViewPager pager = find(inflated, "pager");
        // Two pages, one per item of the pager navigator.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Idling runs layout and the pager's first selection, so home starts selected.
        shadowOf(Looper.getMainLooper()).idle();

        PagerNavigator nav = find(inflated, "nav");
        IconNavigatorItem home = find(inflated, "home");
        IconNavigatorItem mine = find(inflated, "mine");
        // Cast to reach getRoundRadius; the indicator's class comes from the indicator attribute.
        WrapNavigatorIndicator indicator = (WrapNavigatorIndicator) nav.getNavigatorDelegate().getPagerIndicator();
        assertTrue(home.isItemSelected());
        assertTrue(indicatorUnder(nav, home));
        assertFalse(indicatorUnder(nav, mine));

        // With smoothScroll false the page switches at once, so the checks below need no idling.
        pager.setCurrentItem(1, false);
        assertTrue(mine.isItemSelected());
        assertFalse(home.isItemSelected());
        // The icon child follows its item's selection.
        assertFalse(((RichPathIconView) find(inflated, "homeIcon")).isItemSelected());
        assertEquals(1, nav.getSelectedIndex());
        assertTrue(indicatorUnder(nav, mine));
        assertFalse(indicatorUnder(nav, home));
        // The 4dp radius is converted by density; for example, density 1.5 gives 6 px, within a
        // 0.5 px tolerance.
        assertEquals(4 * activity.getResources().getDisplayMetrics().density, indicator.getRoundRadius(), 0.5f);

        ScrollablePagerNavigator tabs = find(inflated, "tabs");
        // The fragment-type navigator has no pager, so its page selection is driven directly.
        tabs.getFragmentHostHelper().handlePageSelected(1);
        // b is index 1 even though it sits under an inner LinearLayout, so items are counted
        // through the nested group.
        assertTrue(((IconNavigatorItem) find(inflated, "b")).isItemSelected());
        assertEquals(1, tabs.getSelectedIndex());

        // The badge listens for the action given in its attribute and shows the badge extra.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("badge.mine").putExtra("badge", "7"));
        // LocalBroadcastManager delivers on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        TextView badge = find(inflated, "badge");
        assertEquals("7", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void itemsAreNumberedAndMeasuredRelativeToTheNavigator() throws Exception {
        // a and tab sit inside a LinearLayout after a spacer, so their positions are offset from
        // the navigator.
        AndroidLayoutProtocol.View.Builder root = view(PACKAGE + "PagerNavigator", "nav", 300)
                .addChild(view("View", "spacer", 20))
                .addChild(view("LinearLayout", "group", 200).addChild(item("a"))
                        .addChild(view(Tab.class.getName(), "tab", 60)));
        AndroidLayoutProtocol.Layout layout = AndroidLayoutProtocol.Layout.newBuilder()
                .putView("main", root.build()).setDefaultView("main").build();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PagerNavigator nav = (PagerNavigator) ViewInflaterFactory.create(activity).inflate(layout.getViewOrThrow("main"),
                (ViewGroup) activity.findViewById(android.R.id.content), true, layout);
        shadowOf(Looper.getMainLooper()).idle();

        // Index 1 is tab: a is 0, and neither the spacer nor the group counts as an item.
        nav.setSelectedIndex(1);
        Tab tab = find(nav, "tab");
        assertTrue(tab.isItemSelected());
        assertEquals(1, nav.getSelectedIndex());
        // mPositionDataList is read directly; its entries are in item order.
        PositionData data = nav.getNavigatorDelegate().mPositionDataList.get(1);
        // tab's left within the navigator is the group's left plus its own.
        int left = ((View) tab.getParent()).getLeft() + tab.getLeft();
        // Content left adds Tab's 10; if left were 100, content would run from 110 to 130.
        assertEquals(left + 10, data.mContentLeft);
        assertEquals(left + 30, data.mContentRight);
        // The bottom adds Tab's 15 to the tab's own top only.
        assertEquals(tab.getTop() + 15, data.mContentBottom);
    }

    @Test
    public void aBadgeBuiltInCodeShowsASingleDigitAndLeavesDotMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextBadgeView badge = new TextBadgeView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(badge,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 5 is a single digit and is shown as the text 5.
        badge.setBadgeCount(5);
        // Measured and laid out by hand rather than by idling the looper.
        badge.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        badge.layout(0, 0, badge.getMeasuredWidth(), badge.getMeasuredHeight());
        assertEquals("5", badge.getText().toString());
        // Entering and then leaving highlight mode must leave the width at the WRAP_CONTENT it was
        // added with.
        badge.setHighLightMode();
        badge.clearHighLightMode();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, badge.getLayoutParams().width);
    }

    private static <T extends View> T find(View root, String name) {
        // The generic return lets callers assign without a cast; a wrong type throws
        // ClassCastException at the assignment.
        return ViewIdentifyFactory.create().findViewByName(root, name);
    }

    /** Whether the indicator's colour shows at the bottom middle of the item. */
    private static boolean indicatorUnder(View nav, View item) {
        // Draws the whole navigator into an ARGB_8888 bitmap of its own size.
        Bitmap bitmap = Bitmap.createBitmap(nav.getWidth(), nav.getHeight(), Bitmap.Config.ARGB_8888);
        nav.draw(new Canvas(bitmap));
        // Samples the item's horizontal middle, 3 px above its bottom, in navigator coordinates,
        // which holds for home and mine as direct children; opaque 0xffff0000 is the #ff0000
        // indicatorColor.
        return bitmap.getPixel((item.getLeft() + item.getRight()) / 2, item.getBottom() - 3) == 0xffff0000;
    }
}
