/*
 * Hosts the account page by attaching AgileMYDDFragment to a container under a fixed tag. An error
 * swaps the fragment for an error layout, and a retry adds a fresh one. While the activity is
 * started it is registered on the default EventBus: a GoldBellEvent of type 1 posts work onto the
 * content frame, and a CmsPushEvent that asks to be shown pops a coupon push over the content
 * view. showGoldBellGuide lays a one-time guide over the screen that points at the second entry of
 * the asset list. Most methods first offer the call to PatchProxy and return at once when a patch
 * reports that it handled it.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.model.CMSCouponBean;
import com.dangdang.business.util.CouponLogger;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.business.widget.CmsPushManager;
import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.event.GoldBellEvent;
import com.dangdang.buy2.agilemydang.main.AgileMYDDFragment;
import com.dangdang.buy2.agilemydang.widget.GoldBellMigrateGuideView;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.event.CmsPushEvent;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public class MyDDActivity extends NormalActivity {
    /**
     * Patch hook read by each PatchProxy.proxy call below; each call passes its own number, and
     * when the result's isSupported is true the rest of that method is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The attached fragment, or null after removeMYDDFragment; addAgileFragment replaces it with a
     * new instance.
     */
    private AgileMYDDFragment agileFragment;
    /**
     * addAgileFragment adds the fragment under this tag and onActivityResult finds it by the same
     * tag, so both rely on this one value.
     */
    private String fragmentTag = "AGILEMYDDFRAGMENT";
    /**
     * The window's android.R.id.content frame, assigned in onCreate; it hosts the guide overlay
     * and the runnables posted for GoldBellEvent.
     */
    FrameLayout contentFrame;

    /**
     * Shows the guide at most once: it returns early if a view tagged "guideTag" is already in the
     * frame or the stored "guideTag" flag is true. It also returns when the asset list or the
     * holder at adapter position 1 is missing, since findViewHolderForAdapterPosition gives null
     * for an item with no bound view.
     */
    static void showGoldBellGuide(MyDDActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 4970, new Class[0], Void.TYPE).isSupported
                || activity.contentFrame.findViewWithTag("guideTag") != null || KvStore.getCommonBoolean("guideTag")) {
            return;
        }
        RecyclerView assetList = (RecyclerView) activity.findViewById(R.id.rv_agile_asset);
        if (assetList == null) {
            return;
        }
        RecyclerView.ViewHolder holder = assetList.findViewHolderForAdapterPosition(1);
        if (holder == null || holder.itemView == null) {
            return;
        }
        View itemView = holder.itemView;
        //引导图指向第二个条目的中心
        PatchProxyResult result = PatchProxy.proxy(new Object[]{itemView}, activity, patchRedirect, false, 4971, new Class[]{View.class}, int[].class);
        // A patch may supply the whole location; otherwise the point is the item's window position
        // plus half its measured size, moved up and left by 35 and 28 dp. For an item at (0, 400)
        // measuring 360 by 200 px, with those dp giving 70 and 56 px, the center is (180, 500) and
        // the offset is (110, 444).
        int[] location;
        if (result.isSupported) {
            location = (int[]) result.result;
        } else {
            location = new int[2];
            if (itemView != null) {
                int measuredHeight = itemView.getMeasuredHeight();
                int measuredWidth = itemView.getMeasuredWidth();
                itemView.getLocationInWindow(location);
                int centerX = location[0] + measuredWidth / 2;
                int centerY = location[1] + measuredHeight / 2;
                location[0] = centerX - DensityUtils.dipToPx(activity, 35);
                location[1] = centerY - DensityUtils.dipToPx(activity, 28);
            }
        }
        // The overlay is sized MATCH_PARENT inside the content frame; the tag set here is what the
        // early check looks for, and a click hands dismissal to MyDDGuideDismissClickListener.
        GoldBellMigrateGuideView guideView = new GoldBellMigrateGuideView(activity);
        guideView.setOffset(location[0], location[1]);
        guideView.setTag("guideTag");
        activity.contentFrame.addView(guideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        guideView.setOnClickListener(new MyDDGuideDismissClickListener(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 4963, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // The bundle is cleared before super.onCreate because saved fragment state is read back in
        // that call; with an empty bundle, only the fragment from addAgileFragment ends up in the
        // container.
        if (savedInstanceState != null) {
            //清空数据。以便不要恢复fragment
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydd_new);

        StatusBarUtil.setStatusBarLightMode(this, true);
        setPageId(1034);
        setAutoIndexShow(false);

        addAgileFragment();
        contentFrame = ((FrameLayout) findViewById(android.R.id.content));
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, 4964, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the inherited fragmentManager; when visibleErrorLayout has removed the fragment,
        // super still handles the result but nothing is forwarded.
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4965, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // Undoes the removal done by visibleErrorLayout by adding a new fragment.
        addAgileFragment();
    }

    @Override
    public void setTitleOperate(TitleOperateSide side) {

    }

    @Override
    public void visibleErrorLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4966, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.visibleErrorLayout(R.string.server_unable03, R.drawable.loading_error03);
        removeMYDDFragment();
    }

    private void removeMYDDFragment() {
        // Returns early when no fragment is attached, so a second call does nothing.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4968, new Class[0], Void.TYPE).isSupported || agileFragment == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(agileFragment);
        // commitAllowingStateLoss lets the removal run even after the activity's state is saved,
        // where commit would throw; the change is then not kept in that saved state.
        ft.commitAllowingStateLoss();
        agileFragment = null;
    }

    private void addAgileFragment() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4967, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call builds a new fragment and adds it without removing any earlier one. In the
        // shown paths it follows either the cleared bundle in onCreate or the removal in
        // visibleErrorLayout.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        setCurrentId("type=new");
        agileFragment = new AgileMYDDFragment();
        ft.add(R.id.fl_myddfragment_container, agileFragment, fragmentTag);
        ft.commitAllowingStateLoss();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(GoldBellEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 4969, new Class[]{GoldBellEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only type 1 acts. Posting moves the runnable to a later turn of the main thread's
        // message queue instead of running it inside event delivery.
        if (event.type == 1) {
            if (contentFrame != null) {
                contentFrame.post(new MyDDRefreshRunnable(this));
            }
        }
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4972, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityStartEndIns();
            return;
        }
        super.onStart();
        // Registration is tied to onStart and onStop, so events arrive only while the activity is
        // started; the isRegistered checks keep repeated calls from registering or unregistering
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4973, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Any coupon push that showCoupon put up is dismissed when the activity stops.
        CmsPushManager.getInstance().dismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Opens the coupon-claim route. The bundle carries this page's id, the given activity id,
     * labelId under the key "crowdId", launch page "4" and isCms 1.
     */
    public final void openSelfCouponGet(String activityId, String labelId) {
        if (PatchProxy.proxy(new Object[]{activityId, labelId}, this, patchRedirect, false, 4974, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", this.pageID);
        bundle.putString("activityId", activityId);
        bundle.putString("crowdId", labelId);
        bundle.putString("launchPage", "4");
        bundle.putInt("isCms", 1);
        UrlDispatcher.getInstance().resolveAction(this.mContext, "selfcouponget://").setExtras(bundle).launch();
    }

    /**
     * Only records a coupon click for the bean; the cast of mContext to NormalActivity holds when
     * mContext is this activity.
     */
    public final void showCmsCoupon(CMSCouponBean couponBean) {
        if (PatchProxy.proxy(new Object[]{couponBean, (byte) 1}, this, patchRedirect, false, 4975, new Class[]{CMSCouponBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CouponLogger.logCouponClick((NormalActivity) this.mContext, couponBean, true);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CmsPushEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 4976, new Class[]{CmsPushEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event.shouldShow()) {
            showCoupon();
        }
    }

    private void showCoupon() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4977, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The push goes into the decor view's content frame and is given the status bar height;
        // its callbacks go to MyDDCouponPushListener.
        CmsPushManager.getInstance().show(this, 4, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), StatusBarUtils2.getStatusBarHeight(this.mContext));
        CmsPushManager.getInstance().setListener(new MyDDCouponPushListener(this));
    }

    /**
     * This override and the two below only wrap the super call with NBS instrumentation reports
     * and have no patch check.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
}
