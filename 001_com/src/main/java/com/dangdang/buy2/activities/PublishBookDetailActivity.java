/*
 * Shows one book's details in a header above a paged list of comments, plus bottom buttons to
 * follow the book, read it and talk about it. onCreate builds the views, then reqGetBookInfo
 * creates the shared reply entity and the comment list and sends the detail request, then
 * bindClickListener wires one shared click listener and the paging scroll listener. The static
 * helpers take the activity as their first argument and are reached from the listener and callback
 * objects built with it. Those objects drive the state kept in fields: bookInfo, page, hasMore,
 * loading and replyList. Login, like, reply and follow actions each go through their own
 * asynchronous request.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.PublishBookDetailAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.ReplyCommentDialogFragment;
import com.dangdang.buy2.widget.CenteredImageSpan;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BookInfoDetail;
import com.dangdang.model.PublishBookCommentList;
import com.dangdang.model.RequestBookComment;
import com.dangdang.request.BookCommentListRequest;
import com.dangdang.request.BookFavoriteRequest;
import com.dangdang.request.BookInfoDetailRequest;
import com.dangdang.request.FollowRequest;
import com.dangdang.request.WriteCommentRequest;
import com.dangdang.request.ReplyLikeRequest;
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

import org.byteam.superadapter.ListSupportAdapter;

/**
 * <p>
 * 书籍详情页面
 * </p>
 *
 */
@NBSInstrumented
public class PublishBookDetailActivity extends NormalActivity {
    /**
     * Hook that is checked by the PatchProxy.proxy guard at the top of most methods; when the
     * guard reports the call as supported, the method returns at once, or returns the guard's
     * result, and its own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /** 入口传入的 toreply 参数，为空时取 "0" */
    String replyTarget;
    /** 书籍ID */
    String bookId;
    /** 当前页 */
    int page = 1;
    /** 评论数据集合 */
    List<PublishBookCommentList.ReplyListEntity> replyList;
    /** 评论计数，清空列表时归零 */
    int loadedCount;
    /** 请求评论实体 */
    RequestBookComment requestComment;
    /** 回复评论弹窗 */
    ReplyCommentDialogFragment replyDialog;
    /** 评论列表的列表适配器 */
    PublishBookDetailAdapter adapter;
    /** 评论列表 */
    RecyclerView recyclerView;
    /** 分享弹窗 */
    SharePopupWindow shareHelper;
    /** 是否正在加载 */
    boolean loading = false;
    /** 是否加载更多 */
    boolean hasMore = true;
    /** 页面是否已销毁 */
    boolean destroyed = false;
    /** 头布局 */
    private View headerView;
    /** 尾布局 */
    View footerView;
    /** 书籍详情标题 */
    TextView titleView;
    /** 书籍名称 */
    TextView bookTitleView;
    /** 书籍详情图 */
    ImageView headerImage;
    /** 作者名称 */
    TextView authorView;
    /** 作者关注 */
    private TextView focusView;
    /** 作者描述 */
    TextView descView;
    /** 书籍版权 */
    TextView copyrightView;
    /** 书籍定价 */
    TextView priceView;
    /** 书籍分类 */
    TextView classifyView;
    /** 书籍标签 */
    TextView tagView;
    /** 书籍简介 */
    TextView contentView;
    /** 出版日期 */
    TextView dateView;
    /** 出版声明 */
    TextView statementView;
    /** 评论条数 */
    TextView commentCountView;
    /** 评论入口 */
    EasyTextView commentEntry;
    /** 书籍详情 */
    BookInfoDetail bookInfo;
    // 底部三个按钮 -Start
    /** 关注书籍 */
    private EasyTextView focusBookView;
    /** 阅读书籍 */
    private TextView readView;
    /** 谈论书籍 */
    private TextView talkView;
    // 底部三个按钮 -End
    /** 标题超长阈值 */
    int titleMaxLength = 11;
    /** 列表加载的每页评论个数 */
    int pageSize = 15;
    /** 列表Item */
    int[] itemLayouts = new int[]{R.layout.item_publish_book_reply, R.layout.community_user_info_item_empty};
    /**跳转布局管理器*/
    LinearLayoutManager layoutManager;
    /**
     * 点击事件监听<br/>
     */
    View.OnClickListener clickListener = new PublishBookClickListener(this);

