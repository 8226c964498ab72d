/*
 * Writes Integer lists and byte arrays into an Android Parcel behind an int length prefix and
 * reads them back. Each read method must be called at the same position in the parcel where the
 * matching write happened.
 */
package com.lannonia.common.base.utils;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class ParcelableUtils {
    public static void writeListIntegerToParcel(List<Integer> list, Parcel out) {
        int size = 0;
        if (list != null)
            size = list.size();
        out.writeInt(size);
        // A size of 0 writes nothing after the prefix, and readListIntegerFromParcel turns it back
        // into null, so both a null list and an empty list round-trip as null.
        if (size > 0) {
            int[] intArray = new int[size];
            for (int i = 0; i < size; i++) {
                intArray[i] = list.get(i);
            }
            out.writeIntArray(intArray);
        }
    }

    public static List<Integer> readListIntegerFromParcel(Parcel in) {
        List<Integer> data = null;
        int size = in.readInt();
        if (size > 0) {
            int[] intArray = new int[size];
            in.readIntArray(intArray);
            data = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                data.add(intArray[i]);
            }
        }
        return data;
    }

    /**
     * The format is a length prefix, then the array only when it is not empty.
     */
    public static void writeByteArrayToParcel(byte[] imageBytes, Parcel dest) {
        int length = imageBytes == null ? 0 : imageBytes.length;
        dest.writeInt(length);
        if (length > 0) {
            dest.writeByteArray(imageBytes);
        }
    }

    public static byte[] readByteArrayFromParcel(Parcel in) {
        int length = in.readInt();
        // A zero length, which is also what a null array writes, reads back as null rather than as
        // an empty array.
        if (length <= 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        in.readByteArray(bytes);
        return bytes;
    }
}
