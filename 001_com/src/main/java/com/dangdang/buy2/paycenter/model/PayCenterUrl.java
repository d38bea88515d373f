/*
 * Parses a pay-center URL string into order entries and key/value parameters. Both constructors
 * first call parseQueryParams, which reads the part after ";&". They then choose how to read the
 * order part: channel "194" goes through parseOrderId, which keeps one order id, and every other
 * case goes through parseOrderInfo, which keeps one OrderItem2 per ";"-separated order. Results
 * build up in the params map and the entries list, which getEntries hands out directly. Each parse
 * step calls PatchProxy first and skips its body when the proxy reports the call as supported.
 */
package com.dangdang.buy2.paycenter.model;

import com.dangdang.buy2.paycenter.model2.OrderItem2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解析细化收银台的url
 */
public class PayCenterUrl implements Serializable {
    public static ChangeQuickRedirect patchRedirect;
    public String payUrl;
    public boolean flagged = false;

    private Map<String, String> params = new HashMap<>();
    private List<OrderItem2> entries = new ArrayList<>();
    /**
     * Stays null under the one-argument constructor; getChannelCode and parseOrderInfo turn null
     * into "" before use.
     */
    private String channelCode;

    public final String getChannelCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17318, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return StringUtils.nullToEmpty(this.channelCode);
        }
    }

    public final List<OrderItem2> getEntries() {
        return entries;
    }


    //payUrl格式 paycenter://order_info=orderId,...;orderId,...;&key=value&key=value
    public PayCenterUrl(String payUrl) {
        this.payUrl = payUrl;
        parseQueryParams();
        parseOrderInfo();
    }

    public PayCenterUrl(String payUrl, String channelCode) {
        this.payUrl = payUrl;
        this.channelCode = StringUtils.nullToEmpty(channelCode);
        parseQueryParams();
        // Only the exact string "194" picks parseOrderId; null was already turned into "" above,
        // so equals cannot throw here.
        if (this.channelCode.equals("194")) {
            parseOrderId();
        } else {
            parseOrderInfo();
        }
    }


    /**
     * 首先进行url 截取 分割成单一的orderid
     */
    private void parseOrderId() {
        // The order part comes before ";&" and the query after it; without ";&" there is no
        // query part to read.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17321, new Class[0], void.class).isSupported) {
            return;
        }
        //1.分割
        String arr[] = payUrl.split(";&");
        //2.首先进行一次筛选，用于获取orderid
        parsePayUrl(arr[0]);

        parseQuery(arr.length > 1 ? arr[1] : null);
    }


    //解析查询参数
    private void parseQueryParams() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17319, new Class[0], void.class).isSupported) {
            return;
        }
        String[] split = payUrl.split(";&");
        String[] items = new String[0];
        if (split.length > 1) {
            items = split[1].split("&");

        }

        for (String item : items) {
            String[] i = item.split("=");
            if (i.length == 2) {
                params.put(i[0], i[1]);
            }

        }
    }

    /**
     * 解析订单信息
     */

    private void parseOrderInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17320, new Class[0], void.class).isSupported) {
            return;
        }
        String key = "paycenter://order_info=";
        String[] urlParts = payUrl.split(";&");
        String[] orderParts = urlParts[0].split(key);
        try {

            if (orderParts.length >= 2) {
                String orderInfo = orderParts[1];
                String[] orders = orderInfo.split(";");

                for (int i = 0; i < orders.length; i++) {

                    OrderItem2 item = new OrderItem2();

                    String[] entries = orders[i].split(",");
                    item.setOrderId(entries[0]);
                    if (StringUtils.nullToEmpty(this.channelCode).equals("194")) {
                        item.setOrderType(channelCode);
                    }
                    this.entries.add(item);
                }
            }
        } catch (Exception e) {
            // Any exception is printed and parsing stops, leaving the entries added before it in
            // the list.
            e.printStackTrace();
        }
    }

    private void parsePayUrl(String payUrl) {
        if (PatchProxy.proxy(new Object[]{payUrl}, this, patchRedirect, false, 17322, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        String key = "paycenter://";
        String[] parts = payUrl.split(key);
        OrderItem2 item = new OrderItem2();


        item.setOrderId(parts[1].split(",")[0]);
        // Reached only from the "194" branch of the two-argument constructor, so channelCode is
        // non-null here and the entry gets order type "194".
        if (this.channelCode.equals("194")) {
            item.setOrderType(channelCode);
        }

        this.entries.add(item);
    }


    private void parseQuery(String query) {
        if (PatchProxy.proxy(new Object[]{query}, this, patchRedirect, false, 17323, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        String[] items = null;
        // A null or empty query yields no items and leaves params unchanged; otherwise pairs are
        // read as in parseQueryParams.
        if (!StringUtils.isNullOrEmpty(query)) {
            items = query.split("&");
        }
        if (items == null) return;
        for (String item : items) {
            String[] i = item.split("=");
            if (i.length == 2) {
                params.put(i[0], i[1]);
            }

        }

    }

}
