/*
 * Converts between dp and pixels using the system display density, through one lazily created
 * shared instance. The dip methods use the density read once when the instance is built, while the
 * dp methods read it again on every call.
 */
package app.skin;

import android.content.res.Resources;

import com.lannonia.common.wonhot.facade.DensityHelper;

public class DensityHelperImpl implements DensityHelper {
    private static volatile DensityHelper instance;
    private float density = Resources.getSystem().getDisplayMetrics().density;

    private DensityHelperImpl() {

    }

    public static DensityHelper getInstance() {
        if (instance == null) {
            synchronized (DensityHelperImpl.class) {
                if (instance == null) {
                    instance = new DensityHelperImpl();
                }
            }
        }
        return instance;

    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    @Override
    public int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds a non-negative result: at density 1.5, 3 dp gives
        // 4.5 + 0.5 = 5 px.
        final float scale = density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    @Override
    public int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dip
     */
    @Override
    public float px2dip(int pxValue) {
        final float scale = density;
        // Float division with no rounding, so at density 2.0, 15 px gives 7.5.
        return pxValue / scale;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的unit 转成为 dp
     */
    @Override
    public float px2dp(int pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return pxValue / scale;
    }
}
