/*
 * Single click handler for the book comment detail page, which dispatches on the clicked view's
 * id. Some branches call the activity's access$ methods directly. Others build route URLs for
 * UrlDispatcher through openReviewDetail or openCustomerCommunity. Data comes either from the
 * activity's commentInfo, requestParams and isLongComment, or from the ProductComment or reply
 * entity stored in the view's tags. The casts therefore require the binding code to tag those
 * views with the matching types.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.MyInfoPopupWindow;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BookCommentList;
import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookCommentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentDetailActivity activity;

    BookCommentClickListener(BookCommentDetailActivity arg1) {
        super();
        this.activity = arg1;
    }

    @Override
    public final void onClick(View view) {
        // Enter and exit instrumentation stay paired: both the early return and the normal end of
        // the method call onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2418, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String advertString;
        switch(view.getId()) {
            case R.id.btn_publish_comment:
            case R.id.tv_reply_content:
            case R.id.tv_write_reply: {
                BookCommentDetailActivity.access$17400(this.activity, view);
                break;
            }
            case R.id.etv_detail_bottom_comment: {
                // The tag holds the ProductComment; passing true puts toreply=1 into the review
                // detail route.
                this.openReviewDetail((ProductComment)view.getTag(), true);
                break;
            }
            case R.id.etv_detail_bottom_up: {
                DebugLog.logEventDetailed(this.activity.mContext, this.activity.getPageID(), 6985, "", "", 0, "floor=本书其他评论");
                // The position is read from the tag stored under key 0x7FFFFFFF, which is separate
                // from the comment in the default tag. It is passed on as an Integer, unchanged.
                Integer position = (Integer)view.getTag(0x7FFFFFFF);
                BookCommentDetailActivity.access$17800(this.activity, view, this.activity.isLongComment, (ProductComment)view.getTag(), position);
                break;
            }
            case R.id.ic_detail_info_more: {
                // A second PatchProxy check with its own id can take over just this branch; if it
                // does, the switch simply breaks.
                if(!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2420, new Class[]{View.class}, Void.TYPE).isSupported) {
                    if(this.activity.commentInfo == null) {
                        break;
                    }
                    // The popup opens in author mode for every long comment, and for a short
                    // comment whose is_editable is 1.
                    boolean isAuthor = this.activity.isLongComment || this.activity.commentInfo.is_editable == 1;

                    this.activity.colorSizeFragment = new MyInfoPopupWindow(this.activity.mContext, this.activity.requestParams.getCustId(), isAuthor);
                    int[] array = new int[2];
                    view.getLocationInWindow(array);

                    // Gravity 0 places the popup by window offsets: x is the screen width minus
                    // dipToPx(100). y is the icon's top, which getLocationInWindow writes into
                    // array[1], plus the icon's height, so the popup sits just below the icon.
                    this.activity.colorSizeFragment.showAtLocation(view, 0, CommonUtils.getScreenWidth(this.activity.mContext) - DimensionUtil.dipToPx(this.activity.mContext, 100.0f)
                                                                            , array[1] + view.getHeight());
                    // The listener is attached after showing. Menu taps go to
                    // BookCommentActionCallback, which reaches the activity through this listener.
                    this.activity.colorSizeFragment.setListener(new BookCommentActionCallback(this));
                    break;
                }
                break;
            }
            case R.id.iv_add_focus: {
                if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2421, new Class[0], Void.TYPE).isSupported) {
                    if(this.activity.commentInfo == null) {
                        break;
                    }

                    // An is_follow of 1 selects one activity method, and any other value selects
                    // the other. Nothing happens before commentInfo has loaded.
                    if(this.activity.commentInfo.getIs_follow() == 1) {
                        BookCommentDetailActivity.access$21400(this.activity);
                    }
                    else {
                        BookCommentDetailActivity.access$25000(this.activity);
                    }
                }
                break;
            }
            case R.id.iv_header:
            case R.id.tv_name: {
                // Header and name taps open the author's community page unless the comment is
                // anonymous. The custId comes from requestParams, so the tap does nothing while
                // requestParams is null.
                if(this.activity.commentInfo != null && "1".equals(this.activity.commentInfo.getIs_anonymous())) {
                    break;
                }
                if(this.activity.requestParams == null) {
                    break;
                }
                this.openCustomerCommunity(this.activity.requestParams.getCustId(), "");
                break;
            }
            case R.id.ll_detail_bottom_comment: {
                // The cast requires recyclerView to use a LinearLayoutManager; replyStartPosition
                // is passed along with it.
                BookCommentDetailActivity.access$18200(this.activity, (LinearLayoutManager)this.activity.recyclerView.getLayoutManager(), this.activity.replyStartPosition);
                break;
            }
            case R.id.ll_detail_bottom_up:
            case R.id.ll_id_like: {
                // Both of these like views act on the page's own commentInfo. By contrast,
                // etv_detail_bottom_up acts on a tagged list comment and its position.
                BookCommentDetailActivity.access$17700(this.activity, view, this.activity.isLongComment, this.activity.commentInfo);
                break;
            }
            case R.id.product_component_comment_text: {
                this.openReviewDetail((ProductComment)view.getTag(), false);
                break;
            }
            case R.id.riv_comment_user: {
                // Avatar views keep their comment under tag key 0x7FFFFFFF, while
                // tv_comment_username and tv_user_desc use the default tag. All three skip null
                // comments and those whose is_anonymous is "1".
                ProductComment comment = (ProductComment)view.getTag(0x7FFFFFFF);
                if(comment == null) break;
                if("1".equals(comment.is_anonymous)) break;
                this.openCustomerCommunity(comment.cust_id, "floor=本书其他评论");
                break;
            }
            case R.id.tv_center: {
                // replyPage is incremented before the activity method runs, so that call sees the
                // new value; for example, 1 becomes 2.
                ++this.activity.replyPage;
                BookCommentDetailActivity.access$18800(this.activity);
                break;
            }
            case R.id.tv_comment_username: {
                ProductComment comment = (ProductComment)view.getTag();
                if(comment == null) break;
                if("1".equals(comment.is_anonymous)) break;
                this.openCustomerCommunity(comment.cust_id, "floor=本书其他评论");
                break;
            }
            case R.id.tv_floor_title_right: {
                advertString = view.getTag().toString();
                String floor = "floor=本书其他评论";
                if(advertString.equals("faxianfeed://")) {
                    floor = "floor=大家在看";
                }
                UrlDispatcher.getInstance().route(this.activity.mContext, advertString).setFloor(floor).navigate();
                break;
            }
            case R.id.tv_like_reply: {
                BookCommentDetailActivity.access$17600(this.activity, view, (BookCommentList.ReplyListEntity)view.getTag());
                break;
            }
            case R.id.tv_user_desc: {
                ProductComment comment = (ProductComment)view.getTag();
                if(comment == null) break;
                if("1".equals(comment.is_anonymous)) break;
                this.openCustomerCommunity(comment.cust_id, "floor=本书其他评论");
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void openReviewDetail(ProductComment comment, boolean toReply) {
        if(PatchProxy.proxy(new Object[]{comment, Byte.valueOf(toReply ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 2419, new Class[]{ProductComment.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if(comment == null) {
            return;
        }
        StringBuilder buffer = new StringBuilder("reviewdetail://pid=");
        buffer.append(comment.product_id);
        buffer.append("&mpid=");
        buffer.append(comment.main_product_id);
        buffer.append("&orderid=");
        buffer.append(comment.order_id);
        buffer.append("&cpath=");
        buffer.append(comment.category_path);
        buffer.append("&custid=");
        buffer.append(comment.cust_id);
        buffer.append("&toreply=");
        buffer.append(toReply ? "1" : "0");
        buffer.append("&islong=");
        buffer.append(this.activity.isLongComment ? "1" : "0");
        buffer.append("&commentid=");
        buffer.append(comment.comment_id);

        UrlDispatcher.getInstance().route(this.activity.mContext, buffer.toString()).setFloor("floor=本书其他评论").navigate();
    }

    private void openCustomerCommunity(String custId, String floor) {
        if(PatchProxy.proxy(new Object[]{custId, floor}, this, changeQuickRedirect, false, 2422, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().route(this.activity.mContext, "mycommunity://cust_id=" + custId).setFloor(floor).navigate();
    }
}
