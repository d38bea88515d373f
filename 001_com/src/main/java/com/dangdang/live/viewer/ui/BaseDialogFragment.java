/*
 * Shows content as a dialog that is either a bottom sheet or a right-hand side panel, depending on
 * the bottom flag. onCreateView removes the title, sets the gravity and inflates the subclass
 * layout from getLayoutId into contentView. It then makes the window background transparent, sizes
 * the window and calls initViews so subclasses can look up their views in contentView. setBottom
 * must be called before the view is created, because only onCreateView reads the flag. The other
 * lifecycle overrides only wrap the framework calls with tracing and analytics hooks.
 */
package com.dangdang.live.viewer.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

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

@NBSInstrumented
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Hook for the Robust library: when a replacement is registered here, each PatchProxy.proxy
     * call reports isSupported and its result is used instead of the method body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read only in onCreateView: true gives a full-width dialog anchored at the bottom, false
     * gives a side panel anchored on the right.
     */
    protected boolean bottom;

    public final void setBottom(boolean bottom) {
        this.bottom = bottom;
    }

    /**
     * Assigned in onCreateView just before initViews runs, so subclasses read their views from it;
     * it is null until then.
     */
    protected View contentView;

    public abstract int getLayoutId();

    /**
     * Called from onCreateView once contentView is inflated and the window is sized, so
     * contentView.findViewById is usable here.
     */
    public abstract void initViews();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dangdang.live.viewer.ui.BaseDialogFragment",container);
        // When a replacement handles the call, the tracing session is still ended before its view
        // is returned, so begin and end calls stay paired.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,container,savedInstanceState}, this, changeQuickRedirect,false,35668,new Class[]{LayoutInflater.class,ViewGroup.class,Bundle.class},View.class);
        if(proxyResult.isSupported){
            View patchedView = (View)proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.live.viewer.ui.BaseDialogFragment");
            return patchedView;
        }
        // Android accepts window feature requests only before content is added, so this comes
        // first; getDialog() is non-null only when the fragment is shown as a dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setGravity(bottom ? Gravity.BOTTOM : Gravity.RIGHT);
        // The content frame is passed as the parent only so the layout root's LayoutParams are
        // resolved; attachToRoot is false because the DialogFragment attaches the returned view
        // itself.
        contentView = inflater.inflate(getLayoutId(), (ViewGroup) window.findViewById(android.R.id.content), false);
        // Color 0 is fully transparent, so the layout's own background shows instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform has no such dimen, which leaves
        // statusBarHeight at 0 and gives the side panel the full screen height.
        int statusBarHeightresourse = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightresourse > 0)
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightresourse);
        // Example: on a 1080×1920 screen with a 72 px status bar, bottom gives 1080×1440 (full
        // width, three quarters of the height) and side gives 648×1848 (three fifths of the width,
        // height minus the status bar); integer division truncates.
        window.setLayout(bottom ? dm.widthPixels : (dm.widthPixels * 3 / 5), bottom ? (dm.heightPixels * 3 / 4) : (dm.heightPixels - statusBarHeight));

        initViews();
        View rootView = contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.live.viewer.ui.BaseDialogFragment");
        return rootView;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dangdang.live.viewer.ui.BaseDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.live.viewer.ui.BaseDialogFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dangdang.live.viewer.ui.BaseDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.live.viewer.ui.BaseDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }
}
