/*
 * Screen that shows an activity landing page as a two-column RecyclerView under a title image,
 * acting as the view side of an ActivityContract presenter. onCreate finds the views, then creates
 * the presenter, then calls refresh. The presenter answers through the ActivityView callbacks,
 * which set the title and background image, fill or redraw the adapter, open routes and log item
 * events. Package-private fields are shared with the helper listeners in this package, which read
 * the title views and the presenter directly. Results for request codes 16, 4132 and 10 come back
 * through onActivityResult and reload the page or the cart items.
 */
package com.dangdang.buy2.newyearactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.newyearactivity.model.ActivityPage;
import com.dangdang.buy2.newyearactivity.model.FloorHolder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StatusBarUtil;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 新年活动落地页壳子
 */
@NBSInstrumented
public class NewYearActivity extends NormalActivity implements ActivityContract.ActivityView<FloorHolder> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When PatchProxy reports the call handled, none of the setup runs, but the create-end
        // instrumentation call is still made so tracing stays paired.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17129, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setPageId(1954);
        setContentView(R.layout.activity_for_new_year_activity_shell);

        // initView must run first because it finds the views the listeners touch. initData then
        // creates the presenter that refresh needs, so swapping these calls would hit a null
        // presenter.
        initView();
        initData();
        StatusBarUtil.setStatusBarTransparent(this);
        presenter.refresh();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17130, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 17131, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any result other than RESULT_OK, or any result without an Intent, is ignored for every
        // request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Codes 16 and 4132 reload the whole page, but only if AppPreferences now reports the user
        // as logged in.
        if (requestCode == 16 || requestCode == 4132) {
            if (AppPreferences.isUserLoggedIn(mContext)) {
                presenter.refresh();
            }
        }
        if (requestCode == 10) {
            // Code 10 is the code onMessage uses. Only a coupon_error_code of exactly 0 reloads
            // the cart items; a missing extra reads as -1 and does nothing.
            if (data.getIntExtra("coupon_error_code", -1) == 0) {
                presenter.refreshCartItems();
            }
        }

    }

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
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Stays null until initData runs. Read directly by the span lookup and the adapter.
     */
    ActivityContract.ActivityPresenter<FloorHolder> presenter;
    private RecyclerView recyclerView;
    /**
     * These title views and titleBackgroundHeight below are package-private because the scroll
     * listener and ImageLoadListener read and write them.
     */
    ImageView titleBackground;

    ImageView actionBarBackground;

    int titleBackgroundHeight;

    ConstraintLayout statusBar;

    private TextView titleName;

    /**
     * Kept so showMorePopup can tell whether a popup is already on screen.
     */
    MoreMenuPopup popupWindow;

    private EasyTextView myMsgView;

    private NewYearActivityAdapter adapter;

    private boolean loaded = false;

    public static ChangeQuickRedirect changeQuickRedirect;

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //处理事件
        findViewById(R.id.normal_title_back).setOnClickListener(new BackClickListener(this));
        /*初始化三个view*/
        titleBackground = findViewById(R.id.titleBackground);

        statusBar = findViewById(R.id.statusBar);

        actionBarBackground = findViewById(R.id.actionBarBackground);

        // This reads 0 here because no layout pass has run yet. The scroll listener overwrites it
        // with the real height.
        titleBackgroundHeight = titleBackground.getHeight();

        recyclerView = findViewById(R.id.m_recycler_view);

        recyclerView.addOnScrollListener(new NewYearActivity$3(this));
        myMsgView = findViewById(R.id.my_msg_tv);
        myMsgView.setText(R.string.icon_font_648);
        myMsgView.setTextColor(Color.parseColor("#ffffff"));
        myMsgView.setOnClickListener(new CouponClickListener(this));

        // Two spans per row; NewYearActivity$5 decides for each position whether an item takes one
        // span or both.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        layoutManager.setSpanSizeLookup(new NewYearActivity$5(this));

        titleName = findViewById(R.id.normal_title_name);

    }

    private void initData() {
        /*初始化presenter*/
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17134, new Class[0], Void.TYPE).isSupported) {
            presenter = new NewYearActivityPresenter(this, this);
        }
    }

    // 菜单弹窗未显示时才新建并显示
    void showMorePopup(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17132, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (popupWindow == null || !popupWindow.isShowing()) {
            popupWindow = new MoreMenuPopup(mContext);
            popupWindow.setListener(new PopupDismissListener(this));
            // Placed at the top-right of the window that holds the anchor view, with no offset.
            popupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);
        }
    }

    @Override
    public final void onItemsLoaded(List<FloorHolder> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17135, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // The adapter is built and attached only on the first load; later loads reuse it.
        if (this.adapter == null) {
            this.adapter = new NewYearActivityAdapter();
            adapter.setPresenter(presenter);
            recyclerView.setAdapter(adapter);
        }
        // The list is stored as given and the whole list is redrawn, so every floor is rebound.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onMessage(String type, String action) {
        if (PatchProxy.proxy(new Object[]{type, action}, this, changeQuickRedirect, false, 17136, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("coupon_serial_num", type);
        bundle.putString("coupon_combination_type", action);
        // type and action travel as the serial-number and combination-type extras. Request code 10
        // routes the result back to onActivityResult.
        UrlDispatcher.getInstance().route(this, "selfcouponget://").withBundle(bundle).withRequestCode(10).navigate();
    }

    @Override
    public final void onShowDialog(String title, String content) {
        if (PatchProxy.proxy(new Object[]{title, content}, this, changeQuickRedirect, false, 17137, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // title is used as the route URL itself and content as its params, with null content sent
        // as an empty string.
        UrlDispatcher.getInstance().route(this, title).withParams(StringUtils.nullToEmpty(content)).navigate();
    }

    @Override
    public final void onItemUpdated(int position, String data) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 17138, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logs against page id 1954 with the position and the data text; null data becomes empty.
        DebugLog.logEventDetailed(mContext, 1954, position, "", "", 0, StringUtils.nullToEmpty(data));
    }

    @Override
    public final void onItemRemoved(int from) {
        if (PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 17139, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The ratio changes only when titleBackground has ConstraintLayout params; otherwise this
        // call does nothing.
        if (this.titleBackground.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.titleBackground.getLayoutParams();
            // The ratio sets height from width. With a 1080-pixel width, 1242:709 gives about 617
            // pixels and 1242:951 about 827, so values of from up to 4 get the shorter image.
            if (from <= 4) {
                layoutParams.dimensionRatio = "h,1242:709";
                this.titleBackground.setLayoutParams(layoutParams);
            } else {
                layoutParams.dimensionRatio = "h,1242:951";
                this.titleBackground.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public final void hideLoading() {
        if (PatchProxy.proxy(new Object[]{-1}, this, changeQuickRedirect, false, 17140, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Before the first onItemsLoaded there is no adapter, so there is nothing to redraw.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onActivityLoaded(ActivityPage page) {
        if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 17141, new Class[]{ActivityPage.class}, Void.TYPE).isSupported) {
            return;
        }
        this.titleName.setText(page.getPageTitle());
        // Loads asynchronously; ImageLoadListener applies the image and the status-bar crop when
        // it arrives.
        ImageLoader.getInstance().loadWithCallback(this, page.getBackgroundImg(), new ImageLoadListener(this));
    }
}
