/*
 * Builds a StateListDrawable from a protocol list in which each entry carries a nested drawable as
 * serialized bytes, plus a state id and flag. Gradient and vector entries are decoded and built by
 * their own builders. Entries of any other type, entries without a drawable and entries that fail
 * to parse are skipped, so the result may hold fewer states than the list.
 */
package app.skin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.RestrictTo;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solvovan.AndroidSkinProtocol;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class StateListDrawableBuilder {

    public static StateListDrawable createStateListDrawable(Context context, AndroidSkinProtocol.StateListDrawable stateListDrawable){
        if(stateListDrawable == null) return null;

        final int count = stateListDrawable.getDrawableCount();
        // An empty list gives null, but a list whose entries are all skipped gives an empty
        // StateListDrawable.
        if(count == 0) return null;

        StateListDrawable drawable = new StateListDrawable();

        for(AndroidSkinProtocol.StateDrawable stateDrawable : stateListDrawable.getDrawableList()){

            if(!stateDrawable.hasDrawable()) continue;

            Drawable drawable1 = null;
            if(stateDrawable.getDrawable().getDrawableType() == AndroidSkinProtocol.DrawableType.GRADIENT_DRAWABLE){
                try {
                    AndroidSkinProtocol.GradientDrawable gradientDrawable = AndroidSkinProtocol.GradientDrawable.parseFrom(stateDrawable.getDrawable().getDrawable());
                    drawable1 = GradientDrawableBuilder.createGradientDrawable(context,gradientDrawable);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }else if(stateDrawable.getDrawable().getDrawableType() == AndroidSkinProtocol.DrawableType.VECTOR_DRAWABLE){
                try {
                    AndroidSkinProtocol.VectorDrawable vectorDrawable = AndroidSkinProtocol.VectorDrawable.parseFrom(stateDrawable.getDrawable().getDrawable());
                    drawable1 = VectorDrawableBuilder.createVectorDrawable(context, vectorDrawable);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }

            if(drawable1 == null) continue;

            // A true flag requires the state, and false requires its absence through the negated
            // id; unlike ColorStateListBuilder, state 0 gets no empty wildcard spec here.
            // StateListDrawable uses the first matching entry, so list order sets priority.
            int[] stateSet = stateDrawable.getFlag() ? new int[]{stateDrawable.getState()} : new int[]{-stateDrawable.getState()};

            drawable.addState(stateSet,drawable1);

        }

        return drawable;

    }

}
