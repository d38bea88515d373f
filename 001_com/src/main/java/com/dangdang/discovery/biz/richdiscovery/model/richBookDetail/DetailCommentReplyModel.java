/*
 * Parses one reply to a comment, including its nested replies, into a floor model with view type
 * 8. Scalar fields come straight from same-named keys, and certification data is read from the
 * same object. Each element of "replyList" is parsed recursively into a new
 * DetailCommentReplyModel, so a reply tree of any depth becomes a tree of these models.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richBookDetail;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetailCommentReplyModel  extends BaseDetailFloorModel implements ResponseParser<JSONObject> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String replyId;           //	回复id
    public String toTopReplyId;    //	顶层回复id
    public String replierName;        //	回复者名称
    public String replierId; 		//回复人Id
    public String replierHeadPic;        //	回复者头像url
    public String replyTime;         //	回复时间
    public String replyContent;      //	回复的内容
    public int    likeCount;         //	点赞数
    public boolean    isLike;            //	我是否点赞
    public String toReplyId;       //	楼层回复id
    public boolean hasMoreReply;    //	是否有更多回复
    public String moreReplyJumpUrl;//	跳转地址
    public String replyCount;//	回复数目
    public String productId;//	商品Id
    public String commentId;//	点评Id
    public String mainProductId;//	商品Id
    public  String userJumpUrl;
    public CertifiedInfoModel certifiedModel; // 认证数据

    public List<DetailCommentReplyModel> replyList;

    @Override
    public void parser(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32656, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // This is set before the null check, so even a null object yields view type 8, and nested
        // replies get it too through the recursive call.
        viewType = 8;
        if (null != jsonObject) {
            replyId = jsonObject.optString("replyId");
            toTopReplyId = jsonObject.optString("toTopReplyId");
            replierName = jsonObject.optString("replierName");
            replierId = jsonObject.optString("replierId");
            replierHeadPic = jsonObject.optString("replierHeadPic");
            replyTime = jsonObject.optString("replyTime");
            replyContent = jsonObject.optString("replyContent");
            // A missing "likeCount" gives 0, and a missing "isLike" gives false.
            likeCount = jsonObject.optInt("likeCount");
            isLike = jsonObject.optBoolean("isLike");
            toReplyId = jsonObject.optString("toReplyId");
            hasMoreReply = jsonObject.optBoolean("hasMoreReply");
            moreReplyJumpUrl = jsonObject.optString("moreReplyJumpUrl");
            moreReplyJumpUrl = jsonObject.optString("moreReplyJumpUrl");
            replyCount = jsonObject.optString("replyCount");
            productId = jsonObject.optString("productId");
            mainProductId = jsonObject.optString("mainProductId");//	商品Id
            commentId = jsonObject.optString("commentId");
            userJumpUrl = jsonObject.optString("userJumpUrl");
            certifiedModel = new CertifiedInfoModel();
            certifiedModel.parser(jsonObject);

                // replyList stays null when the key is absent or the array is empty, and in those
                // cases it keeps any list from an earlier call.
                JSONArray replyListsJson = jsonObject.optJSONArray("replyList");
                if (null != replyListsJson && replyListsJson.length() > 0) {
                    replyList = new ArrayList<DetailCommentReplyModel>();
                    for (int i = 0; i < replyListsJson.length(); i++) {
                        // An element that is not an object yields null here; the child then parses
                        // null, keeps only view type 8 and is still added.
                        JSONObject replyJsonItem = replyListsJson.optJSONObject(i);
                        DetailCommentReplyModel replyModel = new DetailCommentReplyModel();
                        replyModel.parser(replyJsonItem);
                        replyList.add(replyModel);
                    }
                }
        }
    }
}
