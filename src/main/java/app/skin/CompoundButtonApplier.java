/*
 * Applies compiled attributes to a CompoundButton at runtime and wires its check-state events.
 * apply reads the string attributes first and the integer attributes second, so when both carry
 * type 463 the integer tint is set last. Strings of types 464 and 465 are stored as view tags
 * under two process-wide keys. A single shared listener then reads the tag that matches the new
 * checked state and passes it, with the button, to the delegate through EventDelegateFactory. The
 * delegate is held both here and in the listener, and setDelegate replaces both.
 */
package app.skin;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.lannonia.common.wonhot.facade.EventDelegateWare;
import com.lannonia.common.wonhot.factory.EventDelegateFactory;
import com.lannonia.common.wonhot.factory.IdentifyHelperFactory;
import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol;

public class CompoundButtonApplier extends SkinnableViewBase implements EventDelegateWare {
    /**
     * Tag key for the event string fired when the button becomes checked; it is generated once, at
     * class load.
     */
    private static final int checkedTagKey;

    static {
        checkedTagKey = IdentifyHelperFactory.create().generateIdentifier();
    }

    /**
     * Tag key for the event string fired when the button becomes unchecked, generated the same way
     * as the checked key.
     */
    private static final int uncheckedTagKey;

    static {
        uncheckedTagKey = IdentifyHelperFactory.create().generateIdentifier();
    }

    private Object delegate;
    /**
     * One listener instance is shared by every button this applier binds, and it carries the
     * delegate current when it was built.
     */
    private CheckedChangeListener checkListener;

    CompoundButtonApplier(Object delegate) {
        this.delegate = delegate;
        this.checkListener = new CheckedChangeListener(this.delegate);
    }

