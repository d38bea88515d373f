/*
 * Holds one book entry of a floor, filled from a JSON object by parser. Each field is copied as a
 * string from the key of the same name, so a missing key leaves an empty string rather than null
 * once parser has run.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class BookListFloorModel extends RichBaseDangDuFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bookTitle;            //书名
    public String bookScore;        //书评分
    public String bookJump;         //书籍跳转链接
    public String bookAuthor;       //作者
    public String bookPrice;        //书籍纸质书价格
    public String bookDesc;         //书籍描述
    public String eBookPrice;        //书籍电子书
    public String bookImageUrl;     //书籍图片链接
    public String jumpUrl;          //书单列表更多跳转链接

    @Override
    public void parser(JSONObject o) {
        // When changeQuickRedirect holds a patch that supports this method, PatchProxy runs the
        // patch instead, and the assignments below do not happen.
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 32584, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // If the input is reported empty, every field keeps its previous value, which is null on a
        // new instance.
        if (!StringUtils.isEmpty(o)) {
            bookTitle = o.optString("bookTitle");
            bookScore = o.optString("bookScore");
            bookJump = o.optString("bookJump");
            bookAuthor = o.optString("bookAuthor");
            bookPrice = o.optString("bookPrice");
            bookDesc = o.optString("bookDesc");
            eBookPrice = o.optString("eBookPrice");
            bookImageUrl = o.optString("bookImageUrl");
            jumpUrl = o.optString("jumpUrl");
        }
    }
}
