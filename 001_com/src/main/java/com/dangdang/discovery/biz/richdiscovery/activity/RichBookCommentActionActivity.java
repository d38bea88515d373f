/*
 * Shows a paged, scrolling list of book comment activity items under a title that collapses as the
 * list scrolls. initData asks GetBookCommentActionsOperate for the page in pageIndex, and its
 * callback feeds DDCommonAdapter, which renders models through RichBookActionFactory, then updates
 * pageIndex and isLast. The scroll listener loads the next page when the last row is visible and
 * no request is pending (isGet). On every scroll it also passes the list offset to moveTitle,
 * which shrinks and recentres the read-book image and fades in the title bar. Empty and error
 * states swap the background image and offer a retry through initData.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.factory.RichBookActionFactory;
import com.dangdang.discovery.biz.richdiscovery.model.BookCommentActionModel;
import com.dangdang.discovery.biz.richdiscovery.model.buyGoodBook.PageInfoModel;
import com.dangdang.discovery.biz.richdiscovery.operate.GetBookCommentActionsOperate;
import com.dangdang.request.ApiRequest2;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public class RichBookCommentActionActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Static hook passed to every PatchProxy.proxy call. When the proxy reports support, a void
     * method returns at once and a getter returns proxy.result, so the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    private EasyTextView etvBack;

    LottieEmptyView emptyView;
    /**
     * One-based index of the next page to request. It only changes in the load callback, from the
     * page index the server reports.
     */
    int pageIndex = 1;
    /**
     * Set once the server flags the last page or a page comes back with no items. After that,
     * scrolling to the bottom stops loading.
     */
    boolean isLast = false;
    /**
     * True while a request is in flight, so the scroll listener cannot start a second load for the
     * same page.
     */
    boolean isGet = false;
    DDCommonAdapter ddCommonAdapter;
    private ImageView ivReadBook;
    private ImageView ivAddBookComment;
    private View vTitleBg;
    /**
     * Cached in initView and changed in place by moveTitle. If either cache is null, moveTitle
     * does nothing.
     */
    private RelativeLayout.LayoutParams ivReadBookLayoutParams;
    private RelativeLayout.LayoutParams ivBgLayoutParams;
    /**
     * Screen width in pixels, used to centre the collapsed read-book image.
     */
    private int width;
    ImageView ivBg;
    public static final String TAG = "RBCAA==>";
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Fires on any scroll state change. A load starts only when the last adapter position is
        // visible, no page is pending and the last page has not arrived. The cast assumes the
        // LinearLayoutManager set in initView.
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 31524, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                LinearLayoutManager layout1 = (LinearLayoutManager) layoutManager;
                int lastVisibleItem = layout1.findLastVisibleItemPosition();
                if (lastVisibleItem == ddCommonAdapter.getItemCount() - 1 && !isLast && !isGet) {
                    // Set before initData as well as inside it, so a second state change before
                    // the request starts cannot queue another load.
                    isGet = true;
                    initData();
                }
            }
        }

        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 31525, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            // Total vertical offset of the list content, in pixels, so the title animation follows
            // the whole list position rather than this frame's dy.
            int top = recyclerView.computeVerticalScrollOffset();
            moveTitle(top);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31511, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_comment_action);
        setPageId(2121);
        // The status bar is made transparent here, which is why initView makes the title
        // background tall enough to cover the status bar as well.
        StatusBarUtils2.setDefaultStatusBarTransparent(this);
        initView();
        // The first load runs only after initView, because the callback uses ddCommonAdapter, ivBg
        // and emptyView.
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * Requests page pageIndex with a loading indicator and no toast. The work happens in the async
     * callback, which is ignored once the activity is finishing.
     */
    final void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isGet = true;
        GetBookCommentActionsOperate operate = new GetBookCommentActionsOperate(mContext, pageIndex);
        operate.setShowLoading(true);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31523, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Cleared before the finishing check, so the flag never stays set after a response
                // arrives.
                isGet = false;
                if (RichBookCommentActionActivity.this.isFinishing()) {
                    return;
                }
                PageInfoModel pageInfoModel = operate.getPageInfoModel();
                List<BookCommentActionModel> data = operate.getBookCommentActionModels();
                if (!operate.checkResponse()) {
                    showErrorPage();
                } else {
                    dismissErrorLayout();
                    // An empty BookCommentActionModel goes in ahead of the page data whenever
                    // position 0 does not report view type 1.
                    if (ddCommonAdapter.getItemViewType(0) != 1) {
                        ddCommonAdapter.add(new BookCommentActionModel());
                    }
                    if (data == null || ddCommonAdapter == null) {
                        showEmptyPage();
                    } else {
                        ivBg.setImageResource(R.drawable.bg_book_comment_action);
                        ddCommonAdapter.addAll(data);
                        ViewUtils.hideView(emptyView);
                        emptyView.stop();
                    }
                    // isLast follows the server flag: getIsLastPage() == 1 means last. When
                    // pageInfoModel is null, the flag keeps its old value.
                    boolean z = true;
                    if (pageInfoModel != null) {
                        if (pageInfoModel.getIsLastPage() != 1) {
                            z = false;
                        }
                        isLast = z;
                    }
                    // An empty or null page also ends paging, even if the server said more pages
                    // exist.
                    if (data == null || data.size() == 0) {
                        isLast = true;
                    }
                    if (pageInfoModel != null) {
                        if (!isLast) {
                            // Next request uses the page after the one the server returned. For
                            // example, a reply for page 1 that is not last sets pageIndex to 2.
                            pageIndex = pageInfoModel.getPageIndex() + 1;
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the base class error layout with the empty background. Tapping it reaches
     * errorLayoutOnClick.
     */
    final void showErrorPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31513, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        visibleErrorLayout();
        ivBg.setImageResource(R.drawable.bg_book_comment_action_empty);
    }

    /**
     * Retries with the unchanged pageIndex, so the page that failed is requested again.
     */
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31514, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        initData();
    }

    /**
     * The empty view with its refresh button appears only on the first page. For later pages, this
     * call only clears isGet.
     */
    final void showEmptyPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31515, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isGet = false;
        if (pageIndex == 1) {
            ivBg.setImageResource(R.drawable.bg_book_comment_action_empty);
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setButtonText("刷新");
                emptyView.setButtonVisibility(View.VISIBLE);
                // The refresh button repeats the load for the current pageIndex.
                emptyView.setActionListener(() -> {
                    if (PatchProxy.proxy(new Object[0], RichBookCommentActionActivity.this, changeQuickRedirect, false, 31522, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    initData();
                });
            }
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31516, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.width = this.getResources().getDisplayMetrics().widthPixels;
        etvBack = (EasyTextView) findViewById(R.id.etv_back);
        ivReadBook = (ImageView) findViewById(R.id.iv_read_book);
        RecyclerView rvAction = (RecyclerView) findViewById(R.id.rv_action);
        vTitleBg = findViewById(R.id.v_title_bg);
        emptyView = (LottieEmptyView) findViewById(R.id.loading_empty_layout);
        ivAddBookComment = (ImageView) findViewById(R.id.iv_add_book_comment);
        ivAddBookComment.setOnClickListener(this);
        etvBack.setOnClickListener(this);
        ivBg = (ImageView) findViewById(R.id.iv_bg);
        // The adapter gets the factory both as view factory and as model binder, and receives this
        // activity through injectCallback.
        rvAction.setLayoutManager(new LinearLayoutManager(mContext));
        ddCommonAdapter = new DDCommonAdapter(mContext);
        ddCommonAdapter.injectCallback(this);
        RichBookActionFactory richBookActionFactory = new RichBookActionFactory();
        ddCommonAdapter.addFactory(richBookActionFactory);
        ddCommonAdapter.setModelBinder(richBookActionFactory);
        rvAction.setAdapter(ddCommonAdapter);
        rvAction.addOnScrollListener(onScrollListener);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivReadBook.getLayoutParams();
        this.ivReadBookLayoutParams = params;
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
        this.ivBgLayoutParams = params2;
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) vTitleBg.getLayoutParams();
        // Title background height is the 44dp bar plus the status bar height, since the status bar
        // is transparent and drawn over.
        params3.height = StringUtils.dip2px(this, 44) + StatusBarUtils2.getStatusBarHeight((Context) this);
        vTitleBg.setLayoutParams(params3);
    }


    /**
     * top is the list scroll offset in pixels. The background image is pulled up by exactly that
     * amount so it scrolls with the content.
     */
    final void moveTitle(int top) {
        if (PatchProxy.proxy(new Object[]{new Integer(top)}, this, changeQuickRedirect, false, 31517, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (ivReadBookLayoutParams == null || ivBgLayoutParams == null) {
            return;
        }
        Log.d("RBCAA==>", String.valueOf(top));
        this.ivBgLayoutParams.setMargins(0, 0 - top, 0, 0);

        // From 0 to 54dp of scroll, the image shrinks linearly from 120x30dp to 80x20dp. For
        // example, at 27dp it is 100x25dp, with top margin 34dp and title alpha about 0.34.
        if (top > 0 && top <= getAnInt(54)) {
            this.ivReadBookLayoutParams.height = getAnInt(30) - (getAnInt(10) * top) / getAnInt(54);
            this.ivReadBookLayoutParams.width = getAnInt(120) - (getAnInt(40) * top) / getAnInt(54);
            this.ivReadBookLayoutParams.setMargins(getLeft(top), getTop(top), 0, getAnInt(12));
            // Alpha reaches only about 0.675 at 54dp, then jumps to 1 in the last branch.
            vTitleBg.setAlpha(top / ((float) getAnInt(80)));
        } else if (top == 0) {
            vTitleBg.setAlpha(0);
            this.ivReadBookLayoutParams.height = getAnInt(30);
            this.ivReadBookLayoutParams.width = getAnInt(120);
            this.ivReadBookLayoutParams.setMargins(getAnInt(12), getAnInt(56), 0, getAnInt(12));
        } else {
            vTitleBg.setAlpha(1);
            this.ivReadBookLayoutParams.height = getAnInt(20);
            this.ivReadBookLayoutParams.width = getAnInt(80);
            // Collapsed state: the 80dp-wide image is centred horizontally with a 12dp top margin,
            // matching what getLeft and getTop reach at 54dp.
            this.ivReadBookLayoutParams.setMargins((width - getAnInt(80)) / 2, getAnInt(12), 0, getAnInt(12));
        }
        // The cached params were changed in place, and they are set again so the views lay out
        // with the new values.
        this.ivReadBook.setLayoutParams(ivReadBookLayoutParams);
        this.ivBg.setLayoutParams(ivBgLayoutParams);
    }

    /**
     * Top margin falls linearly from 56dp at offset 0 to 12dp at offset 54dp, using integer pixel
     * division.
     */
    private int getTop(int top) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(top)}, this, changeQuickRedirect, false, 31518, new Class[]{Integer.TYPE}, Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : getAnInt(56) - ((top * getAnInt(44)) / getAnInt(54));
    }

    /**
     * Left margin grows from 12dp to width/2 - 40dp at offset 54dp. That equals (width - 80dp)/2,
     * which centres the collapsed image.
     */
    private int getLeft(int top) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(top)}, this, changeQuickRedirect, false, 31519, new Class[]{Integer.TYPE}, Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : getAnInt(12) + ((top * ((width / 2) - getAnInt(52))) / getAnInt(54));
    }


    /**
     * Converts a dp value to pixels through StringUtils.dip2px for this activity. Every layout
     * size and offset in moveTitle goes through it.
     */
    private int getAnInt(int num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(num)}, this, changeQuickRedirect, false, 31520, new Class[]{Integer.TYPE}, Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : StringUtils.dip2px(this, num);
    }

    /**
     * Instrumentation enter, exit and click tracking run whether or not the proxy handles the
     * click.
     */
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31521, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (v == etvBack) {
                finish();
            } else if (v == ivAddBookComment) {
                UrlDispatcher.getInstance().resolveAction(mContext, "bookcommentwritten://").execute();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Each lifecycle override below only wraps the super call with NBS instrumentation and adds no
     * behaviour of its own.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }


    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
