package app.skin;

import android.content.Context;

import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.SolidColorCompiler;

/**
 * The colours of a "resources" file by name, as the palette compiler reads them.
 */
public class SolidColorCompiler2 extends ResourcesPaletteCompiler implements SolidColorCompiler {

    public SolidColorCompiler2(CompileEnvironment compileEnvironment) {
        super(compileEnvironment);
    }

    @Override
    public boolean isSolidColor(Context ctx, String fileName) {
        return isPalette(ctx, fileName);
    }
}
