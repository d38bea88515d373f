/*
 * Holds the data of one live room in public fields, plus two getters that derive display values
 * from them. getPraise substitutes "0" for an empty count, and getPushUrl picks the address to
 * play based on status. The status constants are defined here, but getPushUrl compares against the
 * bare numbers 1, 2 and 3.
 */
package com.dangdang.live.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 该 Entity 包含两种数据类型
 * 1 直播观看页相关数据 数据来自服务器
 * 1 聊天相关数据 数据来自自定义消息
 */
public class ViewerDetailEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 直播状态 1 直播中，2 预告，3 录播
     */
    public static final int LIVEING = 1;
    public static final int PREVIEW = 2;
    public static final int REPLAY = 3;

    /**
     * 直播间id
     */
    public String detail_id;
    /**
     * 直播间标题
     */
    public String name;

    public String pic;
    /**
     * im uuid
     */
    public String group_id;
    /**
     * 直播频道id
     */
    public String channel_id;
    /**
     * 预约 直播时间
     */
    public String play_time;
    /**
     * 点赞数据
     */
    public String praise;

    public String last_update_time;
    /**
     * 当前观看人数
     */
    public int counting;
    /**
     * 状态，1表示直播中，2 表示正在预告, 3 表示已结束获取录播地址
     */
    public int status;
    /**
     * 推流地址
     */
    public String push_stream_address;

    public String pull_stream_address;

    /**
     * 已开播结束后的回放直播地址
     */
    public List<String> replay_address;

    /**
     * 主播 用户信息
     */
    public String broadcaster_name;
    public String broadcaster_id;
    public String broadcaster_pic;
    /**
     * 直播间 商品数据
     */
    public List<DDLiveProductEntity> products;

    /**
     * 创建时间
     */
    public String create_time;

    /**
     * 直播结束时间
     */
    public String end_time;

    public String share_url;

    public int pull_stream_buffer;

    public String shareNum;

    public String type;

    public String is_publish;

    public String moreLiveJumpUrl;

    public String sensitive_word;

    public List<BroadcastChatEntity> broadcast_chat;
    /**
     * 直播间相关资讯入口
     */
    public List<AdJsonEntity> navi_icon;

    public String getPraise() {
        // When a hot patch handles the call, the patch's value is returned and praise is left
        // untouched.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30691, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null or empty count is also written back as "0", so later reads of the field see it.
        if (TextUtils.isEmpty(praise)) {
            praise = "0";
            return "0";
        }
        return praise;
    }

    /**
     * Returns pull_stream_address for status 1 or 2 and the first replay address for status 3;
     * push_stream_address is never read. For example, status 3 with replay_address [a, b] yields
     * a. Any other status, or status 3 with a null or empty list, yields "".
     */
    public String getPushUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30692, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (status == 1 || status == 2) {
            return pull_stream_address;
        } else if (status == 3) {
            if (replay_address != null && !replay_address.isEmpty())
                return replay_address.get(0);
        }
        return "";
    }

    /**
     * One navigation entry, holding an image and its link.
     */
    public static class AdJsonEntity {
        public String link;
        public String pic;
    }
}
