/*
 * Compiles an Android vector-drawable XML resource into an AndroidSkinProtocol.VectorDrawable
 * protobuf message. resolveVectorDrawable fetches the XML stream from the ContentProvider, and
 * parseVectorStream builds a DOM from it. parseVectorDrawable then checks that the root is vector,
 * and parseNode walks the tree recursively, handing vector, group, path and clip-path elements to
 * their attribute helpers. Paths and clip-paths collect into PathContainer builders kept on a
 * stack, one per open vector or group, and each container is attached to its owner when that
 * element closes. Colors go through the color compiler, or, for a skin tint, through the
 * state-list resolver; the mContext field is assigned at the start of each parse and read by every
 * helper.
 */
package app.skin;

import android.content.Context;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.protobuf.GeneratedMessageLite;
import com.lannonia.common.wonhot.facade.ColorCompiler;
import com.lannonia.common.wonhot.facade.ColorParser;
import com.lannonia.common.wonhot.facade.CompileEnvironment;
import com.lannonia.common.wonhot.facade.ContentProvider;
import com.lannonia.common.wonhot.facade.ResourceFile;
import com.lannonia.common.wonhot.utils.AttrValueParser;
import com.lannonia.common.wonhot.utils.ParseUtils;
import com.solvovan.AndroidSkinProtocol;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Inherits setName, failOnPreview, setPreviewMode and isXmlRootNamed from ResourceXmlChecker.
 * Implements the VectorDrawableCompiler entry points resolveVectorDrawable,
 * canCompileVectorDrawable and setPreviewMode.
 */
