/*
 * A single click handler is shared by the views of a PublishBookDetailActivity and dispatches on
 * the view id. Depending on the id, it opens profile, pre-read or price-discussion links through
 * UrlDispatcher, starts reply and like actions, or toggles following the author or the book. Some
 * branches log an AppLogger event first, and the author-follow and discussion branches open the
 * login link instead when no user is logged in. Every click is wrapped in NBSActionInstrumentation
 * enter and exit calls and reported to SensorsDataAutoTrackHelper, whether or not PatchProxy
 * handles it.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.model.PublishBookCommentList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PublishBookClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;

    PublishBookClickListener(PublishBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Enter is paired with onClickEventExit on both exit paths below, including the one taken
        // when PatchProxy handles the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6094, new Class[]{View.class}, Void.TYPE).isSupported) {
            switch (v.getId()) {
                case R.id.iv_publish_book_header:
                case R.id.tv_publish_book_author:
                    // The header image and the author name both open the author's community page,
                    // built from bookInfo.customerId.
                    UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "mycommunity://cust_id=" + this.activity.bookInfo.customerId).execute();
                    break;
                case R.id.ll_publish_book_comment:
                    AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 6984, "", "", 0, "");
                    // Before the reply dialog opens, the view gets two tags: the current user's id
                    // as its plain tag, and an empty string under the key Integer.MAX_VALUE. These
                    // replace any tags left by an earlier click.
                    v.setTag(DataHelper.getCostomId(this.activity.mContext));
                    v.setTag(Integer.MAX_VALUE, "");
                    PublishBookDetailActivity.showReplyDialog(this.activity, v);
                    break;
                case R.id.tv_like_reply:
                    // The like view's tag must hold a ReplyListEntity. Any other tag makes this
                    // cast throw ClassCastException.
                    PublishBookDetailActivity.likeReply(this.activity, v, (PublishBookCommentList.ReplyListEntity) v.getTag());
                    break;
                case R.id.tv_publish_book_focus:
                    // Following needs a logged-in user; without one, only the login link opens and
                    // no event is logged.
                    if (!DataHelper.isUserLoggedIn(this.activity.mContext)) {
                        UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "login://").execute();
                        break;
                    } else if (this.activity.bookInfo.isFocus.equals("1")) {
                        AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 6910, "", "", 0, "floor=取消关注");
                        PublishBookDetailActivity.showUnfocusAuthorDialog(this.activity);
                        break;
                    } else {
                        AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 6910, "", "", 0, "floor=关注");
                        PublishBookDetailActivity.toggleFocusAuthor(this.activity);
                        break;
                    }
                case R.id.tv_publish_book_focus_book:
                    PublishBookDetailActivity.onFocusBookClick(this.activity);
                    break;
                case R.id.tv_publish_book_read:
                    UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "writebookpreread://bookid=" + this.activity.bookId).execute();
                    break;
                case R.id.tv_publish_book_talk:
                    // Opening a price discussion also needs a login. The link carries the author's
                    // customerId and writerName.
                    if (!DataHelper.isUserLoggedIn(this.activity.mContext)) {
                        UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "login://").execute();
                        break;
                    } else {
                        UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "discussprice://tocustid=" + this.activity.bookInfo.customerId + "&tocustname=" + this.activity.bookInfo.writerName).execute();
                        break;
                    }
                case R.id.tv_reply_content:
                case R.id.tv_write_reply:
                    // The reply and write-reply views open the reply dialog directly, without the
                    // tags the comment entry sets first.
                    PublishBookDetailActivity.showReplyDialog(this.activity, v);
                    break;
            }
            // On the normal path the click is closed and reported, then the method returns so that
            // the exit and report below do not run a second time.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
