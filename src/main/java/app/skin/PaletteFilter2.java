package app.skin;

import android.content.Context;

import com.lannonia.common.wonhot.facade.PaletteProvider;

public class PaletteFilter2 extends BaseColorFilter {
    private PaletteProvider paletteProvider;

    public PaletteFilter2(PaletteProvider paletteProvider) {
        this.paletteProvider = paletteProvider;
    }

    @Override
    public String filter(NextStringFilter next, Context context, String colorName) {
        String realColorName = colorName;
        final String prefix = "@color/";
        // Both "@color/x" and a bare "x" are checked against the palette. On a hit "@color/"
        // becomes "@palette/"; a bare name is returned unchanged.
        if (colorName.startsWith(prefix)) {
            realColorName = colorName.substring(prefix.length());
        }
        if (paletteProvider.getPaletteColor(realColorName) != null) {
            return colorName.replace("@color/", "@palette/");
        }
        return super.filter(next, context, colorName);
    }
}