public class VectorDrawableParser extends ResourceXmlChecker
    implements VectorDrawableCompiler {

    /**
     * Root element name. parseVectorDrawable compares it exactly without trimming, and parseNode
     * uses it to mark the outermost PathContainer owner.
     */
    private static final String VECTOR_TAG = "vector";

    /**
     * Shared singleton, used only for tint, to decide whether a value is a skin color and to
     * extract its skin value.
     */
    private ColorParser colorParser;
    private ColorCompiler colorCompiler;
    /**
     * Turns a skin tint value into a StateListColor; it is built from the same environment as
     * colorCompiler.
     */
    private StateListColorCompiler stateListResolver;
    
    /**
     * Read from the ContentProvider once at construction and passed to isSkinColor on every tint
     * lookup.
     */
    private ResourceFile resourceFile;
    private ContentProvider contentProvider;

    /**
     * Context of the parse in progress. parseVectorStream and parseVectorDrawable write it, and
     * every color, dimension and state-list lookup reads it, so the helpers only work after one of
     * those two has run.
     */
    private Context mContext;

    /**
     * The ContentProvider must be fetched from the environment before resourceFile can be read
     * from it. Each parser gets its own color compiler and state-list resolver, while colorParser
     * is a shared instance.
     */
    public VectorDrawableParser(CompileEnvironment environment) {
        colorParser = ColorValueParser.getInstance();
        contentProvider = environment.getService(ContentProvider.class);
        resourceFile = contentProvider.getResourceFile();
        colorCompiler = new ColorFilterChain(environment);
        stateListResolver = new StateListColorCompilerImpl(environment);
    }


    /**
     * <clip-path
     *     android:name="" 剪切区域的名称
     *     android:pathData="" path字符串
     * />
     */
    private AndroidSkinProtocol.ClipPath parseClipPath(NamedNodeMap attrs) {
        // Only name and pathData are copied, and anything else is ignored. An element with neither
        // attribute still yields an empty ClipPath, which parseNode adds to the current container.
        AndroidSkinProtocol.ClipPath.Builder builder = AndroidSkinProtocol.ClipPath.newBuilder();
        for (int i = 0, length = attrs.getLength(); i < length; i++) {
            Node nodeAttr = attrs.item(i);
            String attrValue = nodeAttr.getNodeValue();
            // Attributes whose DOM value is null are skipped without touching the builder.
            if (attrValue != null) {
                String attrName = nodeAttr.getNodeName().trim();
                // Strips the 8-character android: prefix, so android:pathData and a bare pathData
                // both reach the same case. A name such as app:pathData keeps its prefix and falls
                // to default; the other helpers handle prefixes the same way.
                if (attrName.startsWith("android:")) {
                    attrName = attrName.substring(8).trim();
                }
                // 过滤属性名称 需根据实现属性或者变化进行过滤
                switch (attrName) {
                    case "name":
                        builder.setName(attrValue);
                        break;
                    case "pathData":
                        builder.setData(attrValue);
                        break;
                    default:
                        break;
                }
            }
        }
        return builder.build();
    }
      
    /**
     * 只处理内部进行了渐变颜色的填充
     *
     * <gradient
     *     android:startX="" 渐变开始的x坐标
     *     android:startY="" 渐变开始的y坐标
     *     android:endX="" 渐变结束的x坐标
     *     android:endY="" 渐变结束的y坐标
     *     android:centerX="" 径向渐变中心x坐标
     *     android:centerY="" 径向渐变中心Y坐标
     *     android:type="" 渐变类型 (分为线性，径向，扫描)
     *     android:startColor="" 渐变开始的颜色值
     *     android:endColor="" 渐变结束的颜色值
     *     android:centerColor="" 渐变中心的颜色值
     *     android:tileMode="" 终止后处理渐变的着色器的平铺模式
     *     android:gradientRadius="" 仅径向渐变类型有效，用来定义渐变的半径
     * />
     **/
    private AndroidSkinProtocol.GradientColor parseGradient(Node nodeItem) {
        // Returns null for a null node or for any element other than gradient. This lets
        // parseGradientColor hand over every child of aapt:attr and keep only real gradients.
        if (nodeItem == null) {
            return null;
        }
        if (!TextUtils.equals("gradient", nodeItem.getNodeName().trim())) {
            return null;
        }
        AndroidSkinProtocol.GradientColor.Builder gradientBuilder =
                AndroidSkinProtocol.GradientColor.newBuilder();
        NamedNodeMap nodeItemAttrs = nodeItem.getAttributes();
        for (int m = 0, length = nodeItemAttrs.getLength(); m < length; m++) {
            Node nodeItemAttr = nodeItemAttrs.item(m);
            String attrValue = nodeItemAttr.getNodeValue();
            if (attrValue != null) {
                String attrName = nodeItemAttr.getNodeName().trim();
                if (attrName.startsWith("android:")) {
                    attrName = attrName.substring(8).trim();
                }
                switch (attrName) {
                    case "startX":
                        gradientBuilder.setStartX(ParseUtils.parseFloat(attrValue, 0.0F));
                        break;
                    case "startY":
                        gradientBuilder.setStartY(ParseUtils.parseFloat(attrValue, 0.0F));
                        break;
                    case "endX":
                        gradientBuilder.setEndX(ParseUtils.parseFloat(attrValue, 0.0f));
                        break;
                    case "endY":
                        gradientBuilder.setEndY(ParseUtils.parseFloat(attrValue, 0.0F));
                        break;
                    case "centerX":
                        gradientBuilder.setCenterX(ParseUtils.parseFloat(attrValue, 0.0F));
                        break;
                    case "centerY":
                        gradientBuilder.setCenterY(ParseUtils.parseFloat(attrValue, 0.0F));
                        break;
                    case "type":
                        // The type names linear, radial and sweep store 0, 1 and 2. Any other
                        // text, a misspelling for example, falls back to 0, the same as linear.
                        switch (attrValue) {
                            case "linear":
                                gradientBuilder.setType(0);
                                break;
                            case "radial":
                                gradientBuilder.setType(1);
                                break;
                            case "sweep":
                                gradientBuilder.setType(2);
                                break;
                            default:
                                gradientBuilder.setType(0);
                                break;
                        }
                        break;
                    case "startColor":
                        // Each gradient color goes through colorCompiler with the current
                        // mContext. An empty result passes a message with the raw attribute text
                        // to failOnPreview before the setter is reached.
                        String colorCompileStart = colorCompiler.compiler(mContext, attrValue);
                        if(TextUtils.isEmpty(colorCompileStart)) {
                            failOnPreview(String.format(Locale.getDefault(), "解析startColor：%s失败", attrValue));
                        }
                        gradientBuilder.setStartColor(colorCompileStart);
                        break;
                    case "endColor":
                        String colorCompileEnd = colorCompiler.compiler(mContext, attrValue);
                        if(TextUtils.isEmpty(colorCompileEnd)) {
                            failOnPreview(String.format(Locale.getDefault(), "解析endColor：%s失败", attrValue));
                        }
                        gradientBuilder.setEndColor(colorCompileEnd);
                        break;
                    case "centerColor":
                        String colorCompileCenter = colorCompiler.compiler(mContext, attrValue);
                        if(TextUtils.isEmpty(colorCompileCenter)) {
                            failOnPreview(String.format(Locale.getDefault(), "解析centerColor：%s失败", attrValue));
                        }
                        gradientBuilder.setCenterColor(colorCompileCenter);
                        break;
                    case "tileMode":
                        // clamp, repeat and mirror store 0, 1 and 2, and unrecognised text falls
                        // back to 0, the same as clamp.
                        switch (attrValue) {
                            case "clamp":
                                gradientBuilder.setTileMode(0);
                                break;
                            case "repeat":
                                gradientBuilder.setTileMode(1);
                                break;
                            case "mirror":
                                gradientBuilder.setTileMode(2);
                                break;
                            default:
                                gradientBuilder.setTileMode(0);
                                break;
                        }
                        break;
                    case "gradientRadius":
                        // Passes 1.0 rather than 0 as the second ParseUtils argument, unlike the
                        // coordinate attributes above.
                        gradientBuilder.setGradientRadius(ParseUtils.parseFloat(attrValue, 1.0F));
                        break;
                    default:
                        break;
                }
            }
        }

        // Child item elements become GradientColorItem entries in document order. Text and comment
        // nodes are skipped here, and parseGradientItem itself ignores elements not named item.
        NodeList gradientItemNodes = nodeItem.getChildNodes();
        for (int j = 0; j < gradientItemNodes.getLength(); j++) {
            Node gradientItemNode = gradientItemNodes.item(j);
            if (gradientItemNode.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            parseGradientItem(gradientItemNode, gradientBuilder);
        }

        return gradientBuilder.build();
    }

    /**
     * <path
     *     android:name="" 路径名称 作为路径唯一标示
     *     android:fillAlpha="" 路径填充的透明度
     *     android:fillColor="" 路径填充的颜色 android:fillColor =》<gradient
     *     android:fillType="" 路径填充的方式 ①、evenOdd ②、nonZero
     *     android:pathData="@xxx" 元素轨迹 属性值是一个标准的 SVG path data 对应一个 path 字符串
     *     android:strokeAlpha="" 路径绘制透明度
     *     android:strokeColor="" 路径绘制颜色
     *     android:strokeLineCap="" 路径末尾形状 ①、butt ②、round ③、square
     *     android:strokeLineJoin="" 路径之间链接的形状 ①、miter ②、round ③、bevel
     *     android:strokeMiterLimit="" 路径线条连接处的最大值
     *     android:strokeWidth="" 路径绘制的宽度
     *     android:trimPathEnd="" 路径结束的位置以绘制的路径的一个百分比为单位
     *     android:trimPathOffset="" 路径开始的位置以绘制中的路径的一个百分比为单位
     *     android:trimPathStart="" 路径开始的位置和绘制路径百分比的单位
     * />
     **/
    private AndroidSkinProtocol.Path parsePath(Node nodeItem, NamedNodeMap pathAttrs) {
        AndroidSkinProtocol.Path.Builder builder = AndroidSkinProtocol.Path.newBuilder();

        // These defaults are set before the attribute loop, so an attribute present on the element
        // overrides them and a missing one keeps them. Without them fillAlpha, strokeAlpha,
        // trimPathEnd and strokeMiterLimit would stay at the builder's initial values.
        builder.setFillAlpha(1.0F);
        builder.setStrokeAlpha(1.0F);
        builder.setTrimPathEnd(1.0F);
        builder.setStrokeMiterLimit(4.0F);
        // -1 is stored for cap and join unless the attribute is present, in which case
        // StrokeStyleParser supplies the value.
        builder.setStrokeLineCap(-1);
        builder.setStrokeLineJoin(-1);

        for (int m = 0, length = pathAttrs.getLength(); m < length; m++) {
            Node pathAttr = pathAttrs.item(m);
            String attrValue = pathAttr.getNodeValue();
            if (attrValue != null) {
                String attrName = pathAttr.getNodeName().trim();
                if (attrName.startsWith("android:")) {
                    attrName = attrName.substring(8).trim();
                }
                switch (attrName) {
                    case "name":
                        builder.setName(attrValue);
                        break;
                    case "pathData":
                        builder.setData(attrValue);
                        break;
                    case "strokeLineCap":
                        builder.setStrokeLineCap(StrokeStyleParser.parseStrokeLineCap(attrValue));
                        break;
                    case "strokeLineJoin":
                        builder.setStrokeLineJoin(StrokeStyleParser.parseStrokeLineJoin(attrValue));
                        break;
                    case "fillColor":
                        // A plain fillColor attribute is compiled here. A gradient fill comes from
                        // an aapt:attr child handled after this loop and goes into the separate
                        // gradientColor field, leaving fillColor as set here.
                        String colorCompileFill = colorCompiler.compiler(mContext, attrValue);
                        if(TextUtils.isEmpty(colorCompileFill)) {
                            failOnPreview(String.format(Locale.getDefault(), "解析fillColor：%s失败", attrValue));
                        }
                        builder.setFillColor(colorCompileFill);
                        break;
                    case "strokeColor":
                        String colorCompileStroke = colorCompiler.compiler(mContext, attrValue);
                        if(TextUtils.isEmpty(colorCompileStroke)) {
                            failOnPreview(String.format(Locale.getDefault(), "解析strokeColor：%s失败", attrValue));
                        }
                        builder.setStrokeColor(colorCompileStroke);
                        break;
                    case "fillType":
                        // evenOdd stores 1 and nonZero stores 0. Any other text leaves fillType at
                        // the builder's initial value.
                        switch (attrValue) {
                            case "evenOdd":
                                builder.setFillType(1);
                                break;
                            case "nonZero":
                                builder.setFillType(0);
                                break;
                            default:
                                break;
                        }
                        break;
                    case "strokeWidth":
                        // Numeric path attributes use AttrValueParser.parseFloat, which takes no
                        // fallback argument, unlike the ParseUtils calls in the gradient code.
                        builder.setStrokeWidth(AttrValueParser.parseFloat(attrValue));
                        break;
                    case "trimPathStart":
                        builder.setTrimPathStart(AttrValueParser.parseFloat(attrValue));
                        break;
                    case "trimPathEnd":
                        builder.setTrimPathEnd(AttrValueParser.parseFloat(attrValue));
                        break;
                    case "trimPathOffset":
                        builder.setTrimPathOffset(AttrValueParser.parseFloat(attrValue));
                        break;
                    case "strokeMiterLimit":
                        builder.setStrokeMiterLimit(AttrValueParser.parseFloat(attrValue));
                        break;
                    case "fillAlpha":
                        builder.setFillAlpha(AttrValueParser.parseFloat(attrValue));
                        break;
                    case "strokeAlpha":
                        builder.setStrokeAlpha(AttrValueParser.parseFloat(attrValue));
                        break;
                    default:
                        break;
                }
            }
        }

        // Only aapt:attr element children matter here. Matching uses the qualified node name, so
        // the prefix must literally be aapt.
        NodeList pathAttrsNode = nodeItem.getChildNodes();
        for (int j = 0; j < pathAttrsNode.getLength(); j++) {
            Node node = pathAttrsNode.item(j);
            if (node.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            String nodeName = node.getNodeName().trim();
            if ("aapt:attr".equals(nodeName)) {
                applyPathFillColor(node, builder);
            }
        }

        return builder.build();
    }


    /**
     *
     * 直接设置GroupXXX形式的属性
     *
     * <group
     *     android:name=""
     *     android:rotation="" 分组旋转的角度，按(pivotX, pivotY)旋转
     *     android:translateX="" 分组在x轴上的移动距离
     *     android:translateY="" 分组在y轴上的移动距离
     *     android:scaleX="" 分组在x轴上缩放比例
     *     android:scaleY="" 分组在y轴上缩放比例
     *     android:pivotX="" 分组在x,y轴上缩放的中心点
     *     android:pivotY="" 分组在x,y轴上缩放的中心点
     * />
     */
    private void applyGroupAttributes(NamedNodeMap groupAttrs, AndroidSkinProtocol.Group.Builder builder) {

        // Scale starts at 1 so that a group without scaleX or scaleY keeps its size. Rotation,
        // translation and pivot stay at the builder's initial values when their attributes are
        // absent.
        builder.setScaleX(1.0f);
        builder.setScaleY(1.0f);

        for (int j = 0, length = groupAttrs.getLength(); j < length; j++) {
            Node groupAttr = groupAttrs.item(j);
            String attrValue = groupAttr.getNodeValue();
            if (attrValue != null) {
                String attrName = groupAttr.getNodeName().trim();
                if (attrName.startsWith("android:")) {
                    attrName = attrName.substring(8).trim();
                }
                switch (attrName) {
                    case "name":
                        builder.setName(attrValue);
                        break;
                    case "rotation":
                        builder.setRotation(AttrValueParser.parseFloat(attrValue));
                        break;
                    case "translateX":
                        builder.setTranslateX(AttrValueParser.parseFloat(attrValue));
                        break;
                    case "translateY":
                        builder.setTranslateY(AttrValueParser.parseFloat(attrValue));
                        break;
                    case "scaleX":
                        builder.setScaleX(AttrValueParser.parseFloat(attrValue));
                        break;
                    case "scaleY":
                        builder.setScaleY(AttrValueParser.parseFloat(attrValue));
                        break;
                    case "pivotX":
                        builder.setPivotX(AttrValueParser.parseFloat(attrValue));
                        break;
                    case "pivotY":
                        builder.setPivotY(AttrValueParser.parseFloat(attrValue));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     *
     * 直接设置VectorXXX形式的属性
     *
     * <vector
     *     android:autoMirrored="" 是否自动进行显示方向的镜像处理
     *     android:alpha="" drawable矢量图的透明度
     *     android:width=""
     *     android:height=""
     *     android:tint=""
     *     android:tintMode="" 着色模式，将某一颜色和vector中tintMode一样的地方覆盖成tint指定的颜色
     *     android:viewportWidth="" vector绘制的虚拟宽，影响scale比例，会影响到前面width的比例
     *     android:viewportHeight=""  vector绘制的虚本高，影响scale比例，会影响到前面height的比例
     * />
     */
    private void applyVectorAttributes(NamedNodeMap vectorAttrs, AndroidSkinProtocol.VectorDrawable.Builder builder) {

        // Alpha starts at 1, so a vector without an alpha attribute is stored as opaque; an
        // explicit alpha overrides it.
        builder.setAlpha(1.0F);

        for (int j = 0, length = vectorAttrs.getLength(); j < length; j++) {
            Node vectorAttr = vectorAttrs.item(j);
            String attrValue = vectorAttr.getNodeValue();
            if (attrValue != null) {
                String attrName = vectorAttr.getNodeName().trim();
                if (attrName.startsWith("android:")) {
                    attrName = attrName.substring(8).trim();
                }
                switch (attrName) {
                    case "name":
                        builder.setName(attrValue);
                        break;
                    case "width":
                        // Width and height are resolved by DimensionValueParser with mContext. If
                        // it returns null, nothing is set on the builder and failOnPreview
                        // receives the raw text.
                        AndroidSkinProtocol.Dimension width = DimensionValueParser.getInstance().resolveDimension(mContext, attrValue);
                        if (width != null) {
                            builder.setWidth(width);
                        } else {
                            failOnPreview(String.format(Locale.getDefault(), "解析width：%s失败", attrValue));
                        }
                        break;
                    case "height":
                        AndroidSkinProtocol.Dimension height = DimensionValueParser.getInstance().resolveDimension(mContext, attrValue);
                        if (height != null) {
                            builder.setHeight(height);
                        } else {
                            failOnPreview(String.format(Locale.getDefault(), "解析height：%s失败", attrValue));
                        }
                        break;
                    case "viewportWidth":
                        builder.setViewportWidth(AttrValueParser.parseFloat(attrValue));
                        break;
                    case "viewportHeight":
                        builder.setViewportHeight(AttrValueParser.parseFloat(attrValue));
                        break;
                    case "alpha":
                        builder.setAlpha(AttrValueParser.parseFloat(attrValue));
                        break;
                    case "autoMirrored":
                        builder.setAutoMirrored(AttrValueParser.parseBoolean(attrValue));
                        break;
                    case "tint":
                        // Tint takes one of two routes. A value that colorParser recognises as a
                        // skin color against resourceFile is reduced to its skin value and
                        // resolved into a StateListColor stored in stateListColor, and a failed
                        // resolution sets nothing. Any other value is compiled to a string and
                        // stored in tint.
                        if(colorParser.isSkinColor(mContext, attrValue, resourceFile)) {
                            String skinColorTint = colorParser.getSkinColorValue(attrValue);
                            AndroidSkinProtocol.StateListColor stateListColor = stateListResolver.resolveStateListColor(mContext, skinColorTint);
                            if(stateListColor != null) {
                                builder.setStateListColor(stateListColor);
                            } else {
                                failOnPreview(String.format(Locale.getDefault(), "解析tint：%s失败", attrValue));
                            }
                        } else {
                            String colorCompileTint = colorCompiler.compiler(mContext, attrValue);
                            if(TextUtils.isEmpty(colorCompileTint)) {
                                failOnPreview(String.format(Locale.getDefault(), "解析tint：%s失败", attrValue));
                            }
                            builder.setTint(colorCompileTint);
                        }
                        break;
                    case "tintMode":
                        // Each mode name maps to a fixed integer code, and an unrecognised name
                        // gets the same code as src_in.
                        switch (attrValue) {
                            case "src_over":
                                builder.setTintMode(3);
                                break;
                            case "add":
                                builder.setTintMode(16);
                                break;
                            case "multiply":
                                builder.setTintMode(14);
                                break;
                            case "screen":
                                builder.setTintMode(15);
                                break;
                            case "src_atop":
                                builder.setTintMode(9);
                                break;
                            case "src_in":
                                builder.setTintMode(5);
                                break;
                            default:
                                builder.setTintMode(5);
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Recursive walk. parentBuilder is the VectorDrawable builder at the root and the enclosing
     * Group builder below it, and containers holds one PathContainer builder per open vector or
     * group, innermost on top. Trace for vector > group > path: the vector pushes V and the group
     * pushes G, then the path is added to G. When the group closes it sets G on itself, pops it
     * and adds itself to V; when the vector closes it sets V on the root builder.
     */
    private void parseNode(Node node,
                           GeneratedMessageLite.Builder parentBuilder,
                           ArrayDeque<AndroidSkinProtocol.PathContainer.Builder> containers) {

        NamedNodeMap nodeAttrs = node.getAttributes();
        String nodeName = node.getNodeName().trim();

        // The container is pushed before attributes and children are read, so every path and
        // clip-path met before the matching close lands in it.
        if (VECTOR_TAG.equals(nodeName) || "group".equals(nodeName)) {
            containers.push(AndroidSkinProtocol.PathContainer.newBuilder());
        }

        // Only a group replaces the builder handed to children; for every other element the
        // children inherit parentBuilder unchanged.
        GeneratedMessageLite.Builder builder = parentBuilder;
        switch (nodeName) {
            case VECTOR_TAG:
                applyVectorAttributes(nodeAttrs, (AndroidSkinProtocol.VectorDrawable.Builder) parentBuilder);
                break;
            case "group":
                AndroidSkinProtocol.Group.Builder group = AndroidSkinProtocol.Group.newBuilder();
                builder = group;
                applyGroupAttributes(nodeAttrs, group);
                break;
            case "clip-path":
                AndroidSkinProtocol.ClipPath clipPath = parseClipPath(nodeAttrs);
                // clip-path and path are appended to the innermost container. With an empty stack,
                // peek returns null and the element is dropped.
                AndroidSkinProtocol.PathContainer.Builder containerClipPath = containers.peek();
                if (containerClipPath != null) {
                    containerClipPath.addClipPath(clipPath);
                }
                break;
            case "path":
                // Path对象只是一条普通的路径
                AndroidSkinProtocol.Path path = parsePath(node, nodeAttrs);
                // 添加到当前的PathContainer
                AndroidSkinProtocol.PathContainer.Builder containerPath = containers.peek();
                if (containerPath != null) {
                    containerPath.addPath(path);
                }
                break;
            default:
                break;
        }

        // Children of path elements, such as aapt:attr and gradient, are visited as well. Their
        // names hit the default case, so they only take effect through parsePath.
        NodeList nodes = node.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node childNode = nodes.item(i);
            if (childNode.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            parseNode(childNode, builder, containers);
        }

        // Containers are attached only after all children are processed, because the protobuf lite
        // Builder setters take a built copy at call time; attaching earlier would lose later
        // paths.
        if (VECTOR_TAG.equals(nodeName)) {
            AndroidSkinProtocol.PathContainer.Builder container = containers.peek();
            if (container != null) {
                ((AndroidSkinProtocol.VectorDrawable.Builder) parentBuilder).setPathContainer(container);
                containers.pop();
            }
        } else if ("group".equals(nodeName)) {
            // 当前Group设置自己的Container后，添加到父级的Container中
            AndroidSkinProtocol.PathContainer.Builder container = containers.peek();
            if (container != null) {
                // builder here is the Group builder created in the switch, so the cast holds for
                // group elements.
                AndroidSkinProtocol.Group.Builder groupAttr = (AndroidSkinProtocol.Group.Builder) builder;
                groupAttr.setPathContainer(container);
                // Popping first makes the next peek return the enclosing vector or group
                // container. That container then receives the group, which already carries its own
                // finished container.
                containers.pop();
                AndroidSkinProtocol.PathContainer.Builder containerGroup = containers.peek();
                if (containerGroup != null) {
                    containerGroup.addGroup(groupAttr);
                }
            }
        }
    }

    /**
     * Ignores null nodes and elements not named item. Every item element adds exactly one
     * GradientColorItem, even one with no recognised attributes, so the item count equals the
     * number of item children.
     */
    private void parseGradientItem(Node nodeItem, AndroidSkinProtocol.GradientColor.Builder gradientBuilder) {
        if (nodeItem == null) {
            return;
        }
        if (!TextUtils.equals("item", nodeItem.getNodeName().trim())) {
            return;
        }
        AndroidSkinProtocol.GradientColorItem.Builder gradientItemBuilder =
                AndroidSkinProtocol.GradientColorItem.newBuilder();
        NamedNodeMap nodeItemAttrs = nodeItem.getAttributes();
        for (int m = 0; m < nodeItemAttrs.getLength(); m++) {
            Node nodeItemAttr = nodeItemAttrs.item(m);
            String attrValue = nodeItemAttr.getNodeValue();
            if (attrValue != null) {
                String attrName = nodeItemAttr.getNodeName().trim();
                if (attrName.startsWith("android:")) {
                    attrName = attrName.substring(8).trim();
                }
                switch (attrName) {
                    case "color":
                        // The item color is compiled like the gradient colors, and an empty result
                        // goes to failOnPreview with the raw text.
                        String colorCompileItem = colorCompiler.compiler(mContext, attrValue);
                        if(TextUtils.isEmpty(colorCompileItem)) {
                            failOnPreview(String.format(Locale.getDefault(), "解析item color：%s失败", attrValue));
                        }
                        gradientItemBuilder.setColor(colorCompileItem);
                        break;
                    case "offset":
                        // Offset uses ParseUtils with 0 as its second argument.
                        gradientItemBuilder.setOffset(ParseUtils.parseFloat(attrValue, 0f));
                        break;
                    default:
                        break;
                }
            }
        }
        gradientBuilder.addItem(gradientItemBuilder);
    }

    /**
     * <aapt:attr name="android:fillColor">
     *   <gradient />
     * </aapt:attr>
     */
    private void applyPathFillColor(Node node,
                                    AndroidSkinProtocol.Path.Builder builder) {
        // Reads only the unprefixed name attribute of the aapt:attr element, and its value must
        // equal android:fillColor exactly. Other targets, such as android:strokeColor, are
        // ignored.
        NamedNodeMap attrs = node.getAttributes();
        if (attrs != null) {
            Node attrName = attrs.getNamedItem("name");
            // 只处理渐变色
            if (attrName != null && "android:fillColor".equals(attrName.getNodeValue())) {
                this.parseGradientColor(node, builder);
            }
        }
    }

    private void parseGradientColor(Node parentNode,
                                    AndroidSkinProtocol.Path.Builder builder) {
        // Every element child is tried, and parseGradient returns null for those that are not
        // gradients. If more than one gradient is present, each later one overwrites
        // gradientColor, so the last wins.
        NodeList nodeList = parentNode.getChildNodes();
        // 在子元素中查找gradient
        for (int ii = 0; ii < nodeList.getLength(); ii++) {
            Node nodeAaptattr = nodeList.item(ii);
            if (nodeAaptattr.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            AndroidSkinProtocol.GradientColor gradientColor = this.parseGradient(nodeAaptattr);
            if (gradientColor != null) {
                builder.setGradientColor(gradientColor);
            }
        }
    }

    private AndroidSkinProtocol.VectorDrawable parseVectorDrawable(Context mContext, Node node) {

        // Assigned before any helper runs, because parseNode's helpers read the field rather than
        // the parameter.
        this.mContext = mContext;

        String elementName = node.getNodeName();
        // A root whose name is empty or not exactly vector, compared without trimming, gives null.
        if (TextUtils.isEmpty(elementName)) {
            return null;
        }
        if (!VECTOR_TAG.equals(elementName)) {
            // 只处理vector
            return null;
        }

        AndroidSkinProtocol.VectorDrawable.Builder rootBuilder = AndroidSkinProtocol.VectorDrawable.newBuilder();
        // A fresh container stack for each call, so nothing is left over from a previous document.
        ArrayDeque<AndroidSkinProtocol.PathContainer.Builder> containers = new ArrayDeque<>();
        parseNode(node, rootBuilder, containers);

        return rootBuilder.build();
    }

    private AndroidSkinProtocol.VectorDrawable parseVectorStream(Context mContext, InputStream inputStream) {
        // A null stream returns null before mContext is assigned.
        if (inputStream == null) {
            return null;
        }
        this.mContext = mContext;
        try {
            DocumentBuilderFactory documentBuilderFactory =
                    DocumentBuilderFactory.newInstance();
            // Namespace awareness is on, but matching elsewhere uses getNodeName, which yields the
            // qualified name with its prefix, for example android:pathData.
            documentBuilderFactory.setNamespaceAware(true);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.parse(inputStream);
            Node rootNode = document.getDocumentElement();
            return parseVectorDrawable(mContext, rootNode);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return null;
    }

    @Override
    public AndroidSkinProtocol.VectorDrawable resolveVectorDrawable(Context mContext, String xmlName) {
        // setName is called with xmlName before loading, so it runs even when loading fails.
        setName(xmlName);
        try {
            // An exception thrown while fetching the stream is printed and null is returned. A
            // null stream also ends in null through parseVectorStream.
            InputStream inputStream = contentProvider.getXmlContent(mContext, xmlName);
            return parseVectorStream(mContext, inputStream);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    @Override
    public boolean canCompileVectorDrawable(Context mContext, String xmlName) {
        // Delegates to the inherited isXmlRootNamed with the vector tag, the same root name
        // parseVectorDrawable requires.
        return isXmlRootNamed(mContext, xmlName, VECTOR_TAG, contentProvider);
    }

    @Override
    public void setPreviewMode(boolean previewMode) {
        // Sends the flag to both the inherited checker and colorCompiler, so both see the same
        // mode.
        super.setPreviewMode(previewMode);
        colorCompiler.setPreviewMode(previewMode);
    }
}
