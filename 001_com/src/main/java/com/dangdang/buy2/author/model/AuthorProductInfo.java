/*
 * Describes one product in the products floor and estimates how many text lines it needs.
 * parseJson reads the product strings and the recommend flag, then turns the lengths of authorDes
 * and productName into capped line counts. AuthorProductsInfo uses those counts to compute a
 * shared row height. The class is not a FloorInfo and has no floor kind; the parent sets rowHeight
 * and marks the final item with markLast.
 */
package com.dangdang.buy2.author.model;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class AuthorProductInfo implements ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    private String authorDes;
    private boolean hasFooter;
    /**
     * Set only by markLast, on the final product of the parent list.
     */
    private boolean last;
    private int nameLines;
    private String productId;
    private String productImage;
    private String productJumpUrl;
    private String productJumpUrlMina;
    private String productName;
    /**
     * Set by the parent to the tallest product's estimated height so all rows match.
     */
    private int rowHeight;
    private boolean recommend;
    private String title;
    private int titleLines;

    public AuthorProductInfo() {
        this.last = false;
        this.hasFooter = false;
    }

    @Override // com.dangdang.utils.ResultParser
    public void parser(Object jsonObj) {
        parseJson((JSONObject) jsonObj);
    }

    public final void parseJson(JSONObject jsonObj) {
        if (!PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect, false, 6788, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            this.title = jsonObj.optString("title");
            this.productImage = jsonObj.optString("productImage");
            this.productName = jsonObj.optString("productName");
            // optBoolean gives false when the key is missing.
            this.recommend = jsonObj.optBoolean("recommend");
            this.authorDes = jsonObj.optString("authorDes");
            this.productJumpUrl = jsonObj.optString("productJumpUrl");
            this.productJumpUrlMina = jsonObj.optString("productJumpUrlMina");
            this.productId = jsonObj.optString("productId");
            // Line counts: 10 characters per description line (max 4), 9 per name line (max 2)
            this.titleLines = this.authorDes.length() % 10 == 0 ? this.authorDes.length() / 10 : (this.authorDes.length() / 10) + 1;
            // Caps the count at 4, so a 45-character text computes 5 and ends at 4.
            this.titleLines = this.titleLines <= 4 ? this.titleLines : 4;
            // Ceiling of length/9: 10 characters give 1 + 1 = 2 lines and 18 give 2. The next line
            // caps the count at 2, so 30 characters also end at 2.
            this.nameLines = this.productName.length() % 9 == 0 ? this.productName.length() / 9 : (this.productName.length() / 9) + 1;
            this.nameLines = this.nameLines <= 2 ? this.nameLines : 2;
        }
    }

    public final String getProductImage() {
        return this.productImage;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final boolean isRecommend() {
        return this.recommend;
    }

    public final String getAuthorDes() {
        return this.authorDes;
    }

    public final String getProductJumpUrl() {
        return this.productJumpUrl;
    }

    public final int getTitleLines() {
        return this.titleLines;
    }

    public final int getNameLines() {
        return this.nameLines;
    }

    public final void setRowHeight(int i) {
        this.rowHeight = i;
    }

    public final boolean isLast() {
        return this.last;
    }

    public final void markLast() {
        // One-way: nothing in this class clears last once it is set.
        this.last = true;
    }
}
