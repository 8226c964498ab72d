/*
 * Compiles a skin layout XML file, fetched by name from the ContentProvider, into a protocol
 * Layout that carries the Skin resources its views use. The root must be a layout element. Its
 * attributes become plugin settings or layout attributes; each child view element is inflated by a
 * ViewCompiler and stored by name, and each drawable element contributes its name as a reference.
 * Every stored view tree is then walked to compile skin drawables and colors into one Skin
 * builder, and to load entities, strings and byte attachments into the Layout builder. Both
 * builders are checked first, so each name is resolved once per layout.
 */
package app.skin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.lannonia.common.wonhot.facade.AttachmentParser;
import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;
import com.lannonia.common.wonhot.facade.DrawableParser;
import com.lannonia.common.wonhot.facade.LayoutCompiler;
import com.lannonia.common.wonhot.facade.ResourceFile;
import com.lannonia.common.wonhot.utils.AttrValueParser;
import com.lannonia.common.wonhot.utils.ParseUtils;
import com.lannonia.common.wonhot.utils.ReaderUtils;
import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidLayoutProtocol.Entity;
import com.solvovan.AndroidLayoutProtocol.Layout;
import com.solvovan.AndroidLayoutProtocol.StringAttribute;
import com.solvovan.AndroidLayoutProtocol.UnresolvedAttribute;
import com.solvovan.AndroidLayoutProtocol.View;
import com.solvovan.AndroidSkinProtocol;
import com.solvovan.AndroidSkinProtocol.AnimationDrawable;
import com.solvovan.AndroidSkinProtocol.GradientDrawable;
import com.solvovan.AndroidSkinProtocol.ImageDrawable;
import com.solvovan.AndroidSkinProtocol.Skin;
import com.solvovan.AndroidSkinProtocol.StateListColor;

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

public class SkinLayoutCompiler extends BasePreviewCompiler implements LayoutCompiler {

    private ContentProvider contentProvider;
    private ResourceFile resourceFile;

    /**
     * Shared parser instances that classify raw attribute values. colorParser and drawableParser
     * recognise skin color and drawable references; attachmentParser recognises entity, string and
     * bytes attachments.
     */
    private ColorParser colorParser = ColorValueParser.getInstance();
    private DrawableParser drawableParser = DrawableValueParser.getInstance();
    private AttachmentParser attachmentParser = AttachmentValueParser.getInstance();

    /**
     * One collaborator per resource kind, all built from the same CompileEnvironment in the
     * constructor.
     */
    private ViewCompiler viewCompiler;
    private StateListDrawableCompiler stateListDrawableCompiler;
    private GradientDrawableCompiler gradientDrawableCompiler;
    private ImageDrawableCompiler imageDrawableCompiler;
    private StateListColorCompiler stateListColorCompiler;
    private VectorDrawableCompiler vectorDrawableCompiler;
    private EntityResolver entityResolver;
    private StringResolver stringResolver;
    private ResourceBytesLoader bytesLoader;
    private AnimationCompiler animationDrawableCompiler;

    /**
     * Set at the start of parseLayout and read by parseViewNode and collectReference, which
     * receive no Context parameter. A parse must therefore finish before another starts on the
     * same instance.
     */
    private Context mContext;
    /**
     * Replaced at the start of each full parse in parseLayoutNode. collectReference adds to it,
     * and the finished builder is placed in the Layout. An attributes-only parse does not replace
     * it.
     */
    private Skin.Builder skinBuilder;

    public SkinLayoutCompiler(CompileEnvironment compileEnvironment) {
        // The ContentProvider supplies both the layout XML streams and the ResourceFile used when
        // deciding whether a value is a skin color.
        contentProvider = compileEnvironment.getService(ContentProvider.class);
        resourceFile = contentProvider.getResourceFile();
        viewCompiler = new LayoutCompiler2(compileEnvironment);
        gradientDrawableCompiler = new ShapeDrawableLoader(compileEnvironment);
        stateListDrawableCompiler = new StateListCompilerImpl(compileEnvironment);
        imageDrawableCompiler = new ImageDrawableCompiler2(compileEnvironment);
        stateListColorCompiler = new StateListColorCompilerImpl(compileEnvironment);
        entityResolver = new XmlLayoutParser(compileEnvironment);
        stringResolver = new CustomContentCompiler(compileEnvironment);
        bytesLoader = new ByteAttachmentLoader(compileEnvironment);
        vectorDrawableCompiler = new VectorDrawableParser(compileEnvironment);
        animationDrawableCompiler = new AnimationDrawableCompiler(compileEnvironment);
    }


