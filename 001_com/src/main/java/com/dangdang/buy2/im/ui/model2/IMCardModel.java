package com.dangdang.buy2.im.ui.model2;

import java.io.Serializable;

/**
 * 气泡信息数据
 */
public class IMCardModel implements Serializable {

    /**
     * All fields are strings, including price and date, and stay null unless set.
     */
    public String picurl;       //图片
    public String price;        //价格
    public String name;         //名称
    public String type;       //类型
    public String id;           //ID
    public String status;       //状态
    public String date;         //时间
}
