/*
 * Models one home-page floor: its title, name, index, position, type, items, info, header and the
 * view holder it is bound to. The other floor classes extend it and override parse to fill their
 * own fields from JSON. getAddress draws on the header, so a header set before parsing gives
 * children a real module name. refresh only rebinds when this floor is still the tag of its
 * holder, so a recycled holder showing another floor is left alone. Most methods first ask
 * PatchProxy and return its result when it reports the call as supported.
 */
package com.dangdang.buy2.home.component;

import com.dangdang.buy2.home.component2.HomeComponent;
import com.dangdang.buy2.home.viewholder.BaseHomeVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页楼层
 */
public class Floor implements HasIndex,Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String title;
    private int index;
    private List<HomeComponent> items;
    private BaseHomeVH viewHolder;
    /**
     * New floors start visible until setVisible(false) is called.
     */
    private boolean visible = true;
    private int position;
    /**
     * Type defaults to 1 when the server or caller never sets it.
     */
    private int type = 1;
    private FloorInfo info;
    private String name;
    private FloorHeader floorHeader;

    /**
     * Only getItems sets this to true on its own. Turning it back to false takes setEmpty(false).
     */
    private boolean empty = false;

    public final int getType() {
        return this.type;
    }

    public final void setViewHolder(BaseHomeVH vh) {
        this.viewHolder = vh;
    }

    public final void setType(int type2) {
        this.type = type2;
    }

    public final FloorInfo getInfo() {
        return this.info;
    }

    public final void setInfo(FloorInfo info2) {
        this.info = info2;
    }

    public final boolean isEmpty() {
        return this.empty;
    }

    public final void setEmpty(boolean empty2) {
        this.empty = empty2;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setVisible(boolean visible2) {
        this.visible = visible2;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name2) {
        this.name = name2;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title2) {
        this.title = title2;
    }

    public final FloorHeader getFloorHeader() {
        return this.floorHeader;
    }

    public final void setFloorHeader(FloorHeader floorHeader2) {
        this.floorHeader = floorHeader2;
    }

    /**
     * Reading the items also updates the empty flag, so isEmpty is only reliable after getItems
     * has been called.
     */
    public final List<HomeComponent> getItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11837, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A null list or a list of size 0 marks the floor empty. The list itself is still returned
        // unchanged, which may be null.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11838, new Class[0], Void.TYPE).isSupported && (this.items == null || this.items.isEmpty())) {
            this.empty = true;
        }
        return this.items;
    }

    public final void setPosition(int position2) {
        this.position = position2;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setItems(List<HomeComponent> items2) {
        this.items = items2;
    }

    /**
     * The base does nothing, so a plain Floor keeps only the values set through its setters.
     */
    public void parse(JSONObject jo) {
    }

    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11839, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skips the bind when there is no holder or the holder now carries another floor. This
        // keeps stale data from being drawn into a recycled view.
        if (isAttached()) {
            this.viewHolder.bind(this);
        }
    }

    public final boolean isAttached() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11840, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Compares by reference: the holder's tag must be this very object, not an equal copy.
        return this.viewHolder != null && this.viewHolder.getItemTag() == this;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index2) {
        this.index = index2;
    }

    /**
     * Returns "" when no header is set. Otherwise it returns the header's "address=...#floor=..."
     * string.
     */
    public final String getAddress() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11841, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (this.floorHeader != null) {
            return this.floorHeader.getDebugInfo();
        } else {
            return "";
        }
    }
}
