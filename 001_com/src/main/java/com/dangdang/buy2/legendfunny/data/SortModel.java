/*
 * Holds a list's sort bar: whether shops are present, and the sort options parsed from sortMore,
 * each a SortItem with a title, name and param. onItemsLoaded wires in five collaborators in the
 * exact order getItemClasses gives. findSortIndex maps a sort param back to its position in
 * sortItems.
 */
package com.dangdang.buy2.legendfunny.data;

import com.dangdang.buy2.legendfunny.contracts.AdapterView2;
import com.dangdang.buy2.legendfunny.contracts.FilterView;
import com.dangdang.buy2.legendfunny.contracts.ItemsCallback;
import com.dangdang.buy2.legendfunny.contracts.ModelProvider;
import com.dangdang.buy2.legendfunny.contracts.PopupCallback;
import com.dangdang.buy2.legendfunny.contracts.Presenter;
import com.dangdang.buy2.legendfunny.contracts.Tag;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SortModel extends BaseModel implements ItemsCallback, ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    public List<SortItem> sortItems;
    public boolean hasShop;
    public ModelProvider sortInfo;
    public Presenter filterInfo;
    public AdapterView2 priceInfo;
    public PopupCallback promoInfo;
    public FilterView extraInfo;

    @Override
    public final Class[] getItemClasses() {
        // This order fixes the indexes that onItemsLoaded reads, so changing one means changing
        // the other.
        return new Class[]{ModelProvider.class, Presenter.class, AdapterView2.class, PopupCallback.class, FilterView.class};
    }

    @Override
    public final void onItemsLoaded(List<Tag> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 14581, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list needs at least five entries in this order. Otherwise an
        // IndexOutOfBoundsException or a ClassCastException is thrown.
        this.sortInfo = (ModelProvider) list.get(0);
        this.filterInfo = (Presenter) list.get(1);
        this.priceInfo = (AdapterView2) list.get(2);
        this.promoInfo = (PopupCallback) list.get(3);
        this.extraInfo = (FilterView) list.get(4);
    }

    @Override
    public void parser(Object tag) {
        JSONObject obj = (JSONObject) tag;
        if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 14582, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // hasShop defaults to false. sortItems is replaced only when sortMore is non-empty;
        // otherwise it keeps its earlier value, which is null on a new object.
        this.hasShop = obj.optBoolean("hasShop", false);
        JSONArray sortMore = obj.optJSONArray("sortMore");
        if (!StringUtils.isEmptyArray(sortMore)) {
            this.sortItems = new ArrayList<>();
            for (int t = 0; t < sortMore.length(); t++) {
                JSONObject s = sortMore.optJSONObject(t);
                // Entries that StringUtils.isEmptyObject reports as empty are skipped, so
                // sortItems can be shorter than sortMore.
                if (!StringUtils.isEmptyObject(s)) {
                    SortItem p = new SortItem();
                    p.parseJson(s);
                    this.sortItems.add(p);
                }
            }
        }
    }

    /** Index of the sort item whose param is key, or -1. */
    public final int findSortIndex(String key) {
        // A null sortItems ends the loop at once and gives -1. Entries with a null param are
        // passed over. With params ["default", "price"], the key "price" gives 1, and if params
        // repeat, the first match wins.
        for (int i = 0; sortItems != null && i < sortItems.size(); i++) {
            if (sortItems.get(i).param != null && sortItems.get(i).param.equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * parseJson sets only title, name and param. enabled and selected stay false unless something
     * sets them.
     */
    public static class SortItem implements ResultParser {
        public static ChangeQuickRedirect patchRedirect;
        public boolean enabled;
        public String name;
        public String param;
        public boolean selected;
        public String title;

        @Override
        public void parser(Object tag) {
            parseJson((JSONObject) tag);
        }

        public final void parseJson(JSONObject obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 14584, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                return;
            }
            // Missing keys become empty strings, so param is never null after a parse.
            this.title = obj.optString("title");
            this.name = obj.optString("name");
            this.param = obj.optString("param");
        }
    }
}
