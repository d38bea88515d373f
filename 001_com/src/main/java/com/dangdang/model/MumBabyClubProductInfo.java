/*
 * Serializable holder for one product tile's name, price, rating and display flags. image_url is
 * the only field with a non-empty default, a fixed image address kept until replaced; the other
 * strings start empty.
 */
package com.dangdang.model;

import java.io.Serializable;

/**
 * 描述 :妈妈宝贝近期热卖书籍商品 Model 文件
 */
public class MumBabyClubProductInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 商品名称 */
    public String name = "";
    /** 商品图片地址 http://img0.imgtn.bdimg.com/it/u=2554191037,1989020295&fm=11&gp=0.jpg. */
    public String image_url = "http://img0.imgtn.bdimg.com/it/u=2554191037,1989020295&fm=11&gp=0.jpg";
    /** 商品价格 */
    public String price = "";
    /** 是否当当销售 */
    public boolean isDangDangSale = false;
    /** 商品打分 */
    public String evaluate = "";
    /** 该书籍是否为大图商品 */
    public boolean isDatuBalanceItem = false;

}
