package com.dangdang.buy2.magicproduct.button;

/**
 * The share-activity page presenter's actions: eligibility and channel checks, the status query
 * and the stored activity number.
 */
public interface ShareActivityActions {
    boolean isShareEligible(String actNum);

    boolean isWeixinChannel(String channel);

    void queryShareStatus();

    void setShareActivityNum(String actNum);
}
