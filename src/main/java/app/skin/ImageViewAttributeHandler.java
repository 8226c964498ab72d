/*
 * Applies image attributes from a protocol view description to an ImageView, and does nothing for
 * any other view type. apply makes four passes, each over one attribute list of protocolView. The
 * string pass handles image source, tint and colour filter. The dimension pass handles maximum
 * width and height, the integer pass handles baseline, scale type, tint and tint mode, and the
 * boolean pass handles the layout flags. Image drawables taken from the skin go to the imageLoader
 * field, which setImageLoader can replace.
 */
package app.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.lannonia.common.wonhot.facade.ImageLoader;
import com.lannonia.common.wonhot.factory.DimensionParserFactory;
import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol;

public class ImageViewAttributeHandler extends SkinnableViewBase implements ImageLoaderAware{




	@Override
	public void apply(View view, AndroidLayoutProtocol.View protocolView, AndroidSkinProtocol.Skin skin, View parent) {
        // The string pass runs before the integer pass, so if both lists carry type 436 the
        // integer tint replaces the string one.
        applyImageSource(view.getContext(),view, protocolView,skin);
        applyMaxDimensions(view, protocolView);
        applyScaleAndTint(view, protocolView);
        applyBooleanFlags(view, protocolView);

	}

	private void applyImageSource(Context context,View view, AndroidLayoutProtocol.View protocolView,  AndroidSkinProtocol.Skin skin) {
		if (!(view instanceof ImageView)) {
			return ;
		}
		ImageView target = (ImageView) view;
    	for (AndroidLayoutProtocol.StringAttribute attr: protocolView.getAttributeList()) {
    		switch (attr.getType()) {
    		// Type 440 is the image source. "@null" and an image drawable that fails to parse
    		// clear the current image; a value that is not a skin drawable is parsed as it is.
    		case 440: {
    			if (!"@null".equals( attr.getValue())) {
    				String name = drawableParser.getSkinDrawableValue(attr.getValue());
    				if (TextUtils.isEmpty(name)){
                        target.setImageDrawable(drawableParser.parseDrawable(context,attr.getValue(),skin));
                    }else {
                        AndroidSkinProtocol.Drawable drawable = skin.getDrawableOrDefault(name, null);
            			// Only IMAGE_DRAWABLE entries go to the loader; a missing entry or any
            			// other drawable type falls back to drawableParser on the raw
            			// value.
            			if (drawable!=null && AndroidSkinProtocol.DrawableType.IMAGE_DRAWABLE == drawable.getDrawableType()) {
            					try {
                                    // The entry's bytes are decoded as an ImageDrawable message; a
                                    // decode failure or any exception thrown by the loader clears
                                    // the image instead of leaving the previous one shown.
                                    final AndroidSkinProtocol.ImageDrawable image = AndroidSkinProtocol.ImageDrawable.parseFrom(drawable.getDrawable());
                                    imageLoader.loadImage(target, image, skin);
                                }catch (Exception e){
                                    target.setImageDrawable(null);
                                    e.printStackTrace();
                                }
            			}else{
            				target.setImageDrawable(drawableParser.parseDrawable(context,attr.getValue(),skin));
            			}
                    }
    			}else {
    				target.setImageDrawable(null);
    			}
    		}
    		break;
    		case 436:{
    			// setImageTintList exists only from API 21, so older devices keep their current
    			// tint. A colour that is no skin state list is applied as a single colour.
    			if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP) {
    				ColorStateList color = colorParser.parseColor(context,attr.getValue(), skin);
					if (color==null) {
						color = ColorStateList.valueOf(colorParser.parseColor(context,attr.getValue()));
					}
					target.setImageTintList(color);
    			}    		
    		}
    		break;
    		case 441:{
    			// "color[,mode]"
    			String[] parts = attr.getValue().split(",");
				// String.split drops trailing empty strings, so a value made only of commas yields
				// an empty array; this break leaves the switch only, and the loop goes on with the
				// next attribute.
				if (parts.length == 0) {
					break;
				}
				String colorName = parts[0];
				// A value "a,b" gives colour name "a" and mode name "b"; with no comma, modeName
				// is null and is handed to TintModeParser.valueOf unchanged.
				String modeName = parts.length > 1 ? parts[1] : null;
				target.setColorFilter(colorParser.parseColor(context, colorName), TintModeParser.valueOf(modeName));
    		}
    		break;
    		default:break;
    		}
    	}
	}
	
	/**
	 * Dimension strings are turned into whole pixels with the view's display metrics, which is why
	 * the method returns early when the view has no Resources.
	 */
	private void applyMaxDimensions(View view, AndroidLayoutProtocol.View protocolView) {
		if (!(view instanceof ImageView)) {
			return ;
		}
		Resources source = view.getResources();
		if (source == null) return;
		DisplayMetrics metrics = source.getDisplayMetrics();
		ImageView target = (ImageView) view;
    	for (AndroidLayoutProtocol.DimensionAttribute attr: protocolView.getDimenAttributeList()) {
    		switch (attr.getType()) {
    		case 433:
    			target.setMaxWidth(DimensionParserFactory.create().parseInt(attr.getValue(), metrics));
    			break;
    		case 434:
    			target.setMaxHeight(DimensionParserFactory.create().parseInt(attr.getValue(), metrics));
    			break;
    		default:break;
    		}
    	}
	}
	private void applyScaleAndTint(View view, AndroidLayoutProtocol.View protocolView) {
		if (!(view instanceof ImageView)) {
			return ;
		}
		ImageView target = (ImageView) view;
    	for (AndroidLayoutProtocol.IntegerAttribute attr: protocolView.getIntAttributeList()) {
    		switch (attr.getType()) {
    		case 431:
    			target.setBaseline(attr.getValue());
    			break;
    		case 435:{
    			int value = attr.getValue();
				ImageView.ScaleType mode;
				// The stored int is matched against the compiler's ScaleType constants one by one;
				// an unmatched value becomes CENTER_CROP rather than leaving the current scale
				// type in place.
				if (com.lannonia.common.wonhot.attribute.compiler.consts.ScaleType.CENTER.getValue()==value) {
					mode = ImageView.ScaleType.CENTER;
				}else if (com.lannonia.common.wonhot.attribute.compiler.consts.ScaleType.CENTER_CROP.getValue()==value) {
					mode = ImageView.ScaleType.CENTER_CROP;
				}else if (com.lannonia.common.wonhot.attribute.compiler.consts.ScaleType.CENTER_INSIDE.getValue()==value) {
					mode = ImageView.ScaleType.CENTER_INSIDE;
				}else if (com.lannonia.common.wonhot.attribute.compiler.consts.ScaleType.FIT_CENTER.getValue()==value) {
					mode = ImageView.ScaleType.FIT_CENTER;
				}else if (com.lannonia.common.wonhot.attribute.compiler.consts.ScaleType.FIT_END.getValue()==value) {
					mode = ImageView.ScaleType.FIT_END;
				}else if (com.lannonia.common.wonhot.attribute.compiler.consts.ScaleType.FIT_START.getValue()==value) {
					mode = ImageView.ScaleType.FIT_START;
				}else if (com.lannonia.common.wonhot.attribute.compiler.consts.ScaleType.FIT_XY.getValue()==value) {
					mode = ImageView.ScaleType.FIT_XY;
				}else if (com.lannonia.common.wonhot.attribute.compiler.consts.ScaleType.MATRIX.getValue()==value) {
					mode = ImageView.ScaleType.MATRIX;
				}else {
					mode = ImageView.ScaleType.CENTER_CROP;
				} 
				target.setScaleType(mode);
    		}
    		break;
    		case 436:{
    			if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP) {
    				// Here the value is already a colour int, wrapped as a one-colour state list;
    				// below API 21 the entry is ignored.
    				target.setImageTintList(ColorStateList.valueOf(attr.getValue()));
    			}
    		}
    		break;
    		case 437:{
    			if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP) {
    				int value = attr.getValue();
					android.graphics.PorterDuff.Mode mode;
					// Only six blend modes are mapped; any other value leaves mode null, so the
					// view keeps its current tint mode.
					if (com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.ADD.getValue() == value) {
						mode = android.graphics.PorterDuff.Mode.ADD;
					} else if (com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.MULTIPLY.getValue() == value) {
						mode = android.graphics.PorterDuff.Mode.MULTIPLY;
					} else if (com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.SCREEN.getValue() == value) {
						mode = android.graphics.PorterDuff.Mode.SCREEN;
					} else if (com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.SRC_ATOP.getValue() == value) {
						mode = android.graphics.PorterDuff.Mode.SRC_ATOP;
					} else if (com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.SRC_IN.getValue() == value) {
						mode = android.graphics.PorterDuff.Mode.SRC_IN;
					} else if (com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.SRC_OVER.getValue() == value) {
						mode = android.graphics.PorterDuff.Mode.SRC_OVER;
					} else {
						mode = null;
					}
					if (mode!=null) {
						target.setImageTintMode(mode);
					}
    			}
    		}break;

    		default:break;
    		}
    	}
	}
	/**
	 * Boolean pass: 430 aligns the baseline to the bottom, 432 sets adjustViewBounds and 439 sets
	 * cropToPadding, each from the attribute's value; other types are skipped.
	 */
	private void applyBooleanFlags(View view, AndroidLayoutProtocol.View protocolView) {
		if (!(view instanceof ImageView)) {
			return ;
		}
		Resources source = view.getResources();
		if (source == null) return;
		ImageView target = (ImageView) view;
    	for (AndroidLayoutProtocol.BooleanAttribute attr: protocolView.getBoolAttributeList()) {
    		switch (attr.getType()) {
    		case 430:
    			target.setBaselineAlignBottom(attr.getValue());
    			break;
    		case 432:
    			target.setAdjustViewBounds(attr.getValue());
    			break;
    		case 439:
				target.setCropToPadding(attr.getValue());
    			break;
    		default:break;
    		}
    	}
	}

	/**
	 * Starts as the shared GlideImageLoader instance; a loader given to setImageLoader is used
	 * only by apply calls made afterwards.
	 */
	private ImageLoader imageLoader = GlideImageLoader.getInstance();

    @Override
    public void setImageLoader(@NonNull ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
