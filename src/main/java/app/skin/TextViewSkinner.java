/*
 * Applies the skin and layout attributes of a protocol view, given as typed attribute lists, to an
 * Android TextView. apply calls four handlers in a fixed order: string and resource values, then
 * dimensions, then integers, then booleans. Each handler switches on a numeric attribute type and
 * calls the matching TextView setter, and each returns at once for a view that is not a TextView.
 * Because later handlers run after earlier ones, an integer color or tint overrides the string
 * form of the same attribute, and the integer shadow color lands on the shadow geometry the
 * dimension pass just set. Text-change and editor-action event strings are stored as view tags and
 * sent to the delegate set through setDelegate, with "$text" replaced by the current text.
 */
package app.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lannonia.common.wonhot.facade.EventDelegateWare;
import com.lannonia.common.wonhot.factory.DimensionParserFactory;
import com.lannonia.common.wonhot.factory.EventDelegateFactory;
import com.lannonia.common.wonhot.factory.IdentifyHelperFactory;
import com.lannonia.common.wonhot.factory.TypefaceHelperFactory;
import com.lannonia.common.wonhot.utils.AttrValueParser;
import com.lannonia.common.wonhot.utils.RtlUtils;
import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol;

public class TextViewSkinner extends
		SkinnableViewBase implements EventDelegateWare {

	/**
	 * View-tag keys, generated once when the class loads and shared by every instance.
	 * textWatcherTag holds the text-change message template and editorActionTag holds the
	 * editor-action template. textWatcherInstanceTag holds the attached watcher, so a later apply
	 * can detach it.
	 */
	private final static int textWatcherTag = IdentifyHelperFactory.create().generateIdentifier();
	private final static int editorActionTag = IdentifyHelperFactory.create().generateIdentifier();
	private final static int textWatcherInstanceTag = IdentifyHelperFactory.create().generateIdentifier();
	
	/**
	 * Event target passed to each listener when onResourceAttrGroup creates it. Calling
	 * setDelegate later does not reach listeners that are already attached.
	 */
	private Object delegate;

	/**
	 * setCompoundDrawables draws each drawable inside its own bounds, so the bounds are set here
	 * to the drawable's minimum size. A drawable that reports 0 x 0 ends up with empty bounds, and
	 * null sides are skipped.
	 */
	private void fixDrawableBound(Drawable drawable) {
		if (drawable != null) {
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
		}
	}
	
	/**
	 * Handles string-valued attributes. Typeface, style, the four compound drawables and the IME
	 * label and id are only collected during the loop and applied after it. Their order in the
	 * list therefore does not matter, except that a later value for the same side or field
	 * replaces an earlier one.
	 */
	private void onResourceAttrGroup(View view, AndroidLayoutProtocol.View group, AndroidSkinProtocol.Skin skin) {
		if(!(view instanceof TextView)) {
			return;
		}
		
		Context context = view.getContext();
		TextView textView = (TextView)view;
		
		Typeface typeface = null;
		int style = Typeface.NORMAL;
		
		Drawable left = null;
		Drawable top = null;
		Drawable right = null;
		Drawable bottom = null;
		// Each has* flag records that a side was given even when parsing returned null. A side
		// that was given but parsed to null therefore clears that drawable instead of keeping the
		// old one.
		boolean hasLeft = false;
		boolean hasTop = false;
		boolean hasRight = false;
		boolean hasBottom = false;
		
		String imeActionLabel = null;
		int imeActionId = 0;
		ColorStateList colorStateList;
		
		for (AndroidLayoutProtocol.StringAttribute attr : group.getAttributeList()) {
			switch (attr.getType()) {
			case 323: // drawable left
				left = drawableParser.parseDrawable(context, attr.getValue(), skin);
				hasLeft = true;
				break;
			case 324: // drawable top
				top = drawableParser.parseDrawable(context, attr.getValue(), skin);
				hasTop = true;
				break;
			case 325: // drawable right
				right = drawableParser.parseDrawable(context, attr.getValue(), skin);
				hasRight = true;
				break;
			case 326: // drawable bottom
				bottom = drawableParser.parseDrawable(context, attr.getValue(), skin);
				hasBottom = true;
				break;
			case 327: // drawable start, mirrored for right-to-left layouts
				// Start maps to a physical side according to the layout direction at apply time.
				// In a left-to-right layout, a start entry listed after a left entry replaces it.
				if (RtlUtils.isRtl()) {
					right = drawableParser.parseDrawable(context, attr.getValue(), skin);
					hasRight = true;
				} else {
					left = drawableParser.parseDrawable(context, attr.getValue(), skin);
					hasLeft = true;
				}
				break;
			case 328: // drawable end, mirrored for right-to-left layouts
				if (RtlUtils.isRtl()) {
					left = drawableParser.parseDrawable(context, attr.getValue(), skin);
					hasLeft = true;
				} else {
					right = drawableParser.parseDrawable(context, attr.getValue(), skin);
					hasRight = true;
				}
				break;
			case 329: // compound drawable tint
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					colorStateList = colorParser.parseColor(context, attr.getValue(), skin);
					// The skin-aware parse runs first. When it yields no state list, the value is
					// parsed as a plain color int and wrapped in a single-state list.
					if(null == colorStateList) {
						colorStateList = ColorStateList.valueOf(colorParser.parseColor(context, attr.getValue()));
					}
					textView.setCompoundDrawableTintList(colorStateList);
				}
				break;
			case 345: // hint
				textView.setHint(stringResolver.resolve(view, attr.getValue()));
				break;
			case 346: // text
				textView.setText(stringResolver.resolve(view, attr.getValue()));
				break;
			case 363: // ime action label
				// Only stored here; the label is applied together with the id after the loop.
				imeActionLabel = stringResolver.resolve(view, attr.getValue());
				break;
			case 364: // ime action id
				imeActionId = AttrValueParser.parseInt(attr.getValue());
				break;
			case 365: // private ime options
				textView.setPrivateImeOptions(stringResolver.resolve(view, attr.getValue()));
				break;
			case 387: // text color
				colorStateList = colorParser.parseColor(context, attr.getValue(), skin);
				if(null == colorStateList) {
					textView.setTextColor(colorParser.parseColor(context, attr.getValue()));
				} else {
					textView.setTextColor(colorStateList);
				}
				break;
			case 388: { // text change event
				TextChangeWatcher watcher = new TextChangeWatcher(getDelegate(), textView);
				// Detach the watcher left by an earlier apply before attaching the new one.
				// Otherwise each re-skin would add another listener, and the event would fire once
				// per apply.
				Object oldWatcher = textView.getTag(textWatcherInstanceTag);
				if(oldWatcher instanceof TextWatcher) {
					textView.removeTextChangedListener((TextWatcher)oldWatcher);
				}
				// The watcher reads the template back from this tag when text changes. A text
				// entry that comes earlier in the same list is set before the watcher exists, so
				// it does not trigger the watcher.
				textView.setTag(textWatcherTag, attr.getValue());
				textView.setTag(textWatcherInstanceTag, watcher);
				textView.addTextChangedListener(watcher);
				break;}
			case 389: { // editor action event
				EditorActionListener listener = new EditorActionListener(getDelegate());
				textView.setTag(editorActionTag, attr.getValue());
				// setOnEditorActionListener replaces any previous listener, so no explicit removal
				// is needed here, unlike for the text watcher.
				textView.setOnEditorActionListener(listener);
				break;}
			case 400: // highlight color
				textView.setHighlightColor(colorParser.parseColor(context, attr.getValue()));
				break;
			case 402: // hint text color
				colorStateList = colorParser.parseColor(context, attr.getValue(), skin);
				if(null == colorStateList) {
					textView.setHintTextColor(colorParser.parseColor(context, attr.getValue()));
				} else {
					textView.setHintTextColor(colorStateList);
				}
				break;
			case 403: // link text color
				colorStateList = colorParser.parseColor(context, attr.getValue(), skin);
				if(null == colorStateList) {
					textView.setLinkTextColor(colorParser.parseColor(context, attr.getValue()));
				} else {
					textView.setLinkTextColor(colorStateList);
				}
				break;
			case 405: // typeface
				// Resolved by name through the typeface helper, and applied together with the
				// style after the loop.
				typeface = TypefaceHelperFactory.create().get(context, stringResolver.resolve(view, attr.getValue()));
				break;
			case 407: { // text style
				// Reset so that a second style entry replaces the first instead of merging with
				// it. Tokens are matched exactly after lowercasing: "Bold|Italic" gives BOLD |
				// ITALIC, which is 3. Unrecognised tokens add nothing, and so do tokens with
				// spaces around the bar, such as "bold | italic".
				style = Typeface.NORMAL;
				for (String item : attr.getValue().trim().toLowerCase().split("[|]")) {
					switch (item) {
					case "italic":
						style |= Typeface.ITALIC;
						break;
					case "bold":
						style |= Typeface.BOLD;
						break;
					default:
						break;
					}
				}
				break;
			} 
			case 417: // font feature settings
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					textView.setFontFeatureSettings(stringResolver.resolve(view, attr.getValue()));
				}
				break;
			default:
				break;
			}
		}
		
		// Called on every pass with whatever was collected. When no typeface or style entry was
		// present, it receives null and NORMAL.
		textView.setTypeface(typeface, style);
		
		// keep the compound drawables that were not given
		if(hasLeft || hasTop || hasRight || hasBottom) {
			// getCompoundDrawables returns left, top, right and bottom in that order. Sides not
			// given in this group keep their current drawable.
			Drawable[] drawables = textView.getCompoundDrawables();
			if(drawables.length == 4) {
				if(!hasLeft) {
					left = drawables[0];
				}
				if(!hasTop) {
					top = drawables[1];
				}
				if(!hasRight) {
					right = drawables[2];
				}
				if(!hasBottom) {
					bottom = drawables[3];
				}
				fixDrawableBound(left);
				fixDrawableBound(top);
				fixDrawableBound(right);
				fixDrawableBound(bottom);
				textView.setCompoundDrawables(left, top, right, bottom);
			}
		}
		
		// The label is applied only when it is non-empty. The id stays 0 if no id entry was given.
		if(!TextUtils.isEmpty(imeActionLabel)) {
			textView.setImeActionLabel(imeActionLabel, imeActionId);
		}
	}
	
	/**
	 * Forwards text edits to the delegate captured at construction, but only while the view has
	 * focus. Programmatic text changes on an unfocused view therefore send nothing.
	 */
	private static class TextChangeWatcher implements TextWatcher {
		private Object delegate;
		private TextView textView;
		
		TextChangeWatcher(Object delegate, TextView textView) {
			this.delegate = delegate;
			this.textView = textView;
		}
		
		/**
		 * Does nothing when either delegate reference is null or the message is empty, for example
		 * when the template was an empty string.
		 */
		private void dispatchEvent(Object delegate, String message) {
			if(null == delegate || TextUtils.isEmpty(message)) {
				return;
			}
            if(null == this.delegate) {
            	return;
            }
            
			EventDelegateFactory.create().execute(this.delegate, message, textView);
		}
		
		@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

		@Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

		@Override 
		public void afterTextChanged(Editable s) {
			if(!textView.hasFocus()) {
				return;
			}
			
			Object tag = textView.getTag(textWatcherTag);
			if(!(tag instanceof String)) {
				return;
			}
			
			String message = (String)tag;
			// Every occurrence of $text is replaced with the current text. For example, the
			// template "search($text)" with text "abc" becomes "search(abc)".
			message = message.replace("$text", textView.getText().toString());
			
			dispatchEvent(delegate, message);
		}
	};

	/**
	 * Forwards IME actions to the delegate captured at construction, using the same $text
	 * substitution as the text watcher.
	 */
	private static class EditorActionListener implements TextView.OnEditorActionListener {
		private Object delegate;
		
		public EditorActionListener(Object delegate) {
			this.delegate = delegate;
		}
		
		private void dispatchEvent(Object delegate, String message, TextView textView) {
			if(null == delegate || TextUtils.isEmpty(message)) {
				return;
			}
			
            if(null == this.delegate) {
            	return;
            }
            
			EventDelegateFactory.create().execute(this.delegate, message, textView);
		}
		
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            Object tag = v.getTag(editorActionTag);
			if(!(tag instanceof String)) {
				// Returns true on every path, including when no template is tagged, so the
				// TextView always receives the action as consumed.
				return true;
			}
			
			String message = (String)tag;
			message = message.replace("$text", v.getText().toString());
			
			dispatchEvent(delegate, message, v);
            
            return true;
        }
	}
	
	/**
	 * Handles dimension attributes, converting each value to pixels with the dimension parser and
	 * the view's display metrics. Shadow and line spacing are built from several values, so those
	 * are collected with NaN meaning "not given" and applied after the loop.
	 */
	private void onDimenAttrGroup(View view, AndroidLayoutProtocol.View group) {
		if(!(view instanceof TextView)) {
			return;
		}
		
		Resources resources = view.getResources();
		// Without resources there are no display metrics for the conversions, so the whole group
		// is skipped.
		if(null == resources) {
			return;
		}
		
		DisplayMetrics metrics = resources.getDisplayMetrics();
		TextView textView = (TextView)view;
	    
	    float  shadow_dx = Float.NaN;
	    float  shadow_dy = Float.NaN;
	    float  shadow_rd = Float.NaN;
		
	    float  line_spacing_extra = Float.NaN;
	    float  line_spacing_multiplier = Float.NaN;
		
		for (AndroidLayoutProtocol.DimensionAttribute attr : group.getDimenAttributeList()) {
			switch (attr.getType()) {
			case 404: // text size
				// The parser already returns pixels, so the size is set in COMPLEX_UNIT_PX to
				// avoid scaling it a second time.
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionParserFactory.create().parseFloat(attr.getValue(), metrics));
				break;
			case 333: // max height
				textView.setMaxHeight(DimensionParserFactory.create().parseInt(attr.getValue(), metrics));
				break;
			case 339: // max width
				textView.setMaxWidth(DimensionParserFactory.create().parseInt(attr.getValue(), metrics));
				break;
			case 337: // min height
				textView.setMinHeight(DimensionParserFactory.create().parseInt(attr.getValue(), metrics));
				break;
			case 343: // min width
				textView.setMinWidth(DimensionParserFactory.create().parseInt(attr.getValue(), metrics));
				break;
			case 335: // height
				textView.setHeight(DimensionParserFactory.create().parseInt(attr.getValue(), metrics));
				break;
			case 341: // width
				textView.setWidth(DimensionParserFactory.create().parseInt(attr.getValue(), metrics));
				break;
			case 331: // drawable padding
				textView.setCompoundDrawablePadding(DimensionParserFactory.create().parseInt(attr.getValue(), metrics));
				break;	
			case 411: // shadow dx
				shadow_dx = DimensionParserFactory.create().parseFloat(attr.getValue(), metrics);
				break;
			case 412: // shadow dy
				shadow_dy = DimensionParserFactory.create().parseFloat(attr.getValue(), metrics);
				break;
			case 413: // shadow radius
				shadow_rd = DimensionParserFactory.create().parseFloat(attr.getValue(), metrics);
				break;	
			case 358: // line spacing extra
				line_spacing_extra = DimensionParserFactory.create().parseFloat(attr.getValue(), metrics);
				break;
			case 359: // line spacing multiplier
				line_spacing_multiplier = DimensionParserFactory.create().parseFloat(attr.getValue(), metrics);
				break;	
			case 416: // letter spacing
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					textView.setLetterSpacing(DimensionParserFactory.create().parseFloat(attr.getValue(), metrics));
				}
				break;
			case 385: // line height
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					textView.setLineHeight(DimensionParserFactory.create().parseInt(attr.getValue(), metrics));
				}
				break;
			case 383: // first baseline to top height
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					textView.setFirstBaselineToTopHeight(DimensionParserFactory.create().parseInt(attr.getValue(), metrics));
				}
				break;
			case 384: // last baseline to bottom height
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					textView.setLastBaselineToBottomHeight(DimensionParserFactory.create().parseInt(attr.getValue(), metrics));
				}
				break;
			default:
				break;
			}
		}
		
		// Float.compare treats NaN as equal to NaN, so a result other than 0 means the value was
		// given. The shadow is applied only when dx, dy and radius are all given; any subset
		// leaves it unchanged. The existing shadow color is kept here, and the integer pass may
		// replace it afterwards.
		if(Float.compare(Float.NaN, shadow_dx) != 0 && 
			Float.compare(Float.NaN, shadow_dy) != 0 && 
			Float.compare(Float.NaN, shadow_rd) != 0) {
			
			textView.setShadowLayer(
					shadow_rd, shadow_dx, shadow_dy,
					textView.getShadowColor());
		}
		
		if(Float.compare(Float.NaN, line_spacing_extra) != 0 ||
				Float.compare(Float.NaN, line_spacing_multiplier) != 0) {
			
			// Either value alone is enough, and the missing one is taken from the view. For
			// example, an extra of 6px with no multiplier gives setLineSpacing(6, current
			// multiplier); note that the argument order is extra first.
			line_spacing_multiplier =  Float.compare(Float.NaN, line_spacing_multiplier) == 0 ? 
					textView.getLineSpacingMultiplier() : line_spacing_multiplier;
					
			line_spacing_extra =  Float.compare(Float.NaN, line_spacing_extra) == 0 ? 
					textView.getLineSpacingExtra() : line_spacing_extra;
			
			textView.setLineSpacing(line_spacing_extra, line_spacing_multiplier);
		}
	}

	/**
	 * Handles boolean attributes, mapping each one straight to its TextView setter.
	 */
	private void onStateAttrGroup(View view, AndroidLayoutProtocol.View group) {
		if(!(view instanceof TextView)) {
			return;
		}
		TextView textView = (TextView)view;
		
		for (AndroidLayoutProtocol.BooleanAttribute attr : group.getBoolAttributeList()) {
			switch (attr.getType()) {
				case 409: // all caps
					textView.setAllCaps(attr.getValue());
					break;
				case 352: // cursor visible
					textView.setCursorVisible(attr.getValue());
					break;
				case 355: // freezes text
					textView.setFreezesText(attr.getValue());
					break;
				case 347: // horizontally scrolling
					textView.setHorizontallyScrolling(attr.getValue());
					break;	
				case 351: // include font padding
					textView.setIncludeFontPadding(attr.getValue());
					break;
				case 374: // text is selectable
					textView.setTextIsSelectable(attr.getValue());
					break;
				case 322: // links clickable
					textView.setLinksClickable(attr.getValue());
					break;	
				case 320: // select all on focus
					textView.setSelectAllOnFocus(attr.getValue());
					break;
				case 348: // single line
					textView.setSingleLine(attr.getValue());
					break;
				case 357: // password
					// Only true is acted on. False leaves any existing transformation method in
					// place.
					if (attr.getValue()) {
						textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
					} 
					break;
				// Both type codes set the enabled state.
				case 312:
				case 356: // enabled
					textView.setEnabled(attr.getValue());
					break;
				case 415: // fallback line spacing
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						textView.setFallbackLineSpacing(attr.getValue());
					} 
					break;	
				case 414: // elegant text height
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						textView.setElegantTextHeight(attr.getValue());
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Handles integer attributes. Because this pass runs after the resource pass, integer colors
	 * and tint here win over the string forms of the same attributes.
	 */
	private void onIntAttrGroup(View view, AndroidLayoutProtocol.View group) {
		if(!(view instanceof TextView)) {
			return;
		}
		
		TextView textView = (TextView)view;

		for (AndroidLayoutProtocol.IntegerAttribute attr : group.getIntAttributeList()) {
			switch (attr.getType()) {
			case 336: // min lines
				textView.setMinLines(attr.getValue());
				break;
			case 332: // max lines
				textView.setMaxLines(attr.getValue());
				break;
			case 334: // lines
				textView.setLines(attr.getValue());
				break;
			case 350: // marquee repeat limit
				textView.setMarqueeRepeatLimit(attr.getValue());
				break;
			case 349:{ // ellipsize
				int value = attr.getValue();
				TextUtils.TruncateAt truncateAt = null;
				// Maps the compiler's ellipsize constants to TruncateAt. An unrecognised value
				// leaves the current ellipsize unchanged.
				if (value == com.lannonia.common.wonhot.attribute.compiler.consts.TextView.TruncateAt.MARQUEE.getValue()) {
					truncateAt = TextUtils.TruncateAt.MARQUEE;
				} else if (value == com.lannonia.common.wonhot.attribute.compiler.consts.TextView.TruncateAt.END.getValue()) {
					truncateAt = TextUtils.TruncateAt.END;
				} else if (value == com.lannonia.common.wonhot.attribute.compiler.consts.TextView.TruncateAt.MIDDLE.getValue()) {
					truncateAt = TextUtils.TruncateAt.MIDDLE;
				}  else if (value == com.lannonia.common.wonhot.attribute.compiler.consts.TextView.TruncateAt.START.getValue()) {
					truncateAt = TextUtils.TruncateAt.START;
				} 
				
				if(null != truncateAt)
					textView.setEllipsize(truncateAt);
				break;}
			case 338: // max ems
				textView.setMaxEms(attr.getValue());
				break;
			case 342: // min ems
				textView.setMinEms(attr.getValue());
				break;
			case 340: // ems
				textView.setEms(attr.getValue());
				break;
			case 360: // input type
				textView.setInputType(attr.getValue());
				break;
			case 362: // ime options
				textView.setImeOptions(attr.getValue());
				break;
			case 353: { // max length
				int maxLength = attr.getValue();
				// A negative length is ignored. The new array replaces every input filter already
				// on the view, not just an earlier length filter.
				if(maxLength >= 0) {
					InputFilter[] filters = new InputFilter[] {new InputFilter.LengthFilter(maxLength)};
					textView.setFilters(filters);
				}
				break;}
			case 330: // compound drawable tint mode
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					int value = attr.getValue();
					PorterDuff.Mode mode = null;
					// Only these seven modes are mapped. Any other value leaves the tint mode
					// unchanged.
					if(com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.CLEAR.getValue() == value) {
						mode = PorterDuff.Mode.CLEAR;
					} else if(com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.SRC_OVER.getValue() == value) {
						mode = PorterDuff.Mode.SRC_OVER;
					} else if(com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.SRC_IN.getValue() == value) {
						mode = PorterDuff.Mode.SRC_IN;
					} else if(com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.SRC_ATOP.getValue() == value) {
						mode = PorterDuff.Mode.SRC_ATOP;
					} else if(com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.MULTIPLY.getValue() == value) {
						mode = PorterDuff.Mode.MULTIPLY;
					} else if(com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.SCREEN.getValue() == value) {
						mode = PorterDuff.Mode.SCREEN;
					} else if(com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.ADD.getValue() == value) {
						mode = PorterDuff.Mode.ADD;
					} 
					
					if(null != mode) {
						textView.setCompoundDrawableTintMode(mode);
					}
				}
				break;
			case 329: // compound drawable tint
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					// An integer tint becomes a single-color list that is used for every state.
					ColorStateList colorStateList = ColorStateList.valueOf(attr.getValue());
					textView.setCompoundDrawableTintList(colorStateList);
				}
				
				break;
			case 321: // auto link mask
				textView.setAutoLinkMask(attr.getValue());
				break;
			case 376: // hyphenation frequency
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					textView.setHyphenationFrequency(attr.getValue());
				}
				break;
			case 382: // justification mode
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					textView.setJustificationMode(attr.getValue());
				} 
				break;
			case 410: // shadow color
				// Keeps the current radius and offsets and replaces only the color. The dimension
				// pass runs first, so any geometry set there is kept.
				textView.setShadowLayer(
						textView.getShadowRadius(), 
						textView.getShadowDx(), 
						textView.getShadowDy(), 
						attr.getValue());
				break;
			case 375: // break strategy
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					textView.setBreakStrategy(attr.getValue());
				}
				break;	
			// These integer colors are single ARGB values applied to every state. They replace any
			// state list set by the resource pass.
			case 402: // hint text color
				textView.setHintTextColor(attr.getValue());
				break;
			case 403: // link text color
				textView.setLinkTextColor(attr.getValue());
				break;
			case 400: // highlight color
				textView.setHighlightColor(attr.getValue());
				break;
			case 387: // text color
				textView.setTextColor(attr.getValue());
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * The order of these calls matters. Dimensions run before integers so the shadow color lands
	 * on the new geometry, and resources run before integers so integer colors override resource
	 * colors.
	 */
	@Override
	public void apply(View view, AndroidLayoutProtocol.View origin, AndroidSkinProtocol.Skin skin, View container) {
		
		onResourceAttrGroup(view, origin, skin);
		onDimenAttrGroup(view, origin);
		onIntAttrGroup(view, origin);
		onStateAttrGroup(view, origin);
		
	}
	
	@Override
	public Object getDelegate() {
		return delegate;
	}

	/**
	 * Affects only listeners created by later apply calls.
	 */
	@Override
	public void setDelegate(Object delegate) {
		this.delegate = delegate;
	}
	
	
}
