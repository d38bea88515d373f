/*
 * Event payloads posted on EventBus: MonkeyAlarm carries an action string, and OrderNum carries an
 * order type that MonkeyActivity uses as a page footprint.
 */
package com.dangdang.buy2.monkey.model;

public class EventBean {
    // 猴子的状态，显示或者隐藏
    public static class MonkeyAlarm{
        public String action;
        public MonkeyAlarm(String action){
            this.action = action;
        }
    }

    // 通过bean发送订单类型参数
    public static class OrderNum{
        public String orderType;
        public OrderNum(String orderType){
            this.orderType = orderType;
        }
    }
}