    /**
     * Builds a Layout only when the document root is a layout element; any other root yields null.
     * With layoutAttrsOnly set, only the root's attributes are read. A null stream returns null at
     * once; any other stream is closed before returning.
     */
    @Nullable
    private Layout parseLayout(Context context, InputStream inputStream, boolean layoutAttrsOnly) throws ParserConfigurationException,
            IOException, SAXException {
        if (inputStream == null) {
            return null;
        }

        // Must be assigned before parseLayoutNode runs, because view inflation and reference
        // compilation read this field rather than a parameter.
        mContext = context;
        Layout.Builder layoutBuilder = Layout.newBuilder();
        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // Namespace awareness is on, but the root check uses getNodeName, which keeps any
            // prefix. A prefixed root element therefore does not count as layout.
            dbFactory.setNamespaceAware(true);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(inputStream);

            if (isLayoutRoot(doc.getDocumentElement().getNodeName())) {
                parseLayoutNode(context, doc.getDocumentElement(), layoutBuilder, layoutAttrsOnly);
                return layoutBuilder.build();
            }

            return null;
        } finally {
            // A failure to close the stream is printed and swallowed, so it never replaces the
            // returned Layout or an exception thrown by parsing.
            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 加载视图属性引用的实体、字符串与字节附件，并递归处理子视图
     *
     * @param view View
     */
    private void bindViewResources(Context context, View view, Layout.Builder layoutBuilder) {
        // Each value is tested as an entity, then as a string attachment, then as a bytes
        // attachment; the first match wins and other values are ignored. Names already in the
        // Layout builder are skipped. A null resolution is not stored, so that name is tried again
        // at its next occurrence.
        for (UnresolvedAttribute attribute : view.getUnresolvedAttributeList()) {
            if (attachmentParser.isEntity(attribute.getValue())) {
                String entityName = attachmentParser.getEntityValue(attribute.getValue());
                if (layoutBuilder.containsEntity(entityName)) {
                    continue;
                }
                Entity entity = entityResolver.resolveEntity(context, entityName);
                if (entity != null) {
                    layoutBuilder.putEntity(entityName, entity);
                    // An entity's own attribute values may name skin drawables or colors, so they
                    // are compiled into the current skinBuilder as well.
                    collectEntityReferences(entity);
                }
            } else if (attachmentParser.isStringAttachment(attribute.getValue())) {
                String strRes = attachmentParser.getStringAttachmentValue(attribute.getValue());
                if (layoutBuilder.containsStringAttachment(strRes)) {
                    continue;
                }
                String str = stringResolver.resolveString(context, strRes);
                if (str != null) {
                    layoutBuilder.putStringAttachment(strRes, str);
                }
            } else if (attachmentParser.isBytesAttachment(attribute.getValue())) {
                String bytesRes = attachmentParser.getBytesAttachmentValue(attribute.getValue());
                if (layoutBuilder.containsBytesAttachment(bytesRes)) {
                    continue;
                }
                ByteString byteString = bytesLoader.loadBytes(context, bytesRes);
                if (byteString != null) {
                    layoutBuilder.putBytesAttachment(bytesRes, byteString);
                }
            }
        }

        // Child views share the same Layout builder, so the de-duplication holds across the whole
        // view tree.
        for (View v : view.getChildList()) {
            bindViewResources(context, v, layoutBuilder);
        }
    }

    /**
     * Root attributes are read first, so an attributes-only request still yields the plugin name,
     * minimum version and custom attributes. Only direct element children named view or drawable
     * are handled; text, comments, other tags and deeper elements are not visited here.
     */
    private void parseLayoutNode(Context context, Node node, Layout.Builder layoutBuilder, boolean layoutAttrsOnly) {
        parsePluginAttributes(node, layoutBuilder);

        if (layoutAttrsOnly) {
            return;
        }

        // Created before the children are read because parseDrawableNode already adds drawable and
        // color entries to it.
        skinBuilder = Skin.newBuilder();

        NodeList children = node.getChildNodes();

        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                String nodeName = child.getNodeName();
                if (TextUtils.equals(nodeName, "view")) {
                    parseViewNode(child, layoutBuilder);
                } else if (TextUtils.equals(nodeName, "drawable")) {
                    parseDrawableNode(child, layoutBuilder);
                }
            }
        }

