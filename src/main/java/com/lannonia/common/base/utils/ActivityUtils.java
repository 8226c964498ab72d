/*
 * Helpers that tie a View or Context back to its hosting Activity and manage the soft keyboard.
 * getActivity(View) first unwraps the view's own context, then climbs the parent chain by calling
 * itself. fixInputMethodManagerLeak uses reflection to clear view references held by the system
 * InputMethodManager. isShouldHideInput is a hit test that callers can pair with
 * hideSoftInputFromWindow when a touch lands outside an EditText.
 */
package com.lannonia.common.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Field;

public class ActivityUtils
{
	public static Activity getActivity(View view)
	{
		// The view's context usually resolves the Activity directly. The parent walk runs only
		// when that unwrapping finds none, and it ends with null once a parent is not a ViewGroup.
		Activity result = getActivity(view.getContext());
		if (result != null)
		{
			return result;
		}
		ViewParent group = view.getParent();
		if (group instanceof ViewGroup)
		{
			//这个ViewGroup并不一定是Activity的ContentView
			return getActivity((ViewGroup) group);
		}
		return null;
	}

	/**
	 * 逐层解开ContextWrapper，直到找到Activity，找不到时返回null。
	 */
	public static Activity getActivity(Context context)
	{
		if (context == null)
		{
			return null;
		}
		if (context instanceof Activity)
		{
			return (Activity) context;
		}
		else if (context instanceof ContextWrapper)
		{
			ContextWrapper contextWrapper = (ContextWrapper) context;
			context = contextWrapper.getBaseContext();
			// The loop stops at the first base context that is not a ContextWrapper, so a chain
			// that never reaches an Activity falls through to null.
			while (context instanceof ContextWrapper)
			{
				if (context instanceof Activity)
				{
					return (Activity) context;
				}
				else
				{
					context = ((ContextWrapper) context).getBaseContext();
				}
			}
		}
		else
		{
			return null;
		}
		return null;
	}

	public static void fixInputMethodManagerLeak(Context context)
	{
		if (context == null)
		{
			return;
		}
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm == null)
		{
			return;
		}

		// Each named field is read through reflection. A name the class does not declare throws,
		// the error is printed, and the loop moves on to the next name.
		String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
		Field f;
		Object obj_get;
		for (String param : arr)
		{
			try
			{
				f = imm.getClass().getDeclaredField(param);
				if (!f.isAccessible())
				{
					f.setAccessible(true);
				}
				obj_get = f.get(imm);
				if (obj_get != null && obj_get instanceof View)
				{
					View v_get = (View) obj_get;
					// A held view that belongs to another context ends the whole method, so the
					// fields later in the array are not checked either.
					if (v_get.getContext() != context)
					{
						return;
					}
					// referenced by InputMethodManager
					f.set(imm, null);
				}
			}
			catch (Throwable throwable)
			{
				throwable.printStackTrace();
			}

		}
	}

	public static boolean isShouldHideInput(View v, MotionEvent event)
	{
		if (v instanceof EditText)
		{
			int[] l = {0, 0};
			v.getLocationOnScreen(l);
			int left = l[0];
			int top = l[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// The strict comparisons count the edges as outside: with left 100 and width 200, a
			// raw X of 300 yields true. Views that are not EditText always give false.
			return !(event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom);
		}
		return false;
	}

	public static void hideSoftInputFromWindow(View view)
	{
		// The service is fetched from the application context. Hiding uses the view's window
		// token, which is null while the view is not attached.
		InputMethodManager service = (InputMethodManager) view.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (service != null)
		{
			service.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
	}

	public static void showSoftInputToWindow(View view)
	{
		// Focus is requested first because the input method shows only for the view it is serving.
		view.requestFocus();
		InputMethodManager service = (InputMethodManager) view.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (service != null)
		{
			service.showSoftInput(view, 0);
		}
	}
}
