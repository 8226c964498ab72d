/*
 * Reports whether layout is right-to-left, either for one view or for the default locale. Both
 * methods return false below API 17.
 */
package com.lannonia.common.wonhot.utils;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.lannonia.common.wonhot.facade.FacadeApi;

import java.util.Locale;

@FacadeApi
public class RtlUtils {
    @FacadeApi
    public static boolean isLayoutRtl(View view) {
        // getLayoutDirection was added in API 17, so older devices are always treated as
        // left-to-right.
        if (Build.VERSION.SDK_INT < 17) {
            return false;
        }

        // 1 is the value of View.LAYOUT_DIRECTION_RTL.
        return (1 == view.getLayoutDirection());
    }

    @FacadeApi
    public static boolean isRtl() {
        if (Build.VERSION.SDK_INT < 17) {
            return false;
        }

        // Uses the process-wide default locale, not any view's resolved direction.
        return (1 == TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()));
    }
}
