package com.dangdang.request;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * The detail page content (html) of one product. Books, whose category path starts with "01", are
 * asked with get_product_book_html; every other product with get_product_html.
 */
public class ProductContentRequest extends ApiRequest {

    private final String productId;
    private final String categoryPath;
    /** The page content from the answer; "" until an answer has been handled. */
    public String html = "";

    public ProductContentRequest(Context context, String productId, String categoryPath) {
        super(context);
        this.productId = productId;
        this.categoryPath = categoryPath;
    }

    /** Same test as the detail view: the first segment of the category path "01" is a book. */
    public final boolean isBook() {
        return categoryPath != null && "01".equals(categoryPath.split("\\.")[0]);
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("action", isBook() ? "get_product_book_html" : "get_product_html");
        params.put("pid", productId);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        super.hanler(json);
        html = json.optString("html");
    }
}
