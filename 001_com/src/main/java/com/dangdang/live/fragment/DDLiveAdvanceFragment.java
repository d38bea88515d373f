/*
 * Shows a list built from a DDLiveViewerEntity's advance floor list, which must be supplied
 * through setViewerEntity before the view is created. onCreateView wires a RecyclerView to a
 * DDCommonAdapter whose one LiveAdvanceVHFactory both creates and binds rows. It also shows a
 * banner prompting the user to turn notifications on when they are off for the app. Clicks on
 * back, share and the two banner controls all reach onClick, which dispatches by view id; sharing
 * builds one SharePopupWindow lazily and pushes later ShareInfo updates into it. An OK activity
 * result for request code 4132 is posted as a LiveRemindEvent on the default EventBus.
 */
package com.dangdang.live.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.helper.DDApplication;
import com.dangdang.live.R;
import com.dangdang.live.factory.LiveAdvanceVHFactory;
import com.dangdang.live.model.DDLiveViewerEntity;
import com.dangdang.live.model.LiveRemindEvent;
import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

@NBSInstrumented
public class DDLiveAdvanceFragment extends NormalFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreateView and detached from the RecyclerView in onDestroy.
     */
    private DDCommonAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Built on the first share click that finds viewerEntity set, then reused for every later
     * share.
     */
    private SharePopupWindow shareHelper;
    /**
     * Read only during onCreateView and on share clicks. If it is still null at view creation, the
     * list stays empty, the banner keeps its layout-defined visibility and share clicks do
     * nothing; setting it afterwards does not refresh the list.
     */
    private DDLiveViewerEntity viewerEntity;
    /**
     * Notification prompt banner: made visible only when notifications are disabled, and hidden
     * again by its close control.
     */
    private RelativeLayout promoteLayout;

    public final void setViewerEntity(DDLiveViewerEntity dDLiveViewerEntity) {
        this.viewerEntity = dDLiveViewerEntity;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.live.fragment.DDLiveAdvanceFragment", viewGroup);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 35252, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.live.fragment.DDLiveAdvanceFragment");
            return view;
        }
        // All four clickable controls send their clicks to this fragment's onClick.
        View inflate = layoutInflater.inflate(R.layout.fragment_live_advace, viewGroup, false);
        EasyTextView easyTextView = (EasyTextView) inflate.findViewById(R.id.etv_back);
        EasyTextView easyTextView2 = (EasyTextView) inflate.findViewById(R.id.etv_share);
        this.promoteLayout = (RelativeLayout) inflate.findViewById(R.id.rl_push_promote);
        EasyTextView easyTextView3 = (EasyTextView) inflate.findViewById(R.id.etv_close_promote);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_open_promote);
        easyTextView.setOnClickListener(this);
        easyTextView2.setOnClickListener(this);
        easyTextView3.setOnClickListener(this);
        textView.setOnClickListener(this);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new DDCommonAdapter(getContext());
        // One instance is registered as both the view-holder factory and the model binder, and the
        // adapter gets this fragment as its callback.
        LiveAdvanceVHFactory floorViewBinder = new LiveAdvanceVHFactory();
        this.adapter.addFactory(floorViewBinder);
        this.adapter.setModelBinder(floorViewBinder);
        this.adapter.injectCallback(this);
        this.recyclerView.setAdapter(this.adapter);
        if (this.viewerEntity != null) {
            List advanceFloorList = this.viewerEntity.getAdvanceFloorList();
            // Each nested PatchProxy check guards one inlined block. A patch that claims a block
            // skips only that block, while the rest of onCreateView still runs and returns the
            // inflated view.
            if (!PatchProxy.proxy(new Object[]{advanceFloorList}, this, changeQuickRedirect, false, 35253, new Class[]{List.class}, Void.TYPE).isSupported && this.adapter != null) {
                this.adapter.setData(advanceFloorList);
                this.recyclerView.setAdapter(this.adapter);
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35254, new Class[0], Void.TYPE).isSupported) {
                    // Reads the current app-wide setting through the application instance on each
                    // view creation. With notifications switched off the banner becomes VISIBLE;
                    // with them on it is GONE.
                    if (!NotificationManagerCompat.from(DDApplication.getInstance()).areNotificationsEnabled()) {
                        this.promoteLayout.setVisibility(View.VISIBLE);
                    } else {
                        this.promoteLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.live.fragment.DDLiveAdvanceFragment");
        return inflate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // After super, only the pair RESULT_OK with request code 4132 posts a fresh
        // LiveRemindEvent; any other code or result is ignored.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, false, 35255, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, intent);
            if (resultCode == Activity.RESULT_OK && requestCode == 4132) {
                EventBus.getDefault().post(new LiveRemindEvent());
            }
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35256, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // recyclerView is null if the view was never created. Setting the adapter to null
            // drops the RecyclerView's reference to it.
            if (this.recyclerView != null) {
                this.recyclerView.setAdapter(null);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The enter hook is paired with onClickEventExit and the Sensors click tracking on both
        // the patch path and the normal path.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35257, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // An id that matches none of the four branches falls through to the tracking calls without
        // any action.
        if (view.getId() == R.id.etv_close_promote) {
            this.promoteLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tv_open_promote) {
            PermissionUtils.openPermissionSettings(getContext());
        } else if (view.getId() == R.id.etv_back) {
            // getActivity() returns null once the fragment is detached, and then back does
            // nothing.
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (view.getId() == R.id.etv_share && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35258, new Class[0], Void.TYPE).isSupported) {
            // The popup is built at most once. getActivity() is cast to NormalActivity, so the
            // host activity must be one. The share title wraps the viewer name in 【 】 and is
            // passed along with the entity's picture and share URL.
            if (this.shareHelper == null && this.viewerEntity != null) {
                final DDLiveAdvanceFragment dDLiveAdvanceFragment = this;
                this.shareHelper = new SharePopupWindow((NormalActivity) getActivity(), new ShareBuilder(ShareInfo.create("示例热门直播【" + this.viewerEntity.getName() + "】，精彩内容不容错过！", this.viewerEntity.getPic(), "", this.viewerEntity.getShare_url(), 21003), this.mContext, shareInfo -> dDLiveAdvanceFragment.updateShareContent(shareInfo)).setSource("comment").build());
            }
            // Anchored to the activity's decor view; the share-click listener is set again on
            // every show.
            if (this.shareHelper != null && getActivity() != null) {
                this.shareHelper.showAtView(getActivity().getWindow().getDecorView());
                this.shareHelper.setOnShareClickListener(str -> DDLiveAdvanceFragment.onShareCallback(str));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateShareContent(ShareInfo shareInfo) {
        // Ignored while shareHelper is still null; otherwise the new ShareInfo replaces the
        // popup's current content.
        if (!PatchProxy.proxy(new Object[]{shareInfo}, this, changeQuickRedirect, false, 35259, new Class[]{ShareInfo.class}, Void.TYPE).isSupported && this.shareHelper != null) {
            this.shareHelper.updateShareInfo(shareInfo);
        }
    }

    private static void onShareCallback(String str) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The NBS hooks in the lifecycle overrides below bracket each super call: begin before it,
        // end after it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.live.fragment.DDLiveAdvanceFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.live.fragment.DDLiveAdvanceFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.live.fragment.DDLiveAdvanceFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.live.fragment.DDLiveAdvanceFragment");
    }
}
