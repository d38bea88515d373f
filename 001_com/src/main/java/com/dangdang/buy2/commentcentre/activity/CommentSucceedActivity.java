/*
 * Screen shown after a comment is submitted. onCreate reads the product, order, shop and main
 * product ids from the intent, builds the views and creates two presenters. It then sends a submit
 * request and a request for the first page of further products to comment on. The submit result
 * arrives in onCommentSucceed, which fills the award text, coupons, action buttons and floating
 * image. Pages arrive in onLoaded, which updates the products list that the row adapter reads by
 * position. The scroll listener shares pageIndex, pageSize, lastPage and loading, and calls
 * loadNextPage or updateLoadMoreState at the end of the list. Every method first consults
 * PatchProxy and skips its body when the result isSupported.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.commentcentre.adapter.CommentListAdapter;
import com.dangdang.buy2.commentcentre.callback.BaseCommentLoader;
import com.dangdang.buy2.commentcentre.callback.CommentActionListener;
import com.dangdang.buy2.commentcentre.callback.CommentSucceedCallback;
import com.dangdang.buy2.commentcentre.model.CommentBottonInfo;
import com.dangdang.buy2.commentcentre.model.CommentDangduInfo;
import com.dangdang.buy2.commentcentre.model.CommentListInfo;
import com.dangdang.buy2.commentcentre.model.CommentSucceedInfo;
import com.dangdang.buy2.commentcentre.model.DiscolorPositionInfo;
import com.dangdang.buy2.commentcentre.model.ToCommentInfo;
import com.dangdang.buy2.commentcentre.viewholder.CommentListVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CommentSucceedActivity extends NormalActivity implements CommentSucceedCallback<ToCommentInfo> {

    public static ChangeQuickRedirect redirectPatch;
    /**
     * Assigned at the start of onCreate; isActivityAlive dereferences it, so that check only works
     * after onCreate has run.
     */
    WeakReference<CommentSucceedActivity> activityRef;
    /**
     * The same list instance is handed to the row adapter. onLoaded clears it for page 1 and
     * appends to it for later pages.
     */
    ArrayList<ToCommentInfo> products = new ArrayList<>();
    /**
     * The page to request next. loadNextPage increments it before requesting, and setPageInfo
     * overwrites it with the server's value.
     */
    protected int pageIndex = 1;
    /**
     * Sent with every page request and replaced by the server's pageSize in setPageInfo.
     */
    protected int pageSize = 10;
    protected View emptyLayout;
    protected TextView emptyText;
    /**
     * True until the first non-null onLoaded. While it is true, the scroll listener requests
     * nothing. Within this class it is only ever set to false.
     */
    boolean loading = true;
    /**
     * When true, reaching the end of the list shows the end state instead of loading another page.
     */
    boolean lastPage = false;
    private CommentActionListener presenter;
    private String productId, orderId, shopId, mainProductId;
    private TextView awardText, leftButtonText, rightButtonText,
            tipText;
    private EasyTextView backText, myCouponsText;
    private RecyclerView productList;
    private ImageView dangduImage;
    /**
     * Set by onCommentSucceed, true only when both couponList and couponJump are present.
     */
    private boolean hasCoupons = false;
    private DDCommonAdapter couponAdapter;
    private Button moreButton;
    private View footerView, moreProgress, couponLayout, backgroundView;
    private BaseCommentLoader<ToCommentInfo> pagePresenter;
    CommentListAdapter productAdapter;

    // Whether the activity is still referenced and not finishing
    static boolean isActivityAlive(CommentSucceedActivity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], activity, redirectPatch, false, 11505, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Both checks are needed: the reference is weak and may be cleared, and an activity that
        // is finishing is still reachable.
        return activity.activityRef.get() != null && !activity.activityRef.get().isFinishing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the proxy check, and activityCreateEndIns runs on both the skipped
        // path and the normal path, so each start is always closed.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirectPatch, false, 11482, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // Set before any setup so that isActivityAlive can be used from here on.
        activityRef = new WeakReference<>(this);
        setContentView(R.layout.activity_comment_success);
        productId = getIntent().getStringExtra("product_id");
        orderId = getIntent().getStringExtra("order_id");
        shopId = getIntent().getStringExtra("shop_id");
        mainProductId = getIntent().getStringExtra("main_product_id");
        // Order matters. initViews creates the adapters and finds the text views. initPresenter
        // creates the presenters that loadData calls. initListener attaches the presenter to views
        // found by initViews, and it returns early if there is no presenter.
        initViews();
        initPresenter();
        loadData();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();

    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 11485, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initEmptyView();
        RecyclerView couponRecycler = (RecyclerView) findViewById(R.id.rv_coupons);
        awardText = (TextView) findViewById(R.id.tv_award);
        leftButtonText = (TextView) findViewById(R.id.tv_button_left);
        rightButtonText = (TextView) findViewById(R.id.tv_button_right);
        myCouponsText = (EasyTextView) findViewById(R.id.etv_my_coupons);
        tipText = (TextView) findViewById(R.id.tv_tip);
        productList = (RecyclerView) findViewById(R.id.rv_product);
        dangduImage = (ImageView) findViewById(R.id.img_to_dangdu);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dangduImage.getLayoutParams();
        // The image spans the screen minus 12dp on each side. Example: 1080px wide at density 3
        // gives 1080 - (36 << 1) = 1008px wide, and (int)(1008 * 0.30199) = 304px high.
        params.width = (getResources().getDisplayMetrics().widthPixels - (StringUtils.dip2px(mContext, 12) << 1));
        params.height = (int) (params.width * 0.30199);
        dangduImage.setLayoutParams(params);
        backText = (EasyTextView) findViewById(R.id.tv_comment_succeed_back);
        backgroundView = findViewById(R.id.v_bg);
        couponLayout = findViewById(R.id.ll_coupons);

        couponAdapter = new DDCommonAdapter<>(mContext);
        couponAdapter.setModelBinder(new CommentCouponAdapter(this));
        couponRecycler.setLayoutManager(new LinearLayoutManager(this));
        couponRecycler.setAdapter(couponAdapter);
        // With nested scrolling off, the coupon list does not dispatch nested scroll events to a
        // scrolling parent.
        couponRecycler.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter holds the same products instance, so rows added in onLoaded appear after
        // notifyDataSetChanged.
        productAdapter = new CommentSucceedActivity$2(this, products);
        productList.setLayoutManager(manager);
        productList.setAdapter(productAdapter);
        // scrollListener is a field initializer, so it already exists by the time onCreate reaches
        // this line.
        productList.addOnScrollListener(scrollListener);

        // Must come after productAdapter is assigned, because initMoreView calls setFooterView on
        // it.
        initMoreView();

        initErrorView();

    }

    private void initErrorView() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 11486, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View error = findViewById(R.id.loading_error_layout);
        Button error_btn = (Button) error.findViewById(R.id.loading_error_btn);
        // This retry only re-requests the current product page. errorLayoutOnClick instead reruns
        // loadData, which also resubmits the comment.
        error_btn.setOnClickListener(v -> onLoadMoreClick(error, v));
    }

    private void initMoreView() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 11487, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated without a parent, so the root's layout attributes are not turned into layout
        // params here.
        footerView = LayoutInflater.from(this).inflate(R.layout.magic_product_comment_more, null);
        footerView.setBackgroundColor(0);
        footerView.findViewById(R.id.tv_normal).setVisibility(View.GONE);
        // Hidden at first. loadNextPage, the retry button and updateLoadMoreState(false) can show
        // it.
        footerView.setVisibility(View.GONE);
        moreButton = (Button) footerView.findViewById(R.id.list_btn_more);
        moreProgress = footerView.findViewById(R.id.list_progress_more);
        productAdapter.setFooterView(footerView);
    }

    private void initEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 11493, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyLayout = findViewById(R.id.empty_layout);
        emptyText = (TextView) findViewById(R.id.empty_txt);
        // Posted so that centerEmptyLayout runs after layout; before that, the measured heights it
        // reads would be 0.
        emptyLayout.post(this::centerEmptyLayout);
    }

    private void initPresenter() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 11488, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // presenter sends the comment submit and handles clicks on the bottom buttons and the
        // coupon link. pagePresenter loads product pages. Both are given this activity as their
        // callback.
        presenter = new CommentActionListener(this);
        presenter.setListener(this);
        pagePresenter = new CommentSucceedLoader(this, this);

    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 11484, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a network, no request is sent and onFailed shows the error layout.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            onFailed();
            return;
        }
        // With a network, both requests are issued on every call, including retries from
        // errorLayoutOnClick.
        presenter.submitComment(productId, orderId, shopId, mainProductId);
        pagePresenter.loadPage(pageIndex, pageSize);
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 11483, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter == null) {
            return;
        }
        // These listeners stay in place unless onCommentSucceed replaces the left and right ones
        // for a one- or two-button response.
        leftButtonText.setOnClickListener(presenter);
        rightButtonText.setOnClickListener(presenter);
        myCouponsText.setOnClickListener(presenter);
        backText.setOnClickListener(this::onBackClick);
    }


    @SensorsDataInstrumented
    private void onBackClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, redirectPatch, false, 11511, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onLoadMoreClick(View error, View v) {
        if (PatchProxy.proxy(new Object[]{error, v}, this, redirectPatch, false, 11510, new Class[]{View.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ViewUtils.setVisibility(error, View.GONE);
        // A separate proxy check guards just the reload and the footer update; when it reports
        // isSupported, only those two steps are skipped.
        if (!PatchProxy.proxy(new Object[0], this, redirectPatch, false, 11491, new Class[0], Void.TYPE).isSupported) {
            // pageIndex is not changed, so the same page is asked for again. For example, after
            // loadNextPage has moved it to 3, the retry requests page 3 and shows the footer; on
            // page 1 the footer stays hidden.
            pagePresenter.loadPage(pageIndex, pageSize);
            footerView.setVisibility(pageIndex == 1 ? View.GONE : View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void loadNextPage() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 11489, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Incremented before the request, so going from 1 asks for page 2 with pageSize 10 and
        // shows the footer. setPageInfo may later replace the value with the server's.
        pageIndex++;
        pagePresenter.loadPage(pageIndex, pageSize);
        footerView.setVisibility(pageIndex == 1 ? View.GONE : View.VISIBLE);
    }

    private RecyclerView.OnScrollListener scrollListener = new CommentSucceedActivity$4(this);

    void updateLoadMoreState(boolean reachEnd) {
        if (PatchProxy.proxy(new Object[]{new Byte(reachEnd ? (byte) 1 : (byte) 0)}, this, redirectPatch, false, 11492, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // true hides the whole footer while setting the fixed end text on a disabled button. false
        // shows the footer with the see-more text, an enabled button and the progress view. It is
        // called from onLoaded, setPageInfo and the scroll listener.
        if (reachEnd) {
            footerView.setVisibility(View.GONE);
            moreButton.setText("已经到底啦~");
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setEnabled(false);
            moreProgress.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
            moreButton.setText(R.string.str_see_more);
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setEnabled(true);
            moreProgress.setVisibility(View.VISIBLE);
        }
    }


    private void centerEmptyLayout() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 11509, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: 2340px screen height, 193dp = 579px at density 3, and a 60px tip give a desired
        // height of 1701.
        int desired = getResources().getDisplayMetrics().heightPixels - DensityUtils.dip2px(this, 193.0F)
                - tipText.getMeasuredHeight();
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int statusBarHeight = r.top;
        // Continuing the example, a 72px status bar and a 400px empty layout give (1701 - 72 -
        // 400) / 2 = 614 by integer division. A negative result is applied as it is.
        int margin = (desired - statusBarHeight - emptyLayout.getMeasuredHeight()) / 2;
        // A second proxy check that receives the computed margin; when it reports isSupported, the
        // margin is not applied here.
        if (PatchProxy.proxy(new Object[]{new Integer(margin)}, this, redirectPatch, false, 11494, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) emptyLayout.getLayoutParams();
        params.topMargin = margin;
        emptyLayout.setLayoutParams(params);
    }

    @Override
    public final void onCommentSucceed(CommentSucceedInfo data) {
        if (PatchProxy.proxy(new Object[]{data}, this, redirectPatch, false, 11495, new Class[]{CommentSucceedInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null result leaves every view as it was laid out.
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.getAwardDescribe())) {
            ViewUtils.hide(awardText);
        } else {
            ViewUtils.show(awardText);
            setAwardInfo(data);
        }
        //优惠券文案
        if (null == data.couponList || null == data.couponJump) {
            // Both couponList and couponJump are required; if either is missing, the coupon area
            // and its background are hidden.
            ViewUtils.hide(couponLayout);
            ViewUtils.hide(backgroundView);
            hasCoupons = false;
        } else {
            setCouponsInfo(data);
            ViewUtils.show(couponLayout);
            ViewUtils.show(backgroundView);
            // With coupons shown, the empty placeholder is hidden even if the product list has no
            // items yet.
            ViewUtils.hide(emptyLayout);
            hasCoupons = true;
        }
        //按钮文案
        if (data.getButtonList() != null) {
            // Only sizes 0, 1 and 2 change the buttons. A larger list, or a null list, leaves them
            // as they were, still using the presenter listeners from initListener.
            switch (data.getButtonList().size()) {
                case 0:
                    ViewUtils.hide(leftButtonText);
                    ViewUtils.hide(rightButtonText);
                    break;
                case 1:
                    ViewUtils.show(leftButtonText);
                    ViewUtils.hide(rightButtonText);
                    leftButtonText.setText(data.getButtonList().get(0).getButtonDescribe());
                    // With one button, its click dispatches item 0's action and then finishes the
                    // activity.
                    leftButtonText.setOnClickListener(view -> onSingleButtonClick(data, view));
                    break;
                case 2:
                    ViewUtils.show(leftButtonText);
                    ViewUtils.show(rightButtonText);
                    leftButtonText.setText(data.getButtonList().get(0).getButtonDescribe());
                    // With two buttons, left maps to item 0 and right to item 1; each listener
                    // captures this data object.
                    leftButtonText.setOnClickListener(view -> onLeftButtonClick(data, view));
                    rightButtonText.setText(data.getButtonList().get(1).getButtonDescribe());
                    rightButtonText.setOnClickListener(v -> onRightButtonClick(data, v));
                    break;
                default:
                    break;
            }
        }
        //悬浮图
        if (data.getCommentDangduInfo() != null) {
            ViewUtils.show(dangduImage);
            setDangduImage(data);
        } else {
            ViewUtils.hide(dangduImage);
        }
    }

    @SensorsDataInstrumented
    private void onSingleButtonClick(CommentSucceedInfo data, View view) {
        if (PatchProxy.proxy(new Object[]{data, view}, this, redirectPatch, false, 11508, new Class[]{CommentSucceedInfo.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(mContext, data.getButtonList().get(0).getButtonAction()).dispatch();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLeftButtonClick(CommentSucceedInfo data, View view) {
        if (PatchProxy.proxy(new Object[]{data, view}, this, redirectPatch, false, 11507, new Class[]{CommentSucceedInfo.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(mContext, data.getButtonList().get(0).getButtonAction()).dispatch();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRightButtonClick(CommentSucceedInfo data, View v) {
        if (PatchProxy.proxy(new Object[]{data, v}, this, redirectPatch, false, 11506, new Class[]{CommentSucceedInfo.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(mContext, data.getButtonList().get(1).getButtonAction()).dispatch();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setDangduImage(CommentSucceedInfo data) {
        if (PatchProxy.proxy(new Object[]{data}, this, redirectPatch, false, 11496, new Class[]{CommentSucceedInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        CommentDangduInfo dangduInfo = data.getCommentDangduInfo();
        String imgUrl = dangduInfo.getFloorImg();
        // onCommentSucceed has already shown the view. An empty image URL leaves it visible, but
        // nothing is loaded into it here.
        if (!StringUtils.isEmpty(imgUrl)) {
            ImageLoader.getInstance().load(CommentSucceedActivity.this, imgUrl, dangduImage);
            ViewUtils.show(dangduImage);
        }
        String jumpUrl = dangduInfo.getJumpUrl();
        // With no jump URL, no click listener is set here.
        if (!StringUtils.isEmpty(jumpUrl)) {
            dangduImage.setOnClickListener(new OpenUrlClickListener(CommentSucceedActivity.this, jumpUrl));
        }
    }


    private void setAwardInfo(CommentSucceedInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, redirectPatch, false, 11498, new Class[]{CommentSucceedInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        String awardTitle = info.getAwardDescribe();
        SpannableStringBuilder builder = new SpannableStringBuilder(awardTitle);
        List<DiscolorPositionInfo> discolorPositions = info.getDiscolorPosition();
        // A null or empty range list leaves the title plain.
        if (discolorPositions != null && discolorPositions.size() > 0) {
            for (DiscolorPositionInfo discolor : discolorPositions) {
                // An out-of-range start or end makes setSpan throw. The catch skips that range and
                // keeps the others, so one bad range does not lose the whole title.
                try {
                    // Each range is made bold and colored. For example, start 2 and end 5 affect
                    // characters 2 to 4, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
                    // either edge outside the span.
                    builder.setSpan(new StyleSpan(Typeface.BOLD), discolor.getStartPosition(), discolor.getEndPosition(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEA21")), discolor.getStartPosition(), discolor.getEndPosition(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        awardText.setText(builder);
    }

    private void setCouponsInfo(CommentSucceedInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, redirectPatch, false, 11497, new Class[]{CommentSucceedInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        List couponList = new ArrayList<>();
        couponList.clear();
        // The only caller reaches this line with couponList and couponJump both non-null. The
        // adapter receives this new list rather than info.couponList itself.
        couponList.addAll(info.couponList);
        if (couponAdapter != null) {
            couponAdapter.setData(couponList);
        }
        myCouponsText.setTextContent((CharSequence) info.couponJump.jumpTitle);
        // Stores an untagged value and, under key Integer.MIN_VALUE, the jump URL on the view.
        // myCouponsText's click listener, the presenter, receives this view.
        myCouponsText.setTag(Integer.valueOf(4));
        myCouponsText.setTag(Integer.MIN_VALUE, info.couponJump.jumpUrl);
    }

    @Override
    public final void onLoaded(CommentListInfo<ToCommentInfo> comments) {
        if (PatchProxy.proxy(new Object[]{comments}, this, redirectPatch, false, 11500, new Class[]{CommentListInfo.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // A null response returns before loading is cleared, so paging from scrolling stays off.
        if (comments == null) {
            return;
        }
        loading = false;
        // pageIndex is still the requested page here, because setPageInfo updates it only
        // afterwards; page 1 replaces the list and any other page appends.
        if (pageIndex == 1) {
            products.clear();
        }
        if (comments.productList != null) {
            products.addAll(comments.productList);
            // An empty page shows the end state, a non-empty page shows see-more; setPageInfo
            // below can then override this with the end state when isLast is set.
            updateLoadMoreState(comments.productList.isEmpty());
        }
        setPageInfo(comments.pageInfo);
        // When the merged list is empty, the visibility of the list and the empty layout is left
        // as it was, and the adapter is not notified.
        if (!products.isEmpty()) {
            productList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            productAdapter.notifyDataSetChanged();
        }

    }


    private void setPageInfo(CommentListInfo.PageInfo pageInfo) {
        if (PatchProxy.proxy(new Object[]{pageInfo}, this, redirectPatch, false, 11501, new Class[]{CommentListInfo.PageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pageInfo == null) {
            return;
        }
        // Server values replace the local paging state. For example, pageIndex 2, pageSize 10 and
        // isLast true make the next scroll to the end show the end state instead of loading page
        // 3.
        lastPage = pageInfo.isLast;
        pageSize = pageInfo.pageSize;
        pageIndex = pageInfo.pageIndex;
        if (lastPage) {
            updateLoadMoreState(true);
        }
    }


    @Override
    public final void onFailed() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 11502, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // loadData also calls this directly when there is no network.
        visibleErrorLayout();
    }


    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 11503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reruns loadData, so both the submit request and the page request at the current
        // pageIndex are sent again.
        super.errorLayoutOnClick();
        loadData();
    }


    /**
     * Row holder used by the product adapter. It looks up its four views once from the row layout
     * that createItemViewHolder inflates.
     */
    public static class CommentSuccessHolder extends CommentListVH {

        public ImageView productImage;
        public TextView titleText;
        TextView awardText;
        TextView actionButton;

        CommentSuccessHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.comment_product_img);
            titleText = (TextView) itemView.findViewById(R.id.comment_product_title);
            awardText = (TextView) itemView.findViewById(R.id.comment_award);
            actionButton = (TextView) itemView.findViewById(R.id.comment_action);
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 11504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (presenter != null) {
            // Pairs with the setListener(this) call in initPresenter and runs after
            // super.onDestroy.
            presenter.clearListener();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is recorded before normal handling, and the result of super.onKeyDown is
        // returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end instrumentation calls bracket the super call.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Same bracketing as onRestart, around super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The start is reported to the state monitor before super.onStart and closed after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super.onStop, with no closing call.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
