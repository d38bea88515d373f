/*
 * Parses a production floor (title, "more" link and a list of ProductItem2) and recolours itself
 * and its items for a theme. parseJson relies on BaseFloor having already set floorCode, since
 * each item's style is copied from it, and it marks the final item as selected. applyTheme
 * recolours the items first, then the floor's own title colours. Only themes 2 and 3 change
 * anything, and values set by an earlier theme are not reset by a later call with another theme.
 */
package com.dangdang.buy2.author.floor;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ======================================================
 *
 * @Description : 作品列表楼层
 * ======================================================
 */
public class ProductionFloor extends BaseFloor {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String floorTitle;
    private List<ProductItem2> productions;
    private String moreProduction;
    private String moreProductionJump;

    /**
     * Defaults for the floor title until applyTheme is called with theme 2 or 3.
     */
    public String titleColor = "#141414";
    public String subtitleColor = "#828282";
    /**
     * Drawable resource id; stays 0 until theme 2 or 3 is applied.
     */
    public int titleBackground;

    @Override
    public void parser(Object object) {
        parseJson((JSONObject) object);
    }

    @Override
    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 7981, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must come before the loop, since setStyle below reads getFloorCode.
        super.parseJson(jsonObject);
        floorTitle = jsonObject.optString("floorTitle");
        moreProduction = jsonObject.optString("moreProduction");
        moreProductionJump = jsonObject.optString("moreProductionJump");
        JSONArray jsonArray = jsonObject.optJSONArray("productionList");
        // A missing or empty "productionList" leaves productions unassigned, null on a new object,
        // while DetailFloor keeps an empty list for an empty array.
        if (jsonArray != null && jsonArray.length() > 0) {
            productions = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                ProductItem2 productItem = new ProductItem2();
                productItem.parseJson(jsonArray.optJSONObject(i));
                // 标记最后一项
                if (i == jsonArray.length() - 1)
                    productItem.markSelected();

                // A floor of type "author_production_floor" gives every item style 4;
                // "author_production_nodes_floor" gives 10.
                productItem.setStyle(getFloorCode());
                productions.add(productItem);
            }
        }
    }

    @Override
    public final void applyTheme(int theme) {
        if (PatchProxy.proxy(new Object[]{theme}, this, changeQuickRedirect, false, 7982, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Items are recoloured before the floor fields; for any theme other than 2 or 3 both steps
        // leave every value as it was.
        applyProductionTheme(theme);
        switch (theme) {
            case 3: {
                titleColor = "#FFFFFF";
                titleBackground = R.drawable.author_title_condole_bg;
                subtitleColor = "#99FFFFFF";
                break;
            }
            case 2: {
                titleColor = "#FFFFFF";
                titleBackground = R.drawable.author_title_celebrate_bg;
                subtitleColor = "#99FFFFFF";
                break;
            }
            default: {
                break;
            }
        }
    }

    // 给每个作品设置对应主题的配色
    private void applyProductionTheme(int theme) {
        // Returns early when ListUtils.isEmpty reports no items, and applyTheme then still updates
        // the title colours.
        if (PatchProxy.proxy(new Object[]{theme}, this, changeQuickRedirect, false, 7983, new Class[]{int.class}, Void.TYPE).isSupported || ListUtils.isEmpty(productions)) {
            return;
        }
        for (ProductItem2 productItem : productions) {
            // Null entries in the list are skipped rather than dereferenced.
            if (productItem == null) {
                continue;
            }
            // Both themes set white name and title text and a translucent white description. Theme
            // 3 keeps the default tag drawable and tag colour; theme 2 swaps both.
            switch (theme) {
                case 3: {
                    productItem.nameColor = "#FFFFFF";
                    productItem.descColor = "#99FFFFFF";
                    productItem.titleColor = "#FFFFFF";
                    productItem.bookBg = R.drawable.author_book_condole_bg;
                    productItem.tagBg = R.drawable.author_tag_bg;
                    productItem.tagColor = "#D09E76";
                    break;
                }
                case 2: {
                    productItem.nameColor = "#FFFFFF";
                    productItem.descColor = "#99FFFFFF";
                    productItem.titleColor = "#FFFFFF";
                    productItem.bookBg = R.drawable.author_book_celebrate_bg;
                    productItem.tagBg = R.drawable.author_tab_celebrate_bg;
                    productItem.tagColor = "#FFE392";
                    break;
                }
            }
        }
    }

    public final String getFloorTitle() {
        return floorTitle;
    }

    public final List<ProductItem2> getProductions() {
        return productions;
    }

    public final String getMoreProduction() {
        return moreProduction;
    }

    public final String getMoreProductionJump() {
        return moreProductionJump;
    }
}
