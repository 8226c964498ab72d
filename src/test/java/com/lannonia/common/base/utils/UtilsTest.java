/*
 * Exercises the shared helpers under Robolectric. It covers the parcel helpers for integer lists
 * and byte arrays, the dotted-path bundle handler and its JSON round trip, and the list bundler's
 * cast check. It also covers district data loaded from a proxied persisted store, friendly-time
 * wording, and lookup from a view to its activity. The district test goes through
 * DistrictUtils.getInstance(), so each of its assertions reads whatever that instance holds after
 * the latest load.
 */
package com.lannonia.common.base.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lannonia.common.base.bundle.facade.BundleHandler;
import com.lannonia.common.base.bundle.factory.BundleHandleFactory;
import com.lannonia.common.fragmentargs.bundler.CastedArrayListArgsBundler;
import com.lannonia.host.IPersistedEntity;
import com.lannonia.host.PersistedEntity;
import com.solvovan.DistrictDataProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilsTest {

    @Test
    public void integerListsRoundTripThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        ParcelableUtils.writeListIntegerToParcel(Arrays.asList(3, 1, 2), parcel);
        // An empty list is written right behind the first one. The helper is expected to hand it
        // back as null rather than as an empty list, while the first list keeps its order 3, 1, 2.
        ParcelableUtils.writeListIntegerToParcel(Collections.<Integer>emptyList(), parcel);
        // Rewinding to position 0 is needed before reading, since writing leaves the position at
        // the end of the data.
        parcel.setDataPosition(0);
        assertEquals(Arrays.asList(3, 1, 2), ParcelableUtils.readListIntegerFromParcel(parcel));
        assertNull(ParcelableUtils.readListIntegerFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void anEmptyByteArrayKeepsTheParcelAligned() {
        Parcel parcel = Parcel.obtain();
        // The empty array is written first to check that its encoding leaves the parcel positioned
        // so the next array still reads back as {4, 2}. The empty one itself comes back as null.
        ParcelableUtils.writeByteArrayToParcel(new byte[0], parcel);
        ParcelableUtils.writeByteArrayToParcel(new byte[]{4, 2}, parcel);
        parcel.setDataPosition(0);
        assertNull(ParcelableUtils.readByteArrayFromParcel(parcel));
        assertArrayEquals(new byte[]{4, 2}, ParcelableUtils.readByteArrayFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void bundleHandlerKeepsLeavesUnderTheirOwnNamesAndBundlersCastLists() {
        Bundle root = new Bundle();
        BundleHandler handler = BundleHandleFactory.create().wrap(root);
        handler.put("user.address.city", "Lyon");
        handler.put("user.age", 30);
        assertEquals("Lyon", root.getBundle("user").getBundle("address").getString("city"));
        assertEquals(30, handler.get("user.age"));
        assertEquals("30", handler.getAsString("user.age"));
        assertEquals("{\"city\":\"Lyon\"}", handler.getAsString("user.address"));
        // user.age already holds the int 30, so a path that continues below it is expected to read
        // back null.
        handler.put("user.age.years", 1);
        assertNull(handler.get("user.age.years"));
        BundleHandler copy = BundleHandleFactory.create();
        // The copy is filled only from the handler's JSON, so the nested bundle under user.address
        // must survive the round trip for the city to be found.
        copy.fromJson(handler.toJson());
        assertEquals("Lyon", copy.get("user.address.city"));
        assertEquals("{\"city\":\"Lyon\"}", copy.toJson("user.address"));
        // toBundle turns a plain object's public instance field x into an int entry of the same
        // name.
        assertEquals(7, handler.toBundle(new Point(7)).getInt("x"));

        CastedArrayListArgsBundler bundler = new CastedArrayListArgsBundler();
        ArrayList<Bundle> pages = new ArrayList<>(Collections.singletonList(root));
        bundler.put("pages", pages, root);
        assertEquals(pages, bundler.get("pages", root));
        // put must reject a LinkedList with ClassCastException. The AssertionError is thrown only
        // if put returns normally, and the catch below does not swallow it.
        try {
            bundler.put("pages", new LinkedList<Parcelable>(), root);
            throw new AssertionError("a list that is not an ArrayList is refused");
        } catch (ClassCastException expected) {
        }
    }

    public static class Point {
        public static final int ORIGIN = 0;
        public final int x;

        Point(int x) {
            this.x = x;
        }
    }

    /**
     * Answers getPersistedEntity with an entity wrapping the given bytes, and every other method
     * of the interface with null.
     */
    private static IPersistedEntity store(final byte[] data) {
        return (IPersistedEntity) Proxy.newProxyInstance(IPersistedEntity.class.getClassLoader(),
                new Class[]{IPersistedEntity.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return "getPersistedEntity".equals(method.getName()) ? new PersistedEntity(1, "districtData", 1, data) : null;
                    }
                });
    }

    @Test
    public void districtsReloadAfterASyncAndFriendlyTimesCountDown() {
        DistrictDataProtocol.District province = DistrictDataProtocol.District.newBuilder().setName("North").addChildId(11).build();
        // An empty category is loaded first, so province 1 is absent. Loading again under the same
        // name, now with province 1 and its child 11, must replace that data.
        DistrictUtils.getInstance().load("districtData", store(DistrictDataProtocol.DistrictCategory.newBuilder().build().toByteArray()));
        assertFalse(DistrictUtils.getInstance().isProvinceExist(1));
        DistrictUtils.getInstance().load("districtData", store(DistrictDataProtocol.DistrictCategory.newBuilder()
                .putProvince(1, province).build().toByteArray()));
        assertTrue(DistrictUtils.getInstance().isCityExist(1, 11));

        // One day in milliseconds is 86,400,000. The L suffix makes the product long, so 45 * day
        // (3,888,000,000) does not overflow int.
        long day = 86400 * 1000L;
        // Forty-five days apart falls in the month wording and 14 days in the two-week wording.
        // The last call puts the 59-second gap in the first argument and still expects 刚刚.
        assertEquals("1个月前", FriendlyTimeUtils.getFriendlyTime(0, 45 * day));
        assertEquals("2周前", FriendlyTimeUtils.getFriendlyTime(0, 14 * day));
        assertEquals("刚刚", FriendlyTimeUtils.getFriendlyTime(59 * 1000L, 0));
    }

    @Test
    public void activityLookupStopsAtTheWindowRoot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The content frame resolves to its activity, while the decor view, which is the window's
        // root, yields null.
        assertEquals(activity, ActivityUtils.getActivity(activity.findViewById(android.R.id.content)));
        assertNull(ActivityUtils.getActivity(activity.getWindow().getDecorView()));
    }
}
