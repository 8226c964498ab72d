/*
 * Compiles a shape XML resource into a GradientDrawable protocol message. resolveGradientDrawable
 * fetches the XML stream from the ContentProvider, and parseStream builds a DOM from it.
 * buildDrawable then checks that the root is named shape, and parseNode walks every element
 * depth-first, handing each known tag to a parser that turns its attributes into protocol
 * sub-builders. Dimensions, colors and skin state-list colors are resolved with the Context held
 * in mContext, so parseStream or buildDrawable must set that field before any attribute parser
 * runs. Values that cannot be resolved are reported through failOnPreview rather than stopping the
 * walk, and the preview mode is pushed down to the color and state-list compilers.
 */
package app.skin;

import android.content.Context;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lannonia.common.wonhot.facade.ColorCompiler;
import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;
import com.lannonia.common.wonhot.facade.ResourceFile;
import com.lannonia.common.wonhot.utils.AttrValueParser;
import com.solvovan.AndroidSkinProtocol.Corners;
import com.solvovan.AndroidSkinProtocol.Dimension;
import com.solvovan.AndroidSkinProtocol.Gradient;
import com.solvovan.AndroidSkinProtocol.GradientDrawable;
import com.solvovan.AndroidSkinProtocol.Inset;
import com.solvovan.AndroidSkinProtocol.Shape;
import com.solvovan.AndroidSkinProtocol.Solid;
import com.solvovan.AndroidSkinProtocol.StateListColor;
import com.solvovan.AndroidSkinProtocol.Stroke;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 解析shape xml,生成GradientDrawable
 */
public class ShapeDrawableLoader extends ResourceXmlChecker implements GradientDrawableCompiler {

    /**
     * Required name of the root element, checked both when deciding whether a resource can be
     * compiled and when building the drawable.
     */
    private static final String SHAPE_TAG = "shape";

    /**
     * Supplies the raw XML content and the resource file used for skin color lookups.
     */
    private ContentProvider contentProvider;
    /**
     * Compiles plain color values for tint, solid, gradient and stroke colors.
     */
    private ColorCompiler colorCompiler;
    /**
     * Turns skin color references found on solid elements into StateListColor messages.
     */
    private StateListColorCompiler stateListColorLoader;
    /**
     * Shared singleton that decides whether a color value is a skin color and extracts its
     * reference.
     */
    private ColorParser colorParser = ColorValueParser.getInstance();
    /**
     * Read from contentProvider once at construction and passed to isSkinColor for every solid
     * color.
     */
    private ResourceFile resourceFile;
    /**
     * Context of the current compile. parseStream and buildDrawable set it first, and every
     * attribute parser reads it during the tree walk.
     */
    private Context mContext;

    /**
     * Looks up the ContentProvider service from the environment and builds the color and
     * state-list compilers from the same environment. resourceFile is read from the provider once,
     * here.
     */
    public ShapeDrawableLoader(CompileEnvironment env) {
        contentProvider = env.getService(ContentProvider.class);
        colorCompiler = new ColorFilterChain(env);
        stateListColorLoader = new StateListColorCompilerImpl(env);
        resourceFile = contentProvider.getResourceFile();
    }