    private void applyIntAttributes(View view, AndroidLayoutProtocol.View viewProtocol, AndroidSkinProtocol.Skin skin) {
        // Views that are not CompoundButtons are skipped without error, so apply can be given any
        // view.
        if (!(view instanceof CompoundButton)) {
            return;
        }
        CompoundButton compoundButton = (CompoundButton) view;
        for (AndroidLayoutProtocol.IntegerAttribute attribute : viewProtocol.getIntAttributeList()) {

            switch (attribute.getType()) {
                case 462:
                    // setButtonTintMode and setButtonTintList exist only from API 21, so on older
                    // devices these attributes are skipped.
                    if (android.os.Build.VERSION.SDK_INT >= 21) {
                        int value = attribute.getValue();
                        // The stored integer is matched against the library's own mode constants
                        // and mapped to the platform enum. An unmatched value, including CLEAR's,
                        // leaves the current tint mode unchanged.
                        if (com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.SRC_OVER.getValue() == value) {
                            compoundButton.setButtonTintMode(PorterDuff.Mode.SRC_OVER);
                        } else if (com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.SRC_IN.getValue() == value) {
                            compoundButton.setButtonTintMode(PorterDuff.Mode.SRC_IN);
                        } else if (com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.SCREEN.getValue() == value) {
                            compoundButton.setButtonTintMode(PorterDuff.Mode.SCREEN);
                        } else if (com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.SRC_ATOP.getValue() == value) {
                            compoundButton.setButtonTintMode(PorterDuff.Mode.SRC_ATOP);
                        } else if (com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.MULTIPLY.getValue() == value) {
                            compoundButton.setButtonTintMode(PorterDuff.Mode.MULTIPLY);
                        } else if (com.lannonia.common.wonhot.attribute.compiler.consts.PorterDuff.Mode.ADD.getValue() == value) {
                            compoundButton.setButtonTintMode(PorterDuff.Mode.ADD);
                        }
                    }
                    break;
                case 463:
                    if (Build.VERSION.SDK_INT >= 21) {
                        int colorValue = attribute.getValue();
                        // The integer is used directly as one ARGB color for every state.
                        compoundButton.setButtonTintList(ColorStateList.valueOf(colorValue));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void bindCheckedTag(CompoundButton compoundButton, String tag) {
        // A null or empty tag does nothing, so no listener is installed for it.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        compoundButton.setTag(checkedTagKey, tag);
        // The unchecked binder sets this same instance again, so either tag on its own is enough
        // to install the listener.
        compoundButton.setOnCheckedChangeListener(checkListener);
    }

    private void applyStringAttributes(View view, AndroidLayoutProtocol.View viewProtocol, AndroidSkinProtocol.Skin skin) {
        if (!(view instanceof CompoundButton)) {
            return;
        }
        CompoundButton compoundButton = (CompoundButton) view;
        for (AndroidLayoutProtocol.StringAttribute attribute : viewProtocol.getAttributeList()) {

            switch (attribute.getType()) {
                case 463: {
                    // Only values the color parser accepts as color attributes are applied;
                    // anything else leaves the tint untouched.
                    if (colorParser.isColorAttribute(attribute.getValue())) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            ColorStateList stateList = colorParser.parseColor(view.getContext(), attribute.getValue(), skin);
                            if (stateList != null) {
                                compoundButton.setButtonTintList(stateList);
                            }
                            // When the plain parse returns a nonzero color, it replaces the state
                            // list set just above. A result of 0, which is also transparent black,
                            // leaves the earlier list in place.
                            int colorValue = colorParser.parseColor(view.getContext(), attribute.getValue());
                            if (colorValue != 0) {
                                compoundButton.setButtonTintList(ColorStateList.valueOf(colorValue));
                            }
                        }
                    }
                    break;
                }
                case 460: {
                    Drawable drawable = null;
                    if (drawableParser.isDrawableAttribute(attribute.getValue())) {
                        drawable = drawableParser.parseDrawable(view.getContext(), attribute.getValue(), skin);
                    }
                    // A value that fails the drawable check or parses to null becomes a
                    // transparent ColorDrawable, so the button image is still replaced rather than
                    // left as before.
                    if (null == drawable) {
                        drawable = new ColorDrawable(Color.TRANSPARENT);
                    }
                    compoundButton.setButtonDrawable(drawable);
                    break;
                }
                case 464: {
                    bindCheckedTag(compoundButton, attribute.getValue());
                    break;
                }
                case 465: {
                    bindUncheckedTag(compoundButton, attribute.getValue());
                    break;
                }
            }
        }
    }

    private void bindUncheckedTag(CompoundButton compoundButton, String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        compoundButton.setTag(uncheckedTagKey, tag);
        compoundButton.setOnCheckedChangeListener(checkListener);
    }

    @Override
    public void apply(View view, AndroidLayoutProtocol.View viewProtocol, AndroidSkinProtocol.Skin skin, View contentView) {
        // String attributes go first so that a type 463 integer tint, applied second, is the one
        // that stays.
        applyStringAttributes(view, viewProtocol, skin);
        applyIntAttributes(view, viewProtocol, skin);
    }

    @Override
    public Object getDelegate() {
        return delegate;
    }

    @Override
    public void setDelegate(Object delegate) {
        // A new listener is built rather than the old one being updated, so buttons bound earlier
        // keep the listener and delegate they already had.
        this.delegate = delegate;
        this.checkListener = new CheckedChangeListener(this.delegate);
    }

    /**
     * Static, so it holds a reference only to the delegate and not to the applier.
     */
    private static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private Object delegate;

        CheckedChangeListener(Object delegate) {
            this.delegate = delegate;
        }

        private void dispatchEvent(String event, View currentView) {
            // A null delegate or an empty event string is dropped without error.
            if (null == delegate) {
                return;
            }
            if (TextUtils.isEmpty(event)) {
                return;
            }
            EventDelegateFactory.create().execute(delegate, event, currentView);
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // When a button is unchecked, isChecked is false and the uncheckedTagKey string is
            // read. A button bound with only a checked tag therefore dispatches nothing on
            // uncheck.
            Object tag = button.getTag(isChecked ? checkedTagKey : uncheckedTagKey);
            if (tag instanceof String) {
                dispatchEvent((String) tag, button);
            }
        }
    }
}
