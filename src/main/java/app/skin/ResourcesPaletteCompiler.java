/*
 * Builds a colour palette, a map from colour name to parsed colour int, from every resources XML
 * stream the ContentProvider returns for a path. compile feeds each stream into one shared map
 * through parseStream, parseChildren and parseColor. A name defined in a later stream therefore
 * replaces the same name from an earlier one.
 */
package app.skin;

import android.content.Context;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;
import com.lannonia.common.wonhot.facade.PaletteCompiler;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ResourcesPaletteCompiler extends ResourceXmlChecker implements PaletteCompiler {

    private static final String resourcesTag = "resources";

    private ColorParser colorParser = ColorValueParser.getInstance();
    private ContentProvider contentProvider;
    private Context mContext;

    public ResourcesPaletteCompiler(CompileEnvironment compileEnvironment) {
        this.contentProvider = compileEnvironment.getService(ContentProvider.class);
    }

    /**
     * Failures in one stream are logged and swallowed here. The map keeps whatever that stream
     * added before the failure, and compile moves on to the next stream. After the null check, the
     * finally block closes the stream whether parsing succeeded, failed or returned early.
     */
    private void parseStream(Map<String, Integer> resolveMap, Context context, InputStream is) {
        if (is == null) {
            return;
        }
        mContext = context;
        try {

            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
                    .newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            DocumentBuilder documentBuilder = documentBuilderFactory
                    .newDocumentBuilder();
            Document document = documentBuilder.parse(is);
            String rootNodeName = document.getDocumentElement().getNodeName();
            if (TextUtils.isEmpty(rootNodeName)) {
                return;
            }
            if (!resourcesTag.equals(rootNodeName)) {
                return;
            }

            parseChildren(document.getDocumentElement(), resolveMap);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            try {
                is.close();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * Passes only direct element children on; parseColor filters them further by tag, so nested
     * elements are never visited.
     */
    private void parseChildren(Node root, Map<String, Integer> resolveMap) {

        NodeList nodeList = root.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                parseColor(node, resolveMap);
            }
        }
    }

    /**
     * Only color elements count. The name attribute's value becomes the key, and the element's
     * whole text content becomes the value after the ColorParser parses it. The text is passed
     * as-is, surrounding whitespace included. For example, <color name="accent">#FF0000</color>
     * stores accent with the parser's result for #FF0000. Other attributes are ignored, and a
     * color without a name adds nothing.
     */
    private void parseColor(Node root, Map<String, Integer> resolveMap) {

        String nodeName = root.getNodeName();
        if (!"color".equals(nodeName)) {
            return;
        }
        NamedNodeMap attrs = root.getAttributes();

        for (int i = 0, size = attrs.getLength(); i < size; i++) {
            Node attrNode = attrs.item(i);
            String value = attrNode.getNodeValue();

            if (value == null) {
                continue;
            }

            String name = attrNode.getNodeName().trim();

            switch (name) {
                case "name":
                    String str = root.getTextContent();
                    resolveMap.put(value, colorParser.parseColor(mContext, str));
                    break;
            }
        }
    }

    @Override
    public Map<String, Integer> compile(Context context, String path) {
        try {
            Map<String, Integer> resolveMap = new HashMap<>();
            InputStream[] iss = contentProvider.getXmlContents(context, path);

            for (InputStream is : iss) {
                parseStream(resolveMap, context, is);
            }

            return resolveMap;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }

    @Override
    public boolean isPalette(Context context, String path) {
        // Recognises a palette by its resources root tag alone.
        return isXmlRootNamed(context, path, resourcesTag, contentProvider);
    }
}
