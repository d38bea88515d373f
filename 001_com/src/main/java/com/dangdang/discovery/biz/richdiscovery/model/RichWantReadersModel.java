/*
 * Plain holder of one reader's avatar, jump URL and name.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

public class RichWantReadersModel {
    public String customerAvatar;
    public String customerJumpUrl;
    public String customerName;
}
