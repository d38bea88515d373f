/*
 * A Serializable set of string fields describing a card: an order's date, status, price, picture
 * and description, plus a business id and two type fields. Each field defaults to an empty string,
 * so an unset field prints as '' rather than null.
 */
package com.dangdang.buy2.im.sdk.socket.message.body.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class CardData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bizId = "";
    public String cardType = "";
    public String desc = "";
    public String orderDate = "";
    public String orderStatus = "";
    public String picUrl = "";
    public String price = "";
    public String type = "";

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15305, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Every field except type appears in the output, and picUrl is labelled picurl.
        return "CardData{cardType='" + this.cardType + '\'' + ", bizId='" + this.bizId + '\'' + ", orderDate='" + this.orderDate + '\'' + ", orderStatus='" + this.orderStatus + '\'' + ", picurl='" + this.picUrl + '\'' + ", price='" + this.price + '\'' + ", desc='" + this.desc + '\'' + '}';
    }
}
