/*
 * Holds one book ranking's texts, share settings and display rows, filled by RankListRequest.
 */
package com.dangdang.discovery.biz.hotBang.model;

import java.util.List;

public class RankInfo {


    public String name; // 图书榜名称
    public String desc;  // 排行榜描述
    public String rule; // 规则
    public String template; // 书榜类型
    public ShareInfo shareInfo;
    public List<ViewTypeItem> items;

}
