/*
 * Base dialog fragment that builds its view from a layout the subclass names. onCreateView removes
 * the dialog title, makes the window background transparent and applies an optional window
 * animation. It then inflates getLayoutId() into contentView and calls initViews, so the subclass
 * can bind to that view. The Context handed to onAttach is kept for subclasses. The attach, create
 * and view-creation callbacks first go through PatchProxy, which can take over the call and skip
 * the body; the lifecycle callbacks add NBS trace and Sensors Data tracking around the super call.
 */
package com.dangdang.buy2.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * BaseDialogFragment Dialog封装
 * <p>Example Code：</p>
 * <pre class="prettyprint">
 *      public class ShareDialogFragment extends BaseDialogFragment{
 *          public int getLayoutId() {
 *              return R.layout.share_dialog_layout;
 *          }
 *
 *          public void initViews() {  }
 *      }
 * </pre>
 *
 */
@NBSInstrumented
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView just before initViews runs, so it is non-null inside initViews and null
     * before the view is created.
     */
    protected View contentView;
    /**
     * Null until onAttach stores it, and stays null if the redirect takes over onAttach.
     */
    public Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        // When the redirect handles the call, both super.onAttach and the context assignment are
        // skipped.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8203, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the redirect check, so the early return also closes it with
        // fragmentOnCreateEnd.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8204, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Dialogs from this base are cancelable by default; a subclass can call
        // setCancelable(false) after super.onCreate to change that.
        this.setCancelable(true);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.base.BaseDialogFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8205, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);


        // A redirected result is returned as the view, and the view trace is still closed first.
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.base.BaseDialogFragment");
            return result;
        }
        // getDialog() is null when the fragment is not shown as a dialog; the window setup is then
        // skipped, but the layout is still inflated.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 1 is Window.FEATURE_NO_TITLE, which must be requested before content is set; that is
            // why it is requested here, before the view is returned.
            dialog.requestWindowFeature(1);
            Window window = dialog.getWindow();
            if (window != null) {
                // Fully transparent ARGB, so only the inflated layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                int animationStyle = getAnimationStyle();
                // The default of -1 skips this step; a subclass returning a positive style
                // resource id gets that window animation.
                if (animationStyle > 0) {
                    window.setWindowAnimations(animationStyle);
                }
            }
        }

        // attachToRoot is false, so the container only supplies layout params and the fragment
        // framework adds the view itself.
        contentView = inflater.inflate(getLayoutId(), container, false);
        // Runs after contentView is assigned, so subclasses can look up child views on it.
        initViews();
        View v = contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.base.BaseDialogFragment");
        return v;
    }


    public abstract int getLayoutId();

    public abstract void initViews();

    /**
     * Override to return a window animation style resource; any value of zero or less keeps the
     * window's default animations.
     */
    public int getAnimationStyle() {
        return -1;
    }


    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // The pause is recorded before super.onPause runs, using the visibility at that moment.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.base.BaseDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.base.BaseDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.base.BaseDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.base.BaseDialogFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Static, so one redirect is shared by every instance and consulted by each PatchProxy.proxy
     * call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
