/*
 * Reads a colour selector XML file from the content provider and turns it into a StateListColor
 * message. readItems parses the file and keeps the root's direct item elements. For each item,
 * resolveStateListColor compiles android:color through a ColorFilterChain and splits the signed
 * state from parseState into an attr id and a flag. readItems and parseState are static and are
 * also used by the drawable selector compiler, so both encode states the same way. setName records
 * the file name before parsing, and setPreviewMode is passed on to the nested colour compiler.
 */
package app.skin;

import android.content.Context;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lannonia.common.wonhot.facade.ColorCompiler;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;
import com.lannonia.common.wonhot.utils.GetIdentifierUtils;
import com.lannonia.common.wonhot.utils.ReaderUtils;
import com.solvovan.AndroidSkinProtocol.StateColor;
import com.solvovan.AndroidSkinProtocol.StateListColor;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Compiles a colour "selector" file: one StateColor per item, in file order, with the item's state and
 * its colour through the colour compiler.
 */
public class StateListColorCompilerImpl extends ResourceXmlChecker implements StateListColorCompiler {

    private static final String SELECTOR_TAG = "selector";

    /**
     * Source of the XML content, taken from the compile environment once in the constructor.
     */
    private ContentProvider contentProvider;
    /**
     * Turns each item's android:color value into the colour string stored in the message; an empty
     * result means it could not be compiled.
     */
    private ColorCompiler colorCompiler;

    public StateListColorCompilerImpl(CompileEnvironment compileEnvironment) {
        contentProvider = compileEnvironment.getService(ContentProvider.class);
        colorCompiler = new ColorFilterChain(compileEnvironment);
    }

    /**
     * The "item" elements of a selector file, or null when its root is another element.
     */
    static List<Element> readItems(ContentProvider contentProvider, Context context, String name) throws Exception {
        // Opened outside the try, so if getXmlContent throws there is nothing to close and the
        // exception reaches the caller.
        InputStream inputStream = contentProvider.getXmlContent(context, name);
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element root = factory.newDocumentBuilder().parse(inputStream).getDocumentElement();
            // Null, not an empty list, so callers can tell a file of another kind from a selector
            // without items; the finally block still closes the stream.
            if (!SELECTOR_TAG.equals(root.getNodeName())) {
                return null;
            }
            List<Element> items = new ArrayList<>();
            NodeList children = root.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node child = children.item(i);
                // Only direct children count: text, comments and elements other than item are
                // skipped, and items keep their order in the file.
                if (child.getNodeType() == Node.ELEMENT_NODE && "item".equals(child.getNodeName())) {
                    items.add((Element) child);
                }
            }
            return items;
        } finally {
            ReaderUtils.closeQuietly(inputStream);
        }
    }

    /**
     * The item's first android:state_* attribute as the android attr id, negated when its value is not
     * "true"; 0 for an item without a state, the default one.
     */
    static int parseState(Context context, Element item) {
        NamedNodeMap attrs = item.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            String name = attrs.item(i).getNodeName();
            if (name.startsWith("android:state_")) {
                // substring(8) drops the "android:" prefix, so "android:state_pressed" is looked
                // up as the attr "state_pressed". An unknown name gives 0 and the loop goes on to
                // the next state attribute.
                int state = GetIdentifierUtils.getIdentifier(context.getResources(), name.substring(8), "attr", "android");
                if (state != 0) {
                    // parseBoolean accepts only "true", ignoring case, so state_checked="false" or
                    // any other value gives the negated id of state_checked.
                    return Boolean.parseBoolean(attrs.item(i).getNodeValue()) ? state : -state;
                }
            }
        }
        return 0;
    }

    @Override
    public StateListColor resolveStateListColor(Context context, String name) {
        setName(name);
        try {
            List<Element> items = readItems(contentProvider, context, name);
            if (items == null) {
                return null;
            }
            StateListColor.Builder builder = StateListColor.newBuilder();
            for (Element item : items) {
                // An item without android:color gives an empty string here, which the colour
                // compiler receives as is.
                String value = item.getAttribute("android:color");
                String color = colorCompiler.compiler(context, value);
                if (TextUtils.isEmpty(color)) {
                    // A failed item is reported with its raw value and left out; the remaining
                    // items are still compiled.
                    failOnPreview(String.format(Locale.getDefault(), "解析color:%s失败", value));
                    continue;
                }
                int state = parseState(context, item);
                // The signed state splits into id and flag: -N stores N with flag false, and 0
                // (the default item) stores 0 with flag false.
                builder.addStateColor(StateColor.newBuilder().setState(Math.abs(state)).setFlag(state > 0).setColor(color));
            }
            return builder.build();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            failOnPreview(e.getMessage());
            return null;
        }
    }

    @Override
    public boolean canCompileStateListColor(Context context, String name) {
        // Only the root element name is checked, so a drawable selector passes this check too.
        return isXmlRootNamed(context, name, SELECTOR_TAG, contentProvider);
    }

    @Override
    public void setPreviewMode(boolean previewMode) {
        super.setPreviewMode(previewMode);
        colorCompiler.setPreviewMode(previewMode);
    }
}
