/*
 * Screen that lists group members in a paged RecyclerView and shows a highlighted summary for one
 * member in a bottom bar. onCreate reads the activity id from the intent, builds a GroupPresenter
 * around it and starts the first load. The presenter reports back through renderGroup,
 * onGroupListLoaded, showTip and showErrorLayout. Scrolling to the last row asks the presenter for
 * the next page. A load-more placeholder row is removed before each page is appended and re-added
 * only while more pages exist. Images are paused while the list scrolls.
 */
package com.dangdang.buy2.pintuan;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.pintuan.contract.HundredTuanContract;
import com.dangdang.buy2.pintuan.presenter.GroupPresenter;
import com.dangdang.buy2.pintuan.model.TuanMember;
import com.dangdang.buy2.pintuan.utils.KeywordHighlighter;
import com.dangdang.buy2.pintuan.viewholder.HundredViewHolder;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public class HundredTuanGroupShowActivity extends NormalActivity implements View.OnClickListener, HundredTuanContract.ItemListener {

    /**
     * Static patch hook; each method returns early when PatchProxy reports a replacement is
     * supported.
     */
    public static ChangeQuickRedirect quickRedirect;

    private TextView rankText;
    private View errorLayout;
    private EasyTextView backButton;
    private CircleImageView avatarImage;
    private TextView nameText;
    private EasyTextView invitedNumText;
    private TextView amountText;
    private View bottomLayout;
    private EasyTextView tipText;
    private RecyclerView recyclerView;
    /**
     * Package-visible so the anonymous scroll listener can reach it; null until initPresenter
     * runs.
     */
    GroupPresenter presenter;
    private String activityId;
    DDCommonAdapter adapter;
    private FrameLayout avatarFrame;

    // 空闲时恢复图片加载，滚动到最后一项时加载下一页
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, quickRedirect, false, 20806, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ImageLoader.getInstance().resumeRequests(mContext);
            } else {
                ImageLoader.getInstance().pauseRequests(mContext);
            }
            if (recyclerView.getLayoutManager() != null) {
                // The cast relies on initViews having set a LinearLayoutManager. With an empty
                // adapter, both the position (NO_POSITION, -1) and getItemCount() - 1 are -1, so
                // the check also passes.
                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // With 10 members plus the load-more placeholder, getItemCount() is 11, so
                // reaching position 10 requests the next page.
                if (lastVisibleItem == adapter.getItemCount() - 1) {
                    if (presenter != null) {
                        presenter.loadMore();
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, quickRedirect, false, 20807, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 20791, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hundred_pintuan_group_show);
        // The page id is passed to the base activity.
        setPageId(2380);

        // Order matters: the intent must be read before the presenter is built with activityId.
        // Views must exist before the adapter is attached to recyclerView. The adapter must exist
        // before data can arrive or the scroll listener can read getItemCount().
        obtainIntentData();
        initPresenter();
        showLoadingProgress();
        initViews();
        initAdapter();
        loadGroupData();
        initEvent();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20796, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        avatarFrame = findViewById(R.id.fr_hundredtuan_avatar);
        // These casts assume the frame sits in a RelativeLayout and the avatar in a FrameLayout;
        // another parent type throws ClassCastException. The frame is given wrap-content width,
        // full height and a 5dp left margin.
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) avatarFrame.getLayoutParams();
        layoutparams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutparams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutparams.leftMargin = StringUtils.dip2px(this, 5);
        avatarFrame.setLayoutParams(layoutparams);

        backButton = findViewById(R.id.et_normal_title_back);
        rankText = findViewById(R.id.tv_hundredtuan_item_user_rank);
        // The rank view is made visible here so the bottom bar can show a rank.
        ViewUtils.show(rankText);
        avatarImage = findViewById(R.id.img_hundredtuan_item_avatar);
        FrameLayout.LayoutParams layoutparams2 = (FrameLayout.LayoutParams) avatarImage.getLayoutParams();
        layoutparams2.gravity = Gravity.CENTER;
        avatarImage.setLayoutParams(layoutparams2);
        nameText = findViewById(R.id.tv_hundredtuan_item_name);
        invitedNumText = findViewById(R.id.tv_hundredtuan_item_invited_num);
        amountText = findViewById(R.id.tv_hundredtuan_item_amount);
        bottomLayout = findViewById(R.id.include_bottom);
        bottomLayout.setBackground(getResources().getDrawable(R.drawable.hundred_tuan_group_show_bottom_bg));
        errorLayout = findViewById(R.id.loading_error_layout);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tipText = findViewById(R.id.hundred_tuan_tip);
    }

    private void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20795, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter = new DDCommonAdapter<>(mContext);
        // The activity is passed as the adapter's callback.
        adapter.injectCallback(this);
        // Each view type goes through createItemHolder.
        adapter.addFactory((context, parent, viewType) -> createItemHolder(context, parent, viewType));
        recyclerView.setAdapter(adapter);
    }

    private void obtainIntentData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20797, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // May be null if the intent lacks the extra; it is passed to the presenter as is.
        activityId = getIntent().getStringExtra("activityId");
    }

    private void initPresenter() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20792, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        presenter = new GroupPresenter(this, activityId);
        presenter.attachView(this);
    }

    private void loadGroupData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20793, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter != null) {
            // The first request's arguments are passed as strings; errorLayoutOnClick repeats this
            // same call to retry.
            presenter.loadGroups("1", "10");
        }
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20794, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        backButton.setOnClickListener(this);
        recyclerView.addOnScrollListener(scrollListener);
    }

    private DDCommonVH createItemHolder(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, parent, new Integer(viewType)}, this, quickRedirect, false, 20805, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (proxyResult.isSupported) {
            return (DDCommonVH) proxyResult.result;
        }
        // Every view type yields a HundredViewHolder. attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new HundredViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.hundred_pintuan_group_item, parent, false));
    }

    @Override
    public final void renderGroup(Object group) {
        // The cast runs before the patch check, so a non-TuanMember argument throws even when a
        // patch would handle the call.
        TuanMember item = (TuanMember) group;
        if (PatchProxy.proxy(new Object[]{item}, this, quickRedirect, false, 20799, new Class[]{TuanMember.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null member hides the whole bottom bar instead of clearing its fields.
        if (item != null) {
            ViewUtils.show(bottomLayout);
            String avatar = item.getAvatarUrl();
            if (!StringUtils.isEmpty(avatar)) {
                ImageLoader.getInstance().load(this, avatar, avatarImage);
            }
            String name = item.getName();
            if (!StringUtils.isEmpty(name)) {
                nameText.setText(name);
            } else {
                nameText.setText("示例商城用户");
            }
            // Highlighting needs both the text and the keyword. If either is empty, the view keeps
            // whatever text it already had. The same applies to the amount below.
            if (!StringUtils.isEmpty(item.getKeyword()) && !StringUtils.isEmpty(item.getHighlightText())) {
                SpannableString invitedStr = KeywordHighlighter.highlight(item.getHighlightText(), item.getKeyword(), Color.parseColor("#FF463C"));
                invitedNumText.setText(invitedStr);
            }
            // Concatenating with "" selects the CharSequence overload of setText, so a numeric
            // rank is shown as text rather than looked up as a resource id.
            rankText.setText("" + item.getRank());
            if (!StringUtils.isEmpty(item.getAmountText())) {
                amountText.setText(item.getAmountText());
            }

        } else {
            ViewUtils.hide(bottomLayout);
        }
    }

    @Override
    public final void onGroupListLoaded(List list, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{list, hasMore ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 20798, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The old placeholder is removed first so it never ends up between pages. It is removed
        // even when the new page is empty.
        adapter.removeLoadMore();
        // An empty or null page adds nothing and adds no placeholder, so paging stops, but the
        // loading dialog is still dismissed.
        if (!StringUtils.isListEmpty(list)) {
            adapter.addAll(list);
            if (hasMore) {
                // 加载更多占位项
                TuanMember teamMember = new TuanMember();
                // The type -10000 marks this member as the load-more placeholder rather than a
                // real entry.
                teamMember.type = -10000;
                adapter.showLoadMore(teamMember);
            }
        }
        dismissLoadingDialog();
    }

    @Override
    public final void showTip(String tip) {
        if (PatchProxy.proxy(new Object[]{tip}, this, quickRedirect, false, 20800, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or null tip hides the tip view rather than showing blank text.
        if (StringUtils.isEmpty(tip)) {
            ViewUtils.hide(tipText);
        } else {
            ViewUtils.show(tipText);
            tipText.setText(tip);
        }

    }

    @Override
    public final void showErrorLayout() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        visibleErrorLayout();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The instrumentation enter and exit calls, and click tracking, run on both the patched
        // and the normal path.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 20803, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int i = view.getId();
        // Only the back button is handled; other ids fall through to the tracking calls.
        if (i == R.id.et_normal_title_back) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20804, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // When offline, a centred toast shows for 1000 ms and the error layout stays visible.
        // Otherwise the first page is requested again and the error layout hidden.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastManager.getInstance(this).show("网络不可用", 1000, Gravity.CENTER);
        } else {
            loadGroupData();
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to instrumentation; handling stays with the base activity.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

@Override
protected void onRestart() {
   // The lifecycle overrides below only wrap the superclass call with instrumentation begin and
   // end calls.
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

@Override
protected void onStart() {
   // Start and stop are reported to the application state monitor so it can track foreground
   // state.
   NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
   super.onStart();
   NBSAppInstrumentation.activityStartEndIns();
}

@Override
protected void onStop() {
   NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
   super.onStop();
}
}
