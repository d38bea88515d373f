/*
 * Loads the applicant's main page for one applyId and flattens the response into an ordered list
 * of typed rows in items, alongside shareInfo, applyStatusInfo and an optional popupInfo. hanler
 * first reads the top-level fields, then the share and status data, then builds the detail row
 * from applyInfo. Only after that does it add the tip, success-rank, new-customer and
 * assist-friend rows, each gated on applyStatus. This order matters because the later steps read
 * applyStatusInfo, ruleUrl, countDownTime and hasUnfinishedShares, which the earlier steps set.
 */
package com.dangdang.buy2.redorder.fission;

import android.content.Context;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.redorder.model.ApplyStatusInfo;
import com.dangdang.buy2.redorder.model.CashSuccessData;
import com.dangdang.buy2.redorder.model.RedOrderDetail;
import com.dangdang.buy2.redorder.model.RedOrderItem;
import com.dangdang.buy2.redorder.model.RedOrderNewCustItem;
import com.dangdang.buy2.redorder.model.RedOrderNoticeItem;
import com.dangdang.buy2.redorder.model.RedOrderRankItem;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主页面申请者我的免单
 */
public final class MainPageRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String applyId ;

    /**
     * Set by parseApplyInfo and then copied into the new-customer row. It stays false when the
     * response has no applyInfo.
     */
    private boolean hasUnfinishedShares;

    /**
     * One instance shared by reference with every row that carries share data, so the bitmap set
     * later by MainPageImageCallback shows up in all of them.
     */
    public ShareInfo shareInfo;

    public ApplyStatusInfo applyStatusInfo;

    /**
     * Rows in display order, told apart by the int type set on each: 0 to 2 for the detail row, 3
     * for the tip, 4 for new customers, 5 for assist friends and 6 for the success rank.
     */
    public List<RedOrderItem> items;

    /**
     * Null unless applyInfo carries a popupInfo object.
     */
    public CashSuccessData popupInfo;

    /**
     * ruleUrl, countDownTime and countDownTimeDes are only held here between hanler reading them
     * and parseApplyInfo copying them into the detail row.
     */
    private String ruleUrl;

    private String firstEnterAdvanceSuccess;

    private int countDownTime;

    private String countDownTimeDes;


    public MainPageRequest(Context context, String applyId ) {
        super(context);
        this.applyId = applyId;
        shareInfo = new ShareInfo();
        applyStatusInfo = new ApplyStatusInfo();
        items = new ArrayList<RedOrderItem>();

    }

    /**
     * Must be set before the request is sent. A null or empty value is left out of the parameters.
     */
    public void setFirstEnterAdvanceSuccess(String firstEnterAdvanceSuccess ) {

        this.firstEnterAdvanceSuccess = firstEnterAdvanceSuccess;
    }


    @Override
    public void request(Map<String, String> requestMap) {
        if (PatchProxy.proxy(new Object[]{requestMap}, this, changeQuickRedirect, false, 22251, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(requestMap);
        requestMap.put("applyId", applyId);
        if (!StringUtils.isEmpty(firstEnterAdvanceSuccess)) {
            requestMap.put("firstEnterAdvanceSuccess", firstEnterAdvanceSuccess);
        }
    }




    @Override
    public void hanler(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 22252, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(obj);

        // Nothing below runs unless the base class accepts the response, so a rejected response
        // leaves items empty and popupInfo null.
        if (checkResponse()) {

            JSONObject data = obj.optJSONObject("data");
            if (data != null) {

                ruleUrl = data.optString("ruleUrl");

                countDownTime = data.optInt("countDownTime");

                countDownTimeDes = data.optString("countDownTimeDes");


                parseShare(data);

                // Must run before the add steps, which call equals on applyStatus. optString
                // yields an empty string rather than null for a missing key, so those calls have a
                // value to test.
                parseStatusInfo(data);




                // parseApplyInfo must come before addNewCustList because it sets
                // hasUnfinishedShares. The detail row it adds is the first entry in items.
                JSONObject applyInfo = data.optJSONObject("applyInfo");

                parseApplyInfo(applyInfo);

                // Rows that follow, by status: 0 adds no tip or rank row and may add new-customer
                // and assist rows; 1 may add assist friends only; 2 adds the tip and may add
                // assist friends; 3, 4 or 5 add the tip and rank rows only.
                addFinishTip();
                addSuccessRankList();
                JSONArray newCustList = data.optJSONArray("newCustList");
                addNewCustList(newCustList);

                JSONArray assistFriendsList = data.optJSONArray("assistFriendsList");
                addAssistFriendsList(assistFriendsList);
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> requestMap) {
        return "/fission-freeorder/mainPage/applyer?";
    }


    /**
     * 解析分享内容
     */
    private void parseShare(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 22254, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data != null) {
            shareInfo.title = data.optString("shareTitle");
            shareInfo.shareBgImage = data.optString("shareBgImage");
            shareInfo.wxMiniUserName = data.optString("wxMiniUserName");
            shareInfo.wxMiniPath = data.optString("wxMiniPath");
            // The image is requested only when a URL is present. Its bitmap is written by
            // MainPageImageCallback when the loader reports completion, so shareBitmap can be
            // unset until then.
            if (!StringUtils.isEmpty(shareInfo.shareBgImage)) {
                ImageLoader.getInstance().loadCallbackOnly(mContext, shareInfo.shareBgImage, new MainPageImageCallback(this));
            }
        }
    }

    /**
     * 解析申请状态信息
     */
    private void parseStatusInfo(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 22255, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data != null) {
            applyStatusInfo.applyId = data.optString("applyId");
            applyStatusInfo.applyStatus = data.optString("applyStatus");
            applyStatusInfo.applyStatusDesc = data.optString("applyStatusDesc");
        }
    }

    /**
     * 解析活动信息
     */
    private void parseApplyInfo(JSONObject applyInfo) {
        if (PatchProxy.proxy(new Object[]{applyInfo}, this, changeQuickRedirect, false, 22253, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (applyInfo != null) {
            /**
             * 根据 applyStatusInfo 判断状态, 组装 RedOrderDetail
             */
            RedOrderDetail item = new RedOrderDetail();
            // These three values were read in hanler before this call. Calling parseApplyInfo
            // earlier would leave them at their defaults.
            item.ruleUrl = ruleUrl;
            item.countDownTime = countDownTime;
            item.countDownTimeDes = countDownTimeDes;
            item.finishShareNum = applyInfo.optInt("finishShareNum");
            item.totalShareNum = applyInfo.optInt("totalShareNum");
            // For example, 2 of 5 shares done gives true, while 5 of 5, or both counts missing and
            // read as 0, gives false.
            hasUnfinishedShares = item.finishShareNum < item.totalShareNum;
            item.hasUnfinishedShares = hasUnfinishedShares;
            item.maxCash = applyInfo.optString("maxCash");
            item.maxCashDesc = applyInfo.optString("maxCashDesc");
            item.unFinishCash = applyInfo.optString("unFinishCash");
            item.unFinishCashDesc = applyInfo.optString("unFinishCashDesc");
            item.finishCash = applyInfo.optString("finishCash");
            item.finishCashDesc = applyInfo.optString("finishCashDesc");
            // The ratio of finishCash to maxCash as parsed by NumberParser, with 1 as the divisor
            // when parseFloatOrDefault falls back. For example, finishCash 3.5 and maxCash 10 give
            // 0.35.
            item.finishRatio = NumberParser.parseFloat(item.finishCash) / NumberParser.parseFloatOrDefault(item.maxCash, 1f);
            item.topTitle = applyInfo.optString("topTitle");
            item.midTitle1 = applyInfo.optString("midTitle1");
            item.midTitle2 = applyInfo.optString("midTitle2");
            item.midBtnTitle = applyInfo.optString("midBtnTitle");
            item.midBtnUrl = applyInfo.optString("midBtnUrl");
            item.leftBtnTitle = applyInfo.optString("leftBtnTitle");
            item.leftBtnUrl = applyInfo.optString("leftBtnUrl");
            item.rightBtnTitle = applyInfo.optString("rightBtnTitle");
            item.rightBtnUrl = applyInfo.optString("rightBtnUrl");
            // Both are references to the request's own objects, so later changes to them, such as
            // the loaded bitmap, are seen through this row.
            item.shareInfo = shareInfo;
            item.applyStatus = applyStatusInfo;

            // A status outside 0 to 5 matches no branch, so type keeps whatever RedOrderDetail
            // gives it by default.
            if ("0".equals(applyStatusInfo.applyStatus)) {
                item.type = 0;
            } else if ("5".equals(applyStatusInfo.applyStatus) || "3".equals(applyStatusInfo.applyStatus) || "4".equals(applyStatusInfo.applyStatus)) {
                item.type = 1;
            } else if ("1".equals(applyStatusInfo.applyStatus) || "2".equals(applyStatusInfo.applyStatus)) {
                item.type = 2;
            }
            items.add(item);

            JSONObject popupInfoObj = applyInfo.optJSONObject("popupInfo");
            parsePopupInfo(popupInfoObj);
        }
    }

    /**
     * 解析弹层信息
     */
    private void parsePopupInfo(JSONObject popupInfoObj) {
        if (PatchProxy.proxy(new Object[]{popupInfoObj}, this, changeQuickRedirect, false, 22256, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (popupInfoObj != null) {
            // An existing popup object is reused and its fields are overwritten.
            if (popupInfo == null) {
                popupInfo = new CashSuccessData();
            }
            popupInfo.popupTitle = popupInfoObj.optString("popupTitle");
            popupInfo.finishCash = popupInfoObj.optString("finishCash");
            popupInfo.popupDesc = popupInfoObj.optString("popupDesc");
            popupInfo.leftBtnTitle = popupInfoObj.optString("leftBtnTitle");
            popupInfo.leftBtnUrl = popupInfoObj.optString("leftBtnUrl");
            popupInfo.rightBtnTitle = popupInfoObj.optString("rightBtnTitle");
            popupInfo.rightBtnUrl = popupInfoObj.optString("rightBtnUrl");
        }

    }

    /**
     * 拼接完成金额提示
     */
    private void addFinishTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22259, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The tip row is a marker of type 3 with no data of its own. It is added even when
        // applyInfo was absent and no detail row exists.
        if (applyStatusInfo.applyStatus.equals("2") || applyStatusInfo.applyStatus.equals("3") || applyStatusInfo.applyStatus.equals("4") || applyStatusInfo.applyStatus.equals("5")) {
            RedOrderNoticeItem tipItem = new RedOrderNoticeItem();
            tipItem.type = 3;
            items.add(tipItem);
        }
    }

    /**
     * 拼接成功排行榜
     */
    private void addSuccessRankList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22260, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A data-free marker row of type 6, placed after the tip row.
        if (applyStatusInfo.applyStatus.equals("3") || applyStatusInfo.applyStatus.equals("4") || applyStatusInfo.applyStatus.equals("5")) {
            RedOrderRankItem rankItem = new RedOrderRankItem();
            rankItem.type = 6;
            items.add(rankItem);
        }
    }

    /**
     * 拼接新用户下单
     */
    private void addNewCustList(JSONArray newCustList) {
        if (PatchProxy.proxy(new Object[]{newCustList}, this, changeQuickRedirect, false, 22257, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only status 0 shows new customers. A missing or empty list adds no row.
        if (applyStatusInfo != null && "0".equals(applyStatusInfo.applyStatus)) {
            if (newCustList != null && newCustList.length() > 0) {
                RedOrderNewCustItem item = new RedOrderNewCustItem();
                item.type = 4;
                item.shareInfo = shareInfo;
                item.hasUnfinishedShares = hasUnfinishedShares;
                item.applyStatus = applyStatusInfo;
                for (int i = 0; i < newCustList.length(); i++) {
                    JSONObject object = newCustList.optJSONObject(i);
                    if (object != null) {
                        RedOrderNewCustItem.NewCustomer customer = new RedOrderNewCustItem.NewCustomer();
                        // NewCustomer reads its own fields. Null array entries are skipped, so
                        // customers can be shorter than the array.
                        customer.parseJson(object);
                        item.customers.add(customer);
                    }
                }
                items.add(item);
            }
        }
    }

    /**
     * 拼接助力好友
     */
    private void addAssistFriendsList(JSONArray assistFriendsList) {
        if (PatchProxy.proxy(new Object[]{assistFriendsList}, this, changeQuickRedirect, false, 22258, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (applyStatusInfo != null && ("0".equals(applyStatusInfo.applyStatus) || "1".equals(applyStatusInfo.applyStatus) || "2".equals(applyStatusInfo.applyStatus))) {
            // A missing or empty list adds no row, even for a matching status.
            if (assistFriendsList != null && assistFriendsList.length() > 0) {
                RedOrderRankItem item = new RedOrderRankItem();
                item.type = 5;

                for (int i = 0; i < assistFriendsList.length(); i++) {
                    JSONObject jsonObject = assistFriendsList.optJSONObject(i);
                    if (jsonObject != null) {
                        RedOrderRankItem.RankUser rankUser = new RedOrderRankItem.RankUser();
                        rankUser.avatarUrl = jsonObject.optString("photoUrl");
                        rankUser.name = jsonObject.optString("userName");
                        rankUser.amount = jsonObject.optString("assistAmount");
                        rankUser.time = jsonObject.optString("assistTime");
                        item.users.add(rankUser);
                    }
                }
                // Six or more friends get an extra RankUser of type 1 after them, the same
                // trailing marker RankListRequest adds. For example, 6 friends give 7 entries and
                // 5 friends give 5.
                if (item.users.size() >= 6) {
                    RedOrderRankItem.RankUser rankUser = new RedOrderRankItem.RankUser();
                    rankUser.type = 1;
                    item.users.add(rankUser);
                }
                items.add(item);
            }
        }
    }

}
