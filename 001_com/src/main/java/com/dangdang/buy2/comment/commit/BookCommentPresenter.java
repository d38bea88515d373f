/*
 * Drives a comment detail screen. initFromIntent turns the launch extras into request parameters.
 * loadComment fetches the comment and its replies and hands them to the host. The stored
 * commentInfo then feeds praise, the reply dialogs, sharing, the popup menu and canReply. praise,
 * showReplyDialog, showPopupMenu and canReply do nothing, or return false, until a load has
 * succeeded, so initFromIntent must run before loadComment, and loadComment must finish before
 * those actions work. Each reply dialog reports back through a listener that reloads the whole
 * comment. Most methods first ask PatchProxy whether a redirect handles the call, and if so they
 * skip their own body.
 */
package com.dangdang.buy2.comment.commit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.comment.dialog.CommentDetailReplyFragment;
import com.dangdang.buy2.comment.model.CommentDetailModel;
import com.dangdang.buy2.comment.model.CommentReplyModel;
import com.dangdang.buy2.comment.model.CommentUserInfoModel;
import com.dangdang.buy2.comment.request.CommentDetailRequest;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.MessageMenuPopup;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.CommunityEventParams;
import com.dangdang.model.RequestBookComment;
import com.dangdang.request.CommentUsefulRequest;
import com.dangdang.request.CommunityEventRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class BookCommentPresenter implements BookCommentActions
{

    /**
     * Shared redirect that PatchProxy consults in each guarded method; when it reports a call as
     * supported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;


    /**
     * Request parameters taken from the launching intent; null until initFromIntent runs, and
     * loadComment does nothing while it is null.
     */
    private RequestBookComment commentRequest;
    /**
     * Last successfully loaded comment detail, replaced on each successful load and read by most
     * actions; package-visible so CommentPopupCallback can build its edit URL.
     */
    CommentDetailModel commentInfo;

    /**
     * True only when the intent's islong extra is exactly "1"; it picks the long-comment URL form
     * and makes the popup menu treat the comment as praised.
     */
    boolean isLongComment = false;
    private final int pageType = 1;

    /**
     * Screen the presenter reports to; it also supplies the context captured in the constructor.
     */
    private final BookCommentHost host;
    /**
     * Kept so async share-info updates reach the popup that is showing; showShare shows it again
     * when a later call finds commentInfo null.
     */
    private SharePopupWindow shareDialog;
    /**
     * Captured once from the host at construction; package-visible so CommentPopupCallback can
     * dispatch URLs with it.
     */
    final Context context;

    private BookCommentPresenter(BookCommentHost host)
    {
        this.host = host;
        context = this.host.getContext();
    }

    /**
     * Only way to build a presenter; a supported PatchProxy redirect may supply the instance
     * instead.
     */
    public static BookCommentPresenter create(BookCommentHost host)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{host}, null, quickRedirect, true, 11161, new Class[]{BookCommentHost.class}, BookCommentPresenter.class);
        if (result.isSupported)
        {
            return (BookCommentPresenter) result.result;
        }
        return new BookCommentPresenter(host);
    }

    /**
     * Routes reply-button clicks by the Integer.MIN_VALUE view tag: 1 answers a top-level reply
     * and 2 answers a user inside a reply. The NBS and Sensors tracking calls bracket every exit
     * path, the early return included.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11162, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The cast unboxes the tag, so each clickable view must carry an Integer under this key;
        // any value other than 1 or 2 falls through with only tracking done.
        switch ((int) v.getTag(Integer.MIN_VALUE))
        {
            case 1:
                // The Integer.MAX_VALUE tag holds the reply being answered.
                CommentReplyModel reply = (CommentReplyModel) v.getTag(Integer.MAX_VALUE);
                // A second redirect check guards only the dialog setup; the click is logged either
                // way.
                if (!PatchProxy.proxy(new Object[]{reply}, this, quickRedirect, false, 11164, new Class[]{CommentReplyModel.class}, Void.TYPE).isSupported)
                {
                    FragmentManager fm = host.getFragmentActivity().getSupportFragmentManager();
                    // The request mixes fields of the loaded comment (summary as product id,
                    // shopName as main product id, appendText as shop id) with fields of the
                    // target reply, whose title serves as both the reply id and the top reply id.
                    RequestBookComment requestBookComment = new RequestBookComment();
                    requestBookComment.setCustId(reply.getReplyNote());
                    requestBookComment.setOrderId(commentInfo.replyText);
                    requestBookComment.setProductId(commentInfo.summary);
                    requestBookComment.setMainProductId(commentInfo.shopName);
                    requestBookComment.setProductCategory(commentInfo.brandName);
                    requestBookComment.setCommentId(reply.getReplyLocation());
                    requestBookComment.setShopId(commentInfo.appendText);
                    requestBookComment.setRepliedCustName(reply.getReplyContent());
                    requestBookComment.setScore(String.valueOf(commentInfo.ratio));
                    requestBookComment.setToReplyId(reply.getReplyTitle());
                    requestBookComment.setToTopReplyId(reply.getReplyTitle());
                    // Replies from the reply buttons always carry the anonymous flag "1";
                    // showReplyDialog instead takes it from hasReply.
                    requestBookComment.setIsAnonymous("1");
                    requestBookComment.setCommentType(String.valueOf(commentInfo.userLevel));

                    // The second argument is 1 for both reply-button cases and 0 in
                    // showReplyDialog.
                    CommentDetailReplyFragment fragment = CommentDetailReplyFragment.newInstance(requestBookComment, 1);
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.add(fragment, "INPUT");
                    // Once a reply is sent, this listener reloads the whole comment so the new
                    // reply shows up.
                    fragment.setReplyListener(this::onReplySent);
                    // commitAllowingStateLoss avoids an exception if the activity has already
                    // saved its state, but the dialog is not restored afterwards.
                    transaction.commitAllowingStateLoss();
                }
                AppLogger.logEvent(context, 1939, 7704, "", "", 0, "");
                break;
            case 2:
                // Case 2 reads the top reply from the MAX_VALUE tag and the user being answered
                // from the default tag.
                CommentReplyModel topReplyModel = (CommentReplyModel) v.getTag(Integer.MAX_VALUE);
                CommentUserInfoModel userInfo = (CommentUserInfoModel) v.getTag();
                if (!PatchProxy.proxy(new Object[]{topReplyModel, userInfo}, this, quickRedirect, false, 11163, new Class[]{CommentReplyModel.class, CommentUserInfoModel.class}, Void.TYPE).isSupported)
                {
                    FragmentManager fm = host.getFragmentActivity().getSupportFragmentManager();
                    RequestBookComment requestBookComment = new RequestBookComment();
                    // Here the answered user supplies the customer id, the replied name and the
                    // direct reply id, while the top reply supplies the comment id and the top
                    // reply id.
                    requestBookComment.setCustId(userInfo.getUserTitle());
                    requestBookComment.setOrderId(commentInfo.replyText);
                    requestBookComment.setProductId(commentInfo.summary);
                    requestBookComment.setMainProductId(commentInfo.shopName);
                    requestBookComment.setProductCategory(commentInfo.brandName);
                    requestBookComment.setCommentId(topReplyModel.getReplyLocation());
                    requestBookComment.setShopId(commentInfo.appendText);
                    requestBookComment.setRepliedCustName(userInfo.getUserNick());
                    requestBookComment.setScore(String.valueOf(commentInfo.ratio));
                    requestBookComment.setToReplyId(userInfo.getUserBadge());
                    requestBookComment.setRepliedCustId(userInfo.getUserTitle());
                    requestBookComment.setToTopReplyId(topReplyModel.getReplyTitle());
                    requestBookComment.setIsAnonymous("1");
                    requestBookComment.setCommentType(String.valueOf(commentInfo.userLevel));
                    CommentDetailReplyFragment fragment = CommentDetailReplyFragment.newInstance(requestBookComment, 1);
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.add(fragment, "INPUT");
                    fragment.setReplyListener(this::onReplyToReplySent);
                    transaction.commitAllowingStateLoss();
                }
                AppLogger.logEvent(context, 1939, 7704, "", "", 0, "");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Ignores the sent text and reloads the full comment from the server.
     */
    private void onReplyToReplySent(String replyText)
    {
        if (PatchProxy.proxy(new Object[]{replyText}, this, quickRedirect, false, 11183, new Class[]{String.class}, Void.TYPE).isSupported)
        {
            return;
        }
        loadComment();
    }

    /**
     * Listener for case 1 of onClick; it reloads the same way as the other reply listeners.
     */
    private void onReplySent(String replyText)
    {
        if (PatchProxy.proxy(new Object[]{replyText}, this, quickRedirect, false, 11182, new Class[]{String.class}, Void.TYPE).isSupported)
        {
            return;
        }
        loadComment();
    }

    /**
     * Fetches the comment detail quietly, with no spinner and no toast, from the intent-derived
     * parameters. The result arrives in onCommentLoaded. Each sent reply calls this again.
     */
    @Override
    public final void loadComment()
    {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11165, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Without initFromIntent there are no parameters, so nothing is requested.
        if (commentRequest == null)
        {
            return;
        }
        final CommentDetailRequest request = new CommentDetailRequest(context, commentRequest.getProductId(), commentRequest.getMainProductId(), commentRequest.getProductCategory(), commentRequest.getCommentId(), commentRequest.getCustId());
        request.setShowLoading(false);
        request.setShowToast(false);
        request.setOrderId(commentRequest.getOrderId());
        // Starts from the first page, so a reload after a reply lists the replies from the start.
        request.resetPage();
        // The lambda captures the final request so the callback can read its response.
        request.asyncJsonRequest(() -> onCommentLoaded(request));
    }

    /**
     * Stores the new detail before handing it to the host, so later actions use the data the
     * screen shows; on failure commentInfo keeps its previous value.
     */
    private void onCommentLoaded(CommentDetailRequest request)
    {
        if (PatchProxy.proxy(new Object[]{request}, this, quickRedirect, false, 11181, new Class[]{CommentDetailRequest.class}, Void.TYPE).isSupported)
        {
            return;
        }
        if (host == null)
        {
            return;
        }
        if (request.checkResponse())
        {
            commentInfo = request.getDetail();
            host.showCommentData(request.getComments(), commentInfo);
        } else
        {
            host.onCommentFailed();
        }
    }

    /**
     * Must run before loadComment; copies the launch extras into a new commentRequest, replacing
     * any earlier one.
     */
    @Override
    public final void initFromIntent(Intent intent)
    {
        if (PatchProxy.proxy(new Object[]{intent}, this, quickRedirect, false, 11166, new Class[]{Intent.class}, Void.TYPE).isSupported)
        {
            return;
        }
        String longComment = intent.getStringExtra("islong");
        // A missing or empty islong extra becomes "0". Any other value than "1", such as "2",
        // leaves isLongComment false but is still sent as the comment type.
        longComment = TextUtils.isEmpty(longComment) ? "0" : longComment;
        isLongComment = "1".equals(longComment);
        commentRequest = new RequestBookComment();
        commentRequest.setCommentType(longComment);//0短评 1长评
        commentRequest.setOrderId(intent.getStringExtra("orderid"));
        commentRequest.setProductId(intent.getStringExtra("pid"));
        commentRequest.setShopId(intent.getStringExtra("shopid"));
        commentRequest.setCustId(intent.getStringExtra("custid"));
        commentRequest.setMainProductId(intent.getStringExtra("mpid"));
        commentRequest.setProductCategory(intent.getStringExtra("cpath"));
        commentRequest.setCommentId(intent.getStringExtra("commentid"));
    }

    /**
     * Sends a useful-mark request for the loaded comment and skips it silently before the first
     * load; onPraiseResult handles the answer.
     */
    @Override
    public final void praise()
    {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11167, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (commentInfo == null)
            return;
        CommentUsefulRequest request = new CommentUsefulRequest(context, commentInfo.summary, commentInfo.shopName, commentInfo.title);
        request.markUseful();
        request.setPositive(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> onPraiseResult(request));
    }

    /**
     * On a valid response with a failure status, shows the server's tip. On success, raises
     * replyCount by one (for example 4 to 5), sets hasImage and reports the new count to the host.
     * On an invalid response, shows the request's error message.
     */
    private void onPraiseResult(CommentUsefulRequest request)
    {
        if (PatchProxy.proxy(new Object[]{request}, this, quickRedirect, false, 11180, new Class[]{CommentUsefulRequest.class}, Void.TYPE).isSupported)
        {
            return;
        }
        if (request.checkResponse())
        {
            if (!request.isSuccess())
                ToastManager.getInstance(DDApplication.getInstance()).show(request.tips);
            else if (host != null)
            {
                // The count is changed locally instead of by reloading; the next loadComment
                // replaces it with the server's value.
                commentInfo.replyCount += 1;
                commentInfo.hasImage = true;
                host.onCommentCountChanged(commentInfo.replyCount);
            }
        } else
        {
            ToastManager.getInstance(DDApplication.getInstance()).show(request.getErrorMsg());
        }
    }


    /**
     * Opens the input fragment for a reply to the comment itself, using the comment's own ids;
     * reviewText becomes the customer id and title becomes the comment id. A sent reply reloads
     * the comment.
     */
    @Override
    public final void showReplyDialog()
    {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11168, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (commentInfo == null)
        {
            return;
        }
        FragmentManager fm = host.getFragmentActivity().getSupportFragmentManager();
        RequestBookComment requestBookComment = new RequestBookComment();
        requestBookComment.setCustId(commentInfo.reviewText);
        requestBookComment.setOrderId(commentInfo.replyText);
        requestBookComment.setProductId(commentInfo.summary);
        requestBookComment.setMainProductId(commentInfo.shopName);
        requestBookComment.setProductCategory(commentInfo.brandName);
        requestBookComment.setCommentId(commentInfo.title);
        requestBookComment.setShopId(commentInfo.appendText);
        requestBookComment.setScore(String.valueOf(commentInfo.ratio));
        // The anonymous flag is "1" when hasReply is true and "0" otherwise.
        requestBookComment.setIsAnonymous(commentInfo.hasReply ? "1" : "0");
        requestBookComment.setCommentType(String.valueOf(commentInfo.userLevel));
        CommentDetailReplyFragment fragment = CommentDetailReplyFragment.newInstance(requestBookComment, 0);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(fragment, "INPUT");
        fragment.setReplyListener(this::onReplyToTopSent);
        transaction.commitAllowingStateLoss();
    }

    private void onReplyToTopSent(String replyText)
    {
        if (PatchProxy.proxy(new Object[]{replyText}, this, quickRedirect, false, 11179, new Class[]{String.class}, Void.TYPE).isSupported)
        {
            return;
        }
        loadComment();
    }

    /**
     * Builds a new share popup from the loaded comment on each call, with blank texts replaced by
     * empty strings; showPraise is passed through to the builder. Share-info updates come back
     * through onShareResult, and a share click triggers submitShareEvent.
     */
    @Override
    public final void showShare(boolean showPraise)
    {
        if (PatchProxy.proxy(new Object[]{showPraise ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 11169, new Class[]{boolean.class}, Void.TYPE).isSupported)
        {
            return;
        }
        if (commentInfo != null)
        {
            shareDialog = new SharePopupWindow((NormalActivity) host.getFragmentActivity(),new ShareBuilder(ShareInfo.create(nonBlank(commentInfo.createTime), nonBlank(commentInfo.coverUrl), nonBlank(commentInfo.updateTime), nonBlank(commentInfo.sizeInfo),1939),context,this::onShareResult).setShowPraise(showPraise).setSource("comment").setProductId(commentInfo.summary).build());
        }
        // If commentInfo is still null, any earlier popup is shown again; with none, nothing
        // happens.
        if (shareDialog == null)
            return;
        shareDialog.showAtView(host.getFragmentActivity().getWindow().getDecorView());
        shareDialog.setOnShareClickListener(this::submitShareEvent);
    }

    /**
     * Passes updated share info to the current popup and is ignored while none has been built.
     */
    private void onShareResult(ShareInfo shareInfo)
    {
        if (PatchProxy.proxy(new Object[]{shareInfo}, this, quickRedirect, false, 11178, new Class[]{ShareInfo.class}, Void.TYPE).isSupported)
        {
            return;
        }
        if (shareDialog != null)
        {
            shareDialog.updateShareInfo(shareInfo);
        }
    }

    /**
     * Reports a share to the community event service with the comment's product, main product and
     * comment ids, its type, and share type "2"; the request runs with no callback, no toast and
     * no spinner.
     */
    private void submitShareEvent(String media)
    {
        if (PatchProxy.proxy(new Object[]{media}, this, quickRedirect, false, 11177, new Class[]{String.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // A second redirect check guards the event upload separately from the method itself.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11174, new Class[0], Void.TYPE).isSupported)
        {
            //评论id,评论类型，产品id，产品mPid
            CommunityEventParams params = new CommunityEventParams(1);
            params.productId = commentInfo.summary;
            params.mainProductId = commentInfo.shopName;
            params.commentId = commentInfo.title;
            params.commentType = String.valueOf(commentInfo.userLevel);
            params.shareType = "2";
            CommunityEventRequest shareEventRequest = new CommunityEventRequest(context, params);
            shareEventRequest.setShowToast(false);
            shareEventRequest.setShowLoading(false);
            shareEventRequest.asyncJsonRequest(null);
        }
    }

    /**
     * Shows the message menu just below the anchor view, 100 dp left of the screen's right edge;
     * for example, on a 1080 px wide screen at density 3 the x position is 1080 - 300 = 780 px.
     * CommentPopupCallback receives the menu clicks.
     */
    @Override
    public final void showPopupMenu(View view)
    {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 11170, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            return;
        }
        if (commentInfo == null || commentRequest == null)
        {
            return;
        }
        // Long comments always count as praised; short ones use the collected flag.
        boolean isPraised = isLongComment || commentInfo.collected;
        MessageMenuPopup messageMenuPopup = new MessageMenuPopup(context, commentRequest.getCustId(), isPraised);
        int[] location = new int[2];
        // getLocationInWindow fills [x, y]; only y is used, moved down by the view's height so the
        // menu sits under it.
        view.getLocationInWindow(location);
        messageMenuPopup.showAtLocation(view, Gravity.NO_GRAVITY, StringUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 100.0F), location[1] + view.getHeight());
        messageMenuPopup.setListener(new CommentPopupCallback(this));
    }

    /**
     * True only when a comment is loaded, the user is logged in, the logged-in customer id equals
     * the comment's reviewText, and both extraTraits and summaryAttributes are empty; each failed
     * check returns false.
     */
    @Override
    public final boolean canReply()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11171, new Class[0], Boolean.TYPE);
        if (result.isSupported)
        {
            return (Boolean) result.result;
        }
        if (commentInfo == null)
        {
            return false;
        }
        if (!DataHelper.isUserLoggedIn(context))
        {
            return false;
        }
        if (!DataHelper.getCostomId(context).equals(commentInfo.reviewText))
        {
            return false;
        }
        return ListUtils.isEmpty(commentInfo.extraTraits) && ListUtils.isEmpty(commentInfo.summaryAttributes);
    }

    /**
     * Returns "" when StringUtils.isEmpty reports the value as empty, otherwise the value itself.
     */
    private String nonBlank(String value)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, quickRedirect, false, 11173, new Class[]{String.class}, String.class);
        if (result.isSupported)
        {
            return (String) result.result;
        }
        if (StringUtils.isEmpty(value))
        {
            return "";
        }
        return value;
    }

    /**
     * Returns the last loaded detail, or null before any successful load; unlike the other
     * methods, it has no redirect check.
     */
    @Override
    public final CommentDetailModel getComment()
    {
        return commentInfo;
    }
}
