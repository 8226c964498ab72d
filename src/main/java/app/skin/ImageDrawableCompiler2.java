/*
 * Compiles an XML resource whose root element is image into an ImageDrawable message describing an
 * image to load and how to display it. resolveImageDrawable fetches the XML from the
 * ContentProvider. parseDrawableStream builds a DOM, checks the root tag and closes the stream,
 * and parseAttributes maps each root attribute onto a builder field. Unrecognised attributes are
 * kept as string extras. A result without an imageUri is discarded.
 */
package app.skin;

import android.content.Context;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;
import com.lannonia.common.wonhot.utils.AttrValueParser;
import com.lannonia.common.wonhot.utils.ParseUtils;
import com.solvovan.AndroidSkinProtocol.Dimension;
import com.solvovan.AndroidSkinProtocol.ImageDrawable;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class ImageDrawableCompiler2 extends ResourceXmlChecker implements ImageDrawableCompiler {

    private static final String imageTag = "image";

    private ContentProvider contentProvider;
    /**
     * Context of the current parse. It is set before parseAttributes runs, so radius values can be
     * resolved through DimensionValueParser.
     */
    private Context mContext;

    public ImageDrawableCompiler2(CompileEnvironment compileEnvironment) {
        this.contentProvider = compileEnvironment.getService(ContentProvider.class);
    }

    /**
     * Only attributes of the root element are read; child elements are ignored. An android: prefix
     * is removed (android:circle becomes circle), but tools: and other prefixes are kept, so those
     * attributes fall through to the extras under their full name. Each case ends with continue to
     * move to the next attribute; only the default case reaches the end of the switch.
     */
    private void parseAttributes(Node rootNode, ImageDrawable.Builder builder) {

        NamedNodeMap attrs = rootNode.getAttributes();
        for (int i = 0, size = attrs.getLength(); i < size; i++) {
            Node attrNode = attrs.item(i);
            String value = attrNode.getNodeValue();

            if (value == null) {
                continue;
            }

            String name = attrNode.getNodeName().trim();
            if (name.startsWith("android:")) {
                name = name.substring(8).trim();
            }

            switch (name) {

                case "imageUri":
                    builder.setImageUri(value);
                    continue;
                case "placeholderUri":
                    continue;
                case "errorUri":
                    continue;
                case "radius":
                    // Radius is resolved as a dimension with the current context. An unresolvable
                    // value leaves the radius unset instead of failing the parse.
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        builder.setRadius(dimension);
                    }
                    continue;
                case "topLeftRetain":
                    builder.setTopLeftRetain(AttrValueParser.parseBoolean(value));
                    continue;
                case "topRightRetain":
                    builder.setTopRightRetain(AttrValueParser.parseBoolean(value));
                    continue;
                case "bottomLeftRetain":
                    builder.setBottomLeftRetain(AttrValueParser.parseBoolean(value));
                    continue;
                case "bottomRightRetain":
                    builder.setBottomRightRetain(AttrValueParser.parseBoolean(value));
                    continue;
                case "circle":
                    builder.setCircle(AttrValueParser.parseBoolean(value));
                    continue;
                case "crossFade":
                    builder.setCrossFade(AttrValueParser.parseInt(value));
                    continue;
                case "overrideWidth":
                    builder.setOverrideWidth(AttrValueParser.parseInt(value));
                    continue;
                case "overrideHeight":
                    builder.setOverrideHeight(AttrValueParser.parseInt(value));
                    continue;
                case "sizeMultiplier":
                    builder.setSizeMultiplier(AttrValueParser.parseFloat(value));
                    continue;
                case "diskCacheStrategy":
                    // Maps the keyword to the integer code the message stores. auto and any
                    // unrecognised keyword both store 0, so diskCacheStrategy="bogus" is stored
                    // the same as auto.
                    switch (value) {
                        case "none":
                            builder.setDiskCacheStrategy(4);
                            break;
                        case "data":
                            builder.setDiskCacheStrategy(1);
                            break;
                        case "resource":
                            builder.setDiskCacheStrategy(2);
                            break;
                        case "all":
                            builder.setDiskCacheStrategy(3);
                            break;
                        case "auto":
                            builder.setDiskCacheStrategy(0);
                            break;
                        default:
                            builder.setDiskCacheStrategy(0);
                            break;
                    }
                    continue;
                case "gifPlayCount":
                    // Unlike the AttrValueParser cases above, these three pass explicit fallbacks
                    // to ParseUtils: 1 for gifPlayCount and 0 for thumbnail and frameTimeMicros.
                    builder.setGifPlayCount(ParseUtils.parseInt(value, 1));
                    continue;
                case "thumbnail":
                    builder.setThumbnail(ParseUtils.parseFloat(value, 0));
                    continue;
                case "frameTimeMicros":
                    builder.setFrameTimeMicros(ParseUtils.parseInt(value, 0));
                    continue;
                default:
                    // Unknown attributes are kept verbatim in the extras map under their stripped
                    // name. android:tag and tag therefore land under the same key tag, and the one
                    // read later overwrites the other.
                    builder.putExtra(name, value);
            }
        }
    }

    /**
     * Returns null for a null stream, a root other than image, or a missing or empty imageUri.
     * Parser exceptions propagate to resolveImageDrawable. The finally block closes the stream
     * however the try exits, and a close failure is only logged.
     */
    private ImageDrawable parseDrawableStream(Context context, InputStream is) throws ParserConfigurationException, IOException, SAXException {
        if (is == null) {
            return null;
        }
        mContext = context;
        ImageDrawable.Builder builder = ImageDrawable.newBuilder();
        try {

            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
                    .newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            DocumentBuilder documentBuilder = documentBuilderFactory
                    .newDocumentBuilder();
            Document document = documentBuilder.parse(is);
            String rootNodeName = document.getDocumentElement().getNodeName();
            if (TextUtils.isEmpty(rootNodeName)) {
                return null;
            }
            if (!imageTag.equals(rootNodeName)) {
                return null;
            }

            parseAttributes(document.getDocumentElement(), builder);

            // An image element without imageUri yields null even if every other attribute parsed.
            if (TextUtils.isEmpty(builder.getImageUri())) {
                return null;
            }

            return builder.build();
        } finally {
            try {
                is.close();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    @Override
    public ImageDrawable resolveImageDrawable(Context context, String path) {
        // Records the path with setName first. Any Exception from fetching or parsing is logged
        // and reported through failOnPreview, and the result stays null.
        setName(path);
        ImageDrawable imageDrawable = null;
        try {

            imageDrawable = parseDrawableStream(context,
                    contentProvider.getXmlContent(context, path));

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            failOnPreview(e.getMessage());
        }
        return imageDrawable;
    }

    @Override
    public boolean canCompileImageDrawable(Context context, String path) {
        // Judges by root tag alone, using the same image constant that parseDrawableStream
        // requires.
        return isXmlRootNamed(context, path, imageTag, contentProvider);
    }

}
