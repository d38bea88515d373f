/*
 * Shows a full-screen, frameless dialog that lists debug items, each with a title and an on/off
 * switch. onCreate sets the frameless style, onCreateView turns off the title bar, makes the
 * window transparent and screen-sized, and then calls initView to fill a RecyclerView from
 * DebugItemProvider. Every row's switch shares the one switchListener, and each switch carries its
 * bound item as its tag. Almost every method first asks PatchProxy for a replacement and returns
 * early when it reports isSupported, and the lifecycle overrides also report to the NBS and
 * SensorsData trackers.
 */
package com.dangdang.shakedebug.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.shakedebug.DebugItemProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.suke.widget.SwitchButton;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

@NBSInstrumented
public class DebugToolsPanel extends DialogFragment {

    /**
     * Robust patch hook that each PatchProxy.proxy call in this class consults; the class itself
     * never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreateView and read by initView, so initView must run after the inflate.
     */
    protected View rootView;
    /**
     * The host context from onAttach; initView uses it for the layout manager, the item list and
     * the adapter.
     */
    protected Context context;

    /**
     * One listener shared by every row's switch; it learns which item was toggled from the
     * switch's tag set in onBind.
     */
    SwitchButton.OnCheckedChangeListener switchListener = new SwitchChangeListener(this);

    /**
     * Factory used by ShowDebugActivity; it returns a fresh, argument-free panel unless a patch
     * supplies one.
     */
    public static DebugToolsPanel newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 38413, new Class[0], DebugToolsPanel.class);
        if (result.isSupported) {
            return (DebugToolsPanel) result.result;
        }
        return new DebugToolsPanel();
    }

    @Override
    public void onAttach(Context context) {
        // When a patch handles this call, super.onAttach is skipped and context stays null.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 38414, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The tracing begun here is closed by fragmentOnCreateEnd on each of the three return
        // paths below.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38415, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);  // 消除Dialog顶部默认的标题栏
        // A panel whose shows-dialog flag is off (onDestroyView clears it) dismisses itself right
        // away instead of showing.
        if (!getShowsDialog()) {
            dismiss();
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }

        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 38416, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base show commits a fragment transaction, which throws if the host has already saved
        // its state; such errors are dropped and the panel simply does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // 忽略显示失败
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the flag before the base teardown, so that onCreate's check will dismiss this
        // instance if it is created again.
        setShowsDialog(false);
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.shakedebug.activity.DebugToolsPanel", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 38418, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchProxy = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.shakedebug.activity.DebugToolsPanel");
            return patchProxy;
        }
        // Window features must be requested before content is added, so this comes ahead of the
        // inflate.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.dd_debug_tools, container);

        Dialog dialog = getDialog();

        // 点击dialog外面取消dialog
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();

        // 设置Dialog背景透明
        if (getDialog().getWindow() != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The metrics are filled only when an activity is attached; the window size below does not
        // depend on them.
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        // MATCH_PARENT in both directions stretches the dialog window over the whole screen, and
        // the transparent background lets the host show through.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // Runs after rootView is set, because initView looks up its views through rootView.
        initView();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.shakedebug.activity.DebugToolsPanel");
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The backdrop view gets a DismissDialogClickListener bound to this panel.
        rootView.findViewById(R.id.fl_bac).setOnClickListener(new DismissDialogClickListener(this));

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rcy);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));


        // The items are fetched once for this view; the adapter shows the list as returned, in its
        // order.
        final List<DebugItemProvider.DebugItem> items = DebugItemProvider.getInstance().getItems(context);

        // Each row inflates the item layout and is filled by onBind from the item at its position.
        SuperAdapter<DebugItemProvider.DebugItem> superAdapter =
            new SuperAdapter<DebugItemProvider.DebugItem>(context, items, R.layout.item_bebug_tool_layout) {
                @Override
                public void onBind(
                        SuperViewHolder viewHolder, int viewType, int layoutPosition, DebugItemProvider.DebugItem item) {
                    if (PatchProxy.proxy(new Object[]{viewHolder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 38421, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, DebugItemProvider.DebugItem.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    viewHolder.setText(R.id.tv_name, item.title);
                    SwitchButton switchButton = (SwitchButton) viewHolder.getView(R.id.switch_btn);
                    // The shared listener is attached first; the item's state is then applied and
                    // the item stored as the tag.
                    switchButton.setOnCheckedChangeListener(switchListener);
                    // No animation: a recycled row jumps straight to its item's state.
                    switchButton.setEnableEffect(false);
                    switchButton.setChecked(item.enabled);
                    // The tag is the only link from a switch back to its DebugItem, so the shared
                    // listener depends on it being set on every bind.
                    switchButton.setTag(item);
                }
            };
        recyclerView.setAdapter(superAdapter);
    }



    /************************************************ fragment生命周期回调 ***********************************************/
    /************************************************ fragment生命周期回调 ***********************************************/
    /************************************************ fragment生命周期回调 ***********************************************/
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

    @Override
    public void onPause() {
        // The NBS session is paused before the base onPause runs, and the current visibility is
        // passed along.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }


    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // The base onResume is wrapped in NBS begin/end calls, and the SensorsData resume is
        // recorded after it.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.shakedebug.activity.DebugToolsPanel");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.shakedebug.activity.DebugToolsPanel");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        // As in onResume, the NBS start calls wrap the base onStart.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.shakedebug.activity.DebugToolsPanel");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.shakedebug.activity.DebugToolsPanel");
    }


    /************************************************ fragment生命周期回调 ***********************************************/
    /************************************************ fragment生命周期回调 ***********************************************/
    /************************************************ fragment生命周期回调 ***********************************************/


}
