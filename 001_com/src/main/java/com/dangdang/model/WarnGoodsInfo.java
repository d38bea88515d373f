/*
 * Package warning result: an action code, order id, delivery time, phone, tips and a list of extra
 * packages with title parts.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class WarnGoodsInfo {
    public int actionResult; // 0表示该订单开启查件赔付, 1表示关闭签收, 3表示没有可以关闭的异常包裹
    public String orderId; // 订单id
    public String expectedDeliveryTime; // 预计送达时间
    public String contactNumber; // 承运商客户电话
    public String tips; // 文字提示
    /**
     * Starts as an empty list, so it is never null unless overwritten.
     */
    public List<MorePackListInfo> morePackListInfo = new ArrayList<WarnGoodsInfo.MorePackListInfo>(); // 更多包裹列表

    public static class MorePackListInfo {
        public String title;
        public String titleEnd;
    }
}
