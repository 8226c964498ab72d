/*
 * Gives a child view the layout params its parent ViewGroup creates by default, by calling the
 * parent's generateDefaultLayoutParams through reflection and caching the Method per parent class
 * name. If no parent is given or the reflective path fails, a view still lacking params gets
 * MATCH_PARENT in both dimensions.
 */
package app.skin;

import android.view.View;
import android.view.ViewGroup;

import com.lannonia.common.wonhot.facade.ViewLayoutParams;

import java.lang.reflect.Method;
import java.util.HashMap;

public class DefaultLayoutParamsApplier implements ViewLayoutParams {

	private static HashMap<String, Method> defaultLayoutParamsMethodCache = new HashMap<>();
	private static ViewLayoutParams instance;

	private DefaultLayoutParamsApplier() {
	}
	/**
	 * Walks from type up through its superclasses. At each level that does not declare the method,
	 * getDeclaredMethod throws and the finally step moves on, so a subclass without an override
	 * resolves to its nearest ancestor's method. Reaching Object yields null.
	 */
	private Method findDefaultLayoutParamsMethod(Class<?> type) {
		Method method = null;
		Class<?> viewGroupType = type;
		while (viewGroupType != null) {
			try {
				if ("Object".equals(viewGroupType.getSimpleName())) {
					return null;
				}
				method = viewGroupType.getDeclaredMethod("generateDefaultLayoutParams");
				break;
			} catch (Throwable e) {
				// continue
			} finally {
				viewGroupType = viewGroupType.getSuperclass();
			}
		} // end while
		return method;
	}

	public static ViewLayoutParams getInstance() {
		if (instance == null) {
			synchronized (DefaultLayoutParamsApplier.class) {
				if (instance == null) {
					instance = new DefaultLayoutParamsApplier();
				}
			} // end synchronized
		}
		return instance;
	}

	//view 是viewGroup的childView
	@Override
	public void setDefaultLayoutParams (ViewGroup viewGroup, View view) {
		if (viewGroup != null) {
			try {
				Method method = defaultLayoutParamsMethodCache.get(viewGroup.getClass().getName());//generateDefaultLayoutParams

				if (method == null) { //如果前面添加过了，此method就不会为null了
					method = findDefaultLayoutParamsMethod(viewGroup.getClass());
					if (method != null) { //刚添加到map中去
						// Needed because generateDefaultLayoutParams is protected in ViewGroup.
						method.setAccessible(true); //不用accesser检查
						defaultLayoutParamsMethodCache.put(viewGroup.getClass().getName(), method);
					}
				}

				if (method != null) { //然后赋值
					view.setLayoutParams((ViewGroup.LayoutParams) method.invoke(viewGroup));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Reached for a null parent, an unresolved method or a caught failure.
		if (view.getLayoutParams() == null) { //赋值
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}




}
