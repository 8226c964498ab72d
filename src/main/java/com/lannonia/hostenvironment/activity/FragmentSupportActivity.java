/*
 * Base activity that hands fragment navigation, back handling, animations and touch dispatch to a
 * SupportActivityDelegate, and swipe-back gestures to an optional SwipeBackActivityDelegate. Most
 * public methods pass straight through to the support delegate, which must see onCreate,
 * onPostCreate and onDestroy to keep its fragment stack in step with the activity. The swipe-back
 * delegate exists only when a subclass returns true from supportSwipeBack, so every swipe-back
 * method checks it for null first. Touch events can also hide the soft keyboard when the user taps
 * outside the focused input, controlled by a flag that starts off.
 */
package com.lannonia.hostenvironment.activity;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.lannonia.common.base.utils.ActivityUtils;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.swipeback.ISwipeBackActivity;
import me.yokeyword.fragmentation.swipeback.SwipeBackActivityDelegate;
import me.yokeyword.fragmentation.swipeback.SwipeBackLayout;

abstract class FragmentSupportActivity extends FragmentActivity
        implements ISupportActivity, ISwipeBackActivity {
    /**
     * Built during field initialisation with this activity, so it exists before onCreate and is
     * never null. It is package-private so subclasses in the same package can reach it directly.
     */
    final SupportActivityDelegate supportDelegate = new SupportActivityDelegate(this);
    /**
     * Stays null unless supportSwipeBack returned true during onCreate; after that it is not
     * replaced.
     */
    private SwipeBackActivityDelegate swipeBackDelegate;

    /**
     * Read on each touch dispatch; set through autoHideSoftKeyboardOutsideEditText.
     */
    private boolean autoHideSoftKeyboard = false;

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return supportDelegate;
    }

    /**
     * 不建议复写该方法,请使用 {@link #onCreateFragmentAnimator} 代替
     *
     * {@inheritDoc}
     */
    @Override
    public FragmentAnimator getFragmentAnimator() {
        return supportDelegate.getFragmentAnimator();
    }

    /**
     * 设置Fragment内的全局动画
     * <p>
     * {@inheritDoc}
     */
    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        supportDelegate.setFragmentAnimator(fragmentAnimator);
    }

    /**
     * 构建Fragment转场动画
     * <p>
     * {@inheritDoc}
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return supportDelegate.onCreateFragmentAnimator();
    }

    /**
     * Hands the runnable to the delegate, which decides when it runs relative to pending fragment
     * transactions.
     */
    @Override
    public void post(final Runnable runnable) {
        supportDelegate.post(runnable);
    }

    /**
     * 获取额外的事务操作
     * <p>
     * {@inheritDoc}
     */
    @Override
    public ExtraTransaction extraTransaction() {
        return supportDelegate.extraTransaction();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the framework onCreate, so the fragment manager has already restored any
        // saved fragments when the delegate reads the saved state.
        supportDelegate.onCreate(savedInstanceState);

        // supportSwipeBack is called from onCreate, so an override must not depend on fields the
        // subclass sets later in its own onCreate.
        if (supportSwipeBack()) {
            swipeBackDelegate = new SwipeBackActivityDelegate(this);
        }
        // Kept as a separate check so the delegate receives onCreate only when it was just built.
        if (swipeBackDelegate != null) {
            swipeBackDelegate.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The delegate gets onPostCreate after the framework, once the content view is in place.
        supportDelegate.onPostCreate(savedInstanceState);

        if (swipeBackDelegate != null) {
            swipeBackDelegate.onPostCreate(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        // The delegate is torn down before the framework destroys the activity, the reverse of the
        // order used in onCreate.
        supportDelegate.onDestroy();
        super.onDestroy();
    }

    /**
     * 处理回退事件
     * <p>
     * {@inheritDoc}
     */
    @Override
    public void onBackPressedSupport() {
        supportDelegate.onBackPressedSupport();
    }

    @Override
    public final void onBackPressed() {
        // Final so the back key always goes through the delegate, which lets the top fragment
        // handle it first; subclasses change back behaviour by overriding onBackPressedSupport
        // instead.
        supportDelegate.onBackPressed();
    }

    /**
     * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
     *
     * @param containerId 容器id
     * @param toFragment  目标Fragment
     */
    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        // Goes through the activity's own delegate, so the fragment is added to this activity's
        // fragment manager inside the view with containerId.
        supportDelegate.loadRootFragment(containerId, toFragment);
    }

    /**
     * 加载根Fragment, 同时选择是否  添加入回退栈 及 使用过渡动画
     *
     * @param containerId 容器id
     * @param toFragment  目标Fragment
     * @param addToBack   是否添加入回退栈
     * @param allowAnim   是否使用动画
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBack, boolean allowAnim) {
        supportDelegate.loadRootFragment(containerId, toFragment, addToBack, allowAnim);
    }

    /**
     * 加载多个同级根Fragment,类似Wechat, QQ主页的场景
     *
     * @param containerId       容器id
     * @param showPosition      初始化时显示的Fragment的位置
     * @param toFragments   目标Fragments
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        // showPosition indexes into toFragments; for example 0 with three fragments shows the
        // first and keeps the other two added but hidden.
        supportDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    /**
     * show一个Fragment,hide另一个Fragment ; 主要用于类似微信主页那种 切换tab的情况
     *
     * @param showFragment 需要show的Fragment
     * @param hideFragment 需要hide的Fragment
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        supportDelegate.showHideFragment(showFragment, hideFragment);
    }

    /**
     * Single-argument form: the delegate works out which fragment to hide instead of taking it
     * from the caller.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        supportDelegate.showHideFragment(showFragment);
    }

    /**
     * 启动目标Fragment
     *
     * @param toFragment 目标Fragment
     */
    public void start(ISupportFragment toFragment) {
        supportDelegate.start(toFragment);
    }

    /**
     * 启动目标Fragment
     *
     * @param toFragment  目标Fragment
     * @param launchMode  启动模式, SINGLETOP / SINGLETASK
     */
    public void start(ISupportFragment toFragment, @ISupportFragment.LaunchMode int launchMode) {
        supportDelegate.start(toFragment, launchMode);
    }

    /**
     * 启动目标Fragment, 并返回结果给指定的Fragment
     *
     * @param toFragment     目标Fragment
     * @param requestCode    请求码
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        supportDelegate.startForResult(toFragment, requestCode);
    }

    /**
     * 启动目标Fragment, 并关闭当前Fragment
     *
     * @param toFragment 目标Fragment
     */
    public void startWithPop(ISupportFragment toFragment) {
        supportDelegate.startWithPop(toFragment);
    }

    /**
     * 启动目标Fragment, 出栈至指定fragment, 方便实现类似FragmentTabHost的结构
     *
     * @param targetFragmentClass  出栈至targetFragmentClass，不会出栈本身
     * @param includeTargetFragment 是否在出栈结束刷新同时,出栈targetFragment
     */
    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        supportDelegate.startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment);
    }

    /**
     * 替换Fragment
     *  @param to    目标FFragment
     * @param addToBack 是否添加入回退栈
     */
    public void replaceFragment(ISupportFragment to, boolean addToBack) {
        supportDelegate.replaceFragment(to,addToBack);
    }


    /**
     * 用于出栈,类似Activity.onBackPressed()
     */
    public void pop() {
        supportDelegate.pop();
    }

    /**
     * 用于出栈,可指定目标Fragment名称
     *
     * @param targetFragmentClass  目标fragment的类名(首字母大写),出栈到该fragment (例如SecondFragment)
     * @param includeTargetFragment 是否包含该fragment， true则出栈到其上一个fragment，false则出栈到其本身
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        supportDelegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    /**
     * 这个出栈方法在用户使用startWithPopTo()时,可接受一个Action
     * @param targetFragmentClass  目标fragment的类名(首字母大写),出栈到该fragment (例如SecondFragment)
     * @param includeTargetFragment 是否包含该fragment， true则出栈到其上一个fragment，false则出栈到其本身
     * @param afterPopTransactionRunnable  并不会马上出栈，而是会在startWithPopTo动画结束后，进行出栈动作
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        supportDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /**
     * 这个出栈方法在用户使用startWithPopTo()时,可接受一个Action
     * @param targetFragmentClass  目标fragment的类名(首字母大写),出栈到该fragment (例如SecondFragment)
     * @param includeTargetFragment 是否包含该fragment， true则出栈到其上一个fragment，false则出栈到其本身
     * @param afterPopTransactionRunnable  并不会马上出栈，而是会在startWithPopTo动画结束后，进行出栈动作
     * @param popAnim popTo时的转场动画
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        supportDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    /**
     * 设置Fragment默认的背景。 建议在XML中，将背景设置给Fragment的容器；
     * 正确手段应为在theme配置out的windowBackground，而非给每个Fragment容器指定背景，以此减少复绘
     * 仅作用于无需定义动画的情况下
     *
     * @param resId DrawableRes
     */
    public void setDefaultFragmentBackground(@DrawableRes int resId) {
        supportDelegate.setDefaultFragmentBackground(resId);
    }

    /**
     * 获取栈顶的fragment, 无则返回null
     */
    public ISupportFragment getTopFragment() {
        // Reads the activity's fragment manager directly and does not go through the delegate.
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        // Looks in this activity's fragment manager for a fragment of the given class, using the
        // same manager as getTopFragment.
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    /**
     * Returns null when swipe-back was not turned on at creation, so callers must check the
     * result.
     */
    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackDelegate != null) {
            return swipeBackDelegate.getSwipeBackLayout();
        }
        return null;
    }

    /**
     * 可以通过该方法动态设置是否使用滑动返回功能。
     *
     * @param enable true，可以滑动。false，不可以滑动。
     */
    @Override
    public void setSwipeBackEnable(boolean enable) {
        // Has no effect when swipe-back was not enabled in onCreate; this method cannot create the
        // delegate later.
        if (swipeBackDelegate != null) {
            swipeBackDelegate.setSwipeBackEnable(enable);
        }
    }

    @Override
    public void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel) {
        if (swipeBackDelegate != null) {
            swipeBackDelegate.setEdgeLevel(edgeLevel);
        }
    }

    @Override
    public void setEdgeLevel(int widthPixel) {
        if (swipeBackDelegate != null) {
            swipeBackDelegate.setEdgeLevel(widthPixel);
        }
    }

    @Override
    public boolean swipeBackPriority() {
        // With no swipe-back delegate this returns true, so the no-swipe-back case reports
        // priority as if it were granted.
        return swipeBackDelegate == null ? true : swipeBackDelegate.swipeBackPriority();
    }

    /**
     * Hook that subclasses override to return true; it is read once in onCreate and decides
     * whether swipe-back is available for the whole life of the activity.
     */
    protected boolean supportSwipeBack() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden once when a gesture starts, not
        // on every move event.
        if(autoHideSoftKeyboard) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                // getCurrentFocus may be null here; the null case is left to
                // ActivityUtils.isShouldHideInput.
                if (ActivityUtils.isShouldHideInput(v, ev)) {
                    ActivityUtils.hideSoftInputFromWindow(v);
                }
            }
        }
        // If the delegate consumes the event it returns true and the framework dispatch is skipped
        // because of short-circuit evaluation; otherwise the event goes on to the normal view
        // tree.
        return supportDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public void autoHideSoftKeyboardOutsideEditText(boolean autoHide) {
        // Takes effect on the next ACTION_DOWN, since dispatchTouchEvent reads the flag on each
        // event.
        this.autoHideSoftKeyboard = autoHide;
    }

    @Override
    public boolean isAutoHideSoftKeyboardOutsideEditText() {
        return autoHideSoftKeyboard;
    }

    @Override
    public void hideSoftKeyboard() {
        // Only the currently focused view can give the window token needed to close the keyboard;
        // with no focus nothing is done.
        View view = getCurrentFocus();
        if (view != null) {
            ActivityUtils.hideSoftInputFromWindow(view);
        }
    }

    @Override
    public View getCurrentFocusView() {
        // Returns the framework's current focus, which may be null.
        return getCurrentFocus();
    }
}
