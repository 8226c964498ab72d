/*
 * Reads a drawable selector XML file and turns it into a StateListDrawable message. It calls the
 * colour compiler's static readItems and parseState, so items are found and states encoded as in
 * colour selectors. For each item, compileItemDrawable tries the shape compiler and then the
 * vector compiler, and wraps the result in a Drawable message tagged with its type and holding the
 * serialised bytes. Both nested compilers are built from the same compile environment, and
 * setPreviewMode is passed on to them.
 */
package app.skin;

import android.content.Context;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;
import com.solvovan.AndroidSkinProtocol.Drawable;
import com.solvovan.AndroidSkinProtocol.DrawableType;
import com.solvovan.AndroidSkinProtocol.GradientDrawable;
import com.solvovan.AndroidSkinProtocol.StateDrawable;
import com.solvovan.AndroidSkinProtocol.StateListDrawable;
import com.solvovan.AndroidSkinProtocol.VectorDrawable;

import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Compiles a drawable "selector" file: one StateDrawable per item, in file order, with the item's state
 * and its drawable, a shape or vector file named by android:drawable or an inline shape. Items
 * without such a drawable are left out, and a selector without any (a colour selector) gives null.
 */
public class StateListCompilerImpl extends ResourceXmlChecker implements StateListDrawableCompiler {

    private static final String SELECTOR_TAG = "selector";

    private ContentProvider contentProvider;
    private ShapeDrawableLoader shapeCompiler;
    private VectorDrawableParser vectorCompiler;

    public StateListCompilerImpl(CompileEnvironment compileEnvironment) {
        contentProvider = compileEnvironment.getService(ContentProvider.class);
        shapeCompiler = new ShapeDrawableLoader(compileEnvironment);
        vectorCompiler = new VectorDrawableParser(compileEnvironment);
    }

    private Drawable compileItemDrawable(Context context, Element item) {
        GradientDrawable gradientDrawable = null;
        VectorDrawable vectorDrawable = null;
        String reference = item.getAttribute("android:drawable");
        if (!TextUtils.isEmpty(reference)) {
            // "@drawable/x" and "@skin:drawable/x" both name the file x
            String name = reference.substring(reference.lastIndexOf('/') + 1);
            // The shape compiler is asked first; the vector compiler gets the name only when no
            // shape came back. A reference with no slash, such as "x", gives lastIndexOf -1, so
            // the whole string is the name.
            gradientDrawable = shapeCompiler.resolveGradientDrawable(context, name);
            if (gradientDrawable == null) {
                vectorDrawable = vectorCompiler.resolveVectorDrawable(context, name);
            }
        } else {
            NodeList children = item.getChildNodes();
            // Inline form: the first element child that the shape compiler turns into a gradient
            // wins, and the loop stops there. Inline vectors are not tried.
            for (int i = 0; i < children.getLength() && gradientDrawable == null; i++) {
                if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
                    gradientDrawable = shapeCompiler.buildDrawable(context, children.item(i));
                }
            }
        }
        if (gradientDrawable != null) {
            // A gradient takes precedence over a vector.
            return Drawable.newBuilder().setDrawableType(DrawableType.GRADIENT_DRAWABLE)
                    .setDrawable(gradientDrawable.toByteString()).build();
        }
        if (vectorDrawable != null) {
            return Drawable.newBuilder().setDrawableType(DrawableType.VECTOR_DRAWABLE)
                    .setDrawable(vectorDrawable.toByteString()).build();
        }
        // Neither form gave a drawable, so the caller leaves this item out.
        return null;
    }

    @Override
    public StateListDrawable resolveStateListDrawable(Context context, String xmlPathName) {
        setName(xmlPathName);
        try {
            List<Element> items = StateListColorCompilerImpl.readItems(contentProvider, context, xmlPathName);
            if (items == null) {
                return null;
            }
            StateListDrawable.Builder builder = StateListDrawable.newBuilder();
            for (Element item : items) {
                Drawable drawable = compileItemDrawable(context, item);
                if (drawable != null) {
                    // Parsed only for items that kept a drawable, with the same signed encoding: a
                    // positive id means the state must be true.
                    int state = StateListColorCompilerImpl.parseState(context, item);
                    builder.addDrawable(StateDrawable.newBuilder().setState(Math.abs(state)).setFlag(state > 0).setDrawable(drawable));
                }
            }
            // An empty builder becomes null rather than an empty list, for example for a selector
            // whose items carry only android:color.
            return builder.getDrawableCount() > 0 ? builder.build() : null;
        } catch (Exception e) {
            // Any exception drops the whole list: the trace is printed, the message goes to
            // failOnPreview and null is returned.
            ThrowableExtension.printStackTrace(e);
            failOnPreview(e.getMessage());
            return null;
        }
    }

    @Override
    public boolean canCompileStateListDrawable(Context context, String xmlPathName) {
        // The same root check as for colour selectors.
        return isXmlRootNamed(context, xmlPathName, SELECTOR_TAG, contentProvider);
    }

    @Override
    public void setPreviewMode(boolean previewMode) {
        super.setPreviewMode(previewMode);
        // Both nested compilers follow this compiler's preview mode.
        shapeCompiler.setPreviewMode(previewMode);
        vectorCompiler.setPreviewMode(previewMode);
    }
}
