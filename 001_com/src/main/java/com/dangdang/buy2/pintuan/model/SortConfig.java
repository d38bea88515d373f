/*
 * Floor configuration read from JSON that can be converted to and from FloorConfig. toFloor builds
 * a new FloorConfig carrying the same seven values and gives it its own copy of the param1 map.
 * fromFloor overwrites all seven fields from a given FloorConfig and does nothing when that config
 * is null. Index, name, style and order values stay strings in both directions.
 */
package com.dangdang.buy2.pintuan.model;

import com.dangdang.buy2.pintuan.config.FloorConfig;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 楼层配置.
 *
 */
public class SortConfig {


    /**
     * 顺序
     */
    @SerializedName("index")
    private String index;

    /**
     * 名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 楼层类型
     */
    @SerializedName("order_style")
    private String orderStyle;

    /**
     * 参数配置(字符串)
     */
    @SerializedName("param")
    private String param;

    /**
     * 参数配置(字典)
     */
    @SerializedName("param1")
    private Map<String, String> param1;


    /**
     * Read from the default_order key and carried across unchanged by toFloor and fromFloor.
     */
    @SerializedName("default_order")
    private String defaultOrder;

    /**
     * 图片样式
     */
    @SerializedName("img_style")
    private String imgStyle;

    public final FloorConfig toFloor() {
        // When a replacement is registered, PatchProxy returns its FloorConfig and the copying
        // below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20994, new Class[0], FloorConfig.class);
        if (proxyResult.isSupported) {
            return (FloorConfig) proxyResult.result;
        }
        FloorConfig config = new FloorConfig();
        config.setIndex(index);
        config.setName(name);
        config.setOrderStyle(orderStyle);
        config.setParam(param);
        config.setImgStyle(imgStyle);
        config.setDefaultOrder(defaultOrder);

        if (param1 != null) {
            // A fresh HashMap is filled entry by entry, so later changes to this object's param1
            // do not reach the new config; when param1 is null, this method never sets param1 on
            // the config.
            config.setParam1(new HashMap<String, String>());
            for (Map.Entry<String, String> ent : param1.entrySet()) {
                config.getParam1().put(ent.getKey(), ent.getValue());
            }
        }
        return config;
    }


    /**
     * 将楼层设置到自己身上.
     *
     * @param floorConfig 楼层配置
     */
    public final void fromFloor(FloorConfig floorConfig) {
        if (PatchProxy.proxy(new Object[]{floorConfig}, this, changeQuickRedirect, false, 20995, new Class[]{FloorConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null config leaves every field as it was.
        if (floorConfig == null) {
            return;
        }
        index = floorConfig.getIndex();
        name = floorConfig.getName();
        orderStyle = floorConfig.getOrderStyle();
        param = floorConfig.getParam();
        imgStyle = floorConfig.getImgStyle();
        defaultOrder = floorConfig.getDefaultOrder();
        // The map is assigned as returned, without a copy made here, so this object and
        // floorConfig can end up holding the same map.
        param1 = floorConfig.getParam1();
    }

    public final Map<String, String> getParam1() {
        return param1;
    }

    public final String getIndex() {
        return index;
    }

    public final void setIndex(String index) {
        this.index = index;
    }

    public final String getName() {
        return name;
    }

    public final String getOrderStyle() {
        return orderStyle;
    }

    public final String getParam() {
        return param;
    }

    public final String getImgStyle() {
        return imgStyle;
    }

    public final void setImgStyle(String imgStyle) {
        this.imgStyle = imgStyle;
    }

    public final String getDefaultOrder() {
        return defaultOrder;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