    /**
     * 解析根节点shape的属性: shape, tint, tintMode, dither, thickness, innerRadius,
     * thicknessRatio, innerRadiusRatio, useLevel
     */
    private void parseShapeAttributes(NamedNodeMap attributes, GradientDrawable.Builder builder) {
        // A fresh Shape builder is filled from the root's attributes and attached to the drawable
        // builder after the loop, even when no attribute matched.
        Shape.Builder shapeBuilder = Shape.newBuilder();
        int count = attributes.getLength();
        for (int i = 0; i < count; i++) {
            Node attrNode = attributes.item(i);
            String value = attrNode.getNodeValue();
            // Attributes without a value are skipped before any name handling.
            if (value == null) {
                continue;
            }

            // The qualified name keeps its prefix, so android:shape is reduced to shape and tools:
            // attributes are dropped. Names with any other prefix reach the switch unchanged and
            // end in default.
            String attrName = attrNode.getNodeName().trim();
            if (attrName.startsWith("android:")) {
                attrName = attrName.substring("android:".length()).trim();
            } else if (attrName.startsWith("tools:")) {
                continue;
            }
            switch (attrName) {
                case "shape": {
                    //rectangle | oval | line | ring
                    switch (value) {
                        case "oval": {
                            shapeBuilder.setShapeMode(1);
                            break;
                        }
                        case "line": {
                            shapeBuilder.setShapeMode(2);
                            break;
                        }
                        case "ring": {
                            shapeBuilder.setShapeMode(3);
                            break;
                        }
                        // Unknown shape values fall through default into rectangle. For example
                        // shape="ring" gives mode 3, while shape="square" gives mode 0.
                        default:
                        case "rectangle": {
                            shapeBuilder.setShapeMode(0);
                            break;
                        }
                    }
                    break;
                }
                // tint and tintMode share one case. The tint branch compiles the color and leaves
                // early, so only tintMode reaches the mode mapping below.
                case "tintMode":
                case "tint": {
                    if ("tint".equals(attrName)) {
                        String tint = colorCompiler.compiler(mContext, value);
                        shapeBuilder.setTint(tint);
                        break;
                    }

                    // tintMode 对应的协议取值, 未知的模式取0
                    int mode;
                    // For example tintMode="multiply" stores 14 and tintMode="src_over" stores 3.
                    switch (value) {
                        case "src_over": {
                            mode = 3;
                            break;
                        }
                        case "src_in": {
                            mode = 5;
                            break;
                        }
                        case "src_atop": {
                            mode = 9;
                            break;
                        }
                        case "multiply": {
                            mode = 14;
                            break;
                        }
                        case "screen": {
                            mode = 15;
                            break;
                        }
                        case "add": {
                            mode = 16;
                            break;
                        }
                        default: {
                            mode = 0;
                            break;
                        }
                    }

                    shapeBuilder.setTintMode(mode);
                    break;
                }
                case "dither": {
                    // AttrValueParser converts the attribute string to the boolean stored in the
                    // protocol.
                    shapeBuilder.setDither(AttrValueParser.parseBoolean(value));
                    break;
                }
                case "thickness": {
                    // If the dimension does not resolve, thickness stays unset and failOnPreview
                    // gets a message with the raw value. Parsing continues with the next
                    // attribute.
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        shapeBuilder.setThickness(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790thickness\u5931\u8d25\uff0c\u9519\u8bef\u7684dimen\uff1a%s", value));
                    break;
                }
                case "innerRadius": {
                    // Same handling as thickness: an unresolved value leaves innerRadius unset and
                    // is reported.
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        shapeBuilder.setInnerRadius(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790innerRadius\u5931\u8d25\uff0c\u9519\u8bef\u7684dimen\uff1a%s", value));
                    break;
                }
                case "thicknessRatio": {
                    // Both ratios are stored as parsed floats, with no range check in this method.
                    float thickRatio = AttrValueParser.parseFloat(value);
                    shapeBuilder.setThicknessRatio(thickRatio);
                    break;
                }
                case "innerRadiusRatio": {
                    float innerRadiusRatio = AttrValueParser.parseFloat(value);
                    shapeBuilder.setInnerRadiusRatio(innerRadiusRatio);
                    break;
                }
                case "useLevel": {
                    boolean useLevel = AttrValueParser.parseBoolean(value);
                    shapeBuilder.setUseLevel(useLevel);
                    break;
                }
                default:
                    break;
            }
        }
        builder.setShape(shapeBuilder);
    }

    /**
     * 分析每个节点及其子元素
     */
    private void parseNode(Node node, GradientDrawable.Builder builder) {
        // Handles this node's own attributes first, then recurses into its element children in
        // document order. Nested tags are therefore found at any depth, and a repeated tag calls
        // the same builder setter again.
        NamedNodeMap attributes = node.getAttributes();
        String nodeName = node.getNodeName().trim();
        // Tag names are matched as they stand, without prefix stripping. An unknown tag is not
        // parsed itself, but its children are still visited.
        switch (nodeName) {
            case "shape": {
                parseShapeAttributes(attributes, builder);
                break;
            }
            case "gradient": {
                parseGradientAttributes(attributes, builder);
                break;
            }
            case "stroke": {
                parseStrokeAttributes(attributes, builder);
                break;
            }
            case "corners": {
                parseCornersAttributes(attributes, builder);
                break;
            }
            case "size": {
                parseSizeAttributes(attributes, builder);
                break;
            }
            case "solid": {
                parseSolidAttributes(attributes, builder);
                break;
            }
            case "padding": {
                parseInsetAttributes(attributes, builder);
                break;
            }

        }

        NodeList nodeList = node.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node childNode = nodeList.item(i);
            // Only element children are visited; text, comment and whitespace nodes are skipped.
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                parseNode(childNode, builder);
            }
        }
    }

