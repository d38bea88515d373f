/*
 * parser reads one JSONObject into the fields, building a DDLiveProductEntity per products element
 * and a TCIMMsgEntity per broadcast_chat element. status is compared against the live, preview and
 * replay constants, which getPushUrl consults. getAdvanceFloorList turns the parsed data into a
 * mixed list for display, with this object first and the products after it. Other members are
 * plain accessors, apart from getPraise, which normalises an empty count.
 */
package com.dangdang.live.model;

import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 观众进入直播间返回结果
 */
public class DDLiveViewerEntity implements ResultParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values compared against status; any other status, including 0 from a missing key, matches
     * none of these.
     */
    public static final int DDLIVEING = 1;
    public static final int DDPREVIEW = 2;
    public static final int DDREPLAY = 3;
    /**
     * Read with optInt, so a missing key means 0.
     */
    private int subscriptionStatus; //0未预约 1已预约
    private String detail_id;
    private String channel_id;
    private String group_id;
    private String type;
    private String name;
    private String pic;
    private String play_time;//"play_time":"1468632820",格式是时间戳
    private String playTimeFormat;//"play_time_format":"12月15日 11:18",
    private String push_stream_address;//推流地址，主播推流使用
    private String pull_stream_address;//拉流地址，SDK播放使用
    private String praise;
    private String shareNum;
    private String moreLiveJumpUrl;
    private int status;
    private String broadcaster_name;
    private String broadcaster_pic;
    private String share_url;
    private String mixPageUrl;
    private String mixPageIcon;
    private int userPermission = -1;//用户权限
    private String liveDirection;//直播方向

    public int getUserPermission() {
        return userPermission;
    }

    public String getMixPageIcon() {
        return mixPageIcon;
    }

    private List<DDLiveProductEntity> products;
    private String introduction;

    /**
     * An empty or null praise is replaced by "0" and written back to the field, so the
     * substitution persists for later calls.
     */
    public String getPraise() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30678, new Class[0], String.class);
        if (result.isSupported)
            return (String) result.result;
        if (TextUtils.isEmpty(praise)) {
            praise = "0";
        }
        return praise;
    }

    private List<TCIMMsgEntity> hostTCIMMsgEntitys;

    public String getChannel_id() {
        return channel_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPush_stream_address() {
        return push_stream_address;
    }

    public String getPull_stream_address() {
        return pull_stream_address;
    }

    public List<DDLiveProductEntity> getProducts() {
        return products;
    }

    public int getStatus() {
        return status;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getMoreLiveJumpUrl() {
        return moreLiveJumpUrl;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setProducts(List<DDLiveProductEntity> products) {
        this.products = products;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }


    public String getIntroduction() {
        return introduction;
    }

    public String getBroadcaster_name() {
        return broadcaster_name;
    }

    public String getBroadcaster_pic() {
        return broadcaster_pic;
    }

    public String getPlayTimeFormat() {
        return playTimeFormat;
    }

    public int getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public List<TCIMMsgEntity> getHostTCIMMsgEntitys() {
        return hostTCIMMsgEntitys;
    }


    /**
     * jsonObject must be non-null, as there is no isNullJson guard here. Fields are overwritten in
     * place; products and hostTCIMMsgEntitys are reassigned only when their arrays are non-empty,
     * so reparsing with an empty array keeps the earlier lists.
     */
    @Override
    public void parser(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 30677, new Class[]{JSONObject.class}, void.class).isSupported)
            return;
        detail_id = jsonObject.optString("detail_id");
        channel_id = jsonObject.optString("channel_id");
        group_id = jsonObject.optString("group_id");
        type = jsonObject.optString("type");
        name = jsonObject.optString("name");
        pic = jsonObject.optString("pic");
        play_time = jsonObject.optString("play_time");
        push_stream_address = jsonObject.optString("push_stream_address");
        pull_stream_address = jsonObject.optString("pull_stream_address");
        praise = jsonObject.optString("praise");//点赞数
        status = jsonObject.optInt("status");
        share_url = jsonObject.optString("share_url");
        broadcaster_name = jsonObject.optString("broadcaster_name");//主播名字
        broadcaster_pic = jsonObject.optString("broadcaster_pic");//主播头像
        moreLiveJumpUrl = jsonObject.optString("moreLiveJumpUrl");//查看更多直播地址
        shareNum = jsonObject.optString("shareNum");//分享数
        // These keys are snake_case while the fields are camelCase, so renaming either side needs
        // the key string changed too.
        mixPageUrl = jsonObject.optString("mix_page_url");//底部浮层
        mixPageIcon = jsonObject.optString("mix_page_icon");//底部浮层
        liveDirection = jsonObject.optString("live_direction");//横屏竖屏
        introduction = jsonObject.optString("introduction");
        playTimeFormat = jsonObject.optString("play_time_format");
        subscriptionStatus = jsonObject.optInt("subscription_status");


        // Each element becomes a product through DDLiveProductEntity.parser, which returns an
        // instance even for a non-object element, so the list size equals the array length.
        JSONArray productArray = jsonObject.optJSONArray("products");
        if (!CommonUtils.isEmptyJsonArray(productArray)) {
            products = new ArrayList<DDLiveProductEntity>();
            for (int i = 0; i < productArray.length(); i++) {
                products.add(new DDLiveProductEntity().parser(productArray.optJSONObject(i)));
            }
        }
        // broadcast_chat entries are parsed with parserHost and the broadcaster_name read above,
        // so this loop must stay after that field is set.
        JSONArray hostTCIMMsgEntityArray = jsonObject.optJSONArray("broadcast_chat");
        if (!CommonUtils.isEmptyJsonArray(hostTCIMMsgEntityArray)) {
            hostTCIMMsgEntitys = new ArrayList<>();
            for (int i = 0; i < hostTCIMMsgEntityArray.length(); i++) {
                hostTCIMMsgEntitys.add(new TCIMMsgEntity().parserHost(hostTCIMMsgEntityArray.optJSONObject(i), broadcaster_name));
            }
        }
    }

    /**
     * Returns pull_stream_address for DDLIVEING (1) or DDPREVIEW (2); for DDREPLAY (3) or any
     * other status it returns an empty string.
     */
    public String getPushUrl() {
        if (status == DDLIVEING || status == DDPREVIEW) {
            return pull_stream_address;
        }
        return "";
    }

    public String getPlay_time() {
        return play_time;
    }

    public String getMixPageUrl() {
        return mixPageUrl;
    }

    public String getLiveDirection() {
        return liveDirection;
    }

    /**
     * Builds a raw list whose first element is a LiveAdvanceContentModel holding this entity,
     * followed by every product in order; e.g. three products give four elements, with the third
     * product's isLast set to true. The flag is set on the shared product object and never
     * cleared, so it remains after the call.
     */
    public List getAdvanceFloorList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30679, new Class[0], List.class);
        if (result.isSupported)
            return (List) result.result;
        List floorList = new ArrayList();

        LiveAdvanceContentModel model = new LiveAdvanceContentModel();
        model.setData(this);
        floorList.add(model);

        if (null != products && products.size() > 0) {
            int productSize = products.size();
            DDLiveProductEntity model1 = products.get(productSize - 1);
            model1.isLast = true;
            floorList.addAll(products);
        }
        return floorList;
    }
}
