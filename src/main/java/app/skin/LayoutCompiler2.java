/*
 * Compiles an Android layout XML file, fetched by name from the ContentProvider, into a protocol
 * View tree. inflateView stores the context, header attributes and name, then parseLayout builds a
 * DOM and passes the root element to buildView, which recurses over element children. For each
 * element, android-prefixed attributes whose names the name compiler recognises become typed
 * attributes, or are offered to a static chain of handlers; all other attributes become unresolved
 * attributes with values resolved against the resource file. An include element re-enters
 * inflateView, so mContext, layoutAttributes and the compiler name are state that nested includes
 * overwrite. Preview mode keeps tools: attributes, tags each view with the file name, and reports
 * failures through failOnPreview.
 */
package app.skin;

import android.content.Context;
import android.text.TextUtils;

import com.lannonia.common.wonhot.attribute.compiler.facade.AttributeNameTypeCompiler;
import com.lannonia.common.wonhot.attribute.compiler.facade.AttributeValueTypeCompiler;
import com.lannonia.common.wonhot.attribute.compiler.factory.AttributeNameTypeCompilerFactory;
import com.lannonia.common.wonhot.attribute.compiler.factory.AttributeValueTypeCompilerFactory;
import com.lannonia.common.wonhot.facade.ColorCompiler;
import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;
import com.lannonia.common.wonhot.facade.DrawableParser;
import com.lannonia.common.wonhot.facade.ResourceFile;
import com.lannonia.common.wonhot.factory.ColorParserFactory;
import com.lannonia.common.wonhot.factory.DrawableParserFactory;
import com.lannonia.common.wonhot.utils.AttrValueParser;
import com.solvovan.AndroidLayoutProtocol.AttributeType;
import com.solvovan.AndroidLayoutProtocol.BooleanAttribute;
import com.solvovan.AndroidLayoutProtocol.DimensionAttribute;
import com.solvovan.AndroidLayoutProtocol.FloatAttribute;
import com.solvovan.AndroidLayoutProtocol.IntegerAttribute;
import com.solvovan.AndroidLayoutProtocol.StringAttribute;
import com.solvovan.AndroidLayoutProtocol.UnresolvedAttribute;
import com.solvovan.AndroidLayoutProtocol.View;
import com.solvovan.AndroidSkinProtocol.Dimension;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LayoutCompiler2 extends BasePreviewCompiler implements ViewCompiler
{
    /**
     * Its length, 8, is the offset buildView uses to strip the prefix from attribute names.
     */
    private static final String ANDROID_PREFIX        = "android:";
    private static final String TOOLS_PREFIX          = "tools:";
    private static final String DRAWABLE_FILE_PREFIX  = "@drawable/";
    private static final String LAYOUT_FILE_PREFIX    = "@layout/";
    /**
     * Shared by every instance and filled once at class initialisation; the list order is the
     * order in which handlers are tried.
     */
    private static final List<ViewAttributeHandler> attributeHandlers = new ArrayList<ViewAttributeHandler>();

    /**
     * Order matters because buildView stops at the first handler whose applyAttribute returns
     * true, so a handler earlier in this list wins over a later one for the same attribute type.
     */
    static
    {
        attributeHandlers.add(new ScaleTypeAndModeParser());
        attributeHandlers.add(new AttributeValueMapper());
        attributeHandlers.add(new ViewAttributeCompiler());
        attributeHandlers.add(new LinearLayoutAttributeParser());
        attributeHandlers.add(new ViewGroupAttributeCompiler());
        attributeHandlers.add(new CommonAttributeCompiler());
        attributeHandlers.add(new GridAttributeParser());
    }

    /**
     * mContext and layoutAttributes are written by each inflateView call and read back when an
     * include element is expanded.
     */
    private CompileEnvironment            compileEnvironment;
    private Context                       mContext;
    private ContentProvider               contentProvider;
    private ResourceFile                  resourceFile;
    private ColorCompiler                 colorCompiler;
    private Map<String, String>           layoutAttributes;

    private AttributeNameTypeCompiler          attributeNameCompiler = AttributeNameTypeCompilerFactory.create();
    private AttributeValueTypeCompiler         attributeValueCompiler = AttributeValueTypeCompilerFactory.create();
    private DrawableParser                     drawableParser = DrawableParserFactory.create();
    private ColorParser                        colorParser = ColorParserFactory.create();
    private StringReferenceResolver            stringParser = StringValueParser.getInstance();

    /**
     * Requires a ContentProvider service to already be registered in the environment. The
     * ColorFilterChain is created here and registered under ColorCompiler, and setPreviewMode
     * forwards to this same instance.
     */
    public LayoutCompiler2(CompileEnvironment compileEnvironment)
    {
        this.compileEnvironment = compileEnvironment;
        this.contentProvider = this.compileEnvironment.getService(ContentProvider.class);
        this.resourceFile = this.contentProvider.getResourceFile();
        this.colorCompiler = new ColorFilterChain(compileEnvironment);
        this.compileEnvironment.addService(ColorCompiler.class, colorCompiler);
    }

    /**
     * A null stream yields null. Parser exceptions propagate to inflateView, which catches them.
     * The stream is closed in every case, and a failure while closing is only printed, so it never
     * replaces the result or the original exception.
     */
    private View parseLayout(Context context, InputStream inputStream, Map<String, String> headerAttrs) throws ParserConfigurationException, IOException, SAXException
    {
        View viewRoot = null;
        if (inputStream == null)
        {
            return null;
        }
        try
        {
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace awareness does not change getNodeName, which still returns the qualified
            // name such as "android:text"; buildView depends on that prefix being present.
            factory.setNamespaceAware(true);
            final DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(inputStream);
            Element rootElement = document.getDocumentElement();
            viewRoot = buildView(context, rootElement, headerAttrs);
        }
        finally
        {
            try
            {
                inputStream.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return viewRoot;
    }

    /**
     * Returns null only for an include element whose layout could not be inflated; callers drop
     * null children.
     */
    private View buildView(Context context, Node node, Map<String, String> headerAttrs)
    {
        NamedNodeMap nodeAttrs = node.getAttributes();
        final int counter = nodeAttrs.getLength();
        View.Builder builder = null;
        // For an include, the included view's builder is reused. The class name comes from the
        // included layout, and header attributes are not re-added. The include's own attributes
        // are still applied in the loop below; the unprefixed "layout" attribute itself ends up as
        // an unresolved attribute there.
        if ("include".equals(node.getNodeName()))
        {
            for (int i = 0; i < counter; i++)
            {
                Node n = nodeAttrs.item(i);
                String value = n.getNodeValue();
                if (value == null)
                {
                    continue;
                }
                String name = n.getNodeName().trim();
                if ("layout".equals(name))
                {
                    // For example, "@layout/item_row" becomes "item_row", the name passed to the
                    // ContentProvider.
                    if (value.startsWith(LAYOUT_FILE_PREFIX))
                    {
                        value = value.substring(LAYOUT_FILE_PREFIX.length());
                    }
                    // Goes through inflateView, which reassigns mContext, layoutAttributes and the
                    // compiler name. The compiler name is restored afterwards. The included layout is resolved
                    // with the stored context and header attributes, not with the arguments of
                    // this call.
                    String outerName = getName();
                    View included = inflateView(mContext, value, layoutAttributes);
                    setName(outerName);
                    if (included != null)
                    {
                        builder = View.newBuilder(included);
                    }
                }
            }
            // Reached when no layout attribute exists or inflation returned null. An include at
            // the document root therefore makes the whole parse return null.
            if (builder == null)
            {
                return null;
            }
        }
        else
        {
            builder = View.newBuilder();
            if (isPreviewMode())
            {
                // Uses the name set by the most recent inflateView, restored after nested
                // includes, so each view records which file it came from.
                builder.putLayoutAttribute("preview_mode_file_name", getName());
            }
            builder.setClassName(node.getNodeName());
            if (headerAttrs != null)
            {
                // The same header map is passed to every recursive call, so each non-include view
                // in the tree receives these attributes.
                builder.putAllLayoutAttribute(headerAttrs);
            }
        }
        for (int i = 0; i < counter; i++)
        {
            Node n = nodeAttrs.item(i);
            String value = n.getNodeValue();
            if (value == null)
            {
                continue;
            }
            String name = n.getNodeName().trim();
            // Namespace declarations such as xmlns:android carry no view data.
            if (name.startsWith("xmlns:"))
            {
                continue;
            }
            // In preview, design-time values override by renaming, for example "tools:text"
            // becomes "android:text". Outside preview, tools: attributes are dropped.
            if (isPreviewMode())
            {
                if (name.startsWith(TOOLS_PREFIX))
                {
                    name = name.replace(TOOLS_PREFIX, ANDROID_PREFIX);
                }
            }
            else
            {
                if (name.startsWith(TOOLS_PREFIX))
                {
                    continue;
                }
            }
            UnresolvedAttribute.Builder unresolvedAttr = null;
            if (name.startsWith(ANDROID_PREFIX))
            {
                // For example, "android:layout_width" becomes "layout_width".
                name = name.substring(8).trim();
                AttributeType type = attributeNameCompiler.compile(name);
                // Names the compiler does not recognise skip typing and the handler chain
                // entirely; only their value is resolved against the resource file.
                if (type == null)
                {
                    value = AttrValueParser.resolveValue(context, value, resourceFile);
                    unresolvedAttr = UnresolvedAttribute.newBuilder().setAttr(name).setValue(value);
                    builder.addUnresolvedAttribute(unresolvedAttr.build());
                    continue;
                }
                StringAttribute.Builder stringAttr = null;
                // A case that ends in continue has already stored the attribute. Breaking with
                // stringAttr set stores stringAttr as a string attribute. Breaking with stringAttr
                // null hands the value to the attribute handlers.
                switch (attributeValueCompiler.compile(type.getNumber()))
                {
                    case AttributeValueTypeCompiler.VALUE_TYPE_DIMEN: // dimension, kept as plain string when it cannot be resolved
                        Dimension dimension = DimensionValueParser.getInstance().resolveDimension(context, value);
                        if (dimension != null)
                        {
                            DimensionAttribute.Builder dimensionAttr = DimensionAttribute.newBuilder().setType(type.getNumber()).setValue(dimension);
                            builder.addDimenAttribute(dimensionAttr);
                            continue;
                        }
                        stringAttr = StringAttribute.newBuilder().setType(type.getNumber()).setValue(value);
                        break;
                    // The parsed integer is stored with the attribute type's number as its key,
                    // like every typed case in this switch.
                    case AttributeValueTypeCompiler.VALUE_TYPE_INT: // integer
                        IntegerAttribute.Builder intAttr =
                            IntegerAttribute.newBuilder().setType(type.getNumber()).setValue(AttrValueParser.parseInt(value));
                        builder.addIntAttribute(intAttr);
                        continue;
                    case AttributeValueTypeCompiler.VALUE_TYPE_FLOAT: // float
                        float f = AttrValueParser.parseFloat(value);
                        FloatAttribute.Builder floatAttr = FloatAttribute.newBuilder().setType(type.getNumber()).setValue(f);
                        builder.addFloatAttribute(floatAttr);
                        continue;
                    case AttributeValueTypeCompiler.VALUE_TYPE_STRING: // plain string
                        stringAttr = StringAttribute.newBuilder().setType(type.getNumber()).setValue(value);
                        break;
                    case AttributeValueTypeCompiler.VALUE_TYPE_BOOL: // boolean
                        BooleanAttribute.Builder boolAttr =
                            BooleanAttribute.newBuilder().setType(type.getNumber()).setValue(AttrValueParser.parseBoolean(value));
                        builder.addBoolAttribute(boolAttr);
                        continue;
                    case AttributeValueTypeCompiler.VALUE_TYPE_COLOR_INT: // color
                        int color = colorParser.parseColor(context, value);
                        IntegerAttribute.Builder colorAttr = IntegerAttribute.newBuilder().setType(type.getNumber()).setValue(color);
                        builder.addIntAttribute(colorAttr);
                        continue;
                    // When the color compiler returns null, the attribute is dropped completely
                    // and is not kept even as an unresolved attribute.
                    case AttributeValueTypeCompiler.VALUE_TYPE_COLOR: // value compiled by the color compiler
                        String compiledColor = colorCompiler.compiler(context, value);
                        if (compiledColor != null)
                        {
                            stringAttr = StringAttribute.newBuilder().setType(type.getNumber()).setValue(compiledColor);
                            break;
                        }
                        continue;
                    case AttributeValueTypeCompiler.VALUE_TYPE_RESOURCE_STRING: // string reference
                        String refedStr = stringParser.resolveStringRef(context, value);
                        stringAttr = StringAttribute.newBuilder().setType(type.getNumber()).setValue(refedStr);
                        break;
                    case AttributeValueTypeCompiler.VALUE_TYPE_DRAWABLE:
                    case AttributeValueTypeCompiler.VALUE_TYPE_IMAGE_DRAWABLE: // drawable, swapped for its skin counterpart when available
                        // Empty values and "@null" are stored unchanged. A skin drawable is
                        // rewritten to its skin name. Any other value is reported in preview but
                        // still stored as written.
                        if (!TextUtils.isEmpty(value) && !"@null".equals(value))
                        {
                            if (drawableParser.isSkinDrawable(context, value, resourceFile))
                            {
                                value = drawableParser.replaceToSkinDrawable(value);
                            }
                            else
                            {
                                failOnPreview(String.format(Locale.getDefault(), "Drawable资源：%s解析失败", value));
                            }
                        }
                        stringAttr = StringAttribute.newBuilder().setType(type.getNumber()).setValue(value);
                        break;
                    case AttributeValueTypeCompiler.VALUE_TYPE_BACKGROUND: // drawable reference, only checked here
                        if (value.startsWith(DRAWABLE_FILE_PREFIX)
                                && !drawableParser.isSkinDrawable(context, value, resourceFile))
                        {
                            failOnPreview(String.format(Locale.getDefault(), "Drawable资源：%s解析失败", value));
                        }
                        // stringAttr stays null, so after the check the value still goes to the handlers.
                        break;
                    // Value kinds without a case here also reach the handler chain.
                    default:
                        break;
                }
                if (stringAttr != null)
                {
                    builder.addAttribute(stringAttr);
                    continue;
                }

                // remaining attributes go through the handlers until one accepts them
                boolean success = false;
                // Each handler receives the builder and writes into it itself when it accepts the
                // attribute type; the loop stops at the first acceptance.
                for (ViewAttributeHandler handler : attributeHandlers)
                {
                    success = handler.applyAttribute(context, compileEnvironment, builder, type.getNumber(), value);
                    if (success)
                    {
                        break;
                    }
                }
                // No handler accepted, so the attribute is kept as unresolved under its name with
                // the "android:" prefix already removed.
                if (!success)
                {
                    unresolvedAttr = UnresolvedAttribute.newBuilder().setAttr(name);
                    String nodeValue = AttrValueParser.resolveValue(context, value, resourceFile);
                    unresolvedAttr.setValue(nodeValue);
                }
                else
                {
                    continue;
                }
            }
            else
            {
                // Non-android attributes, such as app:, style, or an include's layout, keep their
                // full name including any prefix.
                String nodeValue = AttrValueParser.resolveValue(context, value, resourceFile);
                unresolvedAttr = UnresolvedAttribute.newBuilder().setAttr(name).setValue(nodeValue);
            }
            if (unresolvedAttr != null)
            {
                builder.addUnresolvedAttribute(unresolvedAttr.build());
            }
        }
        // Only element children become views, so text, comment and whitespace nodes are skipped.
        // Children inherit this call's context and header attributes.
        NodeList childNodes = node.getChildNodes();
        final int childCount = childNodes.getLength();
        for (int i = 0; i < childCount; i++)
        {
            Node child = childNodes.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE)
            {
                View childView = buildView(context, child, headerAttrs);
                if (childView != null)
                {
                    builder.addChild(childView);
                }
            }
        }
        return builder.build();
    }

    /**
     * The name is set before parsing because buildView reads it for the preview tag. Any
     * Throwable, including parse errors and runtime failures, is printed and reported through
     * failOnPreview, and the method then returns null.
     */
    @Override
    public View inflateView(Context context, String name, Map<String, String> headerAttrs)
    {
        this.mContext = context;
        this.layoutAttributes = headerAttrs;
        setName(name);
        try
        {
            InputStream contents = contentProvider.getXmlContent(context, name);
            return parseLayout(context, contents, headerAttrs);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            failOnPreview(e.getMessage());
        }
        return null;
    }

    /**
     * Keeps the color compiler's preview flag in step with this compiler's, so both components
     * report failures in the same mode.
     */
    @Override
    public void setPreviewMode(boolean previewMode)
    {
        super.setPreviewMode(previewMode);
        colorCompiler.setPreviewMode(previewMode);
    }
}
