/*
 * The serializable user profile held in AgileRepository.userInfo. vipType and viptype are two
 * distinct fields, so a value set in one is not seen through the other.
 */
package com.dangdang.buy2.agilemydang.model;

import java.io.Serializable;

public class UserInfo2 implements Serializable {
    public String custId;
    public String custImg;
    public String displayId;
    public String email;
    public String faceUrl;
    public String gender;
    public String level;
    public String mddCode;
    public String nickname;
    public String phone;
    public String tokenId;
    public String vipType;
    public String viptype;
}
