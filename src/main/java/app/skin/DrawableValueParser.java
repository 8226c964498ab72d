/*
 * Turns drawable references and skin-protocol drawable descriptions into Drawable objects. A
 * string reference is resolved by its prefix from app or system resources, or else looked up by
 * name in the skin's drawable map. A found description is then decoded by its declared type and
 * handed to the matching gradient, state list, vector or animation builder. Prefix helpers tell
 * callers which form a value has and convert plain references to skin ones.
 */
package app.skin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lannonia.common.wonhot.facade.DrawableParser;
import com.lannonia.common.wonhot.facade.ResourceFile;
import com.lannonia.common.wonhot.utils.GetIdentifierUtils;
import com.solvovan.AndroidSkinProtocol;

public class DrawableValueParser implements DrawableParser {

    private static final String EMPTY = "";

    private static DrawableValueParser instance;

    private DrawableValueParser() {
    }

    public static DrawableValueParser getInstance() {
        // Creates the one shared instance lazily under a class lock.
        if (instance == null) {
            synchronized (DrawableValueParser.class) {
                if (instance == null) {
                    instance = new DrawableValueParser();
                }
            }
        }
        return instance;
    }

    @Override
    public String getSkinDrawableValue(String drawable) {
        if (TextUtils.isEmpty(drawable)) {
            return EMPTY;
        }
        if (drawable.startsWith("@skin:drawable/")) {
            return drawable.substring("@skin:drawable/".length());
        }
        return EMPTY;
    }

    @Override
    public boolean isAndroidDrawable(String drawable) {
        // Only the system prefix matches; app and skin references return false.
        return drawable.startsWith("@android:drawable/");
    }

    @Override
    public boolean isDrawableAttribute(String value) {
        return value.startsWith("@drawable/") || value.startsWith("@android:drawable/") || value.startsWith("@skin:drawable/");
    }

    @Override
    public boolean isSkinDrawable(Context context, String drawable, ResourceFile resourceFile) {
        if (drawable.startsWith("@drawable/")) {
            return !TextUtils.isEmpty(resourceFile.getFullXmlFileName(context, drawable.substring("@drawable/".length())));
        }
        return false;
    }

    @Override
    public boolean isSkinDrawable(String drawable) {
        return drawable.startsWith("@skin:drawable/");
    }

    @Override
    public Drawable parseDrawable(Context context, AndroidSkinProtocol.Drawable drawable) {
        if (drawable != null) {
            if (drawable.getDrawableType() == AndroidSkinProtocol.DrawableType.GRADIENT_DRAWABLE) {
                try {
                    return GradientDrawableBuilder.createGradientDrawable(context,
                            AndroidSkinProtocol.GradientDrawable.parseFrom(drawable.getDrawable()));
                } catch (InvalidProtocolBufferException e) {
                    ThrowableExtension.printStackTrace(e);
                    return null;
                }
            } else if (drawable.getDrawableType() == AndroidSkinProtocol.DrawableType.STATE_LIST_DRAWABLE) {
                try {
                    return StateListDrawableBuilder.createStateListDrawable(context,
                            AndroidSkinProtocol.StateListDrawable.parseFrom(drawable.getDrawable()));
                } catch (InvalidProtocolBufferException e) {
                    ThrowableExtension.printStackTrace(e);
                    return null;
                }
            } else if (drawable.getDrawableType() == AndroidSkinProtocol.DrawableType.VECTOR_DRAWABLE) {
                // The vector and animation branches catch any exception, not only protobuf parse
                // errors, so a failure inside those builders also ends in null.
                try {
                    return VectorDrawableBuilder.createVectorDrawable(context,
                            AndroidSkinProtocol.VectorDrawable.parseFrom(drawable.getDrawable()));
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    return null;
                }
            } else if (drawable.getDrawableType() == AndroidSkinProtocol.DrawableType.ANIMATION_DRAWABLE) {
                try {
                    return AnimationDrawableBuilder.buildAnimationDrawable(context,
                            AndroidSkinProtocol.AnimationDrawable.parseFrom(drawable.getDrawable()));
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public Drawable parseDrawable(Context context, Object vectorStruct) {
        if (vectorStruct instanceof AndroidSkinProtocol.GradientDrawable) {
            return GradientDrawableBuilder.createGradientDrawable(context, (AndroidSkinProtocol.GradientDrawable) vectorStruct);
        } else if (vectorStruct instanceof AndroidSkinProtocol.StateListDrawable) {
            return StateListDrawableBuilder.createStateListDrawable(context, (AndroidSkinProtocol.StateListDrawable) vectorStruct);
        } else if (vectorStruct instanceof AndroidSkinProtocol.VectorDrawable) {
            return VectorDrawableBuilder.createVectorDrawable(context, (AndroidSkinProtocol.VectorDrawable) vectorStruct);
        } else if (vectorStruct instanceof AndroidSkinProtocol.AnimationDrawable) {
            return AnimationDrawableBuilder.buildAnimationDrawable(context, (AndroidSkinProtocol.AnimationDrawable) vectorStruct);
        }
        return null;
    }

    @Override
    public Drawable parseDrawable(Context context, String value, AndroidSkinProtocol.Skin skin) {
        if (TextUtils.equals(value, "@null")) {
            return null;
        }
        Resources resources = context.getResources();
        if (value.startsWith("@drawable/")) {
            try {
                return resources.getDrawable(GetIdentifierUtils.getIdentifier(resources, value.substring("@drawable/".length()), "drawable", context.getPackageName()));
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        } else if (value.startsWith("@mipmap/")) {
            try {
                return resources.getDrawable(GetIdentifierUtils.getIdentifier(resources, value.substring("@mipmap/".length()), "mipmap", context.getPackageName()));
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        } else if (value.startsWith("@android:drawable/")) {
            try {
                return resources.getDrawable(GetIdentifierUtils.getIdentifier(resources, value.substring("@android:drawable/".length()), "drawable", "android"));
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        } else if (skin == null) {
            return null;
        } else {
            // A value without the skin prefix is used as the map key as it is, so "bg" and
            // "@skin:drawable/bg" find the same entry. A missing key gives a null description and
            // therefore a null drawable.
            if (!value.startsWith("@skin:drawable/")) {
                return parseDrawable(context, skin.getDrawableOrDefault(value, null));
            }
            return parseDrawable(context, skin.getDrawableOrDefault(getSkinDrawableValue(value), null));
        }
    }

    @Override
    public String replaceToSkinDrawable(String drawable) {
        // Rewrites every occurrence of the plain prefix. For example, "@drawable/bg" becomes
        // "@skin:drawable/bg", which the string-based parseDrawable then looks up in the skin.
        return drawable.replace("@drawable/", "@skin:drawable/");
    }

}
