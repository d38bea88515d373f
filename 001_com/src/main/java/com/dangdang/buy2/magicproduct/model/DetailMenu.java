/*
 * Holds a product-detail menu: a title plus an ordered list of entries, each with a name, tips, an
 * index string and its position in the source array. parser builds a menu from the data.detailMenu
 * object of a JSON response. Parcelable support lets the menu and its entries pass between Android
 * components. The parcel constructor must read the fields in the same order writeToParcel writes
 * them: title, entry list, talk flag as a byte, talk string, then selected index.
 */
package com.dangdang.buy2.magicproduct.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetailMenu implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    public List<MenuItem> items;
    public boolean isShowTalk;
    public String talkStr;
    public int curSelect;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; if one order changes without
     * the other, every later value lands in the wrong field.
     */
    public DetailMenu(Parcel in) {
        title = in.readString();
        // Relies on MenuItem.CREATOR, which pairs with the writeTypedList call in writeToParcel.
        items = in.createTypedArrayList(MenuItem.CREATOR);
        // The flag was written as a single byte, 1 for true and 0 for false.
        isShowTalk = in.readByte() != 0;
        talkStr = in.readString();
        curSelect = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a Robust patch reports that it handles this call, the patched code has already run
        // and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 19061, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(this.title);
        dest.writeTypedList(this.items);
        dest.writeByte((byte) (this.isShowTalk ? 1 : 0));
        dest.writeString(this.talkStr);
        dest.writeInt(this.curSelect);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One menu entry. pos records its index in the JSON menus array, so skipped entries leave
     * gaps: if element 1 is not an object, the entries get pos values 0 and 2.
     */
    public static class MenuItem implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String tips;
        public String index;
        public int pos;

        public MenuItem() {
        }

        /**
         * Field order here mirrors MenuItem.writeToParcel.
         */
        public MenuItem(Parcel in) {
            name = in.readString();
            tips = in.readString();
            index = in.readString();
            pos = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 19064, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(this.name);
            dest.writeString(this.tips);
            dest.writeString(this.index);
            dest.writeInt(this.pos);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>() {

            @Override
            public final MenuItem createFromParcel(Parcel in) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 19065, new Class[]{Parcel.class}, MenuItem.class);
                // Uses the parcel constructor unless a patch supplies the instance.
                return proxy.isSupported ? (MenuItem) proxy.result : new MenuItem(in);
            }

            @Override
            public final MenuItem[] newArray(int size) {
                return new MenuItem[size];
            }
        };

    }

    public DetailMenu() {
    }

    /**
     * Returns null when StringUtils.isEmpty flags the JSON, its data object or data.detailMenu.
     * Returns a menu with only a title, and null items, when menus is absent. Otherwise returns
     * the title plus one MenuItem for each object element.
     */
    public static DetailMenu parser(JSONObject json) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 19062, new Class[]{JSONObject.class}, DetailMenu.class);
        if (proxy.isSupported) {
            return (DetailMenu) proxy.result;
        }
        if (StringUtils.isEmpty(json)) return null;
        JSONObject jsonObject = json.optJSONObject("data");
        if (StringUtils.isEmpty(jsonObject)) return null;
        JSONObject detail = jsonObject.optJSONObject("detailMenu");
        if (StringUtils.isEmpty(detail)) return null;
        DetailMenu detailMenu = new DetailMenu();
        detailMenu.title = detail.optString("title");
        JSONArray menus = detail.optJSONArray("menus");
        // Returns early here, so items stays null rather than becoming an empty list.
        if (StringUtils.isEmpty(menus)) return detailMenu;
        List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < menus.length(); i++) {
            JSONObject item = menus.optJSONObject(i);
            // Non-object elements are skipped, but i still advances, so pos keeps the original
            // array index.
            if (StringUtils.isEmpty(item)) continue;
            MenuItem menuItem = new MenuItem();
            menuItem.pos = i;
            // optString gives an empty string, not null, for a missing key.
            menuItem.name = item.optString("name");
            menuItem.tips = item.optString("tips");
            menuItem.index = item.optString("index");
            items.add(menuItem);
        }
        detailMenu.items = items;
        return detailMenu;
    }

    /**
     * Recreates a DetailMenu through the Parcel constructor unless a patch supplies the result.
     */
    public static final Creator<DetailMenu> CREATOR = new Creator<DetailMenu>() {

        @Override
        public final DetailMenu createFromParcel(Parcel in) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 19063, new Class[]{Parcel.class}, DetailMenu.class);
            return proxy.isSupported ? (DetailMenu) proxy.result : new DetailMenu(in);
        }

        @Override
        public final DetailMenu[] newArray(int size) {
            return new DetailMenu[size];
        }
    };
}
