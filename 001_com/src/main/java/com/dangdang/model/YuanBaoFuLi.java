/*
 * Serializable coupon record holding an activity id, coupon amount, type text and shop name, all
 * strings, with serialVersionUID fixed at 1.
 */
package com.dangdang.model;

import java.io.Serializable;

public class YuanBaoFuLi implements Serializable {
    private static final long serialVersionUID = 1L;
    // 领取超市入口条件的活动id
    public String apply_id;
    // 卡券名称
    public String coupon_money;
    // 卡券类型
    public String coupon_type_msg;
    // 店铺名称
    public String shop_name;

}
