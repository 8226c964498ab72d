package com.lannonia.common.wonhot.utils;

import android.content.res.Resources;

import com.lannonia.common.wonhot.facade.FacadeApi;

import java.lang.reflect.Method;

@FacadeApi
public class GetIdentifierUtils {
    private static Method identifierMethod;

    /**
     * Calls getIdentifier(String, String, String) declared on Resources by reflection, caching the
     * Method after the first lookup. Returns 0 when Resources is not in the class chain, the
     * lookup or call throws, or the call yields null.
     */
    public static int getIdentifier(Resources resources, String key1, String key2, String key3) {
        if (identifierMethod == null) {
            // Walk up to android.content.res.Resources, giving up once java.lang.Object is reached
            Class class1 = resources.getClass();
            while (class1 != null && !"android.content.res.Resources".equals(class1.getName())) {
                if ("java.lang.Object".equals(class1.getSimpleName())) {
                    class1 = null;
                    break;
                }
                class1 = class1.getSuperclass();
            }
            if (class1 == null) return 0;
            try {
                identifierMethod = class1.getDeclaredMethod("getIdentifier",
                        String.class,String.class,String.class);
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }

        try {
            Integer result = (Integer) identifierMethod.invoke(resources,key1,key2,key3);
            if (result != null) return result.intValue();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
}
