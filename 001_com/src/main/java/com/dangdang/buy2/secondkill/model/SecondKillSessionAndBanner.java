/*
 * Serializable container for one response: a server timestamp, the list of second-kill sessions
 * and an image-scroll banner entry.
 */
package com.dangdang.buy2.secondkill.model;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.model.SecondKillInfo;

import java.io.Serializable;
import java.util.List;

public class SecondKillSessionAndBanner implements Serializable {
    public long service_time;
    public List<SecondKillInfo> sessionList;// secKill session列表
    public EntryView.EntryViewImageScroll adEntryView;// banner广告轮播组件
}
