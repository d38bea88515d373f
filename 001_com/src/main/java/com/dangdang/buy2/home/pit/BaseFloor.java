/*
 * Holds the state common to the floor classes that extend it: index and position, header data,
 * title texts, visibility, an item list with an empty-content flag, and the view holder it was
 * last given. Subclasses override handleJson to read their own JSON; the base version reads
 * nothing, so items and header info arrive through setItems and setHeaderInfo. getViewType returns
 * whatever setFloorType stored. refresh rebinds the floor only while its view holder still carries
 * this floor as its tag, and the header-text methods build tracking strings from the FloorHeader
 * and extra.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.display.HomeDataCallback;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.viewholder.BaseHomeVH;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * <p>
 * Title: BaseFloor
 * <p>
 * Description: 楼层基类
 */
public class BaseFloor implements HomeDataCallback, ViewTypeItem, Serializable {

    public static ChangeQuickRedirect patchRedirect;
    /** 所在索引 */
    private int index;
    private int position;
    private HomeBannerInfo header;
    /**
     * True when the floor's content is null or empty, despite the name; read through isEmptyItems.
     */
    private boolean hasItems;
    /**
     * 是否可见
     */
    private boolean visible;
    /**
     * Appended after the header trace key by getFullHeaderText when non-empty; SuperBannerFloor
     * fills it with crowdInfo.
     */
    public String extra;//额外信息
    /**
     * Set by setViewHolder and read by refresh and isAttached; it may point at a holder that has
     * since been bound to another floor.
     */
    protected BaseHomeVH viewHolder;
    /** 楼层类型 */
    private int floorType;
    private String title;
    private String subTitle;

    private FloorHeader header2;
    private List<BaseHomeItem> items;

    /**
     * A new floor starts at index 1, visible, not flagged empty, and with an empty extra.
     */
    public BaseFloor() {
        this.index = 1;
        this.hasItems = false;
        this.visible = true;
        extra = "";
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    /**
     * @return the header
     */
    public final HomeBannerInfo getHeader() {
        return this.header;
    }

    /**
     * @param header the header to set
     */
    public final void setHeader(HomeBannerInfo header) {
        this.header = header;
    }

    /**
     * 楼层内容是否为空
     *
     * @return true if the items were found null or empty, otherwise false.
     */
    public final boolean isEmptyItems() {
        return this.hasItems;
    }

    /**
     * 楼层内容为空 标志
     *
     * @param hasItems the hasItems to set
     */
    public final void setEmptyItems(boolean hasItems) {
        this.hasItems = hasItems;
    }

    /**
     * 是否显示
     *
     * @return the visible
     */
    public final boolean isVisible() {
        return this.visible;
    }

    /**
     * 是否显示
     *
     * @param visible the visible to set
     */
    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setViewHolder(BaseHomeVH holder) {
        this.viewHolder = holder;
    }

    /**
     * 获取标题
     *
     * @return 标题
     */
    public final String getTitle() {
        return title;
    }

    /**
     * 标题
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * 获取楼层头部信息
     *
     * @return 楼层头部信息
     */
    public final FloorHeader getHeaderInfo() {
        return header2;
    }

    /**
     * 楼层头部信息
     */
    public final void setHeaderInfo(FloorHeader header) {
        this.header2 = header;
    }

    /**
     * 楼层内容
     *
     * @return 楼层内容
     */
    public final List<BaseHomeItem> getItems() {
        // When a patch handles this call, its result replaces the normal one.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14211, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Reading null or empty items also raises the empty flag; this path only ever sets it to
        // true, so only setItems or setEmptyItems can clear it.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14212, new Class[0], Void.TYPE).isSupported && (items == null || items.isEmpty())) {
            hasItems = true;
        }
        return items;
    }

    public final void setPosition(int pos) {
        position = pos;
    }

    public final int getPosition() {
        return position;
    }

    /**
     * 楼层内容
     */
    public void setItems(List<BaseHomeItem> items) {
        this.items = items;
        // a floor given its content is no longer empty, so a bind of it does not ask for its content again
        this.hasItems = items == null || items.isEmpty();
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Skips the rebind when the holder now belongs to another floor, so that holder is left
        // alone.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14213, new Class[0], Void.TYPE).isSupported && isAttached()) {
            viewHolder.bind(this);
        }
    }

    /**
     * 楼层是否已绑定一个ViewHolder
     *
     * @return true ，已绑定ViewHolder，false ，未绑定ViewHolder。
     */
    public final boolean isAttached() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14214, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Identity check: the holder's tag must be this very floor object, not merely an equal
        // one.
        return viewHolder != null && viewHolder.getItemTag() == this;
    }

    /**
     * Parses nothing; subclasses call it first and then read their own keys.
     */
    @Override
    public void handleJson(JSONObject json) {

    }

    @Override
    public final int getViewType() {
        return floorType;
    }

    public final void setFloorType(int floorType) {
        this.floorType = floorType;
    }

    /**
     * 楼层位置相关的信息。
     *
     * @return a position info String. @NonNull
     */
    public final String getHeaderText() {
        // Returns FloorHeader.getAddressInfo, or an empty string when no header info is set, so
        // callers never get null.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14215, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (header2 != null) {
            return header2.getAddressInfo();
        } else {
            return "";
        }
    }

    public final String getFullHeaderText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14216, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (header2 == null) {
            return "";
        } else {
            // With trace key t#address=a1#floor=f2 and extra c the result is
            // t#address=a1#floor=f2#c; an empty extra adds nothing.
            return header2.getTraceKey() + (StringUtils.isEmpty(extra) ? "" : "#" + extra);
        }
    }
}
