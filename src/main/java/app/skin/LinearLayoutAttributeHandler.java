/*
 * Copies LinearLayout attributes from a protocol view onto a LinearLayout, and ignores other view
 * types. apply makes five passes, one per attribute list: divider padding from dimensions, then
 * orientation, shown dividers and baseline child index from integers. It then sets baseline
 * alignment and measure-with-largest-child from booleans, weight sum from floats, and lastly the
 * divider drawable from string attributes resolved against the skin. Integer values reach the
 * platform setters unchanged, so 210 must already be 0 or 1 and 216 a bit mask, as
 * LinearLayoutAttributeParser produces them.
 */
package app.skin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.lannonia.common.wonhot.factory.DimensionParserFactory;
import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol;

public class LinearLayoutAttributeHandler extends SkinnableViewBase{
	@Override
	public void apply(View view, AndroidLayoutProtocol.View protocolView, AndroidSkinProtocol.Skin skin, View parent) {
		applyDividerPadding(view,protocolView);
		applyIntAttributes(view,protocolView);
		applyBoolAttributes(view,protocolView);
		applyFloatAttributes(view,protocolView);
		applyDividerDrawable(view,protocolView,skin);
	}

	private void applyDividerDrawable(View view, AndroidLayoutProtocol.View protocolView, AndroidSkinProtocol.Skin skin) {
		if (!(view instanceof LinearLayout)) {
			return ;
		}

		LinearLayout target = (LinearLayout) view;
		Context context = view.getContext();
		for (AndroidLayoutProtocol.StringAttribute attr:protocolView.getAttributeList()) {
			// Only type 218 is read; with several entries each non-null drawable replaces the
			// previous one, so the last one that parses wins, and a null result keeps the current
			// divider.
			if (attr.getType()!= 218) continue;
			Drawable dr = drawableParser.parseDrawable(context,attr.getValue(),skin);
			if (dr!=null){
				target.setDividerDrawable(dr);
			}
		}
	}

	private void applyBoolAttributes(View view, AndroidLayoutProtocol.View protocolView) {
		if (!(view instanceof LinearLayout)) {
			return ;
		}

		LinearLayout target = (LinearLayout) view;
		for (AndroidLayoutProtocol.BooleanAttribute attr:protocolView.getBoolAttributeList()) {
			switch (attr.getType()) {
				case 212:{
					target.setBaselineAligned(attr.getValue());
					break;
				}
				case 215:{
					target.setMeasureWithLargestChildEnabled(attr.getValue());
				}break;
				default:break;

			}
		}
	}

	private void applyIntAttributes(View view, AndroidLayoutProtocol.View protocolView) {
		if (!(view instanceof LinearLayout)) {
			return ;
		}

		LinearLayout target = (LinearLayout) view;
		for (AndroidLayoutProtocol.IntegerAttribute attr:protocolView.getIntAttributeList()) {
			switch (attr.getType()) {
				case 210:{
					target.setOrientation(attr.getValue());
					break;
				}
				case 216:{
					target.setShowDividers(attr.getValue());
					break;
				}
				case 214:{
					target.setBaselineAlignedChildIndex(attr.getValue());
					break;
				}
				default:break;

			}
		}
	}

	private void applyFloatAttributes(View view, AndroidLayoutProtocol.View protocolView) {
		if (!(view instanceof LinearLayout)) {
			return ;
		}

		LinearLayout target = (LinearLayout) view;
		for (AndroidLayoutProtocol.FloatAttribute attr:protocolView.getFloatAttributeList()) {
			switch (attr.getType()) {
				case 213:{
					target.setWeightSum(attr.getValue());
				}break;
				default:break;

			}
		}
	}

	private void applyDividerPadding(View view, AndroidLayoutProtocol.View protocolView) {
		if (!(view instanceof LinearLayout)) {
			return ;
		}
		Resources resources = view.getResources();
		if (resources ==null) return;

		LinearLayout target = (LinearLayout) view;
		for (AndroidLayoutProtocol.DimensionAttribute attr:protocolView.getDimenAttributeList()) {
			switch (attr.getType()) {
				case 217:{
					// Padding is parsed into whole pixels with the view's display metrics; the
					// Resources check above guards that call.
					target.setDividerPadding(DimensionParserFactory.create().parseInt(attr.getValue(), resources.getDisplayMetrics()));
				}break;
				default:break;

			}
		}
	}
}
