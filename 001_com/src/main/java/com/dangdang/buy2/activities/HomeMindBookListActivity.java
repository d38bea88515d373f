/*
 * Shows a mind-book list that slides up from the bottom and can be dismissed by dragging it down
 * from the top edge, which is allowed only while the list sits at its top. onCreate builds the
 * swipe helper, then the views and adapter, then the HomeLoader presenter for the "id" extra, then
 * the header. The presenter reports back through the HomeMindCallback methods, which fill the
 * adapter, the header texts and the empty and error views. The scroll listener shares
 * scrollOffset, presenter, adapter and headerHelper with this class and calls loadData and
 * interceptSlideDown. Most methods first ask PatchProxy with patchRedirect; when the result is
 * supported, the method returns at once and skips its body.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.home.adapter2.HomeMindBookAdapter;
import com.dangdang.buy2.home.display.HomeLoadingCallback;
import com.dangdang.buy2.home.display.HomeMindCallback;
import com.dangdang.buy2.home.helper.HomeLoader;
import com.dangdang.buy2.home.helper.MindBookHeaderAnimator;
import com.dangdang.buy2.home.pit.BannerInfo;
import com.dangdang.buy2.home.pit.HomeCard;
import com.dangdang.buy2.home.pit.HomeMindBook;
import com.dangdang.buy2.widget.StatusBarHeightView;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.ui.RoundedRelativeLayout;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrInterface;
import com.r0adkll.slidr.model.SlidrListener;
import com.r0adkll.slidr.model.SlidrPosition;

import java.util.List;

@NBSInstrumented
public class HomeMindBookListActivity extends NormalActivity implements HomeMindCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Filled only through the presenter callbacks; the scroll listener reads its item count to
     * detect the last row, and setEmpty and setRefreshing test its data for emptiness.
     */
    DDCommonAdapter<HomeCard> adapter;
    HomeLoadingCallback presenter;
    MindBookHeaderAnimator headerHelper;
    private String bookListId;
    SlidrInterface swipeBackHelper;
    private boolean finished;
    RoundedRelativeLayout rootLayout;
    public RelativeLayout headLayout;
    public TextView nameText;
    public TextView titleText;
    private View statusMask;
    public TextView topNameText;
    StatusBarHeightView statusBarView;
    int topMarginPx;
    /**
     * Last vertical scroll offset in pixels, written by the scroll listener on each onScrolled
     * before it goes to interceptSlideDown and the header.
     */
    int scrollOffset;
    private final String maskColor = "#66000000";
    private LottieErrorView errorView;
    private LottieEmptyView emptyView;
    /**
     * Created in a field initialiser so it exists before initSwipeBack passes it into the
     * SlidrConfig.
     */
    SlidrListener slidrListener = new MindBookSlideListener(this);
    private final RecyclerView.OnScrollListener scrollListener = new HomeMindBookListActivity$3(this);

    /**
     * Only forwards the flag to the presenter: initData passes false, and the scroll listener
     * passes true 300 ms after the list stops on its last row.
     */
    final void loadData(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, patchRedirect, false, 4685, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.presenter.setEnabled(z);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before the PatchProxy check, so the early-return path still closes it
        // with activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 4680, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        setSetScreen(true);
        super.onCreate(bundle);
        // The same animation pair is applied again in finish.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out_new);
        setContentView(R.layout.activity_home_mind_book_list);
        StatusBarUtils2.setStatusBar(this);
        // Order matters: initView must run before initData because the presenter callbacks write
        // to the adapter and views that initView creates, and initHeader runs last because
        // setStatusTextColor measures titleText and sizes topNameText.
        initSwipeBack();
        initView();
        initData();
        initHeader();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initHeader() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4686, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setStatusTextColor();
        // The scroll listener calls this helper on every onScrolled, so it is built here during
        // onCreate.
        this.headerHelper = new MindBookHeaderAnimator(this);
        this.headerHelper.measureHeights(this);
    }

    private void setStatusTextColor() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4693, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Both specs have size 0 and mode UNSPECIFIED, so the title reports its natural width
            // before any layout pass.
            this.titleText.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            // Screen width minus 70% of the title width and a 35dp margin
            int width = StringUtils.getScreenWidth(this) - ((int) (((double) titleText.getMeasuredWidth()) * 0.7d)) - StringUtils.dip2px((Context) this, 35);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topNameText.getLayoutParams();
            // Example: on a 1080 px screen with a 400 px title and 35dp converting to 105 px, the
            // width is 1080 - 280 - 105 = 695 px.
            layoutParams.width = width;
            topNameText.setLayoutParams(layoutParams);
        } catch (Exception e) {
            // Any exception, such as layout params of another type, leaves topNameText at its
            // layout width.
            e.printStackTrace();
        }
    }

    private void initText() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4684, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        HomeMindBookAdapter homeMindBookAdapter = new HomeMindBookAdapter();
        // HomeMindBookAdapter serves as both the item factory and the model binder of the common
        // adapter.
        this.adapter = new DDCommonAdapter<>(this);
        this.adapter.addFactory(homeMindBookAdapter);
        this.adapter.setModelBinder(homeMindBookAdapter);
        // Must stay a LinearLayoutManager, because the scroll listener casts to it to find the
        // last visible row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this.adapter);
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    /**
     * Always returns false, so the head layout never consumes the touch. On ACTION_DOWN (0) it
     * calls unlock(), the same call interceptSlideDown makes at the top of the list.
     */
    private boolean onHeadTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, patchRedirect, false, 4698, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.swipeBackHelper.unlock();
        }
        return false;
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4682, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without an intent, bookListId stays null and HomeLoader is still built with it.
        if (getIntent() != null) {
            this.bookListId = getIntent().getStringExtra("id");
        }
        this.presenter = new HomeLoader(this, this.bookListId);
        loadData(false);
    }

    private void initSwipeBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4681, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.topMarginPx = StringUtils.dip2px((Context) this, 24);
        // Slidr drags from the top edge over a black scrim; interceptSlideDown and onHeadTouch
        // lock and unlock the returned helper.
        this.swipeBackHelper = Slidr.attach(this, new SlidrConfig.Builder().position(SlidrPosition.TOP).listener(this.slidrListener).scrimColor(Color.parseColor("#000000")).build());
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        this.nameText = (TextView) findViewById(R.id.tv_name);
        this.titleText = (TextView) findViewById(R.id.tv_title);
        this.statusMask = findViewById(R.id.status_mask);
        this.rootLayout = (RoundedRelativeLayout) findViewById(R.id.rl_root);
        this.topNameText = (TextView) findViewById(R.id.tv_name_top);
        this.emptyView = (LottieEmptyView) findViewById(R.id.loading_empty_layout);
        this.errorView = (LottieErrorView) findViewById(R.id.loading_error_layout);
        this.statusBarView = (StatusBarHeightView) findViewById(R.id.status_bar);
        // The status bar gets the same translucent black that maskColor holds.
        this.statusBarView.setBackgroundColor(Color.parseColor("#66000000"));
        initText();
        this.headLayout.setOnTouchListener((view, motionEvent) -> onHeadTouch(view, motionEvent));
    }

    /**
     * Runs on every scroll with the current vertical offset. An offset of 0 or below unlocks the slide,
     * anything above locks it. Nothing happens before initSwipeBack has set the helper.
     */
    void interceptSlideDown(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 4696, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || this.swipeBackHelper == null) {
            return;
        }
        if (i <= 0) {
            this.swipeBackHelper.unlock();
        } else {
            this.swipeBackHelper.lock();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        this.finished = true;
    }

    @Override
    public final boolean hasMore() {
        return this.finished;
    }

    @Override
    public final void setEmpty(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, patchRedirect, false, 4688, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The empty view shows only when z is true and the adapter has no data; for example,
        // setEmpty(true) with three items keeps it hidden.
        this.emptyView.setVisibility((!z || !ListUtils.isEmpty(this.adapter.getData())) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void setRefreshing(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, patchRedirect, false, 4689, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same rule as setEmpty: the error layout appears only when z is true on an empty list,
        // and is hidden otherwise.
        if (!z || !ListUtils.isEmpty(this.adapter.getData())) {
            this.errorView.setVisibility(View.GONE);
        } else {
            visibleErrorLayout();
        }
    }

    /**
     * Each call appends one more HomeMindBook of item type 1 (the no-more row) after the loaded cards. An empty list never
     * gets one.
     */
    @Override
    public final void onRefreshComplete() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4690, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.adapter.getItemCount() > 0) {
            HomeMindBook homeMindBook = new HomeMindBook();
            homeMindBook.itemType = 1;
            this.adapter.add(homeMindBook);
        }
    }

    @Override
    public final void setMindEntries(List<HomeCard> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 4691, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.adapter.addAll(list);
    }

    @Override
    public final void bindMindRow(BannerInfo bannerInfo) {
        if (PatchProxy.proxy(new Object[]{bannerInfo}, this, patchRedirect, false, 4692, new Class[]{BannerInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null banner leaves all header views untouched.
        if (bannerInfo != null) {
            this.titleText.setText(bannerInfo.title);
            this.nameText.setText(bannerInfo.name);
            // With a subName, both name views read name / subName, for example "A / B";
            // topNameText always shows the same text as nameText.
            if (!TextUtils.isEmpty(bannerInfo.subName)) {
                this.nameText.setText(bannerInfo.name + " / " + bannerInfo.subName);
                this.topNameText.setText(bannerInfo.name + " / " + bannerInfo.subName);
            } else {
                this.nameText.setText(bannerInfo.name);
                this.topNameText.setText(bannerInfo.name);
            }
            this.statusMask.setVisibility(View.VISIBLE);
            // statusMask is made visible before the banner image is loaded as a Bitmap and handed
            // to a BannerImageCallback built on this activity.
            Glide.with(this).asBitmap().load(bannerInfo.imageUrl).into(new BannerImageCallback(this));
        }
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4694, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After clearing, the adapter is empty, so a later setEmpty(true) or setRefreshing(true)
        // shows the empty or error view, and onRefreshComplete adds no end row.
        this.adapter.clear();
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4697, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        // Applying the transition after super.finish makes closing use the same bottom animations
        // as opening.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out_new);
    }

    @Override
    public final Context getContext() {
        // Gives the presenter this activity as its Context.
        return this;
    }

    /**
     * This override and the lifecycle overrides below only add NBS agent calls before or around
     * the super call.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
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
}
