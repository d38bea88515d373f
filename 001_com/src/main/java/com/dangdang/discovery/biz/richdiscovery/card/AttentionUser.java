/*
 * Plain holder for one followed user's data, filled by AttentionCard.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

public class AttentionUser {
    public String avatarUrl;
    public String name;
    public String jumpUrl;
    public boolean recommended;
}