        // Runs only after every child element is read, so the view map is complete. For each view,
        // skin references are collected before entities are bound; entities bound here add their
        // own skin references as well.
        for (View view : layoutBuilder.getViewMap().values()) {
            collectViewReferences(view);
            bindViewResources(context, view, layoutBuilder);
        }

        // Attached last, so the Skin holds everything gathered from views, drawable elements and
        // entities.
        layoutBuilder.setSkin(skinBuilder);
    }

    /**
     * Walks an entity tree depth first, passing every attribute value, including comma-separated
     * lists, to collectReferences.
     */
    private void collectEntityReferences(Entity entity) {
        for (UnresolvedAttribute attribute : entity.getAttributeList()) {
            collectReferences(attribute.getValue());
        }
        for (Entity childEntity : entity.getChildList()) {
            collectEntityReferences(childEntity);
        }
    }

    private void collectViewReferences(View view) {
        // In preview mode each view, and each child in turn, sets the current name from its
        // preview_mode_file_name layout attribute before its values are compiled.
        if (isPreviewMode()) {
            String fileName = view.getLayoutAttributeOrDefault("preview_mode_file_name", "");
            setName(fileName);
        }
        // Both resolved string attributes and unresolved attributes are scanned, since either may
        // name a skin drawable or color.
        for (StringAttribute attribute : view.getAttributeList()) {
            collectReferences(attribute.getValue());
        }
        for (UnresolvedAttribute attribute : view.getUnresolvedAttributeList()) {
            collectReferences(attribute.getValue());
        }
        for (View childView : view.getChildList()) {
            collectViewReferences(childView);
        }
    }

    /**
     * Names are trimmed but values are not. pluginMinVersion goes through ParseUtils.parseInt with
     * a default of 0, pluginName is stored as given, and every other pair goes into the generic
     * attribute map. Attributes with a null value are skipped.
     */
    private void parsePluginAttributes(Node node, Layout.Builder layoutBuilder) {
        NamedNodeMap attributes = node.getAttributes();
        int length = attributes.getLength();

        Node attr;
        String value, key;

        // attributes
        for (int i = 0; i < length; i++) {
            attr = attributes.item(i);
            value = attr.getNodeValue();

            if (value == null) {
                continue;
            }

            key = attr.getNodeName().trim();
            switch (key) {
                case "pluginMinVersion":
                    layoutBuilder.setPluginMinVersion(ParseUtils.parseInt(value, 0));
                    break;
                case "pluginName":
                    layoutBuilder.setPluginName(value);
                    break;
                default:
                    layoutBuilder.putAttribute(key, value);
                    break;
            }
        }
    }

    /**
     * Makes two passes over the element's attributes. The first gathers every attribute except
     * name into rawAttrs for the ViewCompiler; default and updater stay in that map too. The
     * second pass reads the default and updater flags. An absent name, a null inflation or an
     * empty name leaves the Layout untouched.
     */
    private void parseViewNode(Node node, Layout.Builder layoutBuilder) {
        NamedNodeMap attributes = node.getAttributes();
        int length = attributes.getLength();

        Node attr;
        String value, key;

        AndroidLayoutProtocol.View view = null;

        Map<String, String> rawAttrs = new HashMap<>();
        String name = null;

        for (int i = 0; i < length; i++) {
            attr = attributes.item(i);
            value = attr.getNodeValue();

            if (value == null) {
                continue;
            }

            key = attr.getNodeName().trim();

            if (TextUtils.equals("name", key)) {
                name = value;
                continue;
            }

            rawAttrs.put(key, value);
        }

        // The name attribute doubles as the view type passed to inflateView.
        if (name != null) {
            view = viewCompiler.inflateView(mContext, name, rawAttrs);
        }

        if (view == null) {
            return;
        }

        if (TextUtils.isEmpty(name)) {
            return;
        }

        // A later view element with the same name overwrites the earlier entry under that key.
        layoutBuilder.putView(name, view);

        boolean isDefault = false;
        boolean isUpdater = false;

        // attributes
        for (int i = 0; i < length; i++) {
            attr = attributes.item(i);

            if (attr.getNodeValue() == null) {
                continue;
            }

            key = attr.getNodeName().trim();

            switch (key) {
                case "default":
                    isDefault = AttrValueParser.parseBoolean(attr.getNodeValue());
                    break;
                case "updater":
                    isUpdater = AttrValueParser.parseBoolean(attr.getNodeValue());
                    break;
                default:
                    break;
            }
        }

        // Worked cases: updater and default both true registers an updater and makes it the
        // default updater. Updater alone only registers it. Default alone makes it the default
        // view. Neither flag leaves a plain named view.
        if (isUpdater) {
            layoutBuilder.putUpdater(name, view);
            if (isDefault) {
                layoutBuilder.setDefaultUpdater(name);
            }
        } else if (isDefault){
            layoutBuilder.setDefaultView(name);
        }

    }

    /**
     * Only the element's name attribute is used. Its value goes to collectReferences, which
     * compiles it into the Skin if it is a skin drawable or color reference. The loop stops at the
     * first name attribute; an element without one adds nothing.
     */
    private void parseDrawableNode(Node node, Layout.Builder layoutBuilder) {
        NamedNodeMap attributes = node.getAttributes();
        int length = attributes.getLength();

        Node attr;
        String value, key;

        String name = null;

        for (int i = 0; i < length; i++) {
            attr = attributes.item(i);
            value = attr.getNodeValue();

            if (value == null) {
                continue;
            }

            key = attr.getNodeName().trim();

            if (TextUtils.equals("name", key)) {
                name = value;
                collectReferences(name);
                break;
            }
        }

    }

    private boolean isLayoutRoot(String nodeName) {
        return TextUtils.equals(nodeName, "layout");
    }


    /**
     * A value may hold several references separated by commas, and each piece is checked
     * untrimmed. For example, "a,b" checks "a" and "b", while "a, b" checks "a" and " b" with its
     * leading space.
     */
    private void collectReferences(String values) {
        String[] items = values.split(",");
        for (String item : items) {
            collectReference(item);
        }
    }

    /**
     * A value is tested as a skin drawable first and as a skin color only otherwise; anything else
     * is ignored. Both kinds are keyed by the extracted name and skipped when the Skin builder
     * already has that key.
     */
    private void collectReference(String value) {

        if (drawableParser.isSkinDrawable(value)) {
            String xmlDrawable = drawableParser.getSkinDrawableValue(value);
            if (skinBuilder.containsDrawable(xmlDrawable)) {
                return;
            }

            // The compilers are tried in this order: gradient, state list, image, vector, then
            // animation. The winner's serialized bytes are wrapped in a generic Drawable whose
            // type tag says how to decode them.
            AndroidSkinProtocol.Drawable drawable = null;

            // 依次尝试各类Drawable编译器，取第一个成功的结果
            GradientDrawable gradientDrawable = gradientDrawableCompiler.resolveGradientDrawable(mContext, xmlDrawable);
            if (gradientDrawable != null) {
                drawable = AndroidSkinProtocol.Drawable.newBuilder()
                        .setDrawableType(AndroidSkinProtocol.DrawableType.GRADIENT_DRAWABLE)
                        .setDrawable(gradientDrawable.toByteString())
                        .build();
            }

            if (drawable == null) {
                AndroidSkinProtocol.StateListDrawable stateListDrawable = stateListDrawableCompiler.resolveStateListDrawable(mContext, xmlDrawable);
                if (stateListDrawable != null) {
                    drawable = AndroidSkinProtocol.Drawable.newBuilder()
                            .setDrawableType(AndroidSkinProtocol.DrawableType.STATE_LIST_DRAWABLE)
                            .setDrawable(stateListDrawable.toByteString())
                            .build();
                }
            }

            if (drawable == null) {
                ImageDrawable imageDrawable = imageDrawableCompiler.resolveImageDrawable(mContext, xmlDrawable);
                if (imageDrawable != null) {
                    drawable = AndroidSkinProtocol.Drawable.newBuilder()
                            .setDrawableType(AndroidSkinProtocol.DrawableType.IMAGE_DRAWABLE)
                            .setDrawable(imageDrawable.toByteString())
                            .build();
                }
            }

            if (drawable == null) {
                AndroidSkinProtocol.VectorDrawable vectorDrawable = vectorDrawableCompiler.resolveVectorDrawable(mContext, xmlDrawable);
                if (vectorDrawable != null) {
                    drawable = AndroidSkinProtocol.Drawable.newBuilder()
                            .setDrawableType(AndroidSkinProtocol.DrawableType.VECTOR_DRAWABLE)
                            .setDrawable(vectorDrawable.toByteString())
                            .build();
                }
            }

            if (drawable == null) {
                AnimationDrawable animationDrawable = animationDrawableCompiler.getAnimation(mContext, xmlDrawable);
                if (animationDrawable != null) {
                    drawable = AndroidSkinProtocol.Drawable.newBuilder()
                            .setDrawableType(AndroidSkinProtocol.DrawableType.ANIMATION_DRAWABLE)
                            .setDrawable(animationDrawable.toByteString())
                            .build();
                }
            }

            // When no compiler recognises the name nothing is stored, so the next reference to the
            // same name runs every compiler again.
            if (drawable == null) {
                return;
            }

            skinBuilder.putDrawable(xmlDrawable, drawable);
        } else if (colorParser.isSkinColor(mContext, value, resourceFile)) {
            String xmlColor = colorParser.getSkinColorValue(value);
            if (skinBuilder.containsColor(xmlColor)) {
                return;
            }

            StateListColor stateListColor = stateListColorCompiler.resolveStateListColor(mContext, xmlColor);
            // A null StateListColor leaves the color absent, and the same name is retried at its
            // next occurrence.
            if (stateListColor != null) {
                skinBuilder.putColor(xmlColor, stateListColor);
            }
        }
    }


    /**
     * Sets the current name, then runs a full parse. Any exception is printed, reported through
     * failOnPreview with its message, and yields null. A root other than layout also yields null,
     * but without a report.
     */
    @Nullable
    @Override
    public Layout compile(@NonNull Context context, @NonNull String name) {
        Layout layout;

        setName(name);
        try {
            layout = parseLayout(context, contentProvider.getXmlContent(context, name), false);
        } catch (Exception e) {
            e.printStackTrace();
            layout = null;
            failOnPreview(e.getMessage());
        }

        return layout;
    }

    /**
     * Parses with layoutAttrsOnly set, so the Layout carries only the root's plugin settings and
     * attributes, with no views or Skin. Errors are printed and give null without a preview
     * report, and the current name is not changed.
     */
    @Override
    @Nullable
    public Layout getLayoutAttributes(@NonNull Context context, @NonNull String name) {
        Layout layout = null;
        try {
            layout = parseLayout(context, contentProvider.getXmlContent(context, name), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return layout;
    }

    /**
     * Parses the whole document only to check the root element's name. Any exception, whether from
     * fetching or from parsing, counts as not a layout, and the stream is closed quietly in every
     * case.
     */
    @Override
    public boolean isLayoutFile(@NonNull Context context, @NonNull String name) {
        boolean isLayout = false;
        InputStream inputStream = null;
        try {
            inputStream = contentProvider.getXmlContent(context, name);
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            dbFactory.setNamespaceAware(true);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(inputStream);

            if (isLayoutRoot(doc.getDocumentElement().getNodeName())) {
                isLayout = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ReaderUtils.closeQuietly(inputStream);
        }

        return isLayout;
    }

    /**
     * Pushes the flag to this compiler and to each PreviewCompiler collaborator, so they all share
     * one mode. The entity, string and bytes resolvers take no part in it.
     */
    @Override
    public void setPreviewMode(boolean previewMode) {
        super.setPreviewMode(previewMode);
        viewCompiler.setPreviewMode(previewMode);
        gradientDrawableCompiler.setPreviewMode(previewMode);
        stateListDrawableCompiler.setPreviewMode(previewMode);
        imageDrawableCompiler.setPreviewMode(previewMode);
        stateListColorCompiler.setPreviewMode(previewMode);
        vectorDrawableCompiler.setPreviewMode(previewMode);
        animationDrawableCompiler.setPreviewMode(previewMode);
    }
}
