package com.dangdang.model;

import java.io.Serializable;

/**
 * The card number and password are carried in plain String fields and go along whenever the object
 * is serialized.
 */
public class NonActivateGiftCardIdAndPwdModel implements Serializable {
    public String faceValue;//面值
    public String cardTypeName;//卡类型名称
    public String moneyId;//礼品卡号
    public String password;//密码
    public String endDate;//到期时间
    public String startDate;//开始时间
    public String scopeType;//1自营， 2 互营
    public String errorCode;//错误码
    public String errorMessage;//错误信息
    /**
     * Client-side selection state. It starts unselected.
     */
    public boolean isSelected = false;//默认为未选中
}
