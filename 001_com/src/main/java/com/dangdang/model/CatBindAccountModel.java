package com.dangdang.model;

/**
 * One of the two accounts offered for merging: its avatar, nickname, bound mobile, customer id,
 * and whether it is the account that the other is merged into (the one with a mobile).
 */
public class CatBindAccountModel {
    public String displayUrl;
    public String nickName;
    public String mobilePhone;
    public boolean isParent;
    public String custId;
}
