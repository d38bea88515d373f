/*
 * Shows one product comment, short or long, as a single RecyclerView whose rows all live in
 * feedList, with a header view on top and a bottom action bar. onCreate reads the intent into
 * requestParams, inflates a header that matches the comment type, binds the views to shared
 * listeners and sends the main comment request. showCommentInfo fills the header, loadRelatedData
 * sends three side requests, and onAllDataLoaded reads all of them and appends rows in a fixed
 * order: long content, other comments, replies, then recommended feeds. Replies are paged with
 * replyPage and pageSize, and they reload from page one after the reply screen returns success.
 * Voting, following, sharing and the color/size cart picker each check login or input first and
 * then pass the result to a callback object.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.BookCommentDetailAdapter;
import com.dangdang.adapter.LongScoreFeedAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.buy2.model.BookCommentFloor;
import com.dangdang.buy2.widget.CommentDetailBuy;
import com.dangdang.buy2.widget.DDGridView;
import com.dangdang.buy2.widget.MyInfoPopupWindow;
import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareInfoRequest;
import com.dangdang.business.task.communitytask.TaskCompleteShower;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.utils.DensityUtil;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.discovery.biz.communitytask.request.AfterShareRequest;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.helper.CommentDetailDecoration;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BookCommentInfo;
import com.dangdang.model.BookCommentList;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.ICommentModel;
import com.dangdang.model.RequestBookComment;
import com.dangdang.model.RichModel;
import com.dangdang.model.ScoreInfoWrapper;
import com.dangdang.request.BookCommentRequest;
import com.dangdang.request.BookCommentRequest2;
import com.dangdang.request.FollowUserRequest;
import com.dangdang.request.ProductCommentRequest;
import com.dangdang.request.ReplyListRequest;
import com.dangdang.request.TopFeedListRequest;
import com.dangdang.request.WhetherUsefulRequest;
import com.dangdang.utils.WeakActivityHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class BookCommentDetailActivity extends NormalActivity implements ColorSizeCallback {
    /**
     * Static hook read by every PatchProxy.proxy guard in this class. When a guard reports
     * isSupported, the method returns early, or returns the proxied result, and its own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView tvAddCommentContent;
    DDGridView gvComment;
    DDGridView gvAddComment;
    CommentDetailBuy buyView;
    TextView btnLike;
    LinearLayout llLike;
    private View btnPublishComment;
    RelativeLayout rlBottomLayout;
    TextView etvBottomUp;
    TextView tvBottomUp;
    TextView tvBottomComment;
    private LinearLayout llBottomUp;
    private LinearLayout llBottomComment;
    SharePopupWindow shareHelper;

    MyInfoPopupWindow colorSizeFragment;


    /**
     * Set from the "locate" extra with "top" as the default. Only the value "comment" makes
     * onAllDataLoaded scroll to the reply section, and that code calls equals on it, so it must be
     * set before then.
     */
    String locate;


    /**
     * Title text passed to setTitleInfo in onCreate.
     */
    private final String detailTitle = "评论详情";


    /**
     * Number of replies asked for on each page by requestReplies.
     */
    private int pageSize = 5;


    private final int replyTypeLong = 0x110;
    private final int replyTypeShort = 0x111;
    //短评
    private String typeShort = "0";
    //长评
    String typeLong = "1";

    TextView tvShowKey;
    TextView tvTitle;
    TextView tvDesc;


    /**
     * Row model shared by reference with detailAdapter and CommentDetailDecoration. Rows are added
     * by mutating this same LinkedList and then calling notifyDataSetChanged, so it must never be
     * replaced by a new list.
     */
    List<ScoreInfoWrapper> feedList;


    //标题栏分享图标样式开关
    boolean isWeimeng;

    //长评评论内容
    BookCommentRequest2 longCommentRequest;
    //本商品其他评论
    ProductCommentRequest productCommentsRequest;

    /**
     * 大家在看 feed 数据
     */
    TopFeedListRequest feedRequest;


    ReplyListRequest replyListRequest;

    /**
     * True only when commentType is exactly typeLong. It decides whether onAllDataLoaded reads
     * longCommentRequest and which commenttab the other-comments floor links to.
     */
    boolean isLongComment;

    /**
     * Index in feedList of the first row after the reply count floor, which is either the first
     * reply or the empty-reply placeholder. Used as the scroll target when locate is "comment".
     */
    int replyStartPosition;

    /**
     * 回复列表
     */
    List<BookCommentList.ReplyListEntity> replyList;

    int replyPageIndex;

    /**
     * 回到页面时是否发送分享后请求
     */
    boolean needRefreshOnResume;


    /**
     * 为"1"时滚动到列表末尾
     */
    private String toReplyFlag;


    /**
     * 全部回复
     */
    BookCommentFloor replyCountFloor;
    /**
     * feed流RecyclerView
     */

    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    /**
     * feed流Adapter
     */

    BookCommentDetailAdapter detailAdapter;

    /**
     * Built in onCreate from the intent extras, then updated as data arrives: comment id, shop id,
     * anonymity, score and replied user. The same object goes to the reply screen intent and to
     * the comment and reply requests.
     */
    RequestBookComment requestParams;
    /**
     * Read by getShareTitle, voteReply, showPraised, toggleFollow and onAllDataLoaded, so each of
     * these needs it to be loaded first.
     */
    BookCommentInfo commentInfo;

    View footerView;
    View headerView;
    SmallCartView cartView;
    private TextView tvDetailInfoMore;
    ImageView ivHeader;
    TextView tvName;
    ImageView ivIdentity;
    RatingBar ratingScore;
    TextView tvScore;
    TextView tvAddFocus;
    TextView tvContent;
    TextView tvFirstReply;
    TextView tvSecondReply;
    TextView tvDate;
    TextView tvAddComment;

    /**
     * Field initializers run before this body, so commentType already holds typeLong here.
     * replyPage starts at 1, and each helper listener receives this activity.
     */
    public BookCommentDetailActivity() {
        this.replyPage = 1;
        this.userInfoHelper = new BookCommentDetailHandler(this, this);
        this.itemClickListener = new CommentImageItemClickListener(this);
        this.clickListener = new BookCommentClickListener(this);
        this.cartListener = new ColorSizeSelectListener(this);
    }

    /**
     * onCreate overwrites this from the "islong" extra whenever an intent is present, falling back
     * to typeShort.
     */
    String commentType = typeLong;//评论类型

    /**
     * 1-based page index passed to ReplyListRequest. It is reset to 1 when a posted reply comes
     * back successfully.
     */
    int replyPage;

    WeakActivityHandler userInfoHelper;
    AdapterView.OnItemClickListener itemClickListener;
    /**
     * One listener serves the header, the bottom bar, the more-info view and the adapter rows.
     * onDestroy clears this field.
     */
    private View.OnClickListener clickListener;
    SmallCartView.SkuSelectListener cartListener;

    /**
     * Sends the three side requests together without waiting between them. onAllDataLoaded
     * dereferences all three request fields, so it must not run before this method has created
     * them. Replies are asked for as a first load, so false is passed.
     */
    final void loadRelatedData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2387, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestOtherComments();
        requestFeeds();
        requestReplies(false);
    }

    private void requestOtherComments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.productCommentsRequest = new ProductCommentRequest(this.mContext, this.requestParams.getProductId(),
                this.requestParams.getMainProductId(), this.requestParams.getCommentId());
        // The other-comments request is told whether the current comment is long, which matches
        // the commenttab value used in onAllDataLoaded.
        this.productCommentsRequest.setLongComment(this.isLongComment);
        this.productCommentsRequest.asyncJsonRequest(new OtherCommentsCallback(this));
    }

    private void requestFeeds() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.feedRequest = new TopFeedListRequest(this.mContext);
        this.feedRequest.asyncJsonRequest(new FeedListCallback(this));
    }

    /**
     * Returns "" for empty content. Content of 50 or more characters is cut to its first 50
     * followed by "...", so 60 characters become 50 plus the dots.
     */
    final String getShareTitle(String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 2378, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        if (content.length() >= 50) {
            content = content.substring(0, 50) + "...";
        }
        // For a long comment ("1") the truncated text is discarded and the comment's title is
        // returned instead.
        if (this.commentType.equals("1")) {
            return this.commentInfo.getTitle();
        }
        return content;
    }

    final void onReplyClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2379, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tapped view carries the target user's id as its default tag and the name under key
        // Integer.MAX_VALUE. The tag is read before the login check, so every view wired here must
        // have it set.
        String custId = view.getTag().toString();
        if (!AppPreferences.isUserLoggedIn(this.mContext)) {
            UrlDispatcher.getInstance().route(this.mContext, "login://").start();
            return;
        }
        String custName = view.getTag(Integer.MAX_VALUE).toString();
        // Replying to yourself clears the replied user id and name. This includes
        // btnPublishComment, which onCreate tags with the current user's id.
        if (TextUtils.equals(custId, AppPreferences.getCustomId(this.mContext))) {
            this.requestParams.setRepliedCustId("");
            this.requestParams.setRepliedCustName("");
        } else {
            this.requestParams.setRepliedCustId(custId);
            this.requestParams.setRepliedCustName(custName);
        }
        Intent intent = new Intent(this.mContext, BookCommentReplyActivity.class);
        intent.putExtra("reply_info", this.requestParams);
        // Request code 1000 is matched in onActivityResult, which reloads the replies from page
        // one on RESULT_OK.
        startActivityForResult(intent, 1000);
    }

    final void voteReply(View view, BookCommentList.ReplyListEntity reply) {
        if (PatchProxy.proxy(new Object[]{view, reply, (byte) 1}, this, changeQuickRedirect, false, 2401, new Class[]{View.class, BookCommentList.ReplyListEntity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!AppPreferences.isUserLoggedIn(this.mContext)) {
            UrlDispatcher.getInstance().route(this.mContext, "login://").start();
            return;
        }
        // A reply already marked helpful or useless is not voted on again. Each case shows its own
        // toast and returns before any request is built.
        if (reply.user_helpful_status == 1) {
            ToastManager.getInstance(this.mContext).showText("已经鼓励过啦");
            return;
        }
        if (reply.user_useless_status == 1) {
            ToastManager.getInstance(this.mContext).showText("已经吐槽过啦");
            return;
        }
        WhetherUsefulRequest request = new WhetherUsefulRequest(this.mContext, this.commentInfo.getProduct_id(), this.commentInfo.getMain_product_id(), this.commentInfo.getComment_id());
        request.setReplyId(reply.getReply_id());
        request.markUseful();
        // The type flag is true only when requestParams holds the long comment type.
        request.setCommentTypeFlag(this.requestParams.getCommentType().equals(this.typeLong));
        // The view is disabled before the request goes out, so repeated taps cannot send duplicate
        // votes while it is in flight. The callback receives the view.
        view.setEnabled(false);
        request.asyncRequest(new ReplyHelpfulCallback(this, view, request, reply));
    }

    final void voteComment(View view, boolean z, ICommentModel commentModel) {
        if (PatchProxy.proxy(new Object[]{view, (byte) 1, Byte.valueOf(z ? (byte) 1 : (byte) 0), commentModel}, this, changeQuickRedirect, false, 2398, new Class[]{View.class, Boolean.TYPE, Boolean.TYPE, ICommentModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegates to handleVote with fromList false and position 0. z is passed through
        // unchanged as the comment type flag.
        handleVote(view, z, commentModel, false, 0);
    }

    final void showPraised(LinearLayout layout) {
        if (PatchProxy.proxy(new Object[]{layout, (byte) 1}, this, changeQuickRedirect, false, 2400, new Class[]{LinearLayout.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The bottom bar shows the helpful count, or "0" when it is zero. The layout's children
        // must be an ImageView at index 0 and a TextView at index 1, or the casts below fail. Its
        // text shows the count, or 赞 (like) when it is zero; see formatCount.
        this.etvBottomUp.setTextColor(Color.parseColor("#fd8167"));
        this.tvBottomUp.setText(formatCount(this.commentInfo.getTotal_helpful_num(), "0"));
        layout.setBackgroundResource(R.drawable.bg_comment_details_pressed);
        ((TextView) layout.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
        ((ImageView) layout.getChildAt(0)).setImageResource(R.drawable.ic_good_pressed);
        ((TextView) layout.getChildAt(1)).setText(formatCount(this.commentInfo.getTotal_helpful_num(), "赞"));
    }

    final void showUnfollowDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2383, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The negative and positive buttons each get their own listener holding this activity.
        // Only the positive "取消关注" (unfollow) listener is meant to act.
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this.mContext);
        builder.setMessage("确认取消对该用户的关注？");
        builder.setNegativeButton("取消", new UnfollowCancelListener(this)).setPositiveButton("取消关注", new UnfollowConfirmListener(this)).show();
    }

    final void showCommentInfo(BookCommentInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 2393, new Class[]{BookCommentInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The header, footer, buy view and bottom bar stay GONE from onCreate until this call
        // makes them visible.
        showContentViews();
        // These values are written back into requestParams so that later uses of it, such as the
        // reply screen intent, carry the server's ids and anonymity flag.
        this.requestParams.setCommentId(info.getComment_id());
        this.requestParams.setShopId(info.getShop_id());
        this.requestParams.setIsAnonymous(info.getIs_anonymous());
        if (!TextUtils.isEmpty(info.getCust_desc())) {
            this.tvDesc.setText(info.getCust_desc());
            this.tvDesc.setVisibility(0);
        } else {
            this.tvDesc.setVisibility(8);
        }
        // The follow button is shown only on someone else's comment. The anonymity check further
        // down hides it again, so that check wins.
        if (!info.getCust_id().equals(AppPreferences.getCustomId(this.mContext))) {
            this.tvAddFocus.setVisibility(0);
        }
        // A custom top drawable, 19 by 22.5 dp converted to pixels, is set only when already
        // following. Otherwise the drawable from the layout stays.
        if (info.getIs_follow() == 1) {
            Drawable drawable = getResources().getDrawable(info.getIs_follow() == 1
                    ? R.drawable.commentdetail_icon_attention_cancel
                    : R.drawable.commentdetail_icon_attention);
            drawable.setBounds(0, 0, DensityUtil.dip2px(this.mContext, 19.0F), DensityUtil.dip2px(this.mContext, 22.5F));
            this.tvAddFocus.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
        this.tvAddFocus.setText(info.getIs_follow() == 1 ? "已关注" : "加关注");
        this.tvAddFocus.setTextColor(Color.parseColor(info.getIs_follow() == 1 ? "#b4b4b4" : "#EF9E0C"));
        ImageLoader.getInstance().load(this.mContext, info.getCust_logo(), this.ivHeader);
        this.tvName.setText(formatCustName(info.getCust_name(), "1".equals(info.getIs_anonymous())));
        this.buyView.setCommentInfo(info);
        if (TextUtils.isEmpty(info.getCustomer_identity_url())) {
            this.ivIdentity.setVisibility(8);
        } else {
            this.ivIdentity.setVisibility(0);
            ImageLoader.getInstance().load(this.mContext, info.getCustomer_identity_url(), this.ivIdentity);
        }
        // Float.parseFloat throws on a null or non-numeric score, so the score string must be
        // numeric.
        this.ratingScore.setRating(Float.parseFloat(info.getScore()));
        // Only category paths starting with "01." show a numeric score: the star value doubled and
        // truncated, so "4.5" gives 9分 and "3.7" gives 7分. The "cpath" extra must therefore be
        // present.
        if (this.requestParams.getProductCategory().startsWith("01.")) {
            this.tvScore.setText((int) (Float.parseFloat(info.getScore()) * 2.0F) + "分");
            this.tvScore.setVisibility(0);
        } else {
            this.tvScore.setVisibility(8);
        }
        if ("1".equals(info.getIs_anonymous())) {
            this.tvAddFocus.setVisibility(8);
        }
        this.requestParams.setScore(info.getScore());
    }

    /**
     * The only place in this class that makes these four views visible again.
     */
    private void showContentViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.headerView.setVisibility(0);
        this.footerView.setVisibility(0);
        this.buyView.setVisibility(0);
        this.rlBottomLayout.setVisibility(0);
    }

    private String formatCustName(String custName, boolean anonymous) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{custName, Byte.valueOf(anonymous ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2403, new Class[]{String.class, Boolean.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Names are shortened to five characters or fewer. Anonymous names are masked and get the
        // （匿名） (anonymous) suffix.
        if (!TextUtils.isEmpty(custName)) {
            if (anonymous) {
                // Keeps the first and fifth characters, so "abcdef" becomes "a***e（匿名）".
                if (custName.length() > 4) {
                    return custName.substring(0, 1) + "***" + custName.substring(4, 5) + "（匿名）";
                }
                // A four-character name keeps only its first character, so "abcd" becomes
                // "a***（匿名）".
                if (custName.length() == 4) {
                    return custName.substring(0, 1) + "***（匿名）";
                }
                // A shorter name becomes one star per character, so "ab" becomes "**（匿名）".
                if (custName.length() < 4) {
                    String stars = "";
                    for (int i = 0; i < custName.length(); i++) {
                        stars = stars + "*";
                    }
                    return stars + "（匿名）";
                }
            } else if (custName.length() > 4) {
                return custName.substring(0, 5);
            }
            return custName;
        }
        // An empty or null name falls back to 匿名用户 (anonymous user) or 无昵称用户 (user with no
        // nickname).
        if (anonymous) {
            return "匿名用户";
        }
        return "无昵称用户";
    }

    /**
     * Builds all rows below the header in a fixed order. It needs productCommentsRequest,
     * replyListRequest and feedRequest to exist, plus longCommentRequest for a long comment.
     * commentInfo is also dereferenced whenever other comments exist.
     */
    final void onAllDataLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Long content blocks come first, followed by a type-2 row that holds the whole comment.
        if (this.isLongComment && this.longCommentRequest.checkResponseAndShowMsg() && this.commentInfo != null) {
            addLongContent(this.commentInfo);
            this.feedList.add(new ScoreInfoWrapper(2, this.commentInfo));
        }
        // This floor links to the product page, with commenttab 1 for a long comment or 0 for a
        // short one, followed by each returned comment as its own row.
        if (this.productCommentsRequest.checkResponseAndShowMsg() && this.productCommentsRequest.getCommentList() != null && this.productCommentsRequest.getCommentList().size() > 0) {
            this.feedList.add(new ScoreInfoWrapper(5, new BookCommentFloor("本商品其他评论", "查看更多",
                    "product://pid=" + this.commentInfo.getProduct_id() + "&commenttab=" + (this.isLongComment ? "1" : "0"))));
            this.feedList.addAll(this.productCommentsRequest.getCommentList());
        }
        // With replies, the count floor shows total_reply_num and the replies start right after
        // it. A 加载更多 (load more) floor is added only while fewer replies are loaded than the
        // total, for example 5 loaded out of 12.
        if (this.replyListRequest.checkResponseAndShowMsg() && this.replyListRequest.replyData != null
                && this.replyListRequest.replyData.getReply_list().size() > 0) {
            showReplyCountFloor(this.replyListRequest.replyData.getTotal_reply_num());
            this.replyStartPosition = this.feedList.size();
            this.replyList.addAll(this.replyListRequest.replyData.getReply_list());
            addReplyItems(this.replyList);
            if (this.replyList.size() < this.replyListRequest.replyData.getTotal_reply_num()) {
                this.feedList.add(new ScoreInfoWrapper(5, new BookCommentFloor("加载更多")));
            }
        } else {
            // Without replies, a zero count floor and one type-4 placeholder row are still added,
            // so the reply section and replyStartPosition always exist.
            showReplyCountFloor(0);
            this.replyStartPosition = this.feedList.size();
            ScoreInfoWrapper emptyReply = new ScoreInfoWrapper(4, new BookCommentList.ReplyListEntity(1));
            this.feedList.add(emptyReply);
        }
        // Each feed row takes its wrapper type from the feed's nav_type parsed as an int, and a
        // non-numeric nav_type throws.
        if (this.feedRequest.checkResponseAndShowMsg() && this.feedRequest.getFeedList() != null && this.feedRequest.getFeedList().size() > 0) {
            this.feedList.add(new ScoreInfoWrapper(5, new BookCommentFloor("大家在看", "去发现，看更多内容", "faxianfeed://", true)));
            for (FeedInfo feed : this.feedRequest.getFeedList()) {
                this.feedList.add(new ScoreInfoWrapper(Integer.valueOf(feed.nav_type).intValue(), feed));
            }
        }
        this.detailAdapter.notifyDataSetChanged();
        // The smooth scroll targets the reply section only when the page was opened with locate
        // "comment".
        if (this.locate.equals("comment")) {
            scrollToPosition((LinearLayoutManager) this.recyclerView.getLayoutManager(), this.replyStartPosition);
        }
    }

    /**
     * Appends every rich block as a row whose type is the block's own type. Only the first type-0
     * block is flagged as the first paragraph, and later text blocks keep whatever flag they
     * already had.
     */
    private void addLongContent(BookCommentInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 2388, new Class[]{BookCommentInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean firstMarked = false;
        for (RichModel model : info.getLongContent()) {
            // 标记第一个文字段落
            if (!firstMarked && model.type == 0) {
                model.isFirstParagraph = true;
                firstMarked = true;
            }
            this.feedList.add(new ScoreInfoWrapper(model.type, model));
        }
    }

    /**
     * Sends the current follow state, so the request can toggle it, and FollowCallback receives
     * the result. It needs commentInfo to be loaded.
     */
    final void toggleFollow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2384, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new FollowUserRequest(this.mContext, this.commentInfo.getCust_id(), this.commentInfo.getIs_follow() == 1).requestAsync(new FollowCallback(this));
    }

    /**
     * Every path through this method calls the instrumentation begin and end pair, including the
     * early return from the patch guard.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2368, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // The flag is cleared right after the after-share request is sent, so each time the flag
        // is set produces one request. That request runs with no loading indicator and no toast.
        if (this.needRefreshOnResume) {
            AfterShareRequest shareRequest = new AfterShareRequest(this.mContext, "1");
            shareRequest.setShowLoading(false);
            shareRequest.setShowToast(false);
            shareRequest.asyncRequest(new AfterShareCallback(this));
            this.needRefreshOnResume = false;
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When the patch guard handles creation, the tracing end call is still made before
        // returning.
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 2369, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_book_review_detail);
        // All intent-dependent setup sits in this block. With a null intent no views are bound and
        // requestParams stays null.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2370, new Class[0], Void.TYPE).isSupported && getIntent() != null) {
            this.requestParams = new RequestBookComment();
            this.toReplyFlag = getIntent().getStringExtra("toreply");
            this.requestParams.setOrderId(getIntent().getStringExtra("orderid"));
            this.requestParams.setProductId(getIntent().getStringExtra("pid"));
            this.requestParams.setShopId(getIntent().getStringExtra("shopid"));
            this.requestParams.setCustId(getIntent().getStringExtra("custid"));
            this.requestParams.setMainProductId(getIntent().getStringExtra("mpid"));
            this.requestParams.setProductCategory(getIntent().getStringExtra("cpath"));
            // A missing or empty "islong" extra means short. Only exactly "1" sets isLongComment,
            // while the header and main request below take the long path for any value other than
            // "0".
            this.commentType = TextUtils.isEmpty(getIntent().getStringExtra("islong")) ? this.typeShort : getIntent().getStringExtra("islong");
            this.requestParams.setCommentType(this.commentType);
            this.requestParams.setCommentId(getIntent().getStringExtra("commentid"));
            this.locate = getIntent().getExtras().getString("locate", "top");
            this.isLongComment = this.commentType.equals(typeLong);
            String str = "commentid=";
            String commentId = this.requestParams.getCommentId();
            // Builds a page id string such as "commentid=123#type=短评" for a short comment. A
            // missing id leaves "commentid=" empty.
            setCurrentId(str + (TextUtils.isEmpty(commentId) ? "" : commentId) + "#type=" + (this.isLongComment ? "长评" : "短评"));
            this.cartView = (SmallCartView) findViewById(R.id.sc_comment_detail_add_cart);
            this.cartView.setListener(this.cartListener);
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2374, new Class[0], Void.TYPE).isSupported) {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2375, new Class[0], Void.TYPE).isSupported) {
                    // Share info is requested at once with a loading indicator, and
                    // ShareInfoCallback gets the request so it can read the result.
                    ShareInfoRequest request = new ShareInfoRequest(this.mContext);
                    request.setShowLoading(true);
                    request.source = "comment";
                    request.resId = this.requestParams.getProductId();
                    request.shareType = "0";
                    request.asyncRequest(new ShareInfoCallback(this, request));
                }
                setupTitleShare();
                setTitleInfo(this.detailTitle);
                this.tvDetailInfoMore = (TextView) findViewById(R.id.ic_detail_info_more);
                // The more-info view carries requestParams as its tag for the shared click
                // listener.
                this.tvDetailInfoMore.setTag(this.requestParams);
                this.tvDetailInfoMore.setOnClickListener(this.clickListener);
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2372, new Class[0], Void.TYPE).isSupported) {
                this.recyclerView = (RecyclerView) findViewById(R.id.rv_list);
                this.footerView = View.inflate(this.mContext, R.layout.footer_book_comment, null);
                this.footerView.setVisibility(8);
                this.layoutManager = new LinearLayoutManager(this.mContext);
                this.recyclerView.setLayoutManager(this.layoutManager);
                // The list, adapter and decoration are created together, and the same list
                // instance goes to both. Code elsewhere therefore adds rows to feedList directly.
                this.feedList = new LinkedList();
                this.detailAdapter = new BookCommentDetailAdapter(this, this.feedList, new LongScoreFeedAdapter());
                this.recyclerView.setAdapter(this.detailAdapter);
                this.recyclerView.addItemDecoration(new CommentDetailDecoration(this.mContext, this.detailAdapter, this.feedList));
                this.detailAdapter.b(this.footerView);
                // When toreply is "1", the list scrolls to the last item the adapter has at this
                // moment, before any data rows have been added.
                if (!TextUtils.isEmpty(this.toReplyFlag) && this.toReplyFlag.equals("1")) {
                    this.recyclerView.scrollToPosition(this.detailAdapter.getItemCount() - 1);
                }
            }

            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2373, new Class[0], Void.TYPE).isSupported) {
                View header;
                // Short comments get the header with image grids and a like button, and any other
                // type gets the long title header. Both paths bind the shared fields ivHeader,
                // tvName, tvAddFocus and buyView, which later code uses without checking the type.
                if (this.commentType.equals(this.typeShort)) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2382, new Class[0], View.class);
                    if (proxyResult.isSupported) {
                        header = (View) proxyResult.result;
                    } else {
                        header = View.inflate(this.mContext, R.layout.header_book_comment_detail, null);
                        this.ivHeader = (ImageView) header.findViewById(R.id.iv_header);
                        this.tvName = (TextView) header.findViewById(R.id.tv_name);
                        this.ivIdentity = (ImageView) header.findViewById(R.id.iv_icon);
                        this.ratingScore = (RatingBar) header.findViewById(R.id.rb_score);
                        this.tvScore = (TextView) header.findViewById(R.id.tv_score);
                        this.tvAddFocus = (TextView) header.findViewById(R.id.iv_add_focus);
                        this.tvDesc = (TextView) header.findViewById(R.id.tv_desc);
                        this.tvContent = (TextView) header.findViewById(R.id.tv_content);
                        this.tvFirstReply = (TextView) header.findViewById(R.id.tv_first_reply);
                        this.tvSecondReply = (TextView) header.findViewById(R.id.tv_second_reply);
                        this.tvDate = (TextView) header.findViewById(R.id.tv_date);
                        this.tvAddComment = (TextView) header.findViewById(R.id.tv_add_comment);
                        this.tvAddCommentContent = (TextView) header.findViewById(R.id.tv_add_comment_content);
                        this.gvComment = (DDGridView) header.findViewById(R.id.gv_comment);
                        // Both grids are set not focusable, so they cannot take focus inside the
                        // list.
                        this.gvComment.setFocusable(false);
                        this.gvAddComment = (DDGridView) header.findViewById(R.id.gv_add_comment);
                        this.gvAddComment.setFocusable(false);
                        this.buyView = (CommentDetailBuy) header.findViewById(R.id.layout_buy);
                        this.btnLike = (TextView) header.findViewById(R.id.btn_like);
                        this.llLike = (LinearLayout) header.findViewById(R.id.ll_id_like);
                    }
                    this.headerView = header;
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2381, new Class[0], Void.TYPE).isSupported) {
                        // Only the short header has llLike, so the like listener is attached on
                        // this path alone.
                        this.llLike.setOnClickListener(this.clickListener);
                    }
                } else {
                    header = View.inflate(this.mContext, R.layout.title_long_score_detail, null);
                    this.ivHeader = (ImageView) header.findViewById(R.id.iv_header);
                    this.tvName = (TextView) header.findViewById(R.id.tv_name);
                    this.ivIdentity = (ImageView) header.findViewById(R.id.iv_icon);
                    this.ratingScore = (RatingBar) header.findViewById(R.id.rb_score);
                    this.tvScore = (TextView) header.findViewById(R.id.tv_score);
                    this.tvAddFocus = (TextView) header.findViewById(R.id.iv_add_focus);
                    this.tvTitle = (TextView) header.findViewById(R.id.tv_title);
                    this.tvDesc = (TextView) header.findViewById(R.id.tv_desc);
                    this.tvShowKey = (TextView) header.findViewById(R.id.tv_show_key);
                    this.buyView = (CommentDetailBuy) header.findViewById(R.id.long_product_buy);
                    this.headerView = header;
                }
                // The header stays hidden until showContentViews runs.
                this.headerView.setVisibility(8);
                this.detailAdapter.a(this.headerView);
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2371, new Class[0], Void.TYPE).isSupported) {
                this.rlBottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom_layout);
                this.btnPublishComment = findViewById(R.id.btn_publish_comment);
                // Tagged like a reply target, with the current user's id and an empty name, so
                // onReplyClick clears the replied user when this button is used.
                this.btnPublishComment.setTag(AppPreferences.getCustomId(this.mContext));
                this.btnPublishComment.setTag(Integer.MAX_VALUE, "");
                this.llBottomUp = (LinearLayout) findViewById(R.id.ll_detail_bottom_up);
                this.etvBottomUp = (TextView) findViewById(R.id.etv_detail_bottom_up);
                this.tvBottomUp = (TextView) findViewById(R.id.tv_detail_bottom_up);
                this.llBottomComment = (LinearLayout) findViewById(R.id.ll_detail_bottom_comment);
                this.tvBottomComment = (TextView) findViewById(R.id.tv_detail_bottom_comment);
            }
            // Listeners are attached only after both the header and the bottom bar are bound,
            // because this step touches views from each. Running it earlier would dereference null
            // fields.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2380, new Class[0], Void.TYPE).isSupported) {
                this.ivHeader.setOnClickListener(this.clickListener);
                this.tvName.setOnClickListener(this.clickListener);
                this.tvAddFocus.setOnClickListener(this.clickListener);
                this.btnPublishComment.setOnClickListener(this.clickListener);
                this.detailAdapter.setClickListener(this.clickListener);
                this.llBottomUp.setOnClickListener(this.clickListener);
                this.llBottomComment.setOnClickListener(this.clickListener);
                this.buyView.setListener(new CommentSubmitCallback2(this));
            }
        }
        // Runs outside the intent block, so the title share button is set up even when there is no
        // intent. Inside the block it has already been called once.
        setupTitleShare();
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2385, new Class[0], Void.TYPE).isSupported) {
            // Short and long comments set different page ids and send different main requests.
            // Only the long request is kept in a field, because onAllDataLoaded checks its
            // response.
            this.replyList = new ArrayList();
            if (this.commentType.equals(this.typeShort)) {
                setPageId(1896);
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2389, new Class[0], Void.TYPE).isSupported) {
                    BookCommentRequest request2 = new BookCommentRequest(this.mContext, this.requestParams);
                    request2.setShowLoading(true);
                    request2.requestAsync(new ShortCommentCallback(this));
                }
            } else {
                setPageId(1919);
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2386, new Class[0], Void.TYPE).isSupported) {
                    this.longCommentRequest = new BookCommentRequest2(this.mContext, this.requestParams);
                    this.longCommentRequest.setShowLoading(true);
                    this.longCommentRequest.requestAsync(new LongCommentCallback(this));
                }
            }
        }
        TaskCompleteShower.getInstance().show(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    final void setupTitleShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2377, new Class[0], Void.TYPE).isSupported) {
        } else {
            TextView shareView;
            // isWeimeng chooses between two title share icons. A null view returned by
            // setTitleOperateRight is skipped, so no listener is attached to it.
            if (this.isWeimeng) {
                shareView = setTitleOperateRight(-1, R.drawable.icon_weimeng_title_share);
            } else {
                shareView = setTitleOperateRight(-1, R.drawable.dd_danpin_share);
            }
            if (shareView != null) {
                shareView.setVisibility(0);
                shareView.setText("");
                shareView.setOnClickListener(new ShareClickListener(this));
            }
        }
    }


    private void showReplyCountFloor(int i) {
        if (PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 2390, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Builds a header floor such as 全部回复(12) (all replies, 12). The floor is also kept in
        // replyCountFloor.
        BookCommentFloor floor = new BookCommentFloor("全部回复(" + i + ")", null);
        this.replyCountFloor = floor;
        this.feedList.add(new ScoreInfoWrapper(5, this.replyCountFloor));
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, 2394, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
        // A successful return from the reply screen, request code 1000, resets paging to page one
        // and empties replyList before fetching, so the replies are not duplicated.
        if (i == 1000 && i2 == -1) {
            this.replyPage = 1;
            this.replyList.clear();
            requestReplies(true);
        } else if (i == 17 && i2 == -1 && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2376, new Class[0], Void.TYPE).isSupported && this.requestParams != null) {
            Map<String, Object> paramMap = new HashMap();
            paramMap.put("commentCustId", this.requestParams.getCustId());
            paramMap.put("productId", this.requestParams.getProductId());
            paramMap.put("productCategory", this.requestParams.getProductCategory());
            paramMap.put("mainProductId", this.requestParams.getMainProductId());
            paramMap.put("orderId", this.requestParams.getOrderId());
            StringBuffer url = new StringBuffer("imgshare://").append("channel=3,4&type=1").append("&data=" + NBSJSONObjectInstrumentation.toString(new JSONObject(paramMap)));
            UrlDispatcher.getInstance().route(this.mContext, url.toString()).start();
        }
    }

    /**
     * Each call replaces replyListRequest with a request for replyPage and pageSize, with the
     * loading indicator off. z reaches ReplyListCallback unchanged: it is true after posting a
     * reply and false on the first load.
     */
    private void requestReplies(boolean z) {
        if (PatchProxy.proxy(new Object[]{Boolean.valueOf(z)}, this, changeQuickRedirect, false, 2395, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.replyListRequest = new ReplyListRequest(this.mContext, this.requestParams, this.replyPage, this.pageSize);
        this.replyListRequest.setShowLoading(false);
        this.replyListRequest.asyncJsonRequest(new ReplyListCallback(this, z));
    }

    private void addReplyItems(List<BookCommentList.ReplyListEntity> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2396, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every reply becomes a type-3 row appended to the end of feedList, and the adapter is
        // refreshed once after the whole batch.
        for (BookCommentList.ReplyListEntity reply : list) {
            this.feedList.add(new ScoreInfoWrapper(3, reply));
        }
        this.detailAdapter.notifyDataSetChanged();
    }

    private void scrollToPosition(LinearLayoutManager linearLayoutManager, int i) {
        if (PatchProxy.proxy(new Object[]{linearLayoutManager, Integer.valueOf(i)}, this, changeQuickRedirect, false, 2397, new Class[]{LinearLayoutManager.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Smooth-scrolls only when both the layout manager and the list exist and the manager
        // reports at least one item. The position i is not range-checked here.
        if (linearLayoutManager != null && this.recyclerView != null && linearLayoutManager.getItemCount() > 0) {
            this.recyclerView.smoothScrollToPosition(i);
        }
    }

    final void handleVote(View view, boolean z, ICommentModel commentModel, boolean fromList, int position) {
        // A null commentModel returns silently before the login check.
        if (PatchProxy.proxy(new Object[]{view, (byte) 1, Byte.valueOf(z ? (byte) 1 : (byte) 0), commentModel, Byte.valueOf(fromList ? (byte) 1 : (byte) 0), Integer.valueOf(position)}, this, changeQuickRedirect, false, 2399, new Class[]{View.class, Boolean.TYPE, Boolean.TYPE, ICommentModel.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported || commentModel == null) {
            return;
        }
        if (!AppPreferences.isUserLoggedIn(this.mContext)) {
            UrlDispatcher.getInstance().route(this.mContext, "login://").start();
        } else if (commentModel.getHelpfulStatus()) {
            ToastManager.getInstance(this.mContext).showText("已经鼓励过啦");
        } else if (commentModel.getHelplessStatus()) {
            ToastManager.getInstance(this.mContext).showText("已经吐槽过啦");
        } else {
            WhetherUsefulRequest request = new WhetherUsefulRequest(this.mContext, commentModel.getProductId(), commentModel.getMainProductId(), commentModel.getCommentId());
            request.markUseful();
            request.setCommentTypeFlag(z);
            // The view stays disabled while the request is in flight. fromList and position go to
            // CommentHelpfulCallback along with true and z, so it can update the right row.
            view.setEnabled(false);
            request.asyncRequest(new CommentHelpfulCallback(this, view, request, commentModel, fromList, position, true, z));
        }
    }

    public final String formatCount(int i, String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i), str}, this, changeQuickRedirect, false, 2402, new Class[]{Integer.TYPE, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A zero count returns the fallback text unchanged, for example "赞" or "0".
        if (i == 0) {
            return str;
        }
        // Counts above 9999 are shown in units of 万 with one decimal, so 12345 gives " 1.2万" and
        // 10000 gives " 1.0万". Smaller counts get a leading space, so 500 gives " 500".
        if (i > 9999) {
            return " " + new DecimalFormat("0.0").format(((float) i) / 10000.0f) + "万";
        }
        return " " + i;
    }

    @Override
    public final void onReset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removes the color/size fragment by its tag with slide animations, then pops the back
        // stack if it has any entries.
        if (!PatchProxy.proxy(new Object[]{"color_size_fragment"}, this, changeQuickRedirect, false, 2405, new Class[]{String.class}, Void.TYPE).isSupported && this.mContext != null) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
            Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("color_size_fragment");
            if (fragmentByTag != null) {
                // commitAllowingStateLoss lets the removal go through even after the activity's
                // state has been saved, where a plain commit would throw.
                beginTransaction.remove(fragmentByTag).commitAllowingStateLoss();
            }
            // popBackStackImmediate can throw while the fragment manager is busy or its state has
            // been saved. Any Throwable here is printed and swallowed, so the reset never crashes
            // the screen.
            try {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStackImmediate();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Default selections do nothing; only onSelect adds to the cart.
     */
    @Override
    public final void onSelectDefault(ColorSizeEntity.CSProduct cSProduct, Object obj) {
    }

    @Override
    public final void onSelect(ColorSizeEntity.CSProduct cSProduct, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{cSProduct, Integer.valueOf(i), obj}, this, changeQuickRedirect, false, 2406, new Class[]{ColorSizeEntity.CSProduct.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null product or a quantity of zero is ignored. Otherwise the SKU is added with its
        // quantity as text, so 2 becomes "2".
        if (cSProduct == null || i == 0) {
            return;
        }
        this.cartView.addSkuToCart(cSProduct.itemid, String.valueOf(i));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2409, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Drops this activity's reference to the shared listener before the base teardown runs.
        this.clickListener = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation, then keeps the default handling and its
        // result.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onRestart() {
        // Wraps the default restart between the instrumentation begin and end calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the start to the application state monitor before the default handling.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop before the default handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Grid adapter that shows at most five comment thumbnails from images. Each thumbnail is a
     * square whose side is a quarter of the screen width after a 20 dp margin on each side.
     */
    public static final class CommentImageAdapter2 extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        List<BookCommentInfo.CommentImageEntity> images;

        Context context;

        private FrameLayout.LayoutParams itemParams;
        LayoutInflater inflater;

        @Override
        public final Object getItem(int i) {
            return getImageEntity(i);
        }

        @Override
        public final long getItemId(int i) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        public CommentImageAdapter2(Context context2) {
            this.context = context2;
            this.inflater = LayoutInflater.from(context2);
            // The side is (screen width minus twice 20 dp) divided by 4. On a 1080 px screen at
            // density 3, 20 dp is 60 px, so the side is (1080 - 120) / 4 = 240 px.
            int dpToPx = (CommonUtils.getScreenWidth(context2) - (CommonUtils.dpToPx(context2 , 20) << 1)) / 4;
            this.itemParams = new FrameLayout.LayoutParams(dpToPx, dpToPx);
        }

        @Override
        public final int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2435, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            // Caps the grid at five cells even when more images exist. images must be set before
            // the grid asks for its count.
            if (this.images.size() > 5) {
                return 5;
            }
            return this.images.size();
        }

        public final BookCommentInfo.CommentImageEntity getImageEntity(int i) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 2436, new Class[]{Integer.TYPE}, BookCommentInfo.CommentImageEntity.class);
            if (proxyResult.isSupported) {
                return (BookCommentInfo.CommentImageEntity) proxyResult.result;
            }
            return this.images.get(i);
        }

        @Override
        public final View getView(int position, View view, ViewGroup viewGroup) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, view, viewGroup}, this, changeQuickRedirect, false, 2437, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }
            BookCommentInfo.CommentImageEntity imageEntity = this.images.get(position);
            ImageHolder imageHolder;
            // A new cell is inflated only when no view is being recycled. Its image gets the
            // square size and a holder stored in the view's tag, and recycled views reuse that
            // holder.
            if (view == null) {
                view = this.inflater.inflate(R.layout.product_commend_image, null);
                imageHolder = new ImageHolder();
                imageHolder.image = (ImageView) view.findViewById(R.id.iv_product_commend_img);
                imageHolder.image.setLayoutParams(this.itemParams);
                view.setTag(imageHolder);
            } else {
                imageHolder = (ImageHolder) view.getTag();
            }
            // The small image URL is loaded into the holder's image on every call, so a recycled
            // cell replaces its previous picture.
            ImageLoader.getInstance().load(this.context, imageEntity.getSmall_img(), imageHolder.image);
            return view;
        }

        /**
         * Holds the cell's image view so getView does not have to look it up again on recycled
         * cells.
         */
        final class ImageHolder {
          public  ImageView image;
        }
    }
}
