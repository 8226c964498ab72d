/*
 * Static factory that returns the shared PaletteColorFilter singleton, so every caller sees the
 * same palette provider setting.
 */
package com.lannonia.common.wonhot.factory;

import com.lannonia.common.wonhot.facade.FacadeApi;
import com.lannonia.common.wonhot.facade.PaletteFilter;
import com.lannonia.common.wonhot.facade.filter.PaletteColorFilter;

@FacadeApi
public class PaletteFilterFactory {

    @FacadeApi
    public static PaletteFilter create() {
        return PaletteColorFilter.getInstance();
    }

}
