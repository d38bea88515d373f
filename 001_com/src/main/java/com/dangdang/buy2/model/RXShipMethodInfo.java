/*
 * Shipping details for returns and exchanges: door pickup flags, service station name, zip,
 * address and id, delivery mode and send instructions; every field starts false, zero or empty.
 */
package com.dangdang.buy2.model;

public class RXShipMethodInfo
{
    /**
     * 是否上门退货
     */
    public boolean isReturnToDoor = false;

    /**
     * 是否上门换货
     */
    public boolean isExchangeToDoor = false;

    /**
     * 售后服务站点名
     */
    public String warehouseName = "";

    /**
     * 售后服务站邮编
     */
    public String warehouseZip = "";

    /**
     * 配送方式
     */
    public int deliveryMode = 0;

    /**
     * 自行前往售后点的地址
     */
    public String warehouseAddress = "";

    /**
     * 寄回说明
     */
    public String sendDesc = "";

    /**
     * 售后服务站点ID
     */
    public int warehouseId = 0;
}