    /**
     * 点击关注书籍按钮：未登录跳转登录，未关注则关注，已关注则弹窗确认取消 <br/>
     */
    static void onFocusBookClick(PublishBookDetailActivity activity) {
        // Precondition: bookInfo must already hold the loaded details, because isFocusBook is
        // compared with equals.
        if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 4913, new Class[0], Void.TYPE).isSupported) {
            // A logged-out user is sent to the login route, and neither the request nor the dialog
            // is built.
            if (!AppPreferences.isUserLoggedIn(activity.mContext)) {
                UrlDispatcher.getInstance().build(activity.mContext, "login://").start();
                return;
            }
            // "0" means the book is not followed yet, so it is followed at once with no
            // confirmation.
            if (activity.bookInfo.isFocusBook.equals("0")) {
                // Both branches log the same event id and differ only in the floor argument.
                AppLogger.onEvent(activity.mContext, activity.getPageID(), 6983, "", "", 0, "floor=\u5173\u6ce8");
                activity.toggleFocusBook(true);
                return;
            }
            AppLogger.onEvent(activity.mContext, activity.getPageID(), 6983, "", "", 0,
                    "floor=\u53d6\u6d88\u5173\u6ce8");
            // Unfollowing asks for confirmation first; the two listener objects get the activity
            // so they can act on it after the user chooses.
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(activity.mContext);
            builder.setMessage("\u786e\u8ba4\u53d6\u6d88\u5173\u6ce8\u672c\u4e66\uff1f");
            builder.setNegativeButton("\u53d6\u6d88", new PublishBookDialogCancelListener(activity))
                    .setPositiveButton("\u786e\u8ba4", new PublishBookDialogConfirmListener(activity)).show();
        }
    }

    /**
     * 弹出回复评论弹窗 <br/>
     *
     * @param view
     *            被点击的视图，tag 为被回复者ID，Integer.MAX_VALUE 键下为被回复者名称 <br/>
     */
    static void showReplyDialog(PublishBookDetailActivity activity, View view) {
        if (!PatchProxy.proxy(new Object[]{view}, activity, patchRedirect, false, 4915, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (!AppPreferences.isUserLoggedIn(activity.mContext)) {
                UrlDispatcher.getInstance().build(activity.mContext, "login://").start();
                return;
            }
            // The plain tag holds the id of the user being replied to, and the tag under key
            // Integer.MAX_VALUE holds the name; both are turned into strings, so a view without
            // either tag throws here.
            String custId = view.getTag().toString();
            String custName = view.getTag(Integer.MAX_VALUE).toString();
            // 回复自己时不指定被回复者
            if (TextUtils.equals(custId, AppPreferences.getCustomId(activity.mContext))) {
                activity.requestComment.setRepliedCustId("");
                activity.requestComment.setRepliedCustName("");
            } else {
                activity.requestComment.setRepliedCustId(custId);
                activity.requestComment.setRepliedCustName(custName);
            }
            // A new dialog is built on each tap, but every one shares the same requestComment, so
            // the reply target set above travels with it and submitReply later adds the text to
            // that same object.
            activity.replyDialog = new ReplyCommentDialogFragment(activity, activity.requestComment);
            activity.replyDialog.setReplyListener(new PublishBookReplyCallback(activity));
            activity.replyDialog.show(activity.getSupportFragmentManager(), "ReplyDialog");
        }
    }

    /**
     * 鼓励（点赞）评论 <br/>
     */
    static void likeReply(PublishBookDetailActivity activity, View view,
            PublishBookCommentList.ReplyListEntity entity) {
        if (!PatchProxy.proxy(new Object[]{view, entity, Byte.valueOf((byte) 1)}, activity, patchRedirect, false, 4912,
                new Class[]{View.class, PublishBookCommentList.ReplyListEntity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (!AppPreferences.isUserLoggedIn(activity.mContext)) {
                UrlDispatcher.getInstance().build(activity.mContext, "login://").start();
                return;
            }
            // "1" means the user has already liked this comment; a toast is shown and no request
            // is sent.
            if (entity.isLiked.equals("1")) {
                ToastManager.getInstance(activity.mContext).show("\u5df2\u7ecf\u9f13\u52b1\u8fc7\u5566");
                return;
            }
            // The like request is keyed by the book, the comment and the comment author's customer
            // id.
            ReplyLikeRequest likeRequest = new ReplyLikeRequest(activity.mContext, activity.bookId, entity.getComment_id(),
                    entity.getCustomer_id());
            likeRequest.markLike();
            // The view is disabled before sending, so repeated taps cannot fire another like while
            // this one is pending; the callback receives the view, the request and the entity.
            view.setEnabled(false);
            likeRequest.asyncRequest(new ReplyLikeCallback(activity, view, likeRequest, entity));
        }
    }

    /**
     * 列表滚动到最后一项 <br/>
     */
    static void scrollToBottom(PublishBookDetailActivity activity, LinearLayoutManager manager) {
        // Does nothing when the manager or the list is null or the list is empty.
        if (!PatchProxy.proxy(new Object[]{manager, Integer.valueOf(1)}, activity, patchRedirect, false, 4908,
                new Class[]{LinearLayoutManager.class, Integer.TYPE}, Void.TYPE).isSupported && manager != null
                && activity.recyclerView != null && manager.getItemCount() > 0) {
            // The last position is the item count minus one; with 17 items it scrolls smoothly to
            // position 16.
            activity.recyclerView.smoothScrollToPosition(manager.getItemCount() - 1);
        }
    }

    /**
     * 提交回复内容 <br/>
     */
    static void submitReply(PublishBookDetailActivity activity, String content) {
        if (!PatchProxy.proxy(new Object[]{content}, activity, patchRedirect, false, 4916, new Class[]{String.class}, Void.TYPE).isSupported) {
            // With no network a toast is shown and the reply text is not stored.
            if (!NetworkUtils.isNetworkAvailable(activity.mContext)) {
                ToastManager.getInstance(activity.mContext).show("\u6682\u65e0\u7f51\u7edc\u8fde\u63a5");
                return;
            }
            // The text goes into the shared requestComment, which already holds the reply target
            // set in showReplyDialog.
            activity.requestComment.setReplyContent(content);
            WriteCommentRequest replyRequest = new WriteCommentRequest(activity.mContext, activity.bookId, activity.requestComment);
            // The reply is sent as a POST, and the callback gets the request object as well.
            replyRequest.setRequestPost(true);
            replyRequest.requestAsync(new PublishBookActionCallback(activity, replyRequest));
        }
    }

    /**
     * 展示书籍详情 <br/>
     */
    static void showBookInfo(PublishBookDetailActivity activity, BookInfoDetail detail) {
        if (!PatchProxy.proxy(new Object[]{detail}, activity, patchRedirect, false, 4909, new Class[]{BookInfoDetail.class},
                Void.TYPE).isSupported) {
            // 标题超长时截断并追加省略号
            activity.titleView.setText(detail.bookTitle.length() > activity.titleMaxLength
                    ? detail.bookTitle.substring(0, activity.titleMaxLength) + "..." : detail.bookTitle);
            String bookTitle = detail.bookTitle;
            // "1" selects the finished icon; any other value selects the serialising icon.
            boolean finished = detail.isFinshed.equals("1");
            // 书名后追加完结或连载图标
            PatchProxyResult spanResult = PatchProxy.proxy(new Object[]{bookTitle, Byte.valueOf(finished ? (byte) 1 : (byte) 0)}, activity, patchRedirect, false, 4922,
                    new Class[]{String.class, Boolean.TYPE}, SpannableStringBuilder.class);
            SpannableStringBuilder titleSpan;
            if (spanResult.isSupported) {
                titleSpan = (SpannableStringBuilder) spanResult.result;
            } else {
                titleSpan = new SpannableStringBuilder(bookTitle);
                // Two spaces are appended and the image span covers only the last one. For
                // example, "ABC" becomes "ABC  " with length 5, the span covers [4,5), and one
                // plain space is left between the name and the icon.
                titleSpan.append("  ");
                int iconRes = finished ? R.drawable.icon_finished_writebook : R.drawable.icon_notfinished_wirtebook;
                titleSpan.setSpan(new CenteredImageSpan(activity.mContext, iconRes), titleSpan.length() - 1,
                        titleSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            activity.bookTitleView.setText(titleSpan);
            ImageLoader.getInstance().loadImage(activity.mContext, detail.imageHeaderIcon, activity.headerImage);
            // Each labelled field goes through formatText, which fills its string resource
            // template with the value.
            activity.authorView.setText(activity.formatText(R.string.publish_book_author_name, detail.writerName));
            activity.descView.setText(activity.formatText(R.string.publish_book_author_desc, detail.selfDescription));
            activity.copyrightView.setText(detail.copyrightSaled);
            activity.priceView.setText(detail.price);
            activity.classifyView.setText(activity.formatText(R.string.publish_book_classify, detail.bookStyle));
            activity.tagView.setText(activity.formatText(R.string.publish_book_tag, detail.bookTag));
            activity.contentView.setText(detail.bookDescription);
            activity.dateView.setText(activity.formatText(R.string.publish_book_date, detail.finshTime));
            activity.statementView.setText(activity.formatText(R.string.publish_book_copyright, detail.copyrightAlert));
            // The follow buttons for the author and for the book are each set from their own flag,
            // where "1" means followed.
            activity.updateFocusButton(detail.isFocus.equals("1"));
            activity.updateFocusBookButton(detail.isFocusBook.equals("1"));
        }
    }

    /**
     * 加载当前页评论 <br/>
     */
    static void loadComments(PublishBookDetailActivity activity) {
        // Sends nothing once hasMore is false, so a finished list makes no more requests.
        if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 4905, new Class[0], Void.TYPE).isSupported
                && activity.hasMore) {
            BookCommentListRequest listRequest = new BookCommentListRequest(activity.mContext, activity.page, activity.pageSize, activity.bookId);
            // Turns off the request's loading display, since paging happens while the user
            // scrolls.
            listRequest.setShowLoading(false);
            listRequest.requestAsync(new PublishBookCommentCallback(activity));
        }
    }

    /**
     * 清空评论数据 <br/>
     */
    static void clearComments(PublishBookDetailActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 4906, new Class[0], Void.TYPE).isSupported) {
            // The list object itself is kept; only its contents and the counter are reset.
            activity.replyList.clear();
            activity.loadedCount = 0;
        }
    }

    /**
     * 弹窗确认取消关注作者 <br/>
     */
    static void showUnfocusAuthorDialog(PublishBookDetailActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 4917, new Class[0], Void.TYPE).isSupported) {
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(activity.mContext);
            builder.setMessage("\u786e\u8ba4\u53d6\u6d88\u5bf9\u8be5\u7528\u6237\u7684\u5173\u6ce8\uff1f");
            // The cancel button has a listener of its own, and the confirm button's listener
            // receives the activity so it can run the unfollow.
            builder.setNegativeButton("\u53d6\u6d88", new PublishBookNoOpDialogListener(activity))
                    .setPositiveButton("\u53d6\u6d88\u5173\u6ce8", new PublishBookDetailDeleteClickListener(activity)).show();
        }
    }

    /**
     * 关注作者、取消关注作者 <br/>
     */
    static void toggleFocusAuthor(PublishBookDetailActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 4918, new Class[0], Void.TYPE).isSupported) {
            // The boolean is the author's current follow state taken from bookInfo, and the result
            // goes to the focus callback.
            new FollowRequest(activity.mContext, activity.bookInfo.customerId, activity.bookInfo.isFocus.equals("1"))
                    .requestAsync(new PublishBookFocusCallback(activity));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before the guard, and activityCreateEndIns is called on both exit paths,
        // so every start has an end.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 4900, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // Order matters: initUI must create the views before the detail response can fill them,
        // and before bindClickListener attaches listeners to them.
        super.onCreate(bundle);
        setPageId(1915);
        setContentView(R.layout.activity_publish_book_detail);
        // 初始化UI
        initUI();
        // 请求书籍详情
        reqGetBookInfo();
        // 绑定点击事件
        bindClickListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Activity销毁<br/>
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 4901, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flag is set before the superclass teardown runs.
        destroyed = true;
        super.onDestroy();
    }

    /**
     * 页面显示调用<br/>
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4902, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        // Runs on every resume, not only on first show, because the stored customer id can change
        // while the page is hidden, for example after the login screen opened by this page. It
        // relies on reqGetBookInfo in onCreate having created requestComment.
        refreshButtons();
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 初始化UI <br/>
     */
    private void initUI() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4921, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        focusBookView = (EasyTextView) findViewById(R.id.tv_publish_book_focus_book);
        // Inflated with no parent and not attached to anything in initUI.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_normal_more, null);
        readView = (TextView) findViewById(R.id.tv_publish_book_read);
        talkView = (TextView) findViewById(R.id.tv_publish_book_talk);
        recyclerView = (RecyclerView) findViewById(R.id.rcy_container);
        // Inflated with no parent because it is added to the adapter as a list header rather than
        // to the activity layout.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_publish_book_detail, null);
        // 根据ID获取列表头布局中的控件
        bookTitleView = (TextView) headerView.findViewById(R.id.tv_publish_book_title);
        headerImage = (ImageView) headerView.findViewById(R.id.iv_publish_book_header);
        authorView = (TextView) headerView.findViewById(R.id.tv_publish_book_author);
        focusView = (TextView) headerView.findViewById(R.id.tv_publish_book_focus);
        descView = (TextView) headerView.findViewById(R.id.tv_publish_book_desc);
        copyrightView = (TextView) headerView.findViewById(R.id.tv_publish_book_copyright);
        priceView = (TextView) headerView.findViewById(R.id.tv_publish_book_price);
        classifyView = (TextView) headerView.findViewById(R.id.tv_publish_book_classify);
        tagView = (TextView) headerView.findViewById(R.id.tv_publish_book_tag);
        contentView = (TextView) headerView.findViewById(R.id.tv_publish_book_content);
        dateView = (TextView) headerView.findViewById(R.id.tv_publish_book_date);
        statementView = (TextView) headerView.findViewById(R.id.tv_publish_book_statement);
        commentCountView = (TextView) headerView.findViewById(R.id.tv_publish_book_comment_count);
        commentEntry = (EasyTextView) headerView.findViewById(R.id.ll_publish_book_comment);
        // 初始化顶部标题
        initTitle();
        // 设置底部按钮样式
        initButtonStyle();
        // 设置评论列表适配器 -Start
        adapter = new PublishBookDetailAdapter(this, new PublishBookCommentAdapterProvider(this));
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        ((ListSupportAdapter) adapter).addHeaderView(headerView);
        // 设置评论列表适配器 -End
    }

    /**
     * 初始化顶部标题 <br/>
     */
    private void initTitle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4923, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView = getTitleTextView();
        // An empty filter array removes any length filter on the title view, which leaves the
        // manual truncation in showBookInfo in charge of its length.
        titleView.setFilters(new InputFilter[0]);
        // The size uses TextView's default unit, scaled pixels.
        titleView.setTextSize(16.0F);
        setTitleBack(findViewById(R.id.normal_title_layout));
        // 标题栏右侧分享按钮
        initShareButton();
    }

    /**
     * 初始化标题栏右侧分享按钮 <br/>
     */
    private void initShareButton() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4924, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The right-side title action may be null, so it is configured only when present.
        TextView shareView = setTitleOperateRight(-1, R.drawable.dd_danpin_share);
        if (shareView != null) {
            shareView.setVisibility(View.VISIBLE);
            // The text is cleared so that only the share icon shows.
            shareView.setText("");
            shareView.setOnClickListener(new PublishBookShareClickListener(this));
        }
    }

    /**
     * 设置底部阅读、谈论按钮样式 <br/>
     */
    private void initButtonStyle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4925, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both buttons use the same red and a 4dp corner radius converted to pixels; the read
        // button gets a 1px outline and the talk button a solid fill.
        ShapeBuilder.create().setShape(0).setStroke(1, Color.parseColor("#ff453c"))
                .setCornerRadius((float) DimensionUtil.dipToPx(this, 4.0F)).into(readView);
        ShapeBuilder.create().setShape(0).setSolidColor(Color.parseColor("#ff453c"))
                .setCornerRadius((float) DimensionUtil.dipToPx(this, 4.0F)).into(talkView);
    }

    /**
     * 读取入口参数并请求书籍详情 <br/>
     */
    private void reqGetBookInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4904, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The reply entity and the comment list are created here, before the detail request, so
        // they exist before any reply dialog or list callback can use them.
        requestComment = new RequestBookComment();
        // Comes from the "bookId" extra and is null when the intent lacks it.
        bookId = getIntent().getStringExtra("bookId");
        replyTarget = getIntent().getStringExtra("toreply");
        // A missing or empty "toreply" extra is stored as "0".
        if (TextUtils.isEmpty(replyTarget)) {
            replyTarget = "0";
        }
        replyList = new ArrayList<>();
        new BookInfoDetailRequest(mContext, bookId).requestAsync(new PublishBookDetailCallback(this));
    }

    /**
     * 绑定点击事件与列表滚动监听 <br/>
     */
    private void bindClickListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4911, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All of these views and the adapter share the one click listener built at field
        // initialisation.
        headerImage.setOnClickListener(clickListener);
        authorView.setOnClickListener(clickListener);
        focusView.setOnClickListener(clickListener);
        commentEntry.setOnClickListener(clickListener);
        focusBookView.setOnClickListener(clickListener);
        readView.setOnClickListener(clickListener);
        talkView.setOnClickListener(clickListener);
        adapter.setClickListener(clickListener);
        // The scroll listener loads the next comment page when the list reaches its end.
        recyclerView.addOnScrollListener(new PublishBookScrollListener(this));
    }

    /**
     * 页面元素 刷新 <br/>
     * 1.底部的关注书籍、谈论按钮及关注作者按钮显示状态 <br/>
     */
    final void refreshButtons() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4903, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the logged-in customer id equals the customer id held in requestComment, the talk,
        // follow-book and follow-author buttons are all hidden; otherwise all three are shown. The
        // stored id must be non-null for equals to be called on it.
        if (AppPreferences.getCustomId(mContext).equals(requestComment.getCustId())) {
            talkView.setVisibility(View.GONE);
            focusBookView.setVisibility(View.GONE);
            focusView.setVisibility(View.GONE);
        } else {
            talkView.setVisibility(View.VISIBLE);
            focusBookView.setVisibility(View.VISIBLE);
            focusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 格式化指定的文本<br/>
     *
     * @param resId
     *            文本资源ID
     * @param value
     *            替换值
     * @return <br/>
     */
    public final CharSequence formatText(int resId, String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{resId, value}, this, patchRedirect, false, 4910, new Class[]{Integer.TYPE, String.class}, CharSequence.class);
        if (patchProxyResult.isSupported) {
            return (CharSequence) patchProxyResult.result;
        }
        // The string resource is the template for String.format; for example, a template "Author:
        // %s" with value "X" gives "Author: X", and a null value prints as "null".
        return String.format(mContext.getString(resId), value);
    }

    /**
     * 关注书籍、取消关注 <br/>
     *
     * @param isFavorite
     *            true 关注 false 取消关注 <br/>
     */
    final void toggleFocusBook(boolean isFavorite) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isFavorite ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4914, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 构造关注请求
        BookFavoriteRequest favoriteRequest = new BookFavoriteRequest(mContext, bookInfo.bookId);
        if (isFavorite) {
            favoriteRequest.markFavorite();
        } else {
            favoriteRequest.markUnfavorite();
        }
        // The callback gets isFavorite so that it knows which of the two actions it is answering.
        favoriteRequest.requestAsync(new PublishBookFocusCallback2(this, isFavorite));
    }

    /**
     * 更新关注作者按钮 <br/>
     *
     * @param hasFavorite
     *            true 关注 false 取消关注 <br/>
     */
    final void updateFocusButton(boolean hasFavorite) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hasFavorite ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4919, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A followed author shows grey text with a grey 1px outline; an unfollowed author shows
        // red. Both use a 24dp corner radius, which gives the pill shape.
        focusView.setText(hasFavorite ? mContext.getString(R.string.publish_book_author_focused) : mContext.getString(R.string.publish_book_author_unfocused));
        // 调整关注视图样式
        if (hasFavorite) {
            focusView.setTextColor(Color.parseColor("#9b9b9b"));
            ShapeBuilder.create().setShape(0).setStroke(1, Color.parseColor("#9b9b9b")).setCornerRadius((float) DimensionUtil.dipToPx(this, 24.0F)).into(focusView);
        } else {
            focusView.setTextColor(Color.parseColor("#ff463c"));
            ShapeBuilder.create().setShape(0).setStroke(1, Color.parseColor("#ff463c")).setCornerRadius((float) DimensionUtil.dipToPx(this, 24.0F)).into(focusView);
        }
    }

    /**
     * 更新关注书籍按钮 <br/>
     *
     * @param hasFavorite
     *            true 关注 false 取消关注 <br/>
     */
    final void updateFocusBookButton(boolean hasFavorite) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hasFavorite ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4920, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CharSequence text = hasFavorite ? mContext.getString(R.string.publish_book_focused) : mContext.getString(R.string.publish_book_unfocused);
        // The text and the colour are switched together, with a light red for followed and a dark
        // grey for not followed.
        focusBookView.setContentText(text);
        int colorInt = Color.parseColor(hasFavorite ? "#ff8161" : "#494949");
        focusBookView.setTextColor(colorInt);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to the NBS instrumentation and then handled by the default
        // path.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The restart, start and stop callbacks only wrap the superclass calls with NBS
        // instrumentation markers.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
