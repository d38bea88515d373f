package com.dangdang.buy2.lottery.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖详情: one lottery activity as LotteryDetailRequest reads it, shown by LotteryDetailActivity.
 */
public class LotteryDetail {
    /** 0 not started, 1 running, 2 ended waiting for the draw, 3 drawn, 4 closed. */
    public int activityStatus;
    /** After the draw: 1 lost, 2 won. */
    public int personStatus;
    public boolean join;
    public String mainDesc;
    public String subDesc;
    public List<String> winnerProfiles = new ArrayList<>();
    public List<String> moreWinnerProfiles = new ArrayList<>();
    public String activityStartDescribe;
    public String appUrl;
    public String banner;
    public String bannerLink;
    public int numbers;
    public String priceStr;
    public int productCount;
    public String productId;
    public String productName;
    public String shopLogo;
    public String shopName;
    public String shopLink;
    public String rule;
    public String imageUrl;
    public ReceiverInfo luckyGuyInfo = new ReceiverInfo();

    /** The winner's receiver: the address as saved and as shown. */
    public static class ReceiverInfo {
        public String addressDetail;
        public String displayAddressDetail;
        public String displayName;
        public String displayTel;
        public String finishAddressDesc;
        public String mainDesc;
        public String name;
    }
}
