/*
 * Plain holder for a shop's name, logo, description and link, with no behaviour of its own.
 */
package com.dangdang.buy2.magicproduct.model;

public final class ShopInfoModel
{

    public String shopDesc;
    public String shopLink;
    public String shopLogo;
    public String shopName;

    public ShopInfoModel()
    {
    }

}
