/*
 * Abstract bottom sheet fragment that inflates a subclass layout, applies a dialog style, and on
 * first start sizes the sheet container to the display height minus a top offset and opens it
 * fully expanded. onCreate passes the arguments to initBundle before setDefaultStyle, so style
 * setters called there still apply; onViewCreated stores rootView, then calls initView and
 * initData. The dialog, sheet container and behavior are captured in onStart and cleared by
 * release in onDestroyView, and the loading overlay works only between those points. Most methods
 * first ask PatchProxy and return its result when it reports the call as supported.
 */
package com.dangdang.core.ui.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.StyleRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * Description 底部被窗
 **/
@NBSInstrumented
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private static final String TAG = BaseBottomSheetDialogFragment.class.getSimpleName();
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    /**
     * Set from getDialog in the first configuring onStart and nulled in release; checkNull needs
     * it, so the loading overlay does nothing before onStart or after onDestroyView.
     */
    BottomSheetDialog mBottomSheetDialog;
    public View rootView;
    /**
     * The dialog's design_bottom_sheet FrameLayout; its height is set in onStart and the loading
     * view is added to it as a child.
     */
    public FrameLayout bottomSheet;
    public Context mContext;
    /**
     * Null doubles as a "not yet configured" flag for onStart; release resets it so a recreated
     * view gets configured again.
     */
    private BottomSheetBehavior<FrameLayout> behavior;
    /**
     * True while mLoadingView is attached to bottomSheet; showLoadingLayout and hideLoadingLayout
     * use it to decide whether to remove the old view.
     */
    private boolean isLoadingShow;
    /**
     * Used only by setBackgroundDim, which refreshes both from the dialog on every call.
     */
    private WindowManager.LayoutParams lp;
    private Window mWindow;
    private View mLoadingView;
    /**
     * Zero means none was set, and getCustomLoadingView then falls back to a built-in layout.
     */
    private int customLoadingLayoutId;
    private int style;
    /**
     * 当前的style 如果为-1 一定不要执行下面的方法
     */
    private int theme = -1;
    /**
     * Read only in setDefaultStyle during onCreate, so setCustomStyle must run before onCreate
     * (for example from initBundle or before show) to have any effect.
     */
    private boolean useCustomStyle;
    @Px
    private int topOffset = 0;
    /**
     * 0 gives an offset of 5.5% of screen height, 1 gives 28%, and 2 or any other value keeps
     * topOffset; for a 2000 px screen, 0 yields 110 px and 1 yields 560 px.
     */
    protected int layoutHeightState = 0;
    float mSlideOffset;

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28796, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // Kept until onDetach; checkNull treats a null context as a reason to skip loading-view
        // changes.
        mContext = context;
    }

    /**
     * Inflated in onCreateView without a parent, so the root's own layout_width and layout_height
     * attributes are not turned into layout params there.
     */
    public abstract
    @LayoutRes
    int getLayoutID();

    /**
     * Receives getArguments(), which is null when the fragment was shown without arguments.
     */
    public abstract void initBundle(Bundle bundle);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28797, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs before setDefaultStyle, and setStyle must come before the dialog is created in the
        // later onCreateDialog.
        initBundle(getArguments());
        setDefaultStyle();
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.core.ui.bottomsheet.BaseBottomSheetDialogFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 28798, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View returnView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.core.ui.bottomsheet.BaseBottomSheetDialogFragment");
            return returnView;
        }
        // A null root with attachToRoot false returns the inflated root itself; the fragment
        // machinery then attaches it to the dialog.
        View inflate = inflater.inflate(getLayoutID(), null, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.core.ui.bottomsheet.BaseBottomSheetDialogFragment");
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 28799, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Stored before initView so subclasses can look up children through rootView there.
        rootView = view;

        initView();
        initData();

    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.core.ui.bottomsheet.BaseBottomSheetDialogFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28800, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.core.ui.bottomsheet.BaseBottomSheetDialogFragment");
            return;
        }
        super.onStart();
        try {
            // onStart runs again each time the fragment returns to the foreground; a non-null
            // behavior means the sheet is already set up, so the height and state are not reset.
            if (behavior == null) {
                // BottomSheetDialogFragment builds a BottomSheetDialog, which is why this cast is
                // made.
                mBottomSheetDialog = (BottomSheetDialog) getDialog();
                // 获取容器
                bottomSheet = mBottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    // 获取 bottomSheet 对应的 layoutParams
                    ((CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams()).height = getHeight();
                    behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setSkipCollapsed(true);//默认设置跳过折叠状态
                    behavior.setPeekHeight(0); //弹窗的高度
                    // Together with skipCollapsed and a zero peek height, the sheet opens straight
                    // to full height, and dragging it down hides it instead of stopping at a
                    // collapsed state.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setBottomSheetCallback(mBottomSheetCallback);
                }
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.core.ui.bottomsheet.BaseBottomSheetDialogFragment");
    }

    /**
     * Created at field initialization with a reference to this fragment and registered on the
     * behavior in onStart.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new FragmentSheetCallback(this);

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // release runs before super.onDestroyView, so the loading view is removed while
        // bottomSheet is still referenced.
        release();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28802, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetach();
        // Clearing the context makes checkNull true from here on, so later loading calls return
        // without touching views.
        mContext = null;
    }

    @LayoutRes
    public int getCustomLoadingView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28803, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (int) result.result;
        }
        if (customLoadingLayoutId != 0) {
            return customLoadingLayoutId;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return getLottieLoadingView();
        }
        return com.dangdang.buy2.widget.R.layout.common_loading_dialog;
    }

    @LayoutRes
    public int getLottieLoadingView() {
        return com.dangdang.buy2.widget.R.layout.lottie_common_loading_view;
    }

    /**
     * 获取高度
     */
    public int getHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28804, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (int) result.result;
        }
        int height = 1980;
        if (getContext() != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (wm != null) {
                Display defaultDisplay = wm.getDefaultDisplay();
                defaultDisplay.getSize(point);
                height = point.y - getTopOffset() ;
            }
        }
        return height;
    }

    /**
     * Returns 0 when isNavigationBarShow is false, the system navigation_bar_height dimension when
     * found, and -1 when the resource id is missing, which getScreenHeight then adds as it is.
     */
    private int getNavigationBarHeight(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28805, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return (int) result.result;
        }
        if (!isNavigationBarShow()) {
            return 0;
        }
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        int result1 = -1;
        if (id > 0) {
            result1 = resources.getDimensionPixelSize(id);
        }
        return result1;
    }

    /**
     * 导航栏是否显示
     *
     * @return true:显示 false:不显示
     */
    public boolean isNavigationBarShow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28806, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getContext() != null) {
                Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                Point size = new Point();
                Point realSize = new Point();
                display.getSize(size);
                display.getRealSize(realSize);
                return realSize.y != size.y;
            }
            return false;
        } else {
            boolean menu = ViewConfiguration.get(getContext()).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (menu || back) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Has a side effect: for states 0 and 1 it writes the computed value into topOffset before
     * returning it.
     */
    public int getTopOffset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28807, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (int) result.result;
        }
        switch (layoutHeightState) {
            case 0:
                topOffset = (int) (getScreenHeight() * .055);
                break;
            case 1:
                topOffset = (int) (getScreenHeight() * .28);
                break;
            case 2:
                break;
            default:
                break;
        }
        return topOffset;
    }

    /**
     * 设置布局高度
     *
     * @param heightModeState 0、1 按屏幕高度比例计算偏移，2 使用 setTopOffset 设置的偏移
     */
    public void setHeightModeState(int heightModeState) {
        // Takes effect the next time getTopOffset runs, in practice when onStart first sizes the
        // sheet.
        layoutHeightState = heightModeState;
    }


    public void setTopOffset(@Px int topOffset) {
        // Switching to state 2 stops getTopOffset from overwriting the value stored below.
        layoutHeightState = 2;
        this.topOffset = topOffset;
    }

    /**
     * 自定义loading的布局
     */
    public void setCustomLoadingLayoutId(@LayoutRes int customLoadingLayoutId) {
        this.customLoadingLayoutId = customLoadingLayoutId;
    }

    /**
     * 自定义
     * Fragment样式
     */
    public void setCustomStyle(int style, @StyleRes int theme) {
        // A theme of -1, or a style outside the four DialogFragment style constants, turns custom
        // styling off; fields from an earlier valid call stay set but are ignored.
        if (theme == -1 || style != android.app.DialogFragment.STYLE_NORMAL && style != android.app.DialogFragment.STYLE_NO_TITLE
                && style != android.app.DialogFragment.STYLE_NO_FRAME && style != android.app.DialogFragment.STYLE_NO_INPUT) {
            useCustomStyle = false;
            return;
        }
        useCustomStyle = true;
        this.style = style;
        this.theme = theme;
    }

    /**
     * Falls back to STYLE_NORMAL with DefaultBottomSheetDialogTheme unless setCustomStyle accepted
     * a style and theme.
     */
    private void setDefaultStyle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28808, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (useCustomStyle) {
            setStyle(style, theme);
        } else {
            setStyle(android.app.DialogFragment.STYLE_NORMAL, com.dangdang.buy2.widget.R.style.DefaultBottomSheetDialogTheme);
        }
    }

    /**
     * 显示加载动画框
     */
    public void showLoadingLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (checkNull()) {
                return;
            }
            // Removes any overlay already shown, so repeated calls leave at most one loading view
            // in the sheet.
            if (isLoadingShow) {
                bottomSheet.removeView(mLoadingView);
            }
            mLoadingView = View.inflate(getActivity(), getCustomLoadingView(), null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Added last at full size, so the FrameLayout draws it above the sheet's content.
            bottomSheet.addView(mLoadingView, layoutParams);
            isLoadingShow = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载动画框
     */
    public void hideLoadingLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28810, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The finally block also runs when checkNull returns early, so the flags are cleared even
        // if the view could not be removed.
        try {
            if (checkNull()) {
                return;
            }
            if (isLoadingShow) {
                bottomSheet.removeView(mLoadingView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mLoadingView = null;
            isLoadingShow = false;
        }
    }

    /**
     * 释放内存
     */
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28811, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Must run before bottomSheet is nulled, because hideLoadingLayout needs it to detach the
        // overlay.
        hideLoadingLayout();
        bottomSheet = null;
        mBottomSheetDialog = null;
        behavior = null;
    }

    /**
     * 检测是否有null的对象
     */
    private boolean checkNull() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28812, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // True if any of the context, activity, dialog or sheet container is missing; the loading
        // methods skip work in that case.
        boolean isNull = mContext == null || getActivity() == null || mBottomSheetDialog == null || bottomSheet == null;
        return isNull;
    }

    /**
     * 展示fragment
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 28813, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Exceptions from the fragment transaction, such as showing after the state has been
            // saved, are printed and swallowed instead of crashing.
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏 释放资源
     */
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28814, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // dismiss may throw in the same way as show; the exception is printed and the call
            // returns normally.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 28815, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDismiss(dialog);
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight() {
        // Adds the navigation bar height to the usable display height to approximate the full
        // screen height, and falls back to 1980 on any exception, such as a missing activity.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28816, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (int) result.result;
        }
        int height = 1980;
        try {
            Point outPoint = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(outPoint);
            height = outPoint.y + getNavigationBarHeight(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }


    /**
     * 设置背景对话框的透明度
     */
    private void setBackgroundDim(final float alpha) {
        if (PatchProxy.proxy(new Object[]{alpha}, this, changeQuickRedirect, false, 28817, new Class[]{float.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            mWindow = mBottomSheetDialog.getWindow();
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (mWindow != null) {
                lp = mWindow.getAttributes();
                float dimAmount = alpha / 2;
                if (dimAmount <= 0) {
                    dimAmount = 0;
                }
                lp.dimAmount = dimAmount;
                mWindow.setAttributes(lp);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.core.ui.bottomsheet.BaseBottomSheetDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.core.ui.bottomsheet.BaseBottomSheetDialogFragment");
    }
}
