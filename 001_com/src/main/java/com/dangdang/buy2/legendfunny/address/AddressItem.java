/*
 * Serializable holder for one address row: its id, name, selection flag, position and group label.
 */
package com.dangdang.buy2.legendfunny.address;

import java.io.Serializable;

public class AddressItem implements Serializable {
    public String id;
    public String name;
    public boolean selected;
    public int index;
    public String groupKey;// 分组的名字
}
