/*
 * Loads one comment floor, meaning a main comment and its replies, and flattens it into a list of
 * display models. The setters must supply the ids and the floor number before request() writes
 * them into the parameter map, together with the page and a fixed page size of ten. hanler()
 * builds a stat model for the main comment, one summary model per reply and a closing text row,
 * and appends them all to the public comments list. It then posts a CommentDraft event through
 * EventBus that carries the floor number and a reply count. Rows are only ever appended, so
 * repeated responses on one instance accumulate.
 */
package com.dangdang.buy2.comment.request;

import android.content.Context;

import com.dangdang.buy2.comment.event.CommentDraft;
import com.dangdang.buy2.comment.model.BaseCommentModel;
import com.dangdang.buy2.comment.model.CommentStatModel;
import com.dangdang.buy2.comment.model.CommentSummaryModel;
import com.dangdang.buy2.comment.model.CommentTextModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommentFloorRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;

    private String commentId;

    private String productId;

    private String mainProductId;

    private String commentType;

    private String replyId;

    /**
     * Kept as the string given to the constructor and sent unchanged; nothing here advances it.
     */
    private String page;

    /**
     * Floor number from setFloor, defaulting to 0; it is copied into every row built in hanler()
     * and becomes the type of the posted event.
     */
    private int floor;
    /**
     * Filled by hanler() and never cleared here, so a reused instance keeps the rows from earlier
     * responses.
     */
    public List<BaseCommentModel> comments = new ArrayList<BaseCommentModel>();

    public CommentFloorRequest(Context context, String page) {
        super(context);
        this.page = page;
    }

    @Override
    public final void request(Map<String, String> requestParams) {
        // When a Robust patch is active for this method, PatchProxy runs the patched code and the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[]{requestParams}, this, patchRedirect, false, 11122, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(requestParams);
        requestParams.put("a", "comment-list-floor");
        requestParams.put("c", "feedlist");
        requestParams.put("reply_id", replyId);
        requestParams.put("comment_id", commentId);
        requestParams.put("comment_type", commentType);
        requestParams.put("product_id", productId);
        requestParams.put("main_product_id", mainProductId);
        requestParams.put("page", page);
        requestParams.put("page_size", "10");
    }

    @Override
    public final void hanler(JSONObject res) {
        if (PatchProxy.proxy(new Object[]{res}, this, patchRedirect, false, 11123, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(res);
        // If data is missing, no rows are added, but the event below is still posted.
        JSONObject dataJson = res.optJSONObject("data");
        // 楼（主评论）
        CommentStatModel floorComment = new CommentStatModel();
        floorComment.setStatCount(floor);
        floorComment.setStatTip(productId);
        floorComment.setStatHint(mainProductId);
        floorComment.setStatFooter(commentId);
        if (dataJson != null) {
            floorComment.setStatValue(dataJson.optString("user_name"));
            floorComment.setStatSuffix(dataJson.optString("date"));
            floorComment.setStatUnit(dataJson.optString("user_icon"));
            floorComment.setStatKey(dataJson.optString("reply"));
            floorComment.setStatLabel(dataJson.optString("is_like"));
            floorComment.setStatIcon(dataJson.optString("help_num"));
            // reply_num is stored here and later copied into every reply row as that row's
            // content.
            floorComment.setStatPrefix(dataJson.optString("reply_num"));
            floorComment.setStatNote(dataJson.optString("user_id"));
            floorComment.setStatColor(dataJson.optString("reply_id"));
            floorComment.setRating(4);
            comments.add(floorComment);
            JSONArray replyArray = dataJson.optJSONArray("reply_list");
            // Reply rows and the closing text row are added only when reply_list passes
            // isNullJSONArray; otherwise the list gains just the main row.
            if (!isNullJSONArray(replyArray)) {
                for (int i = 0; i < replyArray.length(); i++) {
                    JSONObject replyJson = replyArray.optJSONObject(i);
                    // Entries that fail isNullJSONObject are skipped. The first and last markers
                    // still use the raw index i, so if the first or last entry is skipped, no row
                    // gets that marker.
                    if (!isNullJSONObject(replyJson)) {
                        CommentSummaryModel replyList = new CommentSummaryModel();
                        replyList.setRating(5);
                        // Index 0 gets the flagged marker and index length-1 gets the visible
                        // marker; with a single reply, both land on the same row.
                        if (i == 0)
                            replyList.setSummaryFlagged();
                        if (i == replyArray.length() - 1)
                            replyList.setSummaryVisible();
                        replyList.setSummaryCount(floor);
                        replyList.setSummaryNote(productId);
                        replyList.setSummaryRemark(mainProductId);
                        replyList.setSummaryLabel(commentId);
                        replyList.setSummarySubtitle(replyJson.optString("user_name"));
                        replyList.setSummaryStatus(replyJson.optString("date"));
                        replyList.setSummaryFooter(replyJson.optString("user_icon"));
                        replyList.setSummaryTitle(replyJson.optString("reply"));
                        replyList.setSummaryDate(replyJson.optString("is_like"));
                        replyList.setSummaryDesc(replyJson.optString("help_num"));
                        replyList.setSummaryContent(floorComment.getStatPrefix());
                        replyList.setSummaryLink(replyJson.optString("reply_user_name"));
                        replyList.setSummaryBadge(replyJson.optString("reply_user_id"));
                        replyList.setSummaryAuthor(replyJson.optString("reply_id"));
                        replyList.setSummaryUrl(replyJson.optString("to_reply_id"));
                        replyList.setSummaryIcon(replyJson.optString("to_top_reply_id"));
                        replyList.setSummaryImage(replyJson.optString("user_id"));
                        replyList.setSummaryColor(replyJson.optString("is_reply"));
                        comments.add(replyList);
                    }
                }
                // Footer row with the "no more" text, added after the last reply.
                CommentTextModel lastReply = new CommentTextModel();
                lastReply.setText("- 没有更多啦 -");
                lastReply.setRating(6);
                comments.add(lastReply);
            }
        }
        // Posted on every handled response, including one where data was missing.
        CommentDraft event = new CommentDraft();
        event.content = "reply";
        event.type = floor;
        event.count = getLastComments();
        EventBus.getDefault().post(event);
    }

    /**
     * Reply count taken as the list size minus the main row and the footer, clamped at 0. For
     * example, a main row, 3 replies and a footer give size 5 and return 3; a main row alone gives
     * size 1 and returns 0.
     */
    private int getLastComments() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11124, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            if (comments.size() - 2 > 0) {
                return comments.size() - 2;
            }
            return 0;
        }
    }

    public final void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setMainProductId(String mainProductId) {
        this.mainProductId = mainProductId;
    }

    public final void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public final void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public final void setFloor(int floor) {
        this.floor = floor;
    }
}
