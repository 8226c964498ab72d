/*
 * Builds real Android views from an AndroidLayoutProtocol.View tree and keeps applying protocol
 * attributes to them afterwards. inflate runs two passes. First, inflateView creates every view by
 * reflection, gives it default layout params, an id and a name, tags it with its protocol node and
 * stores its unresolved attributes. Then finishInflation walks the created hierarchy, runs the
 * registered SkinApplier handlers and layout-param hooks, clears the tag and fires finish
 * callbacks. applyAttributes and applyUpdater later push a protocol tree onto existing views
 * matched by id. The delegate, environment, drawable parser and image loader set on the inflater
 * are forwarded to handlers and views.
 */
package app.skin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lannonia.common.wonhot.facade.DrawableParser;
import com.lannonia.common.wonhot.facade.EventDelegateWare;
import com.lannonia.common.wonhot.facade.IdParser;
import com.lannonia.common.wonhot.facade.ImageLoader;
import com.lannonia.common.wonhot.facade.LayoutInflateWare;
import com.lannonia.common.wonhot.facade.LayoutInflateWare2;
import com.lannonia.common.wonhot.facade.LayoutInflateWare3;
import com.lannonia.common.wonhot.facade.LayoutParamsInflater;
import com.lannonia.common.wonhot.facade.LayoutParamsInflater2;
import com.lannonia.common.wonhot.facade.ViewAttributesUpdatedWare;
import com.lannonia.common.wonhot.facade.ViewIdentify;
import com.lannonia.common.wonhot.facade.ViewInflateWare;
import com.lannonia.common.wonhot.facade.ViewInflater;
import com.lannonia.common.wonhot.facade.WonhotEnvironment;
import com.lannonia.common.wonhot.facade.WonhotEnvironmentWare;
import com.lannonia.common.wonhot.factory.IdentifyHelperFactory;
import com.lannonia.common.wonhot.factory.ViewAttributesFactory;
import com.lannonia.common.wonhot.factory.ViewIdentifyFactory;
import com.lannonia.common.wonhot.factory.ViewLayoutParamsFactory;
import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.AndroidSkinProtocol;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProtocolViewInflater implements ViewInflater{

    /**
     * View.onFinishInflate is protected, so it is looked up once for all instances and made
     * accessible. finishInflation calls it on views that implement none of the LayoutInflateWare
     * interfaces.
     */
    private static Method onFinishInflateMethod = null;
    static {
        try {
            onFinishInflateMethod = View.class.getDeclaredMethod("onFinishInflate");
            onFinishInflateMethod.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Key for the setTag slot that carries each view's protocol node from inflateView to
     * finishInflation; the tag is cleared once the node has been applied.
     */
    private static final int TAG_KEY = IdentifyHelperFactory.create().generateIdentifier();
    private static final String VIEW_CLASS_SIMPLE_NAME = "View";


    private Context mContext;
    /**
     * Static, so constructors are shared across inflater instances and each full class name is
     * looked up only once.
     */
    private static HashMap<String, Constructor<?>> constructorCache = new HashMap<>();
    private Object delegate;

    /**
     * Root of the latest inflate, set before its finish pass and handed to every SkinApplier.
     * applyAttributes and applyUpdater pass whatever root was inflated last.
     */
    private View lastInflatedView;
    private WonhotEnvironment wonhotEnvironment;

    private IdParser idParser = IdValueParser.getInstance();
    private ViewIdentify viewIdentify = NameViewIdentifier.getInstance();

    /**
     * The two lists hold the same handler objects, except that GridViewAttributeApplier is only in
     * attributeHandlers. Registration order is the order in which handlers run on each view.
     */
    private List<DrawableParserAware> drawableParserAwareHandlers = new ArrayList<>();
    private List<SkinApplier> attributeHandlers = new ArrayList<>();
    private ImageLoaderAware imageLoaderHandler;


    public ProtocolViewInflater(@NonNull Context context) {
        mContext = context;
        FrameLayoutAttributeApplier frameLayout = FrameLayoutAttributeApplier.getInstance();
        RelativeLayoutAttributeHandler relativeLayout = RelativeLayoutAttributeHandler.getInstance();
        ImageViewAttributeHandler imageView = new ImageViewAttributeHandler();
        LinearLayoutAttributeHandler linearLayout = new LinearLayoutAttributeHandler();
        ScrollViewAttributeHandler scrollView = ScrollViewAttributeHandler.getInstance();
        TextViewSkinner textView = new TextViewSkinner();
        ViewAttributeBinder viewAttributeBinder = new ViewAttributeBinder(null);
        ViewAttributeApplier viewAttributeApplier = ViewAttributeApplier.getInstance();
        CompoundButtonApplier compoundButtonApplier = new CompoundButtonApplier(null);
        GridViewAttributeApplier gridViewAttributeApplier = GridViewAttributeApplier.getInstance();
        imageLoaderHandler = imageView;

        attributeHandlers.add(frameLayout);
        attributeHandlers.add(relativeLayout);
        ((List) attributeHandlers).add(imageLoaderHandler);
        attributeHandlers.add(linearLayout);
        attributeHandlers.add(scrollView);
        attributeHandlers.add(textView);

        attributeHandlers.add(viewAttributeBinder);
        attributeHandlers.add(viewAttributeApplier);
        attributeHandlers.add(compoundButtonApplier);
        attributeHandlers.add(gridViewAttributeApplier);

        drawableParserAwareHandlers.add(frameLayout);
        drawableParserAwareHandlers.add(relativeLayout);
        ((List) drawableParserAwareHandlers).add(imageLoaderHandler);
        drawableParserAwareHandlers.add(linearLayout);
        drawableParserAwareHandlers.add(scrollView);
        drawableParserAwareHandlers.add(textView);

        drawableParserAwareHandlers.add(viewAttributeBinder);
        drawableParserAwareHandlers.add(viewAttributeApplier);
        drawableParserAwareHandlers.add(compoundButtonApplier);
    }


    private View createView(String className) {
        try {
            // Short names are resolved like layout XML tags: "View" becomes android.view.View, any
            // other undotted name such as "TextView" becomes android.widget.TextView, and dotted
            // names are used as given.
            if (!className.contains(".")) {
                if (VIEW_CLASS_SIMPLE_NAME.equals(className)) {
                    className = "android.view." + className;
                } else {
                    className = "android.widget." + className;
                }
            }
            Constructor<?> constructor = constructorCache.get(className);
            View view = null;
            if (constructor != null) {
                view = (View) constructor.newInstance(mContext);
            } else {
                Class<?> clazz = Class.forName(className, true, mContext.getClassLoader());
                // The class needs a public constructor taking only a Context. Any failure,
                // including a missing class, is printed and yields null.
                constructor = clazz.getConstructor(Context.class);
                constructorCache.put(className, constructor);
                view = (View) constructor.newInstance(mContext);
            }

            // Only a delegate set before inflation is bound to the new view.
            if (getDelegate() != null) {
                ViewAttributeStore.getInstance().bindData(view, getDelegate());
            }
            return view;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Creates the view for one protocol node and its whole subtree, depth-first. A node whose
     * class cannot be created returns null and is left out with its subtree, while its siblings
     * are still built. Children are added to their parent here, but the root call passes
     * attachToRoot false so that inflate can attach it after the finish pass.
     */
    private View inflateView(AndroidLayoutProtocol.View viewTree, ViewGroup parent, boolean attachToRoot) {
        View childView = createView(viewTree.getClassName());
        if (childView == null) {
            return null;
        }

        if (childView.getLayoutParams() == null) {
            // Default params are generated from the parent's type before the view is added, so
            // addView keeps them; for the root, the parent is the container.
            ViewLayoutParamsFactory.create().setDefaultLayoutParams(parent, childView);
        }

        childView.setTag(TAG_KEY, viewTree);
        // Every view gets a freshly generated numeric id. The protocol id, once parsed and
        // non-empty, is recorded only as the view's name.
        childView.setId(IdentifyHelperFactory.create().generateViewId());

        String id = idParser.getIdValue(viewTree.getId());
        if (!TextUtils.isEmpty(id)) {
            viewIdentify.setViewName(childView, id);
        }

        int childCount = viewTree.getChildCount();
        if (childView instanceof ViewGroup && childCount > 0) {
            for (int i = 0; i < childCount; ++i) {
                inflateView(viewTree.getChild(i), (ViewGroup) childView, true);
            }
        }

        collectUnresolvedAttributes(childView, viewTree);

        if (parent != null && attachToRoot) {
            parent.addView(childView);
        }

        return childView;
    }

    /**
     * Strips a namespace prefix from each unresolved attribute name and binds the resulting map to
     * the view in ViewAttributeStore. For example, "android:layout_margin" becomes
     * "layout_margin", while "tools:" (colon last) and names without a colon stay as they are. The
     * LinkedHashMap keeps protocol order. When two names collapse to the same key, such as
     * "app:text" and "android:text", the later value replaces the earlier one at the first one's
     * position.
     */
    private Map<String, String> collectUnresolvedAttributes(View view, AndroidLayoutProtocol.View viewProto) {
        List<AndroidLayoutProtocol.UnresolvedAttribute> list = viewProto.getUnresolvedAttributeList();
        LinkedHashMap<String, String> unresolvedAttrMap = new LinkedHashMap<>(list.size());
        for (AndroidLayoutProtocol.UnresolvedAttribute attr : list) {
            String name = attr.getAttr();
            int index = name.indexOf(":");
            if ((index >= 0) && (index != name.length() - 1)) {
                name = name.substring(index + 1);
            }
            unresolvedAttrMap.put(name, attr.getValue());
        }
        ViewAttributeStore.getInstance().bindAttributes(view, unresolvedAttrMap);
        return unresolvedAttrMap;
    }

    /**
     * Second pass over the created hierarchy: the view's own attributes are applied, then its
     * children are finished, then its own finish callback runs, so a parent's callback comes after
     * its tagged children are finished. Views without the protocol tag, such as children a
     * ViewGroup created itself, are skipped together with their subtrees. Clearing the tag keeps a
     * repeated pass from applying a view twice.
     */
    private void finishInflation(View childView, AndroidLayoutProtocol.Layout layout) {
        if (childView == null) {
            return;
        }

        AndroidLayoutProtocol.View protoView = (AndroidLayoutProtocol.View) childView.getTag(TAG_KEY);
        if (protoView == null) {
            return;
        }

        if (childView instanceof WonhotEnvironmentWare && wonhotEnvironment != null) {
            ((WonhotEnvironmentWare) childView).onWonhotEnvironmentReady(wonhotEnvironment);
        }

        Map<String, String> unresolvedAttrs = ViewAttributesFactory.create().getAttributes(childView);
        applyLayoutAttributes(childView, protoView, layout, unresolvedAttrs);
        childView.setTag(TAG_KEY, null);


        if (childView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) childView;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                finishInflation(viewGroup.getChildAt(i), layout);
            }
        }
        // Only the most specific interface a view implements gets its finish callback, and only
        // views implementing none of them get onFinishInflate.
        if (childView instanceof LayoutInflateWare3) {
            ((LayoutInflateWare3) childView).finishInflateFromLayout(layout);
        } else if (childView instanceof LayoutInflateWare2) {
            ((LayoutInflateWare2) childView).finishInflateFromLayout(layout);
        } else if (childView instanceof LayoutInflateWare) {
            ((LayoutInflateWare) childView).finishInflateFromLayout(layout);
        } else {
            try {
                onFinishInflateMethod.invoke(childView);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        // Because this runs after the children's recursion, the delegate hears about children
        // before their parent. A failure in the delegate is printed and does not stop inflation.
        Object localDelegate = getDelegate();
        if (localDelegate instanceof ViewInflateWare) {
            ViewInflateWare inflateDelegateWare = (ViewInflateWare) localDelegate;
            try {
                inflateDelegateWare.viewInflated(childView);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs every SkinApplier on the view with the layout's skin, or with the default skin when
     * layout is null. It then hands the unresolved attributes to whichever hooks the view and its
     * layout params implement.
     */
    private void applyLayoutAttributes(View view, AndroidLayoutProtocol.View viewProto,
                                       AndroidLayoutProtocol.Layout layout,
                                       Map<String, String> unresolvedAttrs) {
        AndroidSkinProtocol.Skin skin = (layout == null ? AndroidSkinProtocol.Skin.getDefaultInstance() : layout.getSkin());
        for (SkinApplier attributeApplier : attributeHandlers) {
            attributeApplier.apply(view, viewProto, skin, lastInflatedView);
        }

        boolean layoutParamsApplied = false;

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        LayoutParamsInflater2 layoutParamsInflater2 =
                (layoutParams instanceof LayoutParamsInflater2 ? (LayoutParamsInflater2) layoutParams : null);
        LayoutParamsInflater layoutParamsInflater =
                (layoutParams instanceof LayoutParamsInflater ? (LayoutParamsInflater) layoutParams : null);


        LayoutInflateWare3 layoutInflateDelegateWare3 = null;
        LayoutInflateWare2 layoutInflateDelegateWare2 = null;
        LayoutInflateWare layoutInflateDelegateWare = null;

        // A view is treated only as the most specific LayoutInflateWare version it implements.
        if (view instanceof LayoutInflateWare3) {
            layoutInflateDelegateWare3 = (LayoutInflateWare3) view;
        } else if (view instanceof LayoutInflateWare2) {
            layoutInflateDelegateWare2 = (LayoutInflateWare2) view;
        } else if (view instanceof LayoutInflateWare) {
            layoutInflateDelegateWare = (LayoutInflateWare) view;
        }

        if (layoutInflateDelegateWare3 != null) {
            layoutInflateDelegateWare3.setUnresolvedAttribute(unresolvedAttrs, layout, this);
        }
        if (layoutInflateDelegateWare2 != null) {
            layoutInflateDelegateWare2.setUnresolvedAttribute(unresolvedAttrs, layout);
        }

        // A LayoutParamsInflater2 takes the whole map at once and sets layoutParamsApplied, which
        // stops the per-entry LayoutParamsInflater path even when the same params implement both
        // interfaces.
        if (layoutParamsInflater2 != null) {
            layoutParamsApplied = true;
            layoutParamsInflater2.inflateLayoutParams(unresolvedAttrs, view);
        }

        // The per-entry loop runs for a first-version LayoutInflateWare view, or for params
        // handled only by the per-entry inflater. For example, on a LayoutInflateWare view whose
        // params implement both inflater interfaces, the loop still runs, but only the view
        // receives entries and inflateLayoutParamsFinished is skipped.
        if (layoutInflateDelegateWare != null || layoutParamsInflater != null) {
            if (layoutInflateDelegateWare != null || layoutParamsApplied == false) {
                for (Map.Entry<String, String> entry : unresolvedAttrs.entrySet()) {
                    if (layoutInflateDelegateWare != null) {
                        layoutInflateDelegateWare.setUnresolvedAttribute(entry.getKey(), entry.getValue(), layout);
                    }
                    if (layoutParamsInflater != null && layoutParamsApplied == false) {
                        layoutParamsInflater.inflateLayoutParams(entry.getKey(), entry.getValue(), view);
                    }
                }
                // Called once after the last entry, including when the map is empty.
                if (layoutParamsInflater != null && layoutParamsApplied == false) {
                    layoutParamsInflater.inflateLayoutParamsFinished(view);
                }
            }
        } //end if
    }


    //------------------------------Public Interface------------------------------------
    @Override
    public void setDrawableParser(@NonNull DrawableParser drawableParser) {
        // Forwards the parser to the nine handlers in drawableParserAwareHandlers.
        Iterator<DrawableParserAware> iter = drawableParserAwareHandlers.iterator();
        while (iter.hasNext()) {
            iter.next().setDrawableParser(drawableParser);
        }
    }

    @Override
    public void setImageLoader(@NonNull ImageLoader imageLoader) {
        // Only the ImageViewAttributeHandler instance receives the loader.
        imageLoaderHandler.setImageLoader(imageLoader);
    }


    /**
     * Walks the protocol tree. For each node whose parsed id names a view in viewNameMap, it
     * rebinds that view's unresolved attributes and reapplies all handlers. Nodes without an id or
     * without a matching view are skipped, but their children are still visited. Children are
     * processed before the delegate's viewAttributesUpdated call for their parent node, so
     * notifications arrive child first.
     */
    @Override
    public void applyAttributes(@NonNull AndroidLayoutProtocol.View root, @NonNull Map<String, View> viewNameMap,
                                @Nullable AndroidLayoutProtocol.Layout layout) {
        Map<String, String> unresolvedAttrMap = null;
        View targetView = null;
        String targetId = idParser.getIdValue(root.getId());
        if (!TextUtils.isEmpty(targetId)) {
            //如果在targetId然后再viewNameMap里面找到一个view，就是自己的view
            targetView = viewNameMap.get(targetId);
            if (targetView != null) {
                //获取该view里面的unresolvedAttrMap
                unresolvedAttrMap = collectUnresolvedAttributes(targetView, root);
                //然后把目标的view也就是自己的view里面的属性再和真正的root里面的数据再刷一次
                applyLayoutAttributes(targetView, root, layout, unresolvedAttrMap);
            }
        }

        for (AndroidLayoutProtocol.View child : root.getChildList()) {
            //继续递归下去，然后不断的根据targetId去寻找自己的view，自己的view里面的unresolvedAttrMap，再applyLayoutAttribute下去
            applyAttributes(child, viewNameMap, layout);
        }

        if (targetView != null && unresolvedAttrMap != null) {
            Object localDelegate = getDelegate();
            if (localDelegate instanceof ViewAttributesUpdatedWare) {
                ((ViewAttributesUpdatedWare) localDelegate).viewAttributesUpdated(targetView, unresolvedAttrMap);
            }
        }
    }

    /**
     * Same walk as applyAttributes, but each target view is looked up by name inside inflatedView
     * rather than in a prepared map.
     */
    @Override
    public void applyUpdater(@NonNull View inflatedView, @NonNull AndroidLayoutProtocol.View root,
                             @Nullable AndroidLayoutProtocol.Layout layout) {
        Map<String, String> unresolvedAttrMap = null;
        View targetView = null;
        ViewIdentify viewIdentify = ViewIdentifyFactory.create();

        String targetId = idParser.getIdValue(root.getId());
        if (!TextUtils.isEmpty(targetId)) {
            targetView = viewIdentify.findViewByName(inflatedView, targetId);
            if (targetView != null) {
                unresolvedAttrMap = collectUnresolvedAttributes(targetView, root);
                applyLayoutAttributes(targetView, root, layout, unresolvedAttrMap);
            }
        }

        for (AndroidLayoutProtocol.View child : root.getChildList()) {
            applyUpdater(inflatedView, child, layout);
        }

        if (targetView != null && unresolvedAttrMap != null) {
            Object localDelegate = getDelegate();
            if (localDelegate instanceof ViewAttributesUpdatedWare) {
                ((ViewAttributesUpdatedWare) localDelegate).viewAttributesUpdated(targetView, unresolvedAttrMap);
            }
        }
    }

    /**
     * Depth-first, pre-order search that compares the raw protocol id string, not the value
     * idParser extracts, and returns the first match. An empty viewId returns null at once.
     */
    @Override
    public AndroidLayoutProtocol.View findView(@NonNull AndroidLayoutProtocol.View root, @NonNull String viewId) {
        if (TextUtils.isEmpty(viewId)) {
            return null;
        }
        if (TextUtils.equals(root.getId(), viewId)) {
            return root;
        }
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            AndroidLayoutProtocol.View found = findView(root.getChild(i), viewId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public Object getDelegate() {
        return delegate;
    }

    @Override
    public WonhotEnvironment getWonhotEnvironment() {
        return wonhotEnvironment;
    }

    /**
     * Creates the tree without attaching it and finishes it with lastInflatedView already pointing
     * at the new root. Only afterwards, and only when attachToRoot is set, is it attached to
     * container; then a ViewInflateWare delegate is notified once for the whole tree. Returns null
     * when the root class cannot be created.
     */
    @Override
    public View inflate(@NonNull AndroidLayoutProtocol.View root, @NonNull ViewGroup container,
                        boolean attachToRoot, @Nullable AndroidLayoutProtocol.Layout layout) {
        View rootView = inflateView(root, container, false);

        if (rootView == null) {
            // inflate fail
            return null;
        }
        lastInflatedView = rootView;

        finishInflation(rootView, layout);


        if (attachToRoot) {
            container.addView(rootView);
        }
        //use the delegate to deal with the view
        Object localDelegate = getDelegate();
        if (localDelegate instanceof ViewInflateWare) {
            ((ViewInflateWare) localDelegate).viewInflateFinished(rootView);
        }

        return rootView;
    }

    /**
     * Besides storing the delegate for view binding and callbacks, pushes it to every handler that
     * implements EventDelegateWare. A delegate set after inflate reaches the handlers but is not
     * bound to views already created.
     */
    @Override
    public void setDelegate(Object delegate) {
        this.delegate = delegate;
        Iterator<SkinApplier> iter = attributeHandlers.iterator();
        SkinApplier attrAware;
        while (iter.hasNext()) {
            // setDelegate for all the EventDelegateWare
            attrAware = iter.next();
            if (attrAware instanceof EventDelegateWare) {
                ((EventDelegateWare) attrAware).setDelegate(delegate);
            }
        }
    }

    @Override
    public void setWonhotEnvironment(WonhotEnvironment wonhotEnvironment) {
        this.wonhotEnvironment = wonhotEnvironment;
    }
}
