/*
 * Tells whether a resource's XML document has a given root element name. It reads the XML through
 * a ContentProvider and parses it with a namespace-aware DOM parser.
 */
package app.skin;

import android.content.Context;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lannonia.common.wonhot.facade.ContentProvider;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class ResourceXmlChecker extends BasePreviewCompiler {
    protected boolean isXmlRootNamed(Context context, String resourceId, String xmlRootNamed, ContentProvider contentProvider) {
        InputStream inputStream = null;
        try {
            inputStream = contentProvider.getXmlContent(context, resourceId);
            DocumentBuilderFactory newInstance = DocumentBuilderFactory.newInstance();
            newInstance.setNamespaceAware(true);
            // With namespace awareness on, getNodeName returns the qualified name, so a prefixed
            // root matches only a prefixed expected name.
            String nodeName = newInstance.newDocumentBuilder().parse(inputStream).getDocumentElement().getNodeName();
            if (TextUtils.isEmpty(nodeName)) {
                return false;
            }
            return TextUtils.equals(xmlRootNamed, nodeName);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
    }
}