    /**
     * 解析padding节点的left, top, right, bottom属性
     */
    private void parseInsetAttributes(NamedNodeMap attributes, GradientDrawable.Builder builder) {
        // Each padding element produces a new Inset, which is set on the drawable even if no side
        // matched.
        Inset.Builder insetBuilder = Inset.newBuilder();
        int count = attributes.getLength();
        for (int i = 0; i < count; i++) {
            Node node = attributes.item(i);
            String value = node.getNodeValue();
            if (value == null) {
                continue;
            }

            // Same prefix handling as in parseShapeAttributes: the android: prefix is stripped and
            // tools: attributes are skipped.
            String attrName = node.getNodeName().trim();
            if (attrName.startsWith("android:")) {
                attrName = attrName.substring("android:".length()).trim();
            } else if (attrName.startsWith("tools:")) {
                continue;
            }

            // Each side resolves through DimensionValueParser. A side that fails is reported and
            // left unset while the other sides still apply.
            switch (attrName) {
                case "bottom": {
                    //bottom inset
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        insetBuilder.setInsetBottom(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790bottom:%s\u5931\u8d25", value));
                    break;
                }
                case "top": {
                    //top inset
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        insetBuilder.setInsetTop(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790top:%s\u5931\u8d25", value));
                    break;
                }
                case "left": {
                    //left inset
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        insetBuilder.setInsetLeft(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790left:%s\u5931\u8d25", value));
                    break;
                }
                case "right": {
                    //right inset
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        insetBuilder.setInsetRight(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790right:%s\u5931\u8d25", value));
                    break;
                }
                default:
                    break;
            }
        }
        builder.setInset(insetBuilder);
    }

    /**
     * 解析corners节点的各个圆角半径
     */
    private void parseCornersAttributes(NamedNodeMap attributes, GradientDrawable.Builder
            builder) {
        // All radii go into one Corners builder. radius and the four per-corner radii are stored
        // in separate fields, so both kinds can be present together.
        Corners.Builder cornerBuilder = Corners.newBuilder();
        int count = attributes.getLength();
        for (int i = 0; i < count; i++) {
            Node node = attributes.item(i);
            String value = node.getNodeValue();
            if (value == null) {
                continue;
            }

            String attrName = node.getNodeName().trim();
            if (attrName.startsWith("android:")) {
                attrName = attrName.substring("android:".length()).trim();
            } else if (attrName.startsWith("tools:")) {
                continue;
            }
            // Each radius follows the same pattern: resolve the dimension, set it on success,
            // otherwise report the raw value and leave the field unset.
            switch (attrName) {
                case "topLeftRadius": {
                    //topLeftRadius for the shape
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        cornerBuilder.setRadiusLT(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790topLeftRadius:%s\u5931\u8d25", value));
                    break;
                }
                case "topRightRadius": {
                    //topRightRadius for the shape
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        cornerBuilder.setRadiusRT(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790topRightRadius:%s\u5931\u8d25", value));
                    break;
                }
                case "bottomLeftRadius": {
                    //bottomLeftRadius for the shape
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        cornerBuilder.setRadiusLB(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790bottomLeftRadius:%s\u5931\u8d25", value));
                    break;
                }
                case "bottomRightRadius": {
                    //bottomRightRadius for the shape
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        cornerBuilder.setRadiusRB(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790bottomRightRadius:%s\u5931\u8d25", value));
                    break;
                }
                case "radius": {
                    //radius for the shape
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        cornerBuilder.setRadius(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790radius:%s\u5931\u8d25", value));
                    break;
                }
                default:
                    break;
            }
        }
        builder.setCorners(cornerBuilder);
    }

    /**
     * 解析solid节点的color属性, 支持皮肤颜色和普通颜色
     */
    private void parseSolidAttributes(NamedNodeMap attributes, GradientDrawable.Builder builder) {
        // No Solid is attached unless a color attribute exists. Each color attribute builds and
        // sets its own Solid.
        int count = attributes.getLength();
        for (int i = 0; i < count; i++) {
            Node node = attributes.item(i);
            String value = node.getNodeValue();
            if (value == null) {
                continue;
            }

            String attrName = node.getNodeName().trim();
            if (attrName.startsWith("android:")) {
                attrName = attrName.substring("android:".length()).trim();
            } else if (attrName.startsWith("tools:")) {
                continue;
            }

            switch (attrName) {
                case "color": {
                    Solid.Builder solidBuilder = Solid.newBuilder();
                    // Skin colors go through the state-list compiler and other values through
                    // colorCompiler. The Solid is set on the drawable in both cases, even when
                    // resolution failed and it carries no color.
                    boolean isSkinColor = colorParser.isSkinColor(mContext, value, resourceFile);
                    if (isSkinColor) {
                        // getSkinColorValue derives, from the raw attribute value, the reference
                        // handed to resolveStateListColor.
                        String skinColorValue = colorParser.getSkinColorValue(value);
                        StateListColor stateListColor = stateListColorLoader.resolveStateListColor(mContext, skinColorValue);
                        if (stateListColor != null) {
                            solidBuilder.setSolidStateListColor(stateListColor);
                        } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790color:%s\u5931\u8d25", value));
                    } else {
                        String color = colorCompiler.compiler(mContext, value);
                        // An empty compiled string counts as failure, so no solid color is set in
                        // that case.
                        if (!TextUtils.isEmpty(color)) {
                            solidBuilder.setSolidColor(color);
                        } else
                            failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790color:%s\u5931\u8d25", value));
                    }

                    //填充颜色 fill color for the shape
                    builder.setSolid(solidBuilder);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * 解析gradient节点的属性
     */
    private void parseGradientAttributes(NamedNodeMap attributes, GradientDrawable.Builder builder) {
        // Gradient fields accumulate across all attributes, and the Gradient is attached after the
        // loop even when none matched.
        Gradient.Builder gradientBuilder = Gradient.newBuilder();
        int count = attributes.getLength();
        for (int i = 0; i < count; i++) {
            Node node = attributes.item(i);
            String value = node.getNodeValue();
            if (value == null) {
                continue;
            }

            String attrName = node.getNodeName().trim();
            if (attrName.startsWith("android:")) {
                attrName = attrName.substring("android:".length()).trim();
            } else if (attrName.startsWith("tools:")) {
                continue;
            }
            switch (attrName) {
                case "angle": {
                    // angle is parsed as an integer; centerX and centerY are parsed as floats into
                    // the radial center fields.
                    gradientBuilder.setAngle(AttrValueParser.parseInt(value));
                    break;
                }
                case "centerX": {
                    //the relative x-position of the gradient's center
                    gradientBuilder.setRadialCenterX(AttrValueParser.parseFloat(value));
                    break;
                }
                case "centerY": {
                    //the relative y-position of the gradient's center
                    gradientBuilder.setRadialCenterY(AttrValueParser.parseFloat(value));
                    break;
                }
                case "centerColor": {
                    //center color for the gradient
                    String color = colorCompiler.compiler(mContext, value);
                    if (TextUtils.isEmpty(color)) {
                        failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790centerColor:%s\u5931\u8d25", value));
                    }
                    gradientBuilder.setCenterColor(color);
                    break;
                }
                case "endColor": {
                    String color = colorCompiler.compiler(mContext, value);
                    if (TextUtils.isEmpty(color)) {
                        failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790endColor:%s\u5931\u8d25", value));
                    }
                    gradientBuilder.setEndColor(color);
                    break;
                }
                case "startColor": {
                    //start color for the gradient
                    String color = colorCompiler.compiler(mContext, value);
                    if (TextUtils.isEmpty(color)) {
                        failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790startColor:%s\u5931\u8d25", value));
                    }
                    gradientBuilder.setStartColor(color);
                    break;
                }
                case "gradientRadius": {
                    // gradientRadius is a dimension: on failure it is reported and left unset,
                    // unlike the color fields.
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        gradientBuilder.setGradientRadius(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790gradientRadius:%s\u5931\u8d25", value));
                    break;

                }
                // For example type="sweep" stores 2, and "linear" or any unknown value stores 0.
                // This case has no break of its own, so it runs on into default, which only
                // breaks.
                case "type": {
                    //The geometry used for presenting the gradient: "linear", "radial" or "sweep".
                    switch (value) {
                        case "radial": {
                            gradientBuilder.setGradientType(1);
                            break;
                        }
                        case "sweep": {
                            gradientBuilder.setGradientType(2);
                            break;
                        }
                        default: {
                            gradientBuilder.setGradientType(0);
                            break;
                        }
                    }
                }
                default:
                    break;
            }
        }

        builder.setGradient(gradientBuilder);
    }

    /**
     * 解析stroke节点的width, color, dashWidth, dashGap属性
     */
    private void parseStrokeAttributes(NamedNodeMap attributes, GradientDrawable.Builder builder) {
        int count = attributes.getLength();
        // Stroke fields are collected in one builder, and the Stroke is attached after the loop.
        Stroke.Builder strokeBuilder = Stroke.newBuilder();
        for (int i = 0; i < count; i++) {
            Node node = attributes.item(i);
            String value = node.getNodeValue();
            if (value == null) {
                continue;
            }

            String attrName = node.getNodeName().trim();
            if (attrName.startsWith("android:")) {
                attrName = attrName.substring("android:".length()).trim();
            } else if (attrName.startsWith("tools:")) {
                continue;
            }

            switch (attrName) {
                case "width": {
                    // width, dashWidth and dashGap resolve as dimensions. On failure they are
                    // reported and the field stays unset.
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        strokeBuilder.setStrokeWidth(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790width:%s\u5931\u8d25", value));
                    break;
                }
                case "color": {
                    // As with gradient colors, an empty compiled color is reported and is still
                    // passed to setStrokeColor.
                    String color = colorCompiler.compiler(mContext, value);
                    if (TextUtils.isEmpty(color)) {
                        failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790color:%s\u5931\u8d25", value));
                    }
                    strokeBuilder.setStrokeColor(color);
                    break;
                }
                case "dashWidth": {
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        strokeBuilder.setStrokeDashWidth(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790dashWidth:%s\u5931\u8d25", value));
                    break;
                }
                case "dashGap": {
                    //dash gap for the stroke outline
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        strokeBuilder.setStrokeDashGap(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790dashGap:%s\u5931\u8d25", value));
                    break;
                }
                default:
                    break;
            }
        }

        builder.setStroke(strokeBuilder);
    }

    /**
     * 解析size节点的width, height属性
     */
    private void parseSizeAttributes(NamedNodeMap attributes, GradientDrawable.Builder builder) {
        // width and height are set directly on the drawable builder, not in a sub-message, and no
        // builder is created when neither is present.
        int count = attributes.getLength();
        for (int i = 0; i < count; i++) {
            Node node = attributes.item(i);
            String value = node.getNodeValue();
            if (value == null) {
                continue;
            }

            String attrName = node.getNodeName().trim();
            if (attrName.startsWith("android:")) {
                attrName = attrName.substring("android:".length()).trim();
            } else if (attrName.startsWith("tools:")) {
                continue;
            }

            switch (attrName) {
                case "width": {
                    //the width of the shape
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        builder.setWidth(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790width\u5931\u8d25\uff0c\u9519\u8bef\u7684dimen\uff1a%s", value));

                    break;
                }
                case "height": {
                    //the height of the shape
                    Dimension dimension = DimensionValueParser.getInstance().resolveDimension(mContext, value);
                    if (dimension != null) {
                        builder.setHeight(dimension);
                    } else failOnPreview(String.format(Locale.getDefault(), "\u89e3\u6790height\u5931\u8d25\uff0c\u9519\u8bef\u7684dimen\uff1a%s", value));
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Returns null for a null stream. Otherwise parser setup, IO and XML errors propagate to the
     * caller, and the stream is closed in every case.
     */
    private GradientDrawable parseStream(Context context,
                                         InputStream xmlInputStream)
            throws ParserConfigurationException, IOException, SAXException {

        if (xmlInputStream == null) {
            return null;
        }
        // Stored before parsing so the attribute parsers reached through buildDrawable can resolve
        // values.
        this.mContext = context;

        try {
            //从一个 XML 文档获得 DOM 文档实例
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Parses with namespace awareness; the attribute parsers still match on qualified
            // names and strip the android: prefix themselves.
            factory.setNamespaceAware(true);
            //创建一个 DocumentBuilder 的实例
            DocumentBuilder builder = factory.newDocumentBuilder();
            //解析输入流 得到Document实例
            Element rootElement = builder.parse(xmlInputStream).getDocumentElement();
            // buildDrawable sets mContext again and decides whether the root qualifies.
            return buildDrawable(context, rootElement);
        } finally {
            try {
                // A failure while closing is printed and swallowed, so it replaces neither the
                // returned drawable nor a parse exception.
                xmlInputStream.close();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }


    /**
     * Package-private entry for an already parsed root node. It returns null when the root name is
     * empty or not exactly shape, so a prefixed root such as a:shape is rejected.
     */
    GradientDrawable buildDrawable(Context context, Node rootElement) {
        this.mContext = context;
        String nodeName = rootElement.getNodeName();
        if (TextUtils.isEmpty(nodeName)) {
            return null;
        }
        if (!SHAPE_TAG.equals(nodeName)) {
            return null;
        }
        GradientDrawable.Builder builder = GradientDrawable.newBuilder();
        // The whole subtree, including the root's own attributes, fills one builder that is built
        // once at the end.
        parseNode(rootElement, builder);
        return builder.build();
    }

    @Override
    public GradientDrawable resolveGradientDrawable(Context context, String resName) {
        // setName runs before loading, so it precedes any failOnPreview report raised during the
        // parse.
        setName(resName);
        try {
            // The provider may return null, in which case parseStream returns null without
            // reporting anything.
            InputStream is = contentProvider.getXmlContent(context, resName);
            return parseStream(context, is);
        } catch (Throwable throwable) {
            ThrowableExtension.printStackTrace(throwable);
            failOnPreview(throwable.getMessage());
            return null;
        }
    }

    @Override
    public boolean canCompileGradientDrawable(Context context, String resName) {
        // Delegates the root-name check to the inherited isXmlRootNamed, using the same provider
        // that supplies the content for loading.
        return isXmlRootNamed(context, resName, SHAPE_TAG, contentProvider);
    }

    @Override
    public void setPreviewMode(boolean previewMode) {
        // Forwards the mode to both collaborator compilers so they run in the same preview mode as
        // this loader.
        super.setPreviewMode(previewMode);
        colorCompiler.setPreviewMode(previewMode);
        stateListColorLoader.setPreviewMode(previewMode);
    }
}
