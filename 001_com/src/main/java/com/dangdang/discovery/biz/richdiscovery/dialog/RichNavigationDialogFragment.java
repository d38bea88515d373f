/*
 * Shows a full-screen popup that lists navigation entries in a four-column grid. Tapping an entry
 * opens its link and closes the popup, and a close button also closes it. The caller creates it
 * with newInstance and must pass entries through setmRichDiscoveryNavigationModels, which appends
 * to the list that initView builds the adapter from during onCreateView. Most methods first let
 * PatchProxy supply the result, and the lifecycle methods wrap the superclass call with
 * performance and analytics session hooks. Saving state clears showsDialog, so a recreated
 * instance dismisses itself in onCreate.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDiscoveryPopupNavigationAdapter;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryNavigationModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.byteam.superadapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现富媒体导航悬浮窗
 */
@NBSInstrumented
public class RichNavigationDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    private RecyclerView rvTab;
    private EasyTextView etvClose;
    private View mView;
    RichDiscoveryPopupNavigationAdapter adapter;
    /**
     * Shared by the setter and the adapter created in initView. It starts empty, so only entries
     * added before onCreateView are in the grid when it is first shown.
     */
    private List<RichDiscoveryNavigationModel> mRichDiscoveryNavigationModels = new ArrayList<>();
    private ValueAnimator tran;
    Context context;
    public static RichNavigationDialogFragment newInstance() {
        // When PatchProxy reports the call as supported, its result is returned. Otherwise a new
        // instance is returned with no arguments stored, so entries must be supplied afterwards
        // through the setter.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31892, new Class[0], RichNavigationDialogFragment.class);
        if (result.isSupported) {
            return (RichNavigationDialogFragment) result.result;
        }
        return new RichNavigationDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31893, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // Kept for the item click handler, which passes it to UrlDispatcher when resolving an
        // entry's link.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31894, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // showsDialog is false after a restore from the state saved in onSaveInstanceState, and
        // then the fragment closes itself. The create-end hook is reported on this exit too, so
        // every trace start has a matching end.
        if(!getShowsDialog()){
            dismiss();
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        // Uses the no-frame style over a Holo light theme, so the inflated layout supplies all the
        // visible chrome.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);

        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31895, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Window window = getDialog().getWindow();
        // The no-title feature must be requested before the dialog's content is set, which the
        // superclass does in onActivityCreated; that is why this comes before the super call.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichNavigationDialogFragment",container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 31896, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.discovery.biz.richdiscovery.dialog.RichNavigationDialogFragment");
            return patchedView;
        }
        // The dialog is null when the fragment is not shown as a dialog, so the background is set
        // only when a window exists. 0x33000000 is black with alpha 0x33 (51 of 255, about 20%),
        // which dims the screen behind the popup.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x33000000));
        }
        // Inflated without a parent; the DialogFragment installs the returned view as the dialog's
        // content.
        mView = inflater.inflate(R.layout.rich_navigation_dialog_view, null);

        //dialog外部拦截点击事件
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Under Android touch dispatch, child views that consume a touch receive it first,
                // so returning true here only swallows touches that reach the root view.
                return true;
            }
        });

        initView();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.discovery.biz.richdiscovery.dialog.RichNavigationDialogFragment");
        return mView;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31897, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With a missing view or an empty or null list, dismissal is requested, but the setup
        // below still runs.
        if (mView == null || mRichDiscoveryNavigationModels == null || mRichDiscoveryNavigationModels.size() == 0) {
            dismiss();
        }
        etvClose = (EasyTextView) mView.findViewById(R.id.etv_close);
        etvClose.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31902, new Class[]{View.class}, Void.TYPE).isSupported) {
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                     // The close button only dismisses. The analytics exit hooks run on both the
                     // patched path and the normal path.
                     dismiss();
                      NBSActionInstrumentation.onClickEventExit();
                      SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            rvTab = (RecyclerView) mView.findViewById(R.id.rv_tab);
            // Four columns: for example, ten entries lay out as rows of 4, 4 and 2.
            rvTab.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // Built from the field list object itself, so entries the setter appends later appear
            // after notifyDataSetChanged.
            adapter = new RichDiscoveryPopupNavigationAdapter(getContext(), mRichDiscoveryNavigationModels, R.layout.rich_navigation_item_view, 0);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int viewType, int position) {
                    if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, changeQuickRedirect, false, 31903, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The position is checked against the adapter's count before getItem, so a
                    // position outside the current data is ignored instead of being read out of
                    // range.
                    if(position>=0&&position<adapter.getCount()){
                        RichDiscoveryNavigationModel item=adapter.getItem(position);
                        UrlDispatcher.getInstance()
                                .resolveAction(context,item.categoryLinkUrl)
                                .setTraceInfo("floor=find_nav#categoryName="+item.categoryName).dispatch();
                        dismiss();
                    }
                }

            });
            rvTab.setAdapter(adapter);
        }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 31898, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared before the superclass saves its state, so the saved showsDialog flag is false
        // and the onCreate check above dismisses a recreated instance. A recreated instance would
        // start with an empty list, because entries only arrive through the setter.
        setShowsDialog(false);
        super.onSaveInstanceState(outState);
    }



    public void setmRichDiscoveryNavigationModels(List<RichDiscoveryNavigationModel> mRichDiscoveryNavigationModels) {
        if (PatchProxy.proxy(new Object[]{mRichDiscoveryNavigationModels}, this, changeQuickRedirect, false, 31899, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null argument leaves the current entries unchanged.
        if (mRichDiscoveryNavigationModels == null) return;
        if (this.mRichDiscoveryNavigationModels == null)
            this.mRichDiscoveryNavigationModels = new ArrayList<>();
        // Appends rather than replaces, so calling this twice with the same list shows each entry
        // twice.
        this.mRichDiscoveryNavigationModels.addAll(mRichDiscoveryNavigationModels);
        // The adapter exists only after onCreateView. Before that, the entries are just stored and
        // picked up when initView builds the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取屏幕高度
     */
    private static int getScreenHeight(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 31900, new Class[]{Activity.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills the metrics from the activity's default display; heightPixels is the display
        // height in pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取状态栏的高度
     */
    private static int getStatusBarHeight(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 31901, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int statusHeight = 0;
        Resources resources = context.getResources();
        // Looks up the platform's own status bar dimension by name. getIdentifier returns 0 when
        // no match is found, so the method then returns 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            statusHeight = resources.getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }


    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // The pause hook is reported before the superclass call, with the current visibility.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());

        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // The resume begin and end hooks bracket the superclass call, and the analytics resume is
        // tracked after it.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichNavigationDialogFragment");

        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichNavigationDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);

    }

    @Override
    public void onStart() {
        // The start hooks likewise bracket the superclass onStart call.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichNavigationDialogFragment");

        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichNavigationDialogFragment");

    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the created view to the analytics helper after the superclass has handled it.
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the visibility change to the analytics helper after the superclass records it.
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
