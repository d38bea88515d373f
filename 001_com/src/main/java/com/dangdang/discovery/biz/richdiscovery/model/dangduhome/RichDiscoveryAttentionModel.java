/*
 * Mutable holder of a name, avatar, jump link and unread flag, with no parsing logic of its own.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

public class RichDiscoveryAttentionModel{
    public String attentionName;
    public String attentionAvatar;
    public String attentionJumpUrl;

    public boolean isUnRead;
}
