/*
 * Serializable holder whose public string fields carry the identity and token of a bound login.
 */
package com.dangdang.verify.model;

import java.io.Serializable;

public class BindLoginModel implements Serializable {

    public String custId;
    public String nickName;
    public String permanentId;
    public String tokenId;
    public String vipType;
}
