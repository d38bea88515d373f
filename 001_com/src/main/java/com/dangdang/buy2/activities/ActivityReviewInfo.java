/*
 * Shows one product review with its replies. onCreate reads the review id and ownership flags from
 * the launch extras and builds a ListView. The list's header holds the product, the review text,
 * its points, its images and the vote and reply buttons. onCreate then sends a ReviewDetailRequest
 * for page one, with a callback built from this activity. showReviewHead fills the header from the
 * product and review held by that request, so it can only run once the request has returned data.
 * loadMoreReviews sends the same request again for pageNumber, with the blocking loading indicator
 * off and the list footer showing progress. Most methods first ask the Robust PatchProxy whether a
 * patch handles the call, and they skip their own body when it does.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.ReviewAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Review;
import com.dangdang.model.ReviewImages;
import com.dangdang.request.AddVoteRequest;
import com.dangdang.request.ReviewDetailRequest;
import com.dangdang.request.ReviewFeedbackRequest;
import com.dangdang.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class ActivityReviewInfo extends NormalActivity {
    /**
     * Robust patch redirect passed to each PatchProxy.proxy call in this class; each call pairs it
     * with its own number (2031 to 2035 here).
     */
    public static ChangeQuickRedirect patchRedirect;
    ListView feedbackList;
    View footerView;
    View headView;
    /**
     * 购物积分
     */
    LinearLayout jifenZone;
    ImageView feedbackDivider;
    private RelativeLayout productZone;
    LinearLayout jifenDetail;//购物积分详情
    ImageButton jifenButton;//购物积分按钮
    /**
     * 加载更多
     */
    View listProgressMore;
    Button listBtnMore;
    private Button addReviewFeedback;
    EditText feedbackContent;
    //网络请求
    ReviewDetailRequest reviewRequest;
    ReviewFeedbackRequest helperRequest;
    AddVoteRequest feedbackRequest;
    ReviewAdapter adapter;
    /**
     * Read from the "review_id" extra and sent unchanged with every detail request; it stays null
     * when the activity starts without extras.
     */
    String reviewId;
    int pageCount;
    /**
     * From the "is_myReview" extra; here it only decides mineFlag.
     */
    boolean isMyReview;
    boolean showLoading = true;//请求时所用

    private final int pageSize = 10;
    /**
     * From the "isClickFeedBack" extra; false when absent.
     */
    boolean feedbackClicked;
    /**
     * "0" by default and "1" when the review is the user's own; it is the last argument of every
     * ReviewDetailRequest built here.
     */
    String mineFlag = "0";

    List<Review> reviews = new ArrayList<Review>();
    /**
     * Page number sent by both the first load and loadMoreReviews; it starts at 1.
     */
    int pageNumber = 1;

    ImageView scoreDetailImg;
    LinearLayout jifenDetailZone;
    /**
     * Set when a load-more request starts; while it is true, loadMoreReviews returns without
     * sending anything.
     */
    boolean isLoadingMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // Even when a patch handles onCreate, the create-end instrumentation call is made before
        // returning, so the tracing started above is closed.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 2031, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dd_review_info);
        setPageId(1013);
        Bundle extraBundle = getIntent().getExtras();
        // Without extras the defaults stand: reviewId null, both flags false, mineFlag "0".
        if (extraBundle != null) {
            try {
                reviewId = extraBundle.getString("review_id");
                isMyReview = extraBundle.getBoolean("is_myReview");
                feedbackClicked = extraBundle.getBoolean("isClickFeedBack");
                // For example, is_myReview true gives mineFlag "1".
                mineFlag = isMyReview ? "1" : "0";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // View setup; the whole block is skipped when a patch handles it.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2032, new Class[0], Void.TYPE).isSupported) {
            setTitleInfo("评论详情");
            feedbackList = (ListView) findViewById(R.id.feedback_list);
            adapter = new ReviewAdapter(this);
            // Footer layout holding the load-more button and its progress indicator, inflated
            // without a parent.
            footerView = LayoutInflater.from(this).inflate(R.layout.more, null);
            headView = LayoutInflater.from(this).inflate(R.layout.reviewinfo_headview, null);
            productZone = (RelativeLayout) headView.findViewById(R.id.product_zone);

            jifenDetailZone = (LinearLayout) headView.findViewById(R.id.jifen_detail_zone);
            jifenDetail = (LinearLayout) headView.findViewById(R.id.jifen_detail);
            // Both points containers start hidden; showReviewHead fills jifenDetail but leaves
            // their visibility alone.
            jifenDetailZone.setVisibility(View.GONE);
            jifenDetail.setVisibility(View.GONE);

            jifenButton = (ImageButton) headView.findViewById(R.id.jifen_button);
            jifenButton.setOnClickListener(new ReviewInfoToggleListener(this));
            productZone.setVisibility(View.VISIBLE);

            scoreDetailImg = (ImageView) headView.findViewById(R.id.score_detail_img);
            feedbackDivider = (ImageView) headView.findViewById(R.id.feedback_divider);
            jifenZone = (LinearLayout) headView.findViewById(R.id.jifen_zone);
            jifenZone.setOnClickListener(new ReplyToggleListener(this));
            // The header is added before setAdapter below because on Android versions before 4.4
            // ListView throws if a header is added after an adapter is set.
            feedbackList.addHeaderView(headView);
            listProgressMore = footerView.findViewById(R.id.list_progress_more);
            listProgressMore.setVisibility(View.GONE);
            listBtnMore = (Button) footerView.findViewById(R.id.list_btn_more);
            listBtnMore.setOnClickListener(new ReviewLoadClickListener(this));

            addReviewFeedback = (Button) findViewById(R.id.add_review_feedback);
            feedbackContent = (EditText) findViewById(R.id.feedback_content);
            productZone.setOnClickListener(new ProductActionClickListener(this));
            addReviewFeedback.setOnClickListener(new ReplySubmitClickListener(this));
            feedbackList.setOnScrollListener(new ReviewScrollListener2(this));
            feedbackList.setVisibility(View.GONE);
            feedbackList.setAdapter(adapter);
        }

        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2035, new Class[0], Void.TYPE).isSupported) {
            // First-page request; showLoading is still true here, so the blocking loading
            // indicator is used.
            reviewRequest = new ReviewDetailRequest(this, reviewId, pageNumber, mineFlag);
            reviewRequest.setShowLoading(showLoading);
            reviewRequest.asyncRequest(new ReviewInfoCallback(this), false);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Loads the next page of replies; the list footer shows the loading state until it returns.
     */
    void loadMoreReviews() {
        // Repeated triggers, such as several scroll or button events, are ignored while a
        // load-more is in progress.
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        // Later requests rely on the footer's progress view instead of the blocking indicator, so
        // showLoading stays false from here on.
        showLoading = false;
        listBtnMore.setText(R.string.str_loading);
        listProgressMore.setVisibility(View.VISIBLE);
        // A new request object replaces the old one, so showReviewHead afterwards reads what this
        // latest request returned.
        reviewRequest = new ReviewDetailRequest(this, reviewId, pageNumber, mineFlag);
        reviewRequest.setShowLoading(showLoading);
        reviewRequest.asyncRequest(new ReviewInfoCallback(this), false);
    }

    /**
     * 让评论输入框获得焦点并弹出软键盘
     */
    void showFeedbackKeyboard() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2034, new Class[0], Void.TYPE).isSupported) {
            // Focus is requested first because showSoftInput only opens the keyboard for the view
            // that currently has input focus.
            feedbackContent.requestFocus();
            ((InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(feedbackContent, 0);
        }
    }

    /**
     * 用请求返回的商品和评论填充列表头部
     */
    void showReviewHead() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2033, new Class[0], Void.TYPE).isSupported) {
            ImageView productImg = (ImageView) headView.findViewById(R.id.product_img);
            TextView productTitle = (TextView) headView.findViewById(R.id.product_title);
            // Product and review both come from reviewRequest and are used directly, so both must
            // be present when this runs.
            BaseProductInfo productInfo = reviewRequest.getProduct();
            // An empty or null image URL leaves the image view as it is instead of starting a
            // load.
            if (!TextUtils.isEmpty(productInfo.image_url)) {
                ImageLoader.getInstance().load(this, productInfo.image_url, productImg);
            }
            productTitle.setText(productInfo.name);
            TextView reviewTitle = (TextView) headView.findViewById(R.id.review_item_title);
            // For products flagged is_yb_product the title view is hidden, though its text is
            // still set below.
            if (reviewRequest.getProduct().is_yb_product) {
                reviewTitle.setVisibility(View.GONE);
            }
            TextView reviewBody = (TextView) headView.findViewById(R.id.review_item_body);
            TextView reviewDate = (TextView) headView.findViewById(R.id.review_item_data_feedback);
            TextView feedbackNum = (TextView) headView.findViewById(R.id.feedback_num);
            RatingBar scoreBar = (RatingBar) headView.findViewById(R.id._score);
            TextView jifenText = (TextView) headView.findViewById(R.id.jifen);
            Button voteButton = (Button) headView.findViewById(R.id.vote);
            Button replyButton = (Button) headView.findViewById(R.id.reply);
            replyButton.setOnClickListener(new LoginGatedClickListener(this));
            LinearLayout thumbsZone = (LinearLayout) headView.findViewById(R.id.thumbs_zone);
            LinearLayout thumbsZone2 = (LinearLayout) headView.findViewById(R.id.thumbs_zone2);
            Review review = reviewRequest.getReview();
            // For example, total_points "120" shows "：120". Only the exact string "0" hides the
            // points button and the detail image and makes the points zone unclickable; any other
            // value, including an empty one, keeps them.
            jifenText.setText("：" + review.total_points);
            if ("0".equals(review.total_points)) {
                jifenButton.setVisibility(View.GONE);
                jifenZone.setClickable(false);
                scoreDetailImg.setVisibility(View.GONE);
            }
            feedbackNum.setText("共" + review.total_feedback_num + "条回应");
            reviewTitle.setText(review.title);
            reviewBody.setText(review.body);

            // 只保留日期部分
            String creationDate = review.creation_date;
            // DateUtils' patch redirect may supply the shortened date; if no patch handles it, the
            // same rule runs inline below.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{creationDate}, null, DateUtils.patchRedirect, true,
                    33406, new Class[]{String.class}, String.class);
            if (result.isSupported) {
                creationDate = (String) result.result;
            } else if (!CommonUtils.isEmpty(creationDate)) {
                // Keeps the text before the first space, so "yyyy-MM-dd HH:mm" becomes
                // "yyyy-MM-dd"; a value with no space is used whole, and an empty or null one
                // becomes "".
                if (creationDate.contains(" ")) {
                    creationDate = creationDate.substring(0, creationDate.trim().indexOf(" "));
                }
            } else {
                creationDate = "";
            }
            reviewDate.setText(creationDate);
            voteButton.setText("" + review.vote);
            // Each time the header is filled, a fresh AddVoteRequest bound to this review's id is
            // stored in feedbackRequest; the vote button's listener receives the review itself.
            feedbackRequest = new AddVoteRequest(this);
            feedbackRequest.setReviewId(review.id);
            voteButton.setOnClickListener(new VoteClickListener(this, review));

            // Old rows are removed first so that refilling the header does not duplicate the
            // points rows.
            jifenDetail.removeAllViews();
            Map<String, String> points = review.points;
            if (points != null) {
                int index = 0;
                for (Object key : points.keySet()) {
                    String name = key.toString();
                    String value = points.get(name);
                    TextView pointText = new TextView(this);
                    // Each points row is grey text at 24 raw pixels.
                    pointText.setTextColor(Color.parseColor("#969696"));
                    pointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24.0F);
                    pointText.setText(name + "：" + value);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = 20;
                    // Only rows after the first get the 20px top margin; the first keeps
                    // LinearLayout's default params. Three entries therefore get margins of 0, 20
                    // and 20.
                    if (index != 0) {
                        pointText.setLayoutParams(params);
                    }
                    jifenDetail.addView(pointText);
                    index++;
                }
            }

            thumbsZone.removeAllViews();
            if (review.thumbList != null) {
                // The divider is only shown when there is at least one image.
                if (review.thumbList.size() > 0) {
                    feedbackDivider.setVisibility(View.VISIBLE);
                }
                // Each thumbnail is two sixths of the screen width left after subtracting 88px. A
                // 1080px screen gives (1080 - 88) / 6 = 165, so thumbSize is 330 and three
                // thumbnails take 990px plus their 8px left margins.
                int unit = (CommonUtils.getScreenWidth(mContext) - 56 - 32) / 6;
                int thumbSize = unit * 2;
                LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(thumbSize, thumbSize);
                thumbParams.gravity = Gravity.CENTER_VERTICAL;
                thumbParams.leftMargin = 8;
                List<ReviewImages> thumbList = review.thumbList;
                // The full URL list is built first so that each image's click listener gets every
                // URL along with its own entry.
                ArrayList<String> imageUrls = new ArrayList<>();
                for (ReviewImages images : thumbList) {
                    imageUrls.add(images.imageSrc);
                }
                // 前三张放第一行，第四到六张放第二行
                for (int i = 0; i < thumbList.size(); i++) {
                    ReviewImages images = thumbList.get(i);
                    ImageView thumbView = new ImageView(this);
                    thumbView.setBackgroundResource(R.drawable.jiazai);
                    if (!TextUtils.isEmpty(images.imageSrc)) {
                        ImageLoader.getInstance().load(this, images.imageSrc, thumbView);
                    }
                    // Indexes 0 to 2 go in the first row and 3 to 5 in the second; images from
                    // index 6 on are created and loaded but added to neither row.
                    if (i < 3) {
                        thumbsZone.addView(thumbView, thumbParams);
                    } else if (i < 6) {
                        thumbsZone2.addView(thumbView, thumbParams);
                    }
                    thumbView.setOnClickListener(new ReviewImageClickListener(this, imageUrls, images));
                }
            } else {
                thumbsZone.setVisibility(View.GONE);
                thumbsZone2.setVisibility(View.GONE);
            }
            scoreBar.setRating((float) review.score);
            // The reply button shows the same total_feedback_num as the "共…条回应" text above.
            replyButton.setText("" + review.total_feedback_num);
        }
    }

    /**
     * Empty override, so the title bar's operate side does nothing on this screen.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side) {
    }

    /**
     * This override and the lifecycle overrides below only wrap the superclass call in
     * network-monitoring instrumentation; each begin and end call must stay around super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
