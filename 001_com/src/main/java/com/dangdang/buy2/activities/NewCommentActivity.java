/*
 * Shows a paged list of comments with their nested replies, and lets a signed-in user post a
 * comment or a reply. onCreate inflates the layout and calls initViews, which finds the views and
 * calls initData; initData reads the launch parameters, attaches the adapter and requests page 1,
 * and only then is the load-more footer attached. The activity and its two adapters share the
 * comments list, pageNum and allLoaded: scrolling to the footer raises pageNum and loads again,
 * and onCommentsLoaded updates visibility and the end-of-list state. Tapping send goes through
 * CertificationChecker, and sendComment picks a request class by the type parameter. Most methods
 * start with a Robust PatchProxy guard that returns early when a hot patch takes over the call.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.buy2.identify.CertificationChecker;
import com.dangdang.buy2.model.NewCommentModel;
import com.dangdang.buy2.productqa.KeyboardWatcher;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.AddCommentRequest;
import com.dangdang.request.CommentListRequest;
import com.dangdang.request.CommentReplyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for the back, send and input views; the adapters and
 * listeners reach its fields and methods through the inner-class outer reference.
 */
@NBSInstrumented
public class NewCommentActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Robust redirect for the PatchProxy guards in the outer class; nested classes carry their own
     * field of the same name.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Selects the submit path in sendComment: "2", "3" and "5" post an AddCommentRequest, and any
     * other value, including null, posts a CommentReplyRequest.
     */
    String type;
    String articleId;
    String productId;
    String mainProductId;
    String commentId;
    String orderId;
    String commentCustId;
    String shopId;
    String productCategory;
    String score;
    /**
     * Sent as the reply id, and sortOrder as the top reply id, by both request kinds in
     * sendComment; both default to "0".
     */
    String sortKey = "0";
    String sortOrder = "0";
    private String commentType;
    View footerView;
    /**
     * Shared with Adapter, which reads it on every bind and count, so it must be created before
     * the adapter is attached.
     */
    ArrayList<NewCommentModel> comments;
    RecyclerView recyclerView;
    EditText answerEdit;
    TextView sendView;
    LinearLayout emptyLayout;
    EasyTextView penView;
    Adapter adapter;
    /**
     * Weak self-reference read by isActivityAlive, so a check can report a dead screen once the
     * activity is collected or finishing.
     */
    WeakReference<NewCommentActivity> activityRef;
    LinearLayoutManager layoutManager;
    /**
     * One-based page index sent by loadComments; the scroll listener increments it before each
     * further request.
     */
    public int pageNum = 1;
    /**
     * Reply text sent by the CommentReplyRequest path; that path does not read answerEdit, so this
     * field must already hold the text.
     */
    public String content;
    /**
     * Set once a page comes back shorter than 15 items; after that, reaching the footer shows the
     * end hint instead of requesting more.
     */
    public boolean allLoaded;
    protected Button loadingErrorButton;
    private ImageView backView;
    private View loadingErrorLayout;
    private View progressView;
    private Button moreButton;
    private RelativeLayout moreLayout;
    private boolean showLikeIcon = true;
    /**
     * Largest last-visible row index seen so far, reported by onPause as "position=N".
     */
    int lastScrollPosition = 0;
    View inputPanel;
    View bottomPanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch guard, so activityCreateEndIns must also run on the
        // early-return path to close it.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 3972, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_comment_activity);
        // Must follow setContentView, because initViews looks up views from this layout.
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3976, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Detaching the adapter lets the RecyclerView drop the adapter, and with it the activity
        // reference held by the inner class.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3977, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Logs how deep the user scrolled, for example "position=12" when row 12 was the furthest
        // visible at an idle scroll.
        String mediaContentId = "position=" + lastScrollPosition;
        DebugLog.logEventDetailed(mContext, 1942, 6547, "", "", 0, mediaContentId);
    }

    @Override
    public void onClick(View view) {
        // The enter and exit instrumentation calls are paired; each return path, including the
        // patched one, calls onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3978, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                CommonUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.answer_edit:
                DebugLog.logEventDetailed(mContext, 1942, 7710, "", "", 0, "");
                // Tapping the input box when logged out shows a toast and routes to the login
                // page; the edit box itself stays focusable.
                if (!AppPreferences.isUserLoggedIn(this)) {
                    ToastManager.getInstance(this).showText("您还没有登录");
                    UrlDispatcher.getInstance().route(this, "login://").withExtra("LOGIN_TRANSFER_FLAG").start();
                }
                break;
            case R.id.send:
                // Sending is not direct: the comment is only submitted through the callback handed
                // to the certification check.
                CertificationChecker.check(this, new CommentIdentifyCallback(this));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Requests page pageNum for the current article, product or comment. showLoading is true for
     * the first load and false for paging, so later pages load without a blocking spinner.
     */
    final void loadComments(boolean showLoading) {
        if (PatchProxy.proxy(new Object[]{showLoading ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 3985, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CommentListRequest request = new CommentListRequest(this, String.valueOf(pageNum));
        request.setArticleId(articleId);
        request.setProductId(productId);
        request.setMainProductId(mainProductId);
        request.setCommentId(commentId);
        request.setCommentType(commentType);
        // Error toasts are turned off for list loads; CommentListCallback receives both the
        // activity and the request to handle the result.
        request.setShowToast(false);
        request.setShowLoading(showLoading);
        request.asyncJsonRequest(new CommentListCallback(this, request));
    }

    private void setOnListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3974, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        sendView.setOnClickListener(this);
        backView.setOnClickListener(this);
        answerEdit.setOnClickListener(this);
    }

    /**
     * Call order matters: initData creates the adapter and layout manager that
     * initLoadmoreFooterLayout uses, and the error layout must be found before its button gets a
     * listener.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3973, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        answerEdit = (EditText) findViewById(R.id.answer_edit);
        sendView = (TextView) findViewById(R.id.send);
        penView = (EasyTextView) findViewById(R.id.etv_pen);
        backView = (ImageView) findViewById(R.id.iv_back);
        loadingErrorLayout = findViewById(R.id.loading_error_layout);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        inputPanel = findViewById(R.id.input_layout);
        bottomPanel = findViewById(R.id.ll_bottom);
        initData();
        initLoadingErrorAndNetworkErrorLayout();
        initLoadmoreFooterLayout();
        setOnListener();
    }

    /**
     * Reads the launch parameters either from a serialized CommentItemModel or from single string
     * extras, then wires the list and starts the first load.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3975, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        comments = new ArrayList();
        // A non-null CommentItemModel extra takes precedence; its fields are mapped onto this
        // screen's ids, and commentCustId is left null on that path.
        CommentItemModel intentModel = (CommentItemModel) getIntent().getSerializableExtra("commentDetailsModel");
        if (intentModel != null) {
            // String.valueOf turns the model's numeric fields into text, so type, commentType and
            // score are never null on this path, unlike the string-extra path.
            type = String.valueOf(intentModel.type);
            articleId = intentModel.tagline;
            productId = intentModel.text;
            mainProductId = intentModel.category;
            commentId = intentModel.headline;
            commentType = String.valueOf(intentModel.displayType);
            productCategory = intentModel.link;
            score = String.valueOf(intentModel.weight);
            orderId = intentModel.orderId;
            shopId = intentModel.shopId;
        } else {
            articleId = getIntent().getStringExtra("articleId");
            commentCustId = getIntent().getStringExtra("commentcustId");
            type = getIntent().getStringExtra("type");
            productId = getIntent().getStringExtra("productId");
            mainProductId = getIntent().getStringExtra("mainProductId");
            commentId = getIntent().getStringExtra("commentId");
            commentType = getIntent().getStringExtra("commentType");
            orderId = getIntent().getStringExtra("orderId");
            shopId = getIntent().getStringExtra("shopId");
            productCategory = getIntent().getStringExtra("productCategory");
            score = getIntent().getStringExtra("score");
        }
        adapter = new Adapter(this);
        activityRef = new WeakReference(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The keyboard listener is registered only after the views exist; the first load runs
        // last, once the adapter is attached to receive data.
        answerEdit.addTextChangedListener(new CommentTextWatcher(this));
        KeyboardWatcher.setKeyboardListener(this, new CommentKeyboardListener(this));
        loadComments(true);
    }

    private void initLoadingErrorAndNetworkErrorLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3980, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The error layout is looked up again here, so this method also works when called without
        // initViews having set it.
        loadingErrorLayout = findViewById(R.id.loading_error_layout);
        loadingErrorButton = (Button) loadingErrorLayout.findViewById(R.id.loading_error_btn);
        // The retry button on the error layout gets a CommentSubmitClickListener bound to this
        // activity.
        loadingErrorButton.setOnClickListener(new CommentSubmitClickListener(this));
    }

    private void initLoadmoreFooterLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3984, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated with no parent; the footer is later handed to the adapter as the holder view of
        // its last row.
        footerView = LayoutInflater.from(this).inflate(R.layout.my_qa_recyclerview_paging_loading_footer, (ViewGroup) null);
        if (footerView != null) {
            moreButton = (Button) footerView.findViewById(R.id.list_btn_more);
            progressView = footerView.findViewById(R.id.list_progress_more);
            moreLayout = (RelativeLayout) footerView.findViewById(R.id.view_more);
            moreLayout.setBackgroundColor(Color.parseColor("#F1F2F9"));
        }
        // setFooterView changes getItemCount to comments.size() + 1, so the footer is always the
        // final row.
        adapter.setFooterView(footerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 3997, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 3998, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only when a fling or drag
                // settles, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Assumes the list uses the LinearLayoutManager set in initData; the cast
                    // fails for any other manager.
                    int curLastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (curLastVisibleItemPosition > lastScrollPosition) {
                        lastScrollPosition = curLastVisibleItemPosition;
                    }
                    // Compares with the last adapter index, which is the footer row. With 15
                    // comments plus the footer, the count is 16, so seeing index 15 at rest loads
                    // page 2 or, once allLoaded is set, shows the end hint.
                    if (curLastVisibleItemPosition == adapter.getItemCount() - 1) {
                        if (allLoaded) {
                            showAllCommentsHint();
                        } else {
                            pageNum++;
                            loadComments(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Turns the footer into a disabled gray "all comments shown" label and hides its spinner; it
     * relies on moreButton and progressView found in initLoadmoreFooterLayout.
     */
    final void showAllCommentsHint() {
        if (PatchProxy.proxy(new Object[]{(byte) 1}, this, patchRedirect, false, 3986, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        moreButton.setText("已显示全部评论");
        moreButton.setTextColor(Color.parseColor("#666666"));
        moreButton.setTextSize(12);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setEnabled(false);
        progressView.setVisibility(View.GONE);
    }

    /**
     * Returns the icon-font like glyph, or an empty string when showLikeIcon is false so that like
     * views render with no glyph.
     */
    private String getLikeText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(R.string.icon_font_like)}, this, patchRedirect, false, 3989, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (showLikeIcon) {
            return getString(R.string.icon_font_like);
        } else {
            return "";
        }
    }

    /**
     * Liked state uses red, and setUnlikedStyle uses gray; the matching count text colors are set
     * by the adapters.
     */
    void setLikedStyle(EasyTextView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3987, new Class[]{EasyTextView.class}, Void.TYPE).isSupported) {
            return;
        }
        view.iconText(getLikeText()).iconColor(Color.parseColor("#FF463C")).apply();
    }

    void setUnlikedStyle(EasyTextView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3988, new Class[]{EasyTextView.class}, Void.TYPE).isSupported) {
            return;
        }
        view.iconText(getLikeText()).iconColor(Color.parseColor("#6C6C6C")).apply();
    }

    /**
     * count is the size of the latest page. For example, count 8 sets allLoaded and shows the end
     * hint at once, while count 15 leaves paging open for the next idle scroll at the footer.
     */
    void onCommentsLoaded(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, patchRedirect, false, 3981, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Visibility is based on the whole comments list, not on count, so an empty later page
        // still leaves earlier comments shown.
        if (comments.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            footerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            showEmptyView();
            footerView.setVisibility(View.GONE);
        }
        // a short page means there is nothing more to load
        if (count < 15) {
            allLoaded = true;
            showAllCommentsHint();
        }
        // Notifying after the visibility changes lets the adapter rebuild the rows, including the
        // footer row, from the updated list.
        adapter.notifyDataSetChanged();
    }

    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3982, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing the list here empties the adapter too, because Adapter reads this same list.
        comments.clear();
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    void sendComment() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3979, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The send event is logged before the request branch, so every send attempt is counted
        // whichever request kind follows.
        DebugLog.logEventDetailed(mContext, 1942, 7708, "", "", 0, "");
        if ("2".equals(type) || "3".equals(type) || "5".equals(type)) {
            // This path sends the EditText text directly, with articleId and commentCustId, and
            // returns so the reply request below is not built.
            AddCommentRequest request = new AddCommentRequest(this, answerEdit.getText().toString(), articleId, commentCustId);
            request.setReplyId(sortKey);
            request.setTopReplyId(sortOrder);
            request.setShowLoading(true);
            request.setShowToast(true);
            request.asyncJsonRequest(new CommentSubmitCallback(this, request));
            return;
        }
        CommentReplyRequest request = new CommentReplyRequest(this);
        request.setCommentId(commentId);
        request.setMainProductId(mainProductId);
        request.setProductCategory(productCategory);
        request.setOrderId(orderId);
        // The author id is sent only when present; on the CommentItemModel launch path it is always
        // null and is left off.
        if (!TextUtils.isEmpty(commentCustId)) {
            request.setCommentCustId(commentCustId);
        }
        request.setScore(score);
        request.setShopId(shopId);
        request.setReplyContent(content);
        request.setProductId(productId);
        // The replier is the signed-in user, read from preferences, not any id carried in the
        // launch parameters.
        request.setRepliedCustId(AppPreferences.getCustomId(this));
        request.setToReplyId(sortKey);
        request.setToTopReplyId(sortOrder);
        request.setShowLoading(true);
        request.setShowToast(true);
        request.asyncJsonRequest(new CommentReplyCallback(this, request));
    }

    boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3983, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // False when the weak reference was cleared or the activity is finishing.
        return activityRef.get() != null && !activityRef.get().isFinishing();
    }

    /**
     * Binds a comment's nested replies inside a row's inner RecyclerView; it holds its own list,
     * so the outer row can pass either the full sub-list or only its first two entries.
     */
    class ReviewAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;
        final NewCommentActivity activity = NewCommentActivity.this;
        Context context;
        private List<NewCommentModel> subComments;

        ReviewAdapter(Context mContext, List<NewCommentModel> subComments) {
            this.context = mContext;
            this.subComments = subComments;
        }

        public ReviewViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(viewType)}, this, patchRedirect, false, 4012, new Class[]{ViewGroup.class, Integer.TYPE}, ReviewViewHolder.class);
            if (result.isSupported) {
                return (ReviewViewHolder) result.result;
            }
            View itemView = getLayoutInflater().inflate(R.layout.new_comment_sub_item, view, false);
            return new ReviewViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ReviewViewHolder viewHolder = (ReviewViewHolder) holder;
            if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, patchRedirect, false, 4013, new Class[]{ReviewViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Only the last reply row gets a 20dp bottom gap, separating the reply block from the
            // next comment.
            if (i == getItemCount() - 1) {
                viewHolder.rootLayout.setPadding(0, 0, 0, UIUtil.dip2px(NewCommentActivity.this, 20.0d));
            }
            NewCommentModel subModel = subComments.get(i);
            if (subModel != null) {
                // A reply to someone renders as "user @target text date", with a bold user, a blue
                // target and a gray date; other replies omit the target part.
                if (subModel.isReply.equals("1")) {
                    SpannableString replySpan = new SpannableString("@" + subModel.replyUserName);//@被回复人
                    replySpan.setSpan(new ForegroundColorSpan(Color.parseColor("#356EBB"))
                            , 0, replySpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    SpannableString userSpan = new SpannableString(subModel.userName);//来自
                    userSpan.setSpan(new StyleSpan(Typeface.BOLD)
                            , 0, userSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    SpannableString dateSpan = new SpannableString(subModel.date);
                    dateSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#9C9C9C"))
                            , 0, dateSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    SpannableStringBuilder builder = new SpannableStringBuilder(userSpan);
                    builder.append(" ");
                    builder.append(replySpan);
                    builder.append(" ");
                    builder.append(subModel.reply);
                    builder.append(" ");
                    builder.append(dateSpan);

                    viewHolder.contentView.setText(builder);
                } else {
                    SpannableString userSpan = new SpannableString(subModel.userName);
                    userSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, userSpan.length()
                            , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    SpannableString dateSpan = new SpannableString(subModel.date);
                    dateSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#9C9C9C"))
                            , 0, dateSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    SpannableStringBuilder builder = new SpannableStringBuilder(userSpan);
                    builder.append(" ");
                    builder.append(subModel.reply);
                    builder.append(" ");
                    builder.append(dateSpan);

                    viewHolder.contentView.setText(builder);
                }
                // Tapping reply text opens a reply to that sub-comment, using the adapter and the
                // model bound to this row.
                viewHolder.contentView.setOnClickListener(new ReplyClickListener(this, subModel));

                // isLike "1" means the current user liked this reply; any other value renders the
                // gray, unliked style.
                if (subModel.isLike.equals("1")) {
                    setLikedStyle(viewHolder.thumbsView);
                    viewHolder.likeCountView.setTextColor(Color.parseColor("#FF463C"));
                } else {
                    setUnlikedStyle(viewHolder.thumbsView);
                    viewHolder.likeCountView.setTextColor(Color.parseColor("#6C6C6C"));
                }

                ImageLoader.getInstance().load(context, subModel.userIcon, viewHolder.avatarView);

                // helpNum is set as text, so it must be a string rather than an int resource id.
                viewHolder.likeCountView.setText(subModel.helpNum);

                viewHolder.avatarView.setOnClickListener(new MyCommunityClickListener(this));
                //点赞
                viewHolder.likeLayout.setOnClickListener(new ReviewHelpClickListener(this, subModel, i));
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4014, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return subComments.size();
        }


        class ReviewViewHolder extends RecyclerView.ViewHolder {
            public TextView contentView;
            private CircleImageView avatarView;
            private TextView likeCountView;
            private EasyTextView thumbsView;
            private LinearLayout likeLayout;
            private RelativeLayout rootLayout;

            private ReviewViewHolder(View view) {
                super(view);
                contentView = view.findViewById(R.id.answer);
                likeCountView = view.findViewById(R.id.num);
                thumbsView = view.findViewById(R.id.etv_thumbs);
                avatarView = view.findViewById(R.id.civ);
                likeLayout = view.findViewById(R.id.ll_dianzan);
                rootLayout = view.findViewById(R.id.sub_rl);
            }
        }
    }

    /**
     * Outer list adapter: one row per entry in the activity's comments, plus an optional footer
     * row at the end.
     */
    class Adapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;
        final NewCommentActivity activity = NewCommentActivity.this;
        Context context;
        private final int viewTypeItem = 0;
        private final int viewTypeFooter = 1;
        /**
         * Starts at -1.
         */
        private int lastPosition = -1;
        private View footerView;

        private Adapter(Context context) {
            this.context = context;
        }

        public final void setFooterView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4000, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            footerView = view;
            // Announces the footer as inserted at the last index, which getItemCount now counts as
            // comments.size() + 1.
            notifyItemInserted(getItemCount() - 1);
        }

        public ViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(viewType)}, this, patchRedirect, false, 4001, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
            if (result.isSupported) {
                return (ViewHolder) result.result;
            }
            // Footer rows reuse the single footer view; any other case inflates a fresh comment
            // row.
            if (footerView != null && viewType == viewTypeFooter) {
                return new ViewHolder(footerView, viewTypeFooter);
            }
            View item = LayoutInflater.from(context).inflate(R.layout.new_comment_item, view, false);
            return new ViewHolder(item, viewTypeItem);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, patchRedirect, false, 4002, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Footer holders have no child views bound, so binding stops here before any field
            // access.
            if (getItemViewType(position) != viewTypeItem) {
                return;
            }
            // Padding is set on every bind, not only the first, so recycled holders do not keep
            // the 24dp top gap meant for row 0.
            if (position == 0) {
                viewHolder.rootLayout.setPadding(0
                        , UIUtil.dip2px(NewCommentActivity.this, 24.0)
                        , 0, 0);
            } else {
                viewHolder.rootLayout.setPadding(0, 0, 0, 0);
            }
            NewCommentModel comment = comments.get(position);
            viewHolder.contentView.setText(comment.reply);
            viewHolder.contentView.setOnClickListener(new CommentReplyClickListener(this, comment));

            if (comment.isLike.equals("1")) {
                setLikedStyle(viewHolder.thumbsView);
                viewHolder.likeCountView.setTextColor(Color.parseColor("#FF463C"));
            } else {
                setUnlikedStyle(viewHolder.thumbsView);
                viewHolder.likeCountView.setTextColor(Color.parseColor("#6C6C6C"));
            }

            viewHolder.dateView.setText(comment.date);

            viewHolder.userNameView.setText(comment.userName);
            viewHolder.userNameView.setOnClickListener(new CommentAdapterClickListener(this));

            viewHolder.likeCountView.setText(comment.helpNum);

            ImageLoader.getInstance().load(context, comment.userIcon, viewHolder.avatarView);
            viewHolder.avatarView.setOnClickListener(new CommentCommunityClickListener(this, comment));
            //处理回复显示
            ReviewAdapter subAdapter = null;
            // replyNum must parse as an integer; Integer.valueOf throws NumberFormatException
            // otherwise. A count of 1 or 2 shows the whole subList with no expand bar.
            if (Integer.valueOf(comment.replyNum) <= 2 && Integer.valueOf(comment.replyNum) > 0) {
                subAdapter = new ReviewAdapter(context, comment.subList);

                viewHolder.moreLayout.setVisibility(View.GONE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                viewHolder.subRecyclerView.setLayoutManager(layoutManager);
                viewHolder.subRecyclerView.setAdapter(subAdapter);
            } else if (Integer.valueOf(comment.replyNum) > 2) {
                //大于2条评论时显示展开
                viewHolder.moreLayout.setVisibility(View.VISIBLE);

                // Shows the hidden remainder, for example replyNum 5 gives "展开3条回复". The first two
                // subList entries are shown, so subList must hold at least two items whenever
                // replyNum is above 2.
                String moreCount = String.valueOf(Integer.valueOf(comment.replyNum) - 2) + "条回复";
                viewHolder.moreTextView.setText("展开" + moreCount);
                List<NewCommentModel> firstTwo = new ArrayList<>();
                firstTwo.add(comment.subList.get(0));
                firstTwo.add(comment.subList.get(1));
                subAdapter = new ReviewAdapter(context, firstTwo);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                viewHolder.subRecyclerView.setLayoutManager(layoutManager);
                viewHolder.subRecyclerView.setAdapter(subAdapter);
            } else {
                viewHolder.moreLayout.setVisibility(View.GONE);
                // Zero replies remove the inner adapter, so a recycled holder does not show
                // another comment's replies.
                viewHolder.subRecyclerView.setAdapter(null);
            }

            // The toggle listener gets the holder and comment so it can change this row's reply
            // list when the expand bar is tapped.
            viewHolder.moreLayout.setOnClickListener(new CommentReviewToggleListener(this, viewHolder, comment));

            viewHolder.likeLayout.setOnClickListener(new CommentHelpClickListener(this, comment, position));
        }

        /**
         * With a footer present, only the last position is the footer type. For example, with 3
         * comments, positions 0 to 2 are items and position 3 is the footer.
         */
        public int getItemViewType(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 4004, new Class[]{Integer.TYPE}, Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            } else if (footerView == null) {
                return viewTypeItem;
            } else if (position == getItemCount() - 1 && footerView != null) {
                return viewTypeFooter;
            } else {
                return viewTypeItem;
            }
        }

        /**
         * Adds one row for the footer once setFooterView has set it; otherwise the count equals
         * the comment count.
         */
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4003, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            } else if (footerView == null) {
                return comments.size();
            } else {
                return comments.size() + 1;
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RecyclerView subRecyclerView;
            public LinearLayout moreLayout;
            private TextView userNameView;
            private TextView dateView;
            private TextView contentView;
            private TextView likeCountView;
            private CircleImageView avatarView;
            private EasyTextView thumbsView;
            private LinearLayout likeLayout;
            private TextView moreTextView;
            private RelativeLayout rootLayout;

            /**
             * Child views are looked up only for item rows; footer holders leave every field null.
             */
            private ViewHolder(View view, int viewType) {
                super(view);
                if (viewType == viewTypeItem) {
                    userNameView = view.findViewById(R.id.user_name);
                    dateView = view.findViewById(R.id.date);
                    contentView = view.findViewById(R.id.answer);
                    likeCountView = view.findViewById(R.id.num);
                    subRecyclerView = view.findViewById(R.id.rv_review);
                    moreLayout = view.findViewById(R.id.more);
                    thumbsView = view.findViewById(R.id.etv_thumbs);
                    avatarView = view.findViewById(R.id.civ);
                    likeLayout = view.findViewById(R.id.ll_dianzan);
                    moreTextView = view.findViewById(R.id.more_text);
                    rootLayout = view.findViewById(R.id.rl);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // Reports the key event to the NBS instrumentation and then keeps the default key
        // handling.
        NBSActionInstrumentation.onKeyDownAction(paramInt,getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
    }
    
    @Override
	protected void onRestart() {
		// These lifecycle overrides only wrap the superclass call in NBS begin and end hooks, so
		// the timing covers the platform work.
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
		// The app-state monitor is told about the start before super.onStart, and about the stop
		// before super.onStop.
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
