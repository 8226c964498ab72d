package com.lannonia.common.wonhot.facade;

/**
 * dip2px and dp2px are paired names for one direction, as are px2dip and px2dp. Pixel results are
 * int.
 */
@FacadeApi
public interface DensityHelper {

    /**
     * dp转成pix
     *
     * @param dip 数值
     * @return int 像素
     */
    @FacadeApi
    int dip2px(float dip);

    /**
     * dp转成pix
     *
     * @param dp 数值
     * @return int 像素
     */
    @FacadeApi
    int dp2px(float dp);

    /**
     * 像素转成dip
     *
     * @param pix 像素
     * @return float dp数值
     */
    @FacadeApi
    float px2dip(int pix);

    /**
     * 像素转成dip
     *
     * @param pix 像素
     * @return float dp数值
     */
    @FacadeApi
    float px2dp(int pix);

}
