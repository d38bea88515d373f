/*
 * Holds one work shown in a production floor. It keeps parsed text and link fields, flags that the
 * owning floor sets (selected, style), and display colours and drawables.
 * ProductionFloor.applyProductionTheme overwrites those colours and drawables per theme. parseJson
 * also derives line counts for the author description and the product name from their lengths.
 */
package com.dangdang.buy2.author.floor;

import androidx.annotation.DrawableRes;

import com.dangdang.buy2.R;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * ======================================================
 *
 * @Description : 作品信息
 * ======================================================
 */
public class ProductItem2 implements ResponseParser {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String title;
    private String productImage;
    private String productName;
    private boolean recommend;
    private String authorDes;
    private String productJumpUrl;
    private String productJumpUrlMina;
    private String productId;
    private String recommendWord;
    /**
     * Set only through markSelected; ProductionFloor calls it on the last item of its list.
     */
    private boolean selected = false;

    private boolean flagged = false;

    //描述最大行数
    private int titleLines;
    //书名最大行
    private int nameLines;
    //样式
    private int style;

    /**
     * Public so that ProductionFloor can recolour items in place; these defaults remain when the
     * theme is neither 2 nor 3.
     */
    public String nameColor = "#141414";
    public String descColor = "#999999";
    public String titleColor = "#141414";
    @DrawableRes
    public int bookBg = R.drawable.author_book_bg;
    @DrawableRes
    public int tagBg = R.drawable.author_tag_bg;
    public String tagColor = "#D09E76";

    @Override
    public void parser(Object object) {
        parseJson((JSONObject) object);
    }

    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 7980, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        title = jsonObject.optString("title");
        productImage = jsonObject.optString("productImage");
        productName = jsonObject.optString("productName");
        recommend = jsonObject.optBoolean("recommend");
        authorDes = jsonObject.optString("authorDes");
        productJumpUrl = jsonObject.optString("productJumpUrl");
        productJumpUrlMina = jsonObject.optString("productJumpUrlMina");
        productId = jsonObject.optString("productId");
        recommendWord = jsonObject.optString("recommendWord");
        //按每行10个字计算行数，最多4行
        titleLines = authorDes.length() % 10 == 0 ? authorDes.length() / 10 : authorDes.length() / 10 + 1;
        if (titleLines > 4) {
            titleLines = 4;
        }

        //按每行9个字计算行数，最多2行
        nameLines = productName.length() % 9 == 0 ? productName.length() / 9 : productName.length() / 9 + 1;
        if (nameLines > 2) {
            nameLines = 2;
        }
    }

    public final String getProductImage() {
        return productImage;
    }

    public final String getProductName() {
        return productName;
    }

    public final boolean isRecommend() {
        return recommend;
    }

    public final String getAuthorDes() {
        return authorDes;
    }

    public final String getProductJumpUrl() {
        return productJumpUrl;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void markSelected() {
        selected = true;
    }

    public final String getRecommendWord() {
        return recommendWord;
    }

    /**
     * ProductionFloor passes its own floorCode here, so all items of one floor share a style.
     */
    public final void setStyle(int style) {
        this.style = style;
    }

    public final int getStyle() {
        return style;
    }
}
