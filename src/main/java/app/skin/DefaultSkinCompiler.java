/*
 * Compiles one resource path into a Skin message. It offers the path to six resolvers in a fixed
 * order (gradient, state list, vector, image, state-list colour, animation) and keeps the first
 * non-null result. Drawables are wrapped in a Drawable holding a type tag and the serialized
 * message. A state-list colour goes into the colour map instead. Every Skin returned holds exactly
 * one entry, keyed by the file name that ResourceFile.onlyGetFileName derives from the path.
 * isSkin asks the same resolvers whether any of them recognises the path.
 */
package app.skin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;
import com.lannonia.common.wonhot.facade.ResourceFile;
import com.lannonia.common.wonhot.facade.SkinCompiler;
import com.solvovan.AndroidSkinProtocol.AnimationDrawable;
import com.solvovan.AndroidSkinProtocol.Drawable;
import com.solvovan.AndroidSkinProtocol.DrawableType;
import com.solvovan.AndroidSkinProtocol.GradientDrawable;
import com.solvovan.AndroidSkinProtocol.ImageDrawable;
import com.solvovan.AndroidSkinProtocol.Skin;
import com.solvovan.AndroidSkinProtocol.StateListColor;
import com.solvovan.AndroidSkinProtocol.StateListDrawable;
import com.solvovan.AndroidSkinProtocol.VectorDrawable;

public class DefaultSkinCompiler extends ResourceXmlChecker implements SkinCompiler {

    /**
     * Each resolver is built from the same environment. The AnimationDrawableCompiler creates its
     * own second set of drawable compilers for its frames.
     */
    private VectorDrawableCompiler vectorCompiler;
    private AnimationCompiler animationCompiler;
    private GradientDrawableCompiler gradientCompiler;
    private ImageDrawableCompiler imageCompiler;
    private StateListDrawableCompiler stateListCompiler;
    private StateListColorCompiler stateListColorCompiler;
    private ResourceFile resourceFile;

    public DefaultSkinCompiler(CompileEnvironment compileEnvironment) {
        this.gradientCompiler = new ShapeDrawableLoader(compileEnvironment);
        this.stateListCompiler = new StateListCompilerImpl(compileEnvironment);
        this.imageCompiler = new ImageDrawableCompiler2(compileEnvironment);
        this.stateListColorCompiler = new StateListColorCompilerImpl(compileEnvironment);
        this.vectorCompiler = new VectorDrawableParser(compileEnvironment);
        this.animationCompiler = new AnimationDrawableCompiler(compileEnvironment);

        this.resourceFile = compileEnvironment.getService(ContentProvider.class)
                .getResourceFile();
    }

    /**
     * Returns null when no resolver accepts the path. Order decides ties: a file that both the
     * gradient and image compilers accept is stored as GRADIENT_DRAWABLE. Each resolver is given
     * the path, not shared parsed content.
     */
    @Nullable
    @Override
    public Skin compile(@NonNull Context context, @NonNull String path) {

        Skin.Builder builder = Skin.newBuilder();

        GradientDrawable gradientDrawable = gradientCompiler.resolveGradientDrawable(context, path);
        if (gradientDrawable != null) {
            Drawable drawable = Drawable.newBuilder()
                    .setDrawableType(DrawableType.GRADIENT_DRAWABLE)
                    .setDrawable(gradientDrawable.toByteString())
                    .build();
            builder.putDrawable(resourceFile.onlyGetFileName(path), drawable);
            return builder.build();
        }

        StateListDrawable stateListDrawable = stateListCompiler.resolveStateListDrawable(context, path);
        if (stateListDrawable != null) {
            Drawable drawable = Drawable.newBuilder()
                    .setDrawableType(DrawableType.STATE_LIST_DRAWABLE)
                    .setDrawable(stateListDrawable.toByteString())
                    .build();
            builder.putDrawable(resourceFile.onlyGetFileName(path), drawable);
            return builder.build();
        }

        VectorDrawable vectorDrawable = vectorCompiler.resolveVectorDrawable(context, path);
        if (vectorDrawable != null) {
            Drawable drawable = Drawable.newBuilder()
                    .setDrawableType(DrawableType.VECTOR_DRAWABLE)
                    .setDrawable(vectorDrawable.toByteString())
                    .build();
            builder.putDrawable(resourceFile.onlyGetFileName(path), drawable);
            return builder.build();
        }

        ImageDrawable imageDrawable = imageCompiler.resolveImageDrawable(context, path);
        if (imageDrawable != null) {
            Drawable drawable = Drawable.newBuilder()
                    .setDrawableType(DrawableType.IMAGE_DRAWABLE)
                    .setDrawable(imageDrawable.toByteString())
                    .build();
            builder.putDrawable(resourceFile.onlyGetFileName(path), drawable);
            return builder.build();
        }

        // State-list colours are stored with putColor instead of as a Drawable, under the same
        // file-name key.
        StateListColor stateListColor = stateListColorCompiler.resolveStateListColor(context, path);
        if (stateListColor != null) {
            builder.putColor(resourceFile.onlyGetFileName(path), stateListColor);
            return builder.build();
        }

        // Animation is tried last. getAnimation logs and reports its own failures, so a null here
        // covers both non-animation files and failed parses.
        AnimationDrawable animationDrawable = animationCompiler.getAnimation(context, path);
        if (animationDrawable != null) {
            Drawable drawable = Drawable.newBuilder()
                    .setDrawableType(DrawableType.ANIMATION_DRAWABLE)
                    .setDrawable(animationDrawable.toByteString())
                    .build();
            builder.putDrawable(resourceFile.onlyGetFileName(path), drawable);
            return builder.build();
        }

        return null;
    }

    @Override
    public boolean isSkin(Context context, String path) {
        // Short-circuits on the first check that returns true. The order differs from compile:
        // image and colour are checked before vector.
        boolean skin = gradientCompiler.canCompileGradientDrawable(context, path)
                || stateListCompiler.canCompileStateListDrawable(context, path)
                || imageCompiler.canCompileImageDrawable(context, path)
                || stateListColorCompiler.canCompileStateListColor(context, path)
                || vectorCompiler.canCompileVectorDrawable(context, path)
                || animationCompiler.hasAnimation(context, path);
        return skin;
    }
}
