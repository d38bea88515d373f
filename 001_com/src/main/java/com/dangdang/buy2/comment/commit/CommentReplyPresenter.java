/*
 * Loads and posts the replies of one reply floor on the reply detail screen. loadArguments copies
 * the ids from the fragment arguments and starts the first load. loadReplies sends a floor
 * request, and ReplyLoadCallback passes the result to the view. submitReply posts a nested reply,
 * and ReplySubmitCallback reloads the floor silently when it succeeds. detach drops the view and
 * its context.
 */
package com.dangdang.buy2.comment.commit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.comment.request.CommentFloorRequest;
import com.dangdang.buy2.comment.request.ReplyRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CommentReplyPresenter
{
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Cleared by detach; both callbacks read it directly.
     */
    CommentReplyView view;
    Context context;
    /**
     * Page number sent with each floor request; starts at 1.
     */
    public int pageNo = 1;//当前页数

    private String productId, mainProductId, commentId, replyId, productCategory;
    private int position;
    /**
     * sortType and filterType are fixed values: submitReply sends filterType as the comment type
     * and sortType as the anonymous flag, while loadReplies sends sortType as the comment type.
     */
    private String sortType = "0";
    private String filterType = "1";

    private CommentReplyPresenter(CommentReplyView view)
    {
        this.view = view;
        this.context = this.view.getContext();
    }

    public static CommentReplyPresenter create(CommentReplyView view)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, quickRedirect, true, 11187, new Class[]{CommentReplyView.class}, CommentReplyPresenter.class);
        if (result.isSupported)
        {
            return (CommentReplyPresenter) result.result;
        }
        return new CommentReplyPresenter(view);
    }

    /**
     * With no arguments the screen is finished and nothing loads. Otherwise every id is read (a
     * missing "pos" reads as 0) and the first page loads with a spinner.
     */
    public final void loadArguments(Bundle arguments)
    {
        if (PatchProxy.proxy(new Object[]{arguments}, this, quickRedirect, false, 11188, new Class[]{Bundle.class}, Void.TYPE).isSupported)
        {
            return;
        }
        if (arguments == null)
        {
            view.finish2();
            return;
        }
        productId = arguments.getString("product_id");
        mainProductId = arguments.getString("main_product_id");
        commentId = arguments.getString("comment_id");
        replyId = arguments.getString("reply_id");
        productCategory = arguments.getString("productCategory");
        position = arguments.getInt("pos");

        loadReplies(true);
    }

    /**
     * 发表对于评论的回复(楼中楼回复)
     *
     * @param replyText     回复内容
     * @param toReplyId     被回复的回复id
     * @param repliedCustId 被回复人的id
     */
    public final void submitReply(String replyText, String toReplyId, String repliedCustId, int type)
    {
        if (PatchProxy.proxy(new Object[]{replyText, toReplyId, repliedCustId, type}, this, quickRedirect, false, 11189, new Class[]{String.class, String.class, String.class, int.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // Null or empty text is rejected with a toast before any logging or request.
        if (TextUtils.isEmpty(replyText))
        {
            ToastManager.getInstance(context).show("请输入评论内容");
            return;
        }
        AppLogger.logEvent(context, 1942, 7708, "", "", 0, "");
        ReplyRequest request = new ReplyRequest(context);
        request.setCommentId(commentId);
        request.setMainProductId(mainProductId);
        request.setProductCategory(productCategory);
        request.setReplyContent(replyText);
        request.setProductId(productId);
        request.setToReplyId(toReplyId);
        // The top reply id is always this screen's replyId, whichever reply is being answered.
        request.setToTopReplyId(replyId);
        request.setRepliedCustId(repliedCustId);
        request.setCommentType(filterType);
        request.setAnonymous(sortType);
        // Posting shows both spinner and toast, unlike the silent floor loads.
        request.setShowLoading(true);
        request.setShowToast(true);
        request.asyncJsonRequest(new ReplySubmitCallback(this, request));
    }


    /**
     * Requests the current page of this floor; showLoading is true for the first load and false
     * for the refresh after a successful reply.
     */
    void loadReplies(boolean showLoading)
    {
        if (PatchProxy.proxy(new Object[]{showLoading ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 11190, new Class[]{boolean.class}, Void.TYPE).isSupported)
        {
            return;
        }
        CommentFloorRequest request = new CommentFloorRequest(context, String.valueOf(pageNo));
        request.setFloor(position);
        request.setReplyId(replyId);
        request.setProductId(productId);
        request.setMainProductId(mainProductId);
        request.setCommentId(commentId);
        request.setCommentType(sortType);
        request.setShowToast(false);
        request.setShowLoading(showLoading);
        request.asyncJsonRequest(new ReplyLoadCallback(this, request));
    }

    /**
     * Drops the references to the view and its context so the presenter no longer holds the
     * finished screen.
     */
    public final void detach()
    {
        view = null;
        context = null;
    }
}
