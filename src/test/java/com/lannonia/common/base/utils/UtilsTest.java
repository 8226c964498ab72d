package com.lannonia.common.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilsTest {

    @Test
    public void integerListsRoundTripThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        ParcelableUtils.writeListIntegerToParcel(Arrays.asList(3, 1, 2), parcel);
        ParcelableUtils.writeListIntegerToParcel(Collections.<Integer>emptyList(), parcel);
        parcel.setDataPosition(0);
        assertEquals(Arrays.asList(3, 1, 2), ParcelableUtils.readListIntegerFromParcel(parcel));
        assertNull(ParcelableUtils.readListIntegerFromParcel(parcel));
        parcel.recycle();
    }
}
