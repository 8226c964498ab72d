/*
 * Sets fillViewport on a ScrollView from boolean attribute 450 of a protocol view, and does
 * nothing for other view types or attributes. The handler is one lazily created shared instance
 * got through getInstance, and its private constructor keeps other classes from creating more.
 */
package app.skin;

import android.view.View;
import android.widget.ScrollView;

import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol;

public class ScrollViewAttributeHandler extends SkinnableViewBase {
	private static ScrollViewAttributeHandler instance = null;
	public static ScrollViewAttributeHandler getInstance() {
		if (instance == null) {
			synchronized (ScrollViewAttributeHandler.class) {
				if (instance == null) {
					instance = new ScrollViewAttributeHandler();
				}
			}
		}
		return instance;
	}
	private ScrollViewAttributeHandler(){}
	@Override
	public void apply(View view, AndroidLayoutProtocol.View protocolView, AndroidSkinProtocol.Skin skin, View parent) {
		applyFillViewport(view,protocolView);
	}

	private void applyFillViewport(View view, AndroidLayoutProtocol.View protocolView) {
		if (!(view instanceof ScrollView)) {
			return ;
		}
		ScrollView target = (ScrollView) view;
		for (AndroidLayoutProtocol.BooleanAttribute attr:protocolView.getBoolAttributeList()) {
			switch (attr.getType()) {
				// With several 450 entries the last one decides, since each call overwrites the
				// flag set before.
				case 450: {
					target.setFillViewport(attr.getValue());
				}break;
				default:break;

			}
		}
	}
}
