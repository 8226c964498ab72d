/*
 * Resolves a layout name into a protocol Entity tree. The XML stream from the ContentProvider is
 * parsed as a namespace-aware DOM. Each element becomes an Entity holding its tag name, its
 * attributes with values run through AttrValueParser against the provider's resource file, and its
 * child elements in document order. Any failure while fetching or parsing is logged and gives
 * null.
 */
package app.skin;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;
import com.lannonia.common.wonhot.facade.ResourceFile;
import com.lannonia.common.wonhot.utils.AttrValueParser;
import com.solvovan.AndroidLayoutProtocol;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlLayoutParser implements EntityResolver {
    private ResourceFile resourceFile;
    private ContentProvider contentProvider;
    /**
     * The environment must already hold a ContentProvider. The provider and its resource file are
     * read once here and reused by every later parse.
     */
    public XmlLayoutParser(CompileEnvironment env) {
        this.contentProvider = env.getService(ContentProvider.class);
        this.resourceFile = this.contentProvider.getResourceFile();
    }
    private AndroidLayoutProtocol.Entity parseDocument(Context context, InputStream content) {
        if (content == null) {
            return null;
        }
        AndroidLayoutProtocol.Entity result = null;
        Document doc;
        try {
            DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
            domFactory.setNamespaceAware(true);
            DocumentBuilder builder = domFactory.newDocumentBuilder();
            doc = builder.parse(content);
            result = parseNode(context, doc.getDocumentElement());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                content.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    private AndroidLayoutProtocol.Entity parseNode(Context context, Node node) {
        final NamedNodeMap attributes = node.getAttributes();
        final int attrCount = attributes.getLength();
        AndroidLayoutProtocol.Entity.Builder builder = AndroidLayoutProtocol.Entity.newBuilder();
        builder.setName(node.getNodeName());
        // Namespace-aware parsing keeps prefixed names such as android:layout_width. The xmlns
        // declarations also appear in this map, so they are copied as attributes too.
        for (int a = 0; a < attrCount; a++) {
            Node attr = attributes.item(a);
            String text = attr.getNodeValue();
            if (text != null) {
                String name = attr.getNodeName().trim();
                String value = AttrValueParser.resolveValue(context, text, resourceFile);
                builder.addAttribute(AndroidLayoutProtocol.UnresolvedAttribute.newBuilder().setAttr(name).setValue(value).build());
            }
        }
        NodeList children = node.getChildNodes();
        for (int c = 0; c < children.getLength(); c++) {
            Node child = children.item(c);
            // Only element children are parsed recursively; text, whitespace and comment nodes
            // between tags are dropped.
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                builder.addChild(parseNode(context, child));
            }
        }
        return builder.build();
    }

    @Override
    @Nullable
    public AndroidLayoutProtocol.Entity resolveEntity(Context context, String layoutName) {
        try {
            // A null stream from the provider makes parseDocument return null.
            return parseDocument(context, this.contentProvider.getXmlContent(context, layoutName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
