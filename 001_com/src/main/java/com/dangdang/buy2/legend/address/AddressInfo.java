/*
 * Serializable entry for one address choice, shared by the request parser, the adapters and the
 * click listeners.
 */
package com.dangdang.buy2.legend.address;

import java.io.Serializable;

public class AddressInfo implements Serializable {

    public String name;
    public String id;
    /**
     * 是否选中
     */
    public boolean selected;
    /**
     * 在列表中位置
     */
    public int position;
    /**
     * 按首字母索引分组
     */
    public String sectionKey;
}
