/*
 * Serializable tab descriptor built by both tab transforms, which set id, name and unique id but
 * leave mTabPath null.
 */
package com.dangdang.discovery.biz.home.model2;

import java.io.Serializable;

public class TopSearchTabInfo implements Serializable {

    public String mTabName;
    public String mTabId;
    public String mTabPath;
    //自定义的tab标识（id_名称），作为标签tab的key使用
    public String mTabUniqueId = "";
}
