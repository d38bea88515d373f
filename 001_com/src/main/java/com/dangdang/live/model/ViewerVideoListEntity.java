/*
 * Holds one video row of the viewer list as private fields with plain getters and setters and no
 * checks. Every field reads back null, or 0 for status, until it is set. Product id, sensitive
 * word and praise are typed as Object, so whatever value a parser stores is kept without
 * conversion and callers must check its runtime type. The row reports the video type through
 * getEntityType and inherits its title flag from ViewerBaseEntity unchanged.
 */
package com.dangdang.live.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ViewerVideoListEntity extends ViewerBaseEntity {
    /**
     * Hot-patch hook for this class; no method shown here consults it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 直播频道id
     */
    private String channel_id;
    /**
     * 间类型 ，1 IM-UUID  0 DM，供应商IM-UUID
     */
    private String group_id;
    /**
     * 直播间类型，供应商 IMV2，容联 ，外链 等
     */
    private String type;

    /**
     * 直播间标题
     */
    private String name;

    /**
     * 视频封面
     */
    private String pic;
    /**
     * 视频开启直播时间
     */
    private String play_time;
    /**
     * 直播间推流地址
     */
    private String  push_stream_address;
    /**
     * 直播间拉流地址
     */
    private String  pull_stream_address;
    /**
     * 主播id
     */
    private String broadcaster_id;
    /**
     * 商品id
     */
    private Object product_id;
    /**
     * 敏感词
     */
    private Object sensitive_word;
    /**
     * 直播结束时间
     */
    private String end_time;
    /**
     * 直播创建时间
     */
    private String create_time;
    /**
     * 直播最后更新时间
     */
    private String last_update_time;
    /**
     * 直播间点赞量
     */
    private Object praise;

    /**
     * 是否启用 ，1 启用 0 未启用
     */
    private String is_publish;
    /**
     * 直播状态
     */
    private int status;
    /**
     * 直播间头像
     */
    private String head_portrait;
    /**
     * 直播已经进行时间
     */
    private String already_begin_time;
    /**
     * 预告开始时间
     */
    private String preview_begin_time;

    /**
     * 回放时间  视频回放时间
     */
    private String playback_time;
    /**
     * Stored and returned as the same list reference; the setter makes no copy.
     */
    private List<String> replay_address;
    /**
     * 自定义广告数据
     */
    private List<AdJsonBean> navi_icon;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public String getPush_stream_address() {
        return push_stream_address;
    }

    public void setPush_stream_address(String push_stream_address) {
        this.push_stream_address = push_stream_address;
    }

    public String getPull_stream_address() {
        return pull_stream_address;
    }

    public void setPull_stream_address(String pull_stream_address) {
        this.pull_stream_address = pull_stream_address;
    }

    public String getBroadcaster_id() {
        return broadcaster_id;
    }

    public void setBroadcaster_id(String broadcaster_id) {
        this.broadcaster_id = broadcaster_id;
    }

    /**
     * Returns the stored value as an Object; its concrete type depends on what was set.
     */
    public Object getProduct_id() {
        return product_id;
    }

    public void setProduct_id(Object product_id) {
        this.product_id = product_id;
    }

    public Object getSensitive_word() {
        return sensitive_word;
    }

    public void setSensitive_word(Object sensitive_word) {
        this.sensitive_word = sensitive_word;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getLast_update_time() {
        return last_update_time;
    }

    public void setLast_update_time(String last_update_time) {
        this.last_update_time = last_update_time;
    }

    /**
     * Praise is an Object here, unlike the String field in ViewerDetailEntity, so callers must not
     * assume a numeric or text form.
     */
    public Object getPraise() {
        return praise;
    }

    public void setPraise(Object praise) {
        this.praise = praise;
    }

    public String getIs_publish() {
        return is_publish;
    }

    public void setIs_publish(String is_publish) {
        this.is_publish = is_publish;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getAlready_begin_time() {
        return already_begin_time;
    }

    public void setAlready_begin_time(String already_begin_time) {
        this.already_begin_time = already_begin_time;
    }

    public String getPreview_begin_time() {
        return preview_begin_time;
    }

    public void setPreview_begin_time(String preview_begin_time) {
        this.preview_begin_time = preview_begin_time;
    }


    /**
     * Returns the list instance that was set, so changes made through it affect this entity.
     */
    public List<String> getReplay_address() {
        return replay_address;
    }

    public void setReplay_address(List<String> replay_address) {
        this.replay_address = replay_address;
    }

    /**
     * Returns the stored list itself; a caller that edits it changes this entity's icons.
     */
    public List<AdJsonBean> getNavi_icon() {
        return navi_icon;
    }

    public void setNavi_icon(List<AdJsonBean> navi_icon) {
        this.navi_icon = navi_icon;
    }

    public String getPlayback_time() {
        return playback_time;
    }

    public void setPlayback_time(String playback_time) {
        this.playback_time = playback_time;
    }

    /**
     * Returns the literal 0, which equals ViewerBaseEntity.TYPE_VIDEO; the two must stay equal if
     * the constants change.
     */
    @Override
    public int getEntityType() {
        return 0;
    }

    /**
     * One custom ad entry for navi_icon, holding an image and its link, both null until set.
     */
    public static class AdJsonBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String pic;
        private String link;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
