/*
 * Serializable card holding date, type, status, price, picture URL, id and name, all as strings.
 */
package com.dangdang.business.product.model;

import java.io.Serializable;

/**
 * 智能客服卡片故事展示
 */
public class IMCardModel implements Serializable {

    public String date;
    public String type;
    public String status;
    public String price;
    public String picurl;
    public String id;
    public String name;

}
