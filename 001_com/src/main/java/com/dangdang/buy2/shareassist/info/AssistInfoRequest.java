/*
 * Fetches share-assist activity data for one applyId and parses it into public fields that callers
 * read after the response. request adds applyId and the product image size to the parameters, and
 * getGatewayUrl names the endpoint. hanler parses only after the base check passes and the status
 * is SUCCESS. It builds a fresh ShareAssistItem and hands the assist users, coupons and past
 * winners to three private helpers. The two share bitmaps are not set by hanler; they are written
 * by ShareSmallImageTarget and ShareImageTarget when their loads complete. Each method first asks
 * PatchProxy, and a supported patch replaces the whole body.
 */
package com.dangdang.buy2.shareassist.info;

import android.content.Context;
import android.graphics.Bitmap;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.shareassist.model.ShareAssistCouponItem;
import com.dangdang.buy2.shareassist.model.ShareAssistInfo;
import com.dangdang.buy2.shareassist.model.ShareAssistItem;
import com.dangdang.buy2.shareassist.model.ShareAssistUser;
import com.dangdang.buy2.shareassist.model.ShareAssistWinner;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AssistInfoRequest extends ApiRequest
{
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Raw value of "lotteriedProposerIsFirstVisit"; optInt gives 0 when the key is absent.
     */
    public int              proposerFirstVisit;

    /**
     * Raw "lotteryHit" value, 0 when missing.
     */
    public int              lotteryHit;

    /**
     * Set only when the response has a lotteryRewardInfo object; otherwise it keeps its earlier
     * value, null before any such response.
     */
    public String           cheeseValue;

    /**
     * Created in the constructor, so it is never null; hanler fills the title and mini-program
     * fields in place.
     */
    public ShareContent     shareData;

    /**
     * Null until a SUCCESS response with a data object; each such response replaces it with a new
     * instance.
     */
    public ShareAssistItem  assistData;

    /**
     * Written by ShareSmallImageTarget once its load completes.
     */
    public Bitmap           shareSmallBitmap;

    /**
     * Written by ShareImageTarget once its load completes.
     */
    public Bitmap           shareBitmap;

    // 活动编码
    private String          applyId;

    /**
     * applyId is used twice: as a request parameter and as the suffix of shareData.wxMiniPath.
     */
    public AssistInfoRequest(Context context, String applyId)
    {
        super(context);
        shareData = new ShareContent();
        this.applyId = applyId;
    }

    /**
     * 设置请求参数
     */
    @Override
    public final void request(Map<String, String> params)
    {
        // The base parameters are added first, so the two puts below win over any same keys the
        // base call adds.
        if (!PatchProxy.proxy(new Object[] { params }, this, quickRedirect, false, 19233, new Class[] { Map.class }, Void.TYPE).isSupported)
        {
            super.request(params);
            // 活动编码
            params.put("applyId", applyId);
            // 商品图片尺寸
            params.put("productImageSize", "h");
        }
    }

    /**
     * 解析 response
     * 
     * @param response: json 对象
     */
    @Override
    public final void hanler(JSONObject response)
    {
        // A supported patch has already handled the response, so none of the parsing below runs.
        if (PatchProxy.proxy(new Object[] { response }, this, quickRedirect, false, 19234, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
        {
            return;
        }
        super.hanler(response);

        // If either the base check or the SUCCESS status fails, no field changes.
        if (checkResponse())
        {
            if ("SUCCESS".equals(response.optString("status")))
            {
                // 数据
                JSONObject root = response.optJSONObject("data");
                // Without a data object, assistData keeps its prior value.
                if (root != null)
                {
                    // 活动数据
                    assistData = new ShareAssistItem();
                    // 活动信息
                    assistData.info = new ShareAssistInfo();
                    // 活动类型
                    assistData.type = 0;
                    // 申请人数据
                    JSONObject applyUserInfo = root.optJSONObject("applyUserInfo");
                    // If applyUserInfo is missing, the applicant name and photo stay at the
                    // ShareAssistInfo defaults.
                    if (applyUserInfo != null)
                    {
                        // 申请人头像地址
                        assistData.info.applyUserPhotoUrl = applyUserInfo.optString("photoUrl");
                        // 申请人名称
                        assistData.info.applyUserName = applyUserInfo.optString("userName");
                    }
                    // 活动商品id
                    assistData.info.productId = root.optString("productId");
                    // 活动商品名称
                    assistData.info.productName = root.optString("productName");
                    // 活动商品图片地址
                    assistData.info.productImgUrl = root.optString("productImgUrl");
                    // 助力人数
                    assistData.info.assistNum = root.optInt("assistNum");
                    // 剩余助力人数
                    assistData.info.assistLeftNum = root.optInt("assistLeftNum");
                    // 助力人列表
                    JSONArray assistUserList = root.optJSONArray("assistUserList");
                    // Must come after assistLeftNum is read, because the helper pads the list with
                    // that many placeholders.
                    handleAssistInfo(assistUserList);
                    // 抽奖奖励数据
                    JSONObject lotteryRewardInfo = root.optJSONObject("lotteryRewardInfo");
                    // Coupons, rewardType and cheeseValue are updated only when this object
                    // exists.
                    if (lotteryRewardInfo != null)
                    {
                        // 奖励类型
                        assistData.info.rewardType = lotteryRewardInfo.optInt("rewardType");
                        // 喵币金额
                        cheeseValue = lotteryRewardInfo.optString("cheeseValue");
                        // 优惠券列表
                        JSONArray couponInfoList = lotteryRewardInfo.optJSONArray("couponInfoList");
                        handleCouponData(couponInfoList);
                    }
                    // 抽奖剩余秒数
                    assistData.info.lotteryLeftSeconds = root.optInt("lotteryLeftSeconds");
                    // 中奖结果
                    lotteryHit = root.optInt("lotteryHit");
                    // 申请状态
                    assistData.info.applyStatus = root.optInt("applyStatus");
                    // 领取奖品的申请人是不是首次访问分享链接
                    proposerFirstVisit = root.optInt("lotteriedProposerIsFirstVisit");
                    // 设置活动文案
                    assistData.info.assistPageMiddleDesc = root.optString("assistPageMiddleDesc");
                    // 设置活动规则
                    String activityRule = root.optString("activityRule");
                    if (!CommonUtils.isEmptyString(activityRule))
                    {
                        // Each "$" becomes a line break, e.g. "rule one$rule two" is shown on two
                        // lines.
                        if (activityRule.contains("$"))
                        {
                            assistData.info.activityRule = activityRule.replace("$", "\n");
                        }
                        else
                        {
                            assistData.info.activityRule = activityRule;
                        }
                    }
                    // 往期中奖列表
                    JSONArray pastRewardList = root.optJSONArray("pastRewardInfos");
                    handleRewardInfo(pastRewardList);
                    // 分享标题
                    shareData.title = root.optString("shareTitle");
                    // 分享小icon
                    ImageLoader.getInstance().loadWithCallback(mContext, root.optString("shareSmallImage"), new ShareSmallImageTarget(this));
                    // 分享大图标
                    ImageLoader.getInstance().loadWithCallback(mContext, root.optString("shareImage"), new ShareImageTarget(this));
                    // 小程序原始id
                    shareData.wxMiniUserName = root.optString("wxMiniUserName");
                    // 小程序path
                    shareData.wxMiniPath = root.optString("wxMiniPath");
                    // 小程序path拼接applyId
                    if (!CommonUtils.isEmptyString(shareData.wxMiniPath))
                    {
                        // applyId is appended with no separator, e.g. "pages/a?id=" plus "123"
                        // gives "pages/a?id=123"; an empty path stays empty.
                        shareData.wxMiniPath = shareData.wxMiniPath + applyId;
                    }
                }
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params)
    {
        // Fixed endpoint; the params map is not used to build it.
        return "/freepay/activity/getAssistInfo?";
    }

    @Override
    public final String getMockUrl()
    {
        // Path used instead of the gateway when mock data is requested.
        return "/share/assist";
    }

    /**
     * Rebuilds assistUsers: clears it, appends one ShareAssistUser per JSON object in the array,
     * then appends assistLeftNum empty placeholders; zero or a negative count adds none.
     */
    private void handleAssistInfo(JSONArray assistUserList)
    {
        if (!PatchProxy.proxy(new Object[] { assistUserList }, this, quickRedirect, false, 19235, new Class[] { JSONArray.class }, Void.TYPE).isSupported)
        {
            // Clearing first means the list holds only this response's entries, not leftovers from
            // an earlier parse.
            assistData.info.assistUsers.clear();
            if (assistUserList != null && assistUserList.length() > 0
                    && assistData.info != null)
            {
                // 处理已经助力用户信息
                for (int j = 0; j < assistUserList.length(); j++)
                {
                    JSONObject assistUser = assistUserList.optJSONObject(j);
                    // Non-object entries are skipped, so list positions can differ from JSON
                    // positions.
                    if (assistUser != null)
                    {
                        // 助力用户
                        ShareAssistUser shareAssistUser = new ShareAssistUser();
                        // 头像
                        shareAssistUser.photoUrl = assistUser.optString("photoUrl");
                        // 姓名
                        shareAssistUser.userName = assistUser.optString("userName");
                        // 添加到页面数据列表
                        assistData.info.assistUsers.add(shareAssistUser);
                    }
                }
            }
            // 处理待助力人数(根据待助力人数动态添加待助力用户数据)
            for (int k = 0; k < assistData.info.assistLeftNum; k++)
            {
                // Placeholders follow the real users, e.g. 2 helpers and assistLeftNum 3 give 5
                // entries, with the last 3 from createEmpty().
                assistData.info.assistUsers.add(ShareAssistUser.createEmpty());
            }
        }
    }

    /**
     * 处理优惠券信息
     */
    private void handleCouponData(JSONArray couponInfoList)
    {
        // The coupon list is cleared only when the array has entries; a missing or empty
        // couponInfoList leaves earlier coupons in place.
        if (!PatchProxy.proxy(new Object[] { couponInfoList }, this, quickRedirect, false, 19236, new Class[] { JSONArray.class }, Void.TYPE).isSupported)
        {
            if (couponInfoList != null && couponInfoList.length() > 0
                    && assistData.info != null)
            {
                assistData.info.coupons.clear();
                for (int j = 0; j < couponInfoList.length(); j++)
                {
                    JSONObject coupon = couponInfoList.optJSONObject(j);
                    // Null entries are skipped rather than added as blank coupons.
                    if (coupon != null)
                    {
                        // 优惠券
                        ShareAssistCouponItem shareAssistCouponItem = new ShareAssistCouponItem();
                        // 面值数量;
                        shareAssistCouponItem.faceValue = coupon.optString("faceValue");
                        // 面值单位
                        shareAssistCouponItem.faceValueUnit = coupon.optString("faceValueUnit");
                        // 使用条件
                        shareAssistCouponItem.threshold = coupon.optString("threshold");
                        // 标题
                        shareAssistCouponItem.description = coupon.optString("description");
                        // 提示语
                        shareAssistCouponItem.couponTerm = coupon.optString("couponTerm");
                        // 优惠券申请id
                        shareAssistCouponItem.applyId = coupon.optInt("applyId");
                        // 优惠券类型
                        shareAssistCouponItem.couponType = coupon.optInt("couponType");
                        // 优惠券可用商品url
                        shareAssistCouponItem.appProductUrl = coupon.optString("appProductUrl");
                        // 添加到页面数据列表
                        assistData.info.coupons.add(shareAssistCouponItem);
                    }
                }
            }

        }
    }

    /**
     * 处理中奖用户数据
     */
    private void handleRewardInfo(JSONArray pastRewardList)
    {
        // Packs the flat string array into ShareAssistWinner rows of three and appends them to
        // pastRewards, which is not cleared here.
        if (!PatchProxy.proxy(new Object[] { pastRewardList }, this, quickRedirect, false, 19237, new Class[] { JSONArray.class }, Void.TYPE).isSupported)
        {
            if (pastRewardList != null && pastRewardList.length() > 0
                    && assistData.info != null)
            {
                // 待拼接用户信息，每三条一组
                ShareAssistWinner shareAssistWinners = null;
                for (int j = 0; j < pastRewardList.length(); j++)
                {
                    // Position within a row of three, e.g. 7 strings give rows (0,1,2), (3,4,5)
                    // and (6), with only first set in the last row.
                    int roundCount = j % 3;
                    if (roundCount == 0)
                    {
                        // 同步数据到页面数据实体类
                        shareAssistWinners = new ShareAssistWinner();
                        shareAssistWinners.first = pastRewardList.optString(j);
                        // The row is added as soon as it is created, so a partly filled last row
                        // is still listed.
                        assistData.info.pastRewards.add(shareAssistWinners);
                    }
                    else if (roundCount == 1)
                    {
                        // Never null here: a remainder of 1 always follows a remainder of 0 in the
                        // same loop, which created the row.
                        shareAssistWinners.second = pastRewardList.optString(j);
                    }
                    else
                    {
                        shareAssistWinners.third = pastRewardList.optString(j);
                    }
                }
            }
        }
    }
}
