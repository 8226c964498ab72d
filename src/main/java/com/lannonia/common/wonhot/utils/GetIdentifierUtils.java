/*
 * Looks up resource IDs by calling the getIdentifier method declared on
 * android.content.res.Resources through reflection. The Method is found once and cached statically
 * for later calls.
 */
package com.lannonia.common.wonhot.utils;

import android.content.res.Resources;

import com.lannonia.common.wonhot.facade.FacadeApi;

import java.lang.reflect.Method;

@FacadeApi
public class GetIdentifierUtils {
    /**
     * Remains null until the first lookup that succeeds, and then is reused for every Resources
     * instance.
     */
    private static Method identifierMethod;

    /**
     * Returns 0 on every failure path: no Resources ancestor, a failed method lookup, an invoke
     * exception or a null result. A real ID and "not found" are therefore distinguished only by 0.
     */
    public static int getIdentifier(Resources resources, String name, String defType, String defPackage) {
        if (identifierMethod == null) {
            // Walk up to android.content.res.Resources, giving up once java.lang.Object is reached
            Class clazz = resources.getClass();
            while (clazz != null && !"android.content.res.Resources".equals(clazz.getName())) {
                if ("java.lang.Object".equals(clazz.getSimpleName())) {
                    clazz = null;
                    break;
                }
                clazz = clazz.getSuperclass();
            }
            // When no ancestor is named android.content.res.Resources, getSuperclass finally
            // returns null, and the loop ends here.
            if (clazz == null) return 0;
            try {
                // getDeclaredMethod searches only the class it is called on, which is why the loop
                // first climbs to Resources itself.
                identifierMethod = clazz.getDeclaredMethod("getIdentifier",
                        String.class,String.class,String.class);
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }

        try {
            // Invoked on the caller's instance, so subclasses still run their own override through
            // normal virtual dispatch.
            Integer result = (Integer) identifierMethod.invoke(resources,name,defType,defPackage);
            if (result != null) return result.intValue();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
}
