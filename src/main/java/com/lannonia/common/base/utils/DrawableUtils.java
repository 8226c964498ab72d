/*
 * Builds tinted and sized vector drawables, and starts, stops or clears drawables on views. Every
 * getDrawable overload begins with VectorDrawableCompat.create and returns null when that does.
 * Sizing passes the size through ViewCompatUtils.dp2px and sets square bounds from the origin. The
 * stop and start helpers act only on Animatable drawables and are reused for a TextView's compound
 * drawables. clearDrawable(View) walks a view tree recursively, stopping and detaching
 * backgrounds, foregrounds and compound drawables.
 */
package com.lannonia.common.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DrawableUtils
{
	/**
	 * Passes true for mutate so the tint stays on this drawable.
	 */
	public static VectorDrawableCompat getDrawable(Context context, @DrawableRes int resId, @ColorRes int colorResId, int size)
	{
		return getDrawable(context, resId, colorResId, size, true);
	}

	public static VectorDrawableCompat getDrawable(Context context, @DrawableRes int resId)
	{
		return VectorDrawableCompat.create(context.getResources(), resId, context.getTheme());
	}

	public static VectorDrawableCompat getDrawable(Context context, @DrawableRes int resId, @ColorRes int colorResId, int size, boolean mutate)
	{
		VectorDrawableCompat drawable = getDrawable(context, resId);
		if (drawable == null)
		{
			return null;
		}

		if (mutate)
		{
			// Mutating gives the drawable its own state, so the tint below does not spread to
			// other drawables loaded from the same resource.
			drawable.mutate();
		}
		DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorResId));
		// The cast truncates the converted size, so 24.75 becomes 24 pixels. Bounds are set
		// explicitly because setCompoundDrawables draws with a drawable's existing bounds.
		int intSize = (int) ViewCompatUtils.dp2px(context, (size));
		drawable.setBounds(0, 0, intSize, intSize);
		return drawable;
	}

	public static VectorDrawableCompat getDrawable(Context context, @DrawableRes int resId, int size)
	{
		VectorDrawableCompat drawable = getDrawable(context, resId);
		if (drawable == null)
		{
			return null;
		}

		int intSize = (int) ViewCompatUtils.dp2px(context, size);
		drawable.setBounds(0, 0, intSize, intSize);
		return drawable;
	}

	/**
	 * Recycles the bitmap of a BitmapDrawable unless it is already recycled. Drawables of any
	 * other type are left alone.
	 */
	public static void clearDrawable(Drawable drawable)
	{
		if (drawable instanceof BitmapDrawable)
		{
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			Bitmap bitmap = bitmapDrawable.getBitmap();
			if (bitmap != null && !bitmap.isRecycled())
			{
				bitmap.recycle();
			}
		}
	}

	/**
	 * The isRunning checks here and in startDrawable make each call a no-op when the animation is
	 * already in the requested state.
	 */
	public static void stopDrawable(Drawable drawable)
	{
		if (drawable instanceof Animatable)
		{
			Animatable animatable = (Animatable) drawable;
			if (animatable.isRunning())
			{
				animatable.stop();
			}
		}
	}

	public static void startDrawable(Drawable drawable)
	{
		if (drawable instanceof Animatable)
		{
			Animatable animatable = (Animatable) drawable;
			if (!animatable.isRunning())
			{
				animatable.start();
			}
		}
	}

	public static void stopTextViewDrawable(TextView textView)
	{
		if (textView == null)
		{
			return;
		}

		//顺序左上右下
		Drawable[] drawables = textView.getCompoundDrawables();
		// Entries for absent sides are null, and they fail the instanceof check in stopDrawable.
		for (Drawable drawable1 : drawables)
		{
			stopDrawable(drawable1);
		}
	}

	public static void stopAndClearTextViewDrawable(TextView textView)
	{
		if (textView == null)
		{
			return;
		}

		//顺序左上右下
		Drawable[] drawables = textView.getCompoundDrawables();
		for (Drawable drawable1 : drawables)
		{
			stopDrawable(drawable1);
		}

		// Clearing after stopping drops the view's references to the stopped drawables.
		textView.setCompoundDrawables(null, null, null, null);
	}

	public static void startTextViewDrawable(TextView textView)
	{
		if (textView == null)
		{
			return;
		}

		//顺序左上右下
		Drawable[] drawables = textView.getCompoundDrawables();
		for (Drawable drawable1 : drawables)
		{
			startDrawable(drawable1);
		}
	}

	public static void clearDrawable(View view)
	{
		if (view == null)
		{
			return;
		}

		// Only views with an id have their own drawables stopped and removed. Children of a
		// ViewGroup are visited whether or not the group has an id.
		if (view.getId() != View.NO_ID)
		{
			stopDrawable(view.getBackground());
			view.setBackground(null);
			// View foregrounds are set through these calls only from API 23, so older versions
			// skip them.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				stopDrawable(view.getForeground());
				view.setForeground(null);
			}

			if (view instanceof TextView)
			{
				stopAndClearTextViewDrawable((TextView) view);
			}
		}

		if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			int count = group.getChildCount();
			for (int i = 0; i < count; i++)
			{
				clearDrawable(group.getChildAt(i));
			}
		}
	}

}
