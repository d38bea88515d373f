package com.dangdang.model;

/**
 * Amounts, dates and status codes are all raw strings; this class neither parses nor validates
 * them.
 */
public class CaiPiao {
    //cust_id 当前用户的客户ID
    public String cust_id;
    //cust_name 当前用户的用户名
    public String cust_name;
    //order_id 彩票的唯一ID
    public String order_id;
    //order_creation_date 预约日期
    public String order_creation_date;
    //lottery_period 期号
    public String lottery_period;
    //lottery_class_id 彩种ID
    public String lottery_class_id;
    //lottery_class_name 彩种名称
    public String lottery_class_name;
    //lottery_details 投注详情
    public String lottery_details;
    //lottery_open_status 开奖状态
    public String lottery_open_status;
    //win_lottery_num 中奖号码
    public String win_lottery_num;
    //order_status_code 彩票状态码
    public String order_status_code;
    //order_status_name 彩票状态名称
    public String order_status_name;
    //order_total 彩票金额
    public String order_total;
    /**
     * These last four fields have no defaults and start as null.
     */
    public String MultiNum;
    public String win_mobile;
    public String win_amount;
    public String id_card;
}
