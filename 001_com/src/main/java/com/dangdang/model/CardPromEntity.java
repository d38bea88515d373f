package com.dangdang.model;

// 活动促销信息
public class CardPromEntity {
    // prom_id 促销ID
    public String prom_id;
    // prom_text 促销title
    public String prom_text;
    // 0 默认 1 普通单品促销 2 满赠换购 3直降促销 21 跨店（无法跳转） 22 跨店有门槛的（shopcart增添标题）
    public int mPromotionType;
    // 促销规则
    public PromotionRule mPromotionRule;
}
