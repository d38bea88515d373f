package com.dangdang.buy2.redorder.model;

import com.dangdang.business.model.CommonCouponBean;
import com.dangdang.buy2.share.ShareInfo;

import java.util.List;

/**
 * The free-order (red order) activity of an order, as FreeOrderActivityRequest parses it: the
 * activity and its application, the share to send, the cash amounts and share counts, the texts of
 * the layer and card, and the coupons that come with it.
 */
public class RedOrderData {

    /** The activity and the user's application to it. */
    public static class Activity {
        public int activityId;
        public String activityName;
        public int activityStatus;
        public String applyId;
        public String applyStatus;
    }

    /** Coupons handed out with the activity. */
    public static class CouponsInfo {
        public String tips;
        public String subTitle;
        public String subLinkUrl;
        public List<CommonCouponBean> coupons;
    }

    public long serverTime;
    public Activity activity = new Activity();
    public ShareInfo shareInfo = new ShareInfo();
    public CouponsInfo couponsInfo;

    public String totalCash;
    public String totalShareCash;
    public String finishShareCash;
    /** Shares done so far, and shares the activity needs. */
    public int finishShareNum;
    public int activityTotalShareNum;
    public String secondLeftShareNum;
    /** Whether the pop-up layer is shown. */
    public boolean elasticLayer;
    public String headerContent;
    public String centerContent;
    /** The part of centerContent that is highlighted. */
    public String centerContentTag;
    public String footerContent;
    public String noAwardBgImage;
    public String btnContent;
    public String btnSubContent;
    public String btnShareJumpUrl;
    public String tlLeftHeader;
    /** The part of tlLeftHeader that is highlighted. */
    public String tlLeftHeaderTag;
    public String tlBtnContent;
    public String tlBtnSubContent;
    public String orderDetailPropIcon;
    public String orderDetailPropIconImg;
    public int countDownSecond;
    public String closeElasticLayerMsg;
    public String noFitCashOutConditionMsg;

    /*
     * Shown by the dialogs and the pay-result card; the activity answer does not carry them.
     */
    public int type;
    public int lastType;
    public String price;
    public String amount;
    public String imageUrl;
    public String moreShareHighlight;
    public String shareChannel;
    public String shareType;
    public int cashFlag;
    public String footerText;
    public String numberContent;
}
