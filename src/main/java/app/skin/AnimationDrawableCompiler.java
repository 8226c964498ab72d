/*
 * Compiles an Android animation-list XML resource into the protocol's AnimationDrawable message.
 * getAnimation fetches the XML through the ContentProvider. parseDrawableStream builds a DOM and
 * closes the stream, and parseRootNode checks the root tag. parseAnimationList then reads the
 * oneshot flag and hands each item child to parseItem. Each item's drawable name goes to
 * createDrawable, which asks the gradient, state-list, vector and image compilers in turn and
 * wraps the first hit with its type tag. The context is held in mContext during a parse because
 * createDrawable reads it from there instead of taking it as an argument.
 */
package app.skin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;
import com.lannonia.common.wonhot.utils.ParseUtils;
import com.solvovan.AndroidSkinProtocol;
import com.solvovan.AndroidSkinProtocol.AnimationDrawable;
import com.solvovan.AndroidSkinProtocol.AnimationItem;
import com.solvovan.AndroidSkinProtocol.Drawable;
import com.solvovan.AndroidSkinProtocol.DrawableType;
import com.solvovan.AndroidSkinProtocol.GradientDrawable;
import com.solvovan.AndroidSkinProtocol.ImageDrawable;
import com.solvovan.AndroidSkinProtocol.StateListDrawable;
import com.solvovan.AndroidSkinProtocol.VectorDrawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AnimationDrawableCompiler extends ResourceXmlChecker implements AnimationCompiler {

    private static final String animationListTag = "animation-list";
    /**
     * Sub-compilers are built from the same CompileEnvironment as this instance. createDrawable
     * queries them for frame drawables, and setPreviewMode keeps their mode in step with this one.
     */
    private GradientDrawableCompiler gradientCompiler;
    private StateListDrawableCompiler stateListCompiler;
    private ImageDrawableCompiler imageCompiler;
    private VectorDrawableCompiler vectorCompiler;

    private ContentProvider contentProvider;

    /**
     * Context of the parse in progress. It is overwritten by each parseDrawableStream and
     * parseRootNode call and read later by createDrawable.
     */
    private Context mContext;

    public AnimationDrawableCompiler(CompileEnvironment compileEnvironment) {
        this.gradientCompiler = new ShapeDrawableLoader(compileEnvironment);
        this.stateListCompiler = new StateListCompilerImpl(compileEnvironment);
        this.imageCompiler = new ImageDrawableCompiler2(compileEnvironment);
        this.vectorCompiler = new VectorDrawableParser(compileEnvironment);

        this.contentProvider = compileEnvironment.getService(ContentProvider.class);
    }

    /**
     * Reads the root attributes first and then the element children. An android: prefix is removed
     * by cutting its 8 characters, so android:oneshot is matched as oneshot. tools: attributes are
     * skipped. Only oneshot is used, parsed with false as the fallback passed to
     * ParseUtils.parseBoolean.
     */
    private void parseAnimationList(Node node, AndroidSkinProtocol.AnimationDrawable.Builder builder) {
        NamedNodeMap attrs = node.getAttributes();
        for (int i = 0, size = attrs.getLength(); i < size; i++) {
            Node attrNode = attrs.item(i);
            String value = attrNode.getNodeValue();
            if (value == null) {
                continue;
            }
            String name = attrNode.getNodeName().trim();
            if (name.startsWith("android:")) {
                name = name.substring(8).trim();
            } else if (name.startsWith("tools:")) {
                continue;
            }

            if ("oneshot".equals(name)) {
                builder.setOneshot(ParseUtils.parseBoolean(value, false));
            }
        }

        // Only element children named item are parsed; text, comments and other tags are skipped.
        // Items are appended in document order, which fixes the frame order of the result.
        NodeList nodeList = node.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node0 = nodeList.item(i);
            if (node0.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            String tag = node0.getNodeName().trim();
            if (TextUtils.equals(tag, "item")) {
                parseItem(node0, builder);
            }
        }
    }

    /**
     * Returns null for a null stream without setting mContext. Parse exceptions propagate to
     * getAnimation. The finally block closes the stream whenever the try is entered, and a close
     * failure is only logged, so it cannot replace the parse outcome.
     */
    private AnimationDrawable parseDrawableStream(Context context, InputStream is) throws ParserConfigurationException, IOException, SAXException {
        if (is == null) {
            return null;
        }
        mContext = context;
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
                    .newInstance();
            // Even with namespace awareness on, attributes are matched through getNodeName, which
            // gives the qualified name. That is why the android: prefix is stripped by hand.
            documentBuilderFactory.setNamespaceAware(true);
            DocumentBuilder documentBuilder = documentBuilderFactory
                    .newDocumentBuilder();
            Document document = documentBuilder.parse(is);
            return parseRootNode(context, document.getDocumentElement());
        } finally {
            try {
                is.close();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * Returns null unless the document element's qualified name is exactly animation-list, so a
     * prefixed root such as a:animation-list is rejected.
     */
    private AndroidSkinProtocol.AnimationDrawable parseRootNode(Context context, Node documentElement) {
        mContext = context;
        String rootNodeName = documentElement.getNodeName();
        if (TextUtils.isEmpty(rootNodeName)) {
            return null;
        }
        if (!animationListTag.equals(rootNodeName)) {
            return null;
        }

        AndroidSkinProtocol.AnimationDrawable.Builder builder = AndroidSkinProtocol.AnimationDrawable.newBuilder();
        parseAnimationList(documentElement, builder);
        return builder.build();
    }

    /**
     * Collects the item's attributes into a map keyed by unprefixed name, dropping tools: ones,
     * then builds one AnimationItem. The item is added even when the drawable attribute is missing
     * or unresolved, and then it carries neither drawable nor duration. Duration is read only
     * after the drawable resolves, with 200 as the fallback. For example, duration="80" gives 80
     * and an absent duration gives 200.
     */
    private void parseItem(Node root, AndroidSkinProtocol.AnimationDrawable.Builder builder) {

        NamedNodeMap attrs = root.getAttributes();

        Map<String, String> tmpAttrs = new HashMap<>(2);

        for (int i = 0, size = attrs.getLength(); i < size; i++) {
            Node attrNode = attrs.item(i);
            String value = attrNode.getNodeValue();
            if (value == null) {
                continue;
            }
            String name = attrNode.getNodeName().trim();
            if (name.startsWith("android:")) {
                name = name.substring(8).trim();
            } else if (name.startsWith("tools:")) {
                continue;
            }
            tmpAttrs.put(name, value);
        }

        AnimationItem.Builder itemBuilder = AndroidSkinProtocol.AnimationItem.newBuilder();

        String drawableName = tmpAttrs.get("drawable");
        if (!TextUtils.isEmpty(drawableName)) {
            Drawable drawable = createDrawable(drawableName);
            if (drawable != null) {
                itemBuilder.setDrawable(drawable);
                itemBuilder.setDuration(ParseUtils.parseInt(tmpAttrs.get("duration"), 200));
            }
        }
        builder.addItem(itemBuilder);
    }

    /**
     * Tries gradient, then state list, then vector, then image, and stops at the first non-null
     * result, so a name accepted by several compilers is typed by the earliest. The chosen message
     * is stored as serialized bytes next to its DrawableType, so a reader knows how to decode it.
     * Returns null when no compiler resolves the name.
     */
    private Drawable createDrawable(@NonNull String drawableName) {
        GradientDrawable gradientDrawable = gradientCompiler.resolveGradientDrawable(mContext, drawableName);
        Drawable.Builder drawableBuilder;
        if (gradientDrawable != null) {
            drawableBuilder = Drawable.newBuilder()
                    .setDrawableType(DrawableType.GRADIENT_DRAWABLE)
                    .setDrawable(gradientDrawable.toByteString());

        } else {
            StateListDrawable stateListDrawable = stateListCompiler.resolveStateListDrawable(mContext, drawableName);
            if (stateListDrawable != null) {
                drawableBuilder = Drawable.newBuilder()
                        .setDrawableType(DrawableType.STATE_LIST_DRAWABLE)
                        .setDrawable(stateListDrawable.toByteString());

            } else {

                VectorDrawable vectorDrawable = vectorCompiler.resolveVectorDrawable(mContext, drawableName);
                if (vectorDrawable != null) {
                    drawableBuilder = Drawable.newBuilder()
                            .setDrawableType(DrawableType.VECTOR_DRAWABLE)
                            .setDrawable(vectorDrawable.toByteString());

                } else {

                    ImageDrawable imageDrawable = imageCompiler.resolveImageDrawable(mContext, drawableName);
                    if (imageDrawable != null) {
                        drawableBuilder = Drawable.newBuilder()
                                .setDrawableType(DrawableType.IMAGE_DRAWABLE)
                                .setDrawable(imageDrawable.toByteString());
                    } else {
                        return null;
                    }
                }
            }
        }

        return drawableBuilder.build();
    }

    @Override
    public AndroidSkinProtocol.AnimationDrawable getAnimation(Context context, String animPath) {
        // Records the path with setName before the content is fetched. Any Throwable from fetching
        // or parsing is logged and passed to failOnPreview. A missing stream or a wrong root tag
        // also leaves the result null.
        setName(animPath);
        AnimationDrawable animationItem = null;
        try {

            animationItem = parseDrawableStream(context, contentProvider.getXmlContent(context, animPath));

        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
            failOnPreview(e.getMessage());
        }
        return animationItem;
    }

    @Override
    public boolean hasAnimation(Context context, String animPath) {
        // Decides by root tag name alone, using the same animation-list constant that
        // parseRootNode checks.
        return isXmlRootNamed(context, animPath, animationListTag, contentProvider);
    }

    @Override
    public void setPreviewMode(boolean previewMode) {
        // Forwards the mode to all four sub-compilers, so drawables resolved for frames follow the
        // same mode as this compiler.
        super.setPreviewMode(previewMode);
        gradientCompiler.setPreviewMode(previewMode);
        stateListCompiler.setPreviewMode(previewMode);
        imageCompiler.setPreviewMode(previewMode);
        vectorCompiler.setPreviewMode(previewMode);
    }
}
