/*
 * Converts LinearLayout attribute text into integer attributes on a protocol view builder.
 * applyAttribute returns false for types other than 210 and 216. For those two it returns true
 * even when the value is not recognised and nothing is added to the builder.
 */
package app.skin;

import android.content.Context;

import com.lannonia.common.wonhot.attribute.compiler.consts.LinearLayout;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.solvovan.AndroidLayoutProtocol;

class LinearLayoutAttributeParser extends BaseAttributeBuilder {
	@Override
	public boolean applyAttribute(Context context, CompileEnvironment environment, AndroidLayoutProtocol.View.Builder builder, int type, String value) {
		AndroidLayoutProtocol.IntegerAttribute.Builder sub;
		switch (type) {
		case 210:{
			// Orientation is matched ignoring case: "Vertical" becomes 1 and "horizontal" 0, and
			// any other word adds no attribute.
			final String name = value.toLowerCase();
			int val;
			switch (name) {
				case "horizontal":
					val = 0;
					break;
				case "vertical":
					val = 1;
					break;
				default:
					return true;
			}
			sub = AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(type).setValue(val);
			break;
		}
		case 216:{
			// Only the whole value is trimmed, so "beginning|end" gives BEGINNING|END, while
			// "beginning | end" splits into "beginning " and " end", which match no flag and leave
			// val at 0.
			final String name = value.trim().toLowerCase();
			int val = 0;
			for (String flag:name.split("[|]")) {
				 switch (flag) {
					case "none":
						// "none" overrides every other flag
						val = LinearLayout.ShowDivider.SHOW_DIVIDER_NONE.getValue();
						sub = AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(type).setValue(val);
						builder.addIntAttribute(sub);
						return true;
					case "beginning":
						val |= LinearLayout.ShowDivider.SHOW_DIVIDER_BEGINNING.getValue();
						break;
					case "middle":
						val |= LinearLayout.ShowDivider.SHOW_DIVIDER_MIDDLE.getValue();
						break;
					case "end":
						val |= LinearLayout.ShowDivider.SHOW_DIVIDER_END.getValue();
						break;
					default: break;
				}
			}
			sub = AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(type).setValue(val);
			break;
		}
		default:
			return false;
		}
		builder.addIntAttribute(sub);
		return true;
	}
}
