/*
 * Plain holder for one action-list entry, filled by ActionListCard.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

public class ActionItem {
    public String actionId;
    public String actionJumpUrl;
    public String actionUrl;
}
