/*
 * Applies RelativeLayout rules from a protocol view. Boolean rules place a child against its
 * parent, string rules place it against a sibling named by id, and type 230 sets the
 * ignore-gravity child of a RelativeLayout itself. getInstance creates one shared handler lazily
 * under a class lock. apply runs the boolean pass before the sibling pass; each pass edits the
 * view's existing RelativeLayout.LayoutParams in place and sets them back on the view. A view
 * whose params are of another type gets no layout rules.
 */
package app.skin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol;

public class RelativeLayoutAttributeHandler extends SkinnableViewBase{
	private static RelativeLayoutAttributeHandler instance = null;
	/**
	 * The outer null test skips locking once the handler exists; the inner test stops two threads
	 * that both saw null from each creating one.
	 */
	public static RelativeLayoutAttributeHandler getInstance() {
		if (instance == null) {
			synchronized (RelativeLayoutAttributeHandler.class) {
				if (instance == null) {
					instance = new RelativeLayoutAttributeHandler();
				}
			}
		}
		
		return instance;
	}
	private RelativeLayoutAttributeHandler(){}
	@Override
	public void apply(View view, AndroidLayoutProtocol.View protocolView, AndroidSkinProtocol.Skin skin, View parent) {
		applyBoolRules(view, protocolView);
		applyLayoutRules(view,protocolView,parent);
	}
	private void applyLayoutRules(View view, AndroidLayoutProtocol.View protocolView, View parent) {
		// param stays null when the view has no RelativeLayout params; the sibling rules are then
		// skipped, but type 230 still runs because it acts on the view itself.
		RelativeLayout.LayoutParams param = null;
		final ViewGroup.LayoutParams inner = view.getLayoutParams();
    	if (inner instanceof RelativeLayout.LayoutParams) {
    		param = (RelativeLayout.LayoutParams) inner;
    	}
    	for (AndroidLayoutProtocol.StringAttribute attr: protocolView.getAttributeList()) {
    		switch (attr.getType()) {
    		case 230:{
				// The ignore-gravity id is looked up from the view itself, while the sibling rules
				// below look names up from parent.
				if (view instanceof RelativeLayout)
				((RelativeLayout)view).setIgnoreGravity(viewIdResolver.nameToId(view, attr.getValue()));
    		}break;
    			case 233:{
					if (param != null)
						param.addRule(RelativeLayout.LEFT_OF, viewIdResolver.nameToId(parent, attr.getValue()));
				}break;
    			case 234:{
					if (param != null)
						param.addRule(RelativeLayout.RIGHT_OF, viewIdResolver.nameToId(parent, attr.getValue()));
				}break;
    			case 235:{
					if (param != null)
						param.addRule(RelativeLayout.ABOVE, viewIdResolver.nameToId(parent, attr.getValue()));
				}break;
    			case 236:{
					if (param != null)
						param.addRule(RelativeLayout.BELOW, viewIdResolver.nameToId(parent, attr.getValue()));
				}break;
    			case 237:{
					if (param != null)
						param.addRule(RelativeLayout.ALIGN_BASELINE, viewIdResolver.nameToId(parent, attr.getValue()));
				}break;
    			case 238:{
					if (param != null)
						param.addRule(RelativeLayout.ALIGN_LEFT, viewIdResolver.nameToId(parent, attr.getValue()));
				}break;
    			case 239:{
					if (param != null)
						param.addRule(RelativeLayout.ALIGN_TOP, viewIdResolver.nameToId(parent, attr.getValue()));
				}break;
    			case 240:{
					if (param != null)
						param.addRule(RelativeLayout.ALIGN_RIGHT, viewIdResolver.nameToId(parent, attr.getValue()));
				}break;
    			case 241:{
					if (param != null)
						param.addRule(RelativeLayout.ALIGN_BOTTOM, viewIdResolver.nameToId(parent, attr.getValue()));
				}break;
    			case 249:{
					// The start and end rules exist only from API 17, so older devices ignore
					// these four attributes.
					if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
						if (param != null)
							param.addRule(RelativeLayout.START_OF, viewIdResolver.nameToId(parent, attr.getValue()));
					}
				}break;
    			case 250:{
					if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
						if (param != null)
							param.addRule(RelativeLayout.END_OF, viewIdResolver.nameToId(parent, attr.getValue()));
					}
				}break;
    			case 251:{
					if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
						if (param != null)
							param.addRule(RelativeLayout.ALIGN_START, viewIdResolver.nameToId(parent, attr.getValue()));
					}
				}break;
    			case 252:{
					if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
						if (param != null)
							param.addRule(RelativeLayout.ALIGN_END, viewIdResolver.nameToId(parent, attr.getValue()));
					}
				}break;
    		default:break;
    		}
    	}
		// Setting the params back makes the view take up the rules added above at its next layout.
		if (param != null) {
			view.setLayoutParams(param);
		}
	}
	
	private void applyRuleInts(View view, AndroidLayoutProtocol.View protocolView) {
		final ViewGroup.LayoutParams param = view.getLayoutParams();
    	if (param == null) return;
    	if (!(param instanceof RelativeLayout.LayoutParams)) return;
    	final RelativeLayout.LayoutParams self = (RelativeLayout.LayoutParams) param;
    	
    	for (AndroidLayoutProtocol.IntegerAttribute attr:protocolView.getIntAttributeList()) {
    		if (attr.getValue() < 0) continue;
    		try{
    			self.addRule(attr.getValue());
    		}catch (Exception e) {}
    	}
	}
	private void applyBoolRules(View view,AndroidLayoutProtocol.View protocolView) {
		final ViewGroup.LayoutParams param = view.getLayoutParams();
    	if (param == null) return;
    	if (!(param instanceof RelativeLayout.LayoutParams)) return;
    	final RelativeLayout.LayoutParams self = (RelativeLayout.LayoutParams) param;
    	
    	for (AndroidLayoutProtocol.BooleanAttribute attr:protocolView.getBoolAttributeList()) {
    		// A false rule is not added; only 232 takes the value itself.
    		if (!attr.getValue() && attr.getType() != 232) continue;
    		// Each true flag adds a parent-relative rule with no anchor id; types not listed here
    		// do nothing.
    		switch (attr.getType()) {
				case 243:
					self.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					break;
				case 245:
					self.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					break;
				case 242:
					self.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					break;
				case 244:
					self.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					break;
				case 248:
					self.addRule(RelativeLayout.CENTER_VERTICAL);
					break;
				case 247:
					self.addRule(RelativeLayout.CENTER_HORIZONTAL);
					break;
				case 246:
					self.addRule(RelativeLayout.CENTER_IN_PARENT);
					break;
				case 253:
					if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
						self.addRule(RelativeLayout.ALIGN_PARENT_START);
					}
					break;
				case 254:
					if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
						self.addRule(RelativeLayout.ALIGN_PARENT_END);
					}
					break;
				case 232:
					// alignWithParent lets a rule whose anchor is missing fall back to the
					// parent's edge; because it copies the value, false clears it.
					self.alignWithParent = attr.getValue();
					break;
    		}
    	}
    	// The params are set back even when no attribute matched.
    	view.setLayoutParams(self);
	}
}
