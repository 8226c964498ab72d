/*
 * Turns a skin-protocol animation description into an AnimationDrawable frame by frame. Each item
 * carries a serialized nested drawable, and the item's declared type decides which builder decodes
 * it with protobuf parseFrom: vector, gradient or state list. Each built frame is added with the
 * item's duration. Frames that fail to parse or come back null are skipped, as are items of any
 * other type, so the result can hold fewer frames than the description has items.
 */
package app.skin;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.RestrictTo;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.protobuf.InvalidProtocolBufferException;
import com.solvovan.AndroidSkinProtocol;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimationDrawableBuilder {

    /**
     * Returns null for a null description and also when no frame was added, so callers get null
     * rather than an empty animation. For example, two items where one is a vector and the other's
     * bytes fail to parse give a one-frame drawable.
     */
    public static AnimationDrawable buildAnimationDrawable(Context context, AndroidSkinProtocol.AnimationDrawable animationDrawableStruct) {
        if (animationDrawableStruct == null) {
            return null;
        }
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(animationDrawableStruct.getOneshot());
        for (AndroidSkinProtocol.AnimationItem animationItem : animationDrawableStruct.getItemList()) {
            AndroidSkinProtocol.Drawable drawableStruct = animationItem.getDrawable();
            // The three type checks are separate ifs, but an item has a single type, so at most
            // one branch adds a frame per item.
            if (drawableStruct.getDrawableType() == AndroidSkinProtocol.DrawableType.VECTOR_DRAWABLE) {
                try {
                    VectorDrawableBuilder drawable = VectorDrawableBuilder.createVectorDrawable(context, AndroidSkinProtocol.VectorDrawable.parseFrom(drawableStruct.getDrawable()));
                    if (drawable != null) {
                        animationDrawable.addFrame(drawable, animationItem.getDuration());
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A parse failure drops only this frame, and the loop goes on with the next
                    // item.
                    ThrowableExtension.printStackTrace(e);
                }
            }
            if (drawableStruct.getDrawableType() == AndroidSkinProtocol.DrawableType.GRADIENT_DRAWABLE) {
                try {
                    GradientDrawable drawable = GradientDrawableBuilder.createGradientDrawable(context, AndroidSkinProtocol.GradientDrawable.parseFrom(drawableStruct.getDrawable()));
                    if (drawable != null) {
                        animationDrawable.addFrame(drawable, animationItem.getDuration());
                    }
                } catch (InvalidProtocolBufferException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            if (drawableStruct.getDrawableType() == AndroidSkinProtocol.DrawableType.STATE_LIST_DRAWABLE) {
                try {
                    StateListDrawable drawable = StateListDrawableBuilder.createStateListDrawable(context, AndroidSkinProtocol.StateListDrawable.parseFrom(drawableStruct.getDrawable()));
                    if (drawable != null) {
                        animationDrawable.addFrame(drawable, animationItem.getDuration());
                    }
                } catch (InvalidProtocolBufferException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        if (animationDrawable.getNumberOfFrames() == 0) {
            return null;
        }
        return animationDrawable;
    }
}
