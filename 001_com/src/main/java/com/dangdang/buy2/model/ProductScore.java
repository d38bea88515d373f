/*
 * Serializable review score for one product: ids, star score, rule, category, dates, short
 * content, long-review fields, image, counts and flags. toString joins isRevealKey, the long title
 * and the long content with dashes, and hasContent reports whether either long field has text.
 * Both consult PatchProxy first.
 */
package com.dangdang.buy2.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class ProductScore implements Serializable
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public String comment_id;

    public String main_product_id;

    public String product_id; // 商品id

    public double score; // 星级

    public String point_rule; // 得分规则

    public String product_category; // 分类

    public String create_date; // 评价日期

    public String content; // 评论内容

    public String long_content; // 长评

    public String long_comment_id; // 长评id

    public String long_title; // 长评title

    public String long_create_date; // 长评发送日期

    public String productImage; // 商品图片

    public int total_comment_num;

    public int isRevealKey;

    public int isPublish;

    public String shop_id; // 商家id

    public String product_medium; // 评价商品medium

    @Override
    public String toString()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17125, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null long_title becomes empty but a null long_content prints as null; for example
        // isRevealKey 1, no title and content abc give 1--abc.
        return isRevealKey + "-" + (TextUtils.isEmpty(long_title) ? "" : long_title) + "-" + long_content;
    }

    public boolean hasContent()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17126, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True if the long title or the long content is non-empty; the short content field is not
        // checked.
        return !TextUtils.isEmpty(long_title) || !TextUtils.isEmpty(long_content);
    }
}
