/*
 * One order line offered for return: ids, medium, name, image, returnable quantity, scheduled
 * product id, and return and exchange flags.
 */
package com.dangdang.buy2.model;

public class RXOrderItems
{
    /**
     * Only some fields get defaults here; itemId, productId and medium stay null until assigned.
     */
    public RXOrderItems()
    {
        ProductName = "";
        img_url = "";
        canReverseQuantity = 0;
        destProductId = "";
    }
    public String itemId;
    /**
     * 商品id
     */
    public String productId;
    /**
     * 商品medium
     */
    public String medium;
    /**
     * 商品名称
     */
    public String ProductName;
    /**
     * 商品图片地址
     */
    public String img_url;
    /**
     * 可退数量
     */
    public int canReverseQuantity;
    /**
     * 档期商品ID
     */
    public String destProductId;
    public boolean canReturn; //  可否退货	
    public boolean canExchange;//  可否换货	
}
