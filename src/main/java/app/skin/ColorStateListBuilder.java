/*
 * Turns a protocol state-color list into an Android ColorStateList. Each color goes through the
 * shared color parser, and each entry becomes one state spec, kept in list order.
 */
package app.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.RestrictTo;

import com.lannonia.common.wonhot.facade.ColorParser;
import com.solvovan.AndroidSkinProtocol;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ColorStateListBuilder {

    public static ColorStateList createColorStateList(Context context, AndroidSkinProtocol.StateListColor stateListColor){
        if(stateListColor == null) return null;

        final int count = stateListColor.getStateColorCount();
        // A null message and an empty list both give null rather than an empty ColorStateList.
        if(count == 0) return null;

        // These are parallel arrays: row k of states pairs with colors[k]. ColorStateList returns
        // the color of the first row that matches, so list order sets priority.
        int[][] states = new int[count][];
        int[] colors = new int[count];

        int i = 0, j = 0;

        ColorParser parser = ColorValueParser.getInstance();

        while(i < count){
            final AndroidSkinProtocol.StateColor stateColor = stateListColor.getStateColor(i);
            // State 0 is the default row, matching every state. A true flag means the state must
            // be set. A negated id means the state must be absent.
            colors[j] = parser.parseColor(context, stateColor.getColor());
            if(stateColor.getState() == 0){
                states[j] = new int[0];
            }else if(stateColor.getFlag()) {
                states[j] = new int[]{stateColor.getState()};
            }else{
                // For example, id 5 with the flag false becomes the spec {-5}.
                states[j] = new int[]{-stateColor.getState()};
            }
            i++;
            j++;
        }

        return new ColorStateList(states,colors);
    }

}
