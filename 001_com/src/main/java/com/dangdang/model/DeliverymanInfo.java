/*
 * Plain holder for one delivery person's display data: contact details, site, delivery count,
 * three satisfaction scores, an impression text and star-grouped labels. The getters and setters
 * only read and write fields, with no checks or conversions. DeliverymanEntity.transform() fills
 * the dealer id, count and scores from parsed strings, so a dealer id of -1 means its source
 * string was empty, while 0 means it was never set.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DeliverymanInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mDeliverymanTel;            // 配送员电话
    private String mDeliverymanName;           // 配送员name
    private String mDeliverymanPic;            // 配送员图标
    private String mDeliverymanId;             // 配送员云id
    /**
     * Defaults to 0; DeliverymanEntity sets -1 here when its string id is empty.
     */
    private long mDeliveryDealerId;          // 配送员id
    private String mDeliverymanSite;           // 配送站点
    /**
     * Defaults to 0 and also stays 0 when the source count string is empty.
     */
    private int mDeliveryCount;              // 配送次数
    /**
     * The score fields default to 0, which is also what an empty source string maps to, so a 0
     * score cannot tell a missing value from a real zero.
     */
    private int mPackSatisfaction;           // 商品包装满意度
    private int mSpeedSatisfaction;          // 配送速度满意度
    private int mDeliverymanSatisfaction;    // 配送员服务满意度
    private String mImpressionMark;            // 印象配送
    /**
     * Starts as an empty LabelInfo, so getLabels() returns non-null unless setLabels is given
     * null; the five lists inside it start null.
     */
    private LabelInfo mLabels = new LabelInfo();

    public int getPackSatisfaction() {
        return mPackSatisfaction;
    }

    public void setPackSatisfaction(int packSatisfaction) {
        this.mPackSatisfaction = packSatisfaction;
    }

    public int getSpeedSatisfaction() {
        return mSpeedSatisfaction;
    }

    public void setSpeedSatisfaction(int speedSatisfaction) {
        this.mSpeedSatisfaction = speedSatisfaction;
    }

    public int getDeliverymanSatisfaction() {
        return mDeliverymanSatisfaction;
    }

    public void setDeliverymanSatisfaction(int deliverymanSatisfaction) {
        this.mDeliverymanSatisfaction = deliverymanSatisfaction;
    }

    public long getDeliveryDealerId() {
        return mDeliveryDealerId;
    }

    public void setDeliveryDealerId(long deliveryDealerId) {
        this.mDeliveryDealerId = deliveryDealerId;
    }

    public String getImpressionMark() {
        return mImpressionMark;
    }

    public void setImpressionMark(String impressionMark) {
        this.mImpressionMark = impressionMark;
    }

    public String getDeliverymanTel() {
        return mDeliverymanTel;
    }

    public void setDeliverymanTel(String deliverymanTel) {
        this.mDeliverymanTel = deliverymanTel;
    }

    public String getDeliverymanName() {
        return mDeliverymanName;
    }

    public void setDeliverymanName(String deliverymanName) {
        this.mDeliverymanName = deliverymanName;
    }

    public String getDeliverymanPic() {
        return mDeliverymanPic;
    }

    public void setDeliverymanPic(String deliverymanPic) {
        this.mDeliverymanPic = deliverymanPic;
    }

    public String getDeliverymanId() {
        return mDeliverymanId;
    }

    public void setDeliverymanId(String deliverymanId) {
        this.mDeliverymanId = deliverymanId;
    }

    public String getDeliverymanSite() {
        return mDeliverymanSite;
    }

    public void setDeliverymanSite(String deliverymanSite) {
        this.mDeliverymanSite = deliverymanSite;
    }

    public int getDeliveryCount() {

        return mDeliveryCount;
    }

    public void setDeliveryCount(int deliveryCount) {
        this.mDeliveryCount = deliveryCount;
    }

    public LabelInfo getLabels() {
        return mLabels;
    }

    public void setLabels(LabelInfo labels) {
        // Accepts null, which replaces the default LabelInfo and makes later getLabels() calls
        // return null.
        this.mLabels = labels;
    }

    /**
     * Groups label texts by star level, one list per level from 1 to 5; each list is null until
     * set and is stored by reference, not copied.
     */
    public static class LabelInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<String> labelsStar1;
        private List<String> labelsStar2;
        private List<String> labelsStar3;
        private List<String> labelsStar4;
        private List<String> labelsStar5;

        public List<String> getLabelsStar1() {
            return labelsStar1;
        }

        public void setLabelsStar1(List<String> labelsStar1) {
            this.labelsStar1 = labelsStar1;
        }

        public List<String> getLabelsStar2() {
            return labelsStar2;
        }

        public void setLabelsStar2(List<String> labelsStar2) {
            this.labelsStar2 = labelsStar2;
        }

        public List<String> getLabelsStar3() {
            return labelsStar3;
        }

        public void setLabelsStar3(List<String> labelsStar3) {
            this.labelsStar3 = labelsStar3;
        }

        public List<String> getLabelsStar4() {
            return labelsStar4;
        }

        public void setLabelsStar4(List<String> labelsStar4) {
            this.labelsStar4 = labelsStar4;
        }

        public List<String> getLabelsStar5() {
            return labelsStar5;
        }

        public void setLabelsStar5(List<String> labelsStar5) {
            this.labelsStar5 = labelsStar5;
        }
    }
}
