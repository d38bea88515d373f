/*
 * Fills the product info floor from the shared magicProduct. handler runs seven steps in order:
 * the price-drop flag, the name and seller badge, the author, the publisher line, the book
 * ranking, the category, and finally the extra info floor. Several steps branch on book or e-book
 * status and set numeric event codes for the clickable parts. setBookScore and setBangInfo can
 * also be called on their own, and bindViewType sets view type 6 only for a non-book.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;

import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @Description 商品信息
 */
@Deprecated
public class ProductInfoFloor extends MagicModel implements IMagicHandler, IModelBindType {

    public static final int DD_SELF = 1;
    public static final int OVERSEA = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String productName;
    public String productDesc;
    /**
     * 0 means no badge. handlerProductName sets DD_SELF when showDangdangSale is true, else
     * OVERSEA when is_overseas is true, and otherwise leaves the earlier value.
     */
    public int logType = 0;
    public boolean hasAuthor;
    public String bookAuthor;

    public MagicScore bookScore; //图书评分
    public int scoreEvent; //书评分事件

    public String categoryInfo; //book_detail_category
    public int categoryEvent; //book_detail_category 事件

    public BookBangInfo bangInfo; //图书榜单信息
    public int bangEvent; //书事件

    public String publisher; //出版社
    public String publishInfo; //存在无出版社，无出版日期，两个都有
    public int publishEvent;
    public int authorEvent;

    /**
     * When this is null, the extra info step does nothing.
     */
    public ProductExtraInfoFloor extraInfoFloor; //增加商品衣装的一些信息


    public boolean hasDownNotify; //是否需要降价通知
    public boolean isExpend;

    @Override
    public void handler(MagicProduct product) {
        if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 19101,
                new Class[]{MagicProduct.class}, void.class).isSupported) {
            return;
        }
        // The product argument reaches only handlerClothExtraInfo; every other step reads the
        // magicProduct field, which must be set before handler runs.
        handlerDownNotify();
        handlerProductName();
        handlerAuthor();
        handlerPublishInfo();
        handlerBookBang();
        handlerCategory();
        handlerClothExtraInfo(product);
    }

    public void handlerClothExtraInfo(MagicProduct product) {
        if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 19102,
                new Class[]{MagicProduct.class}, void.class).isSupported) {
            return;
        }
        if (extraInfoFloor != null) {
            extraInfoFloor.handler(product);
        }
    }

    public void handlerDownNotify() {
        hasDownNotify = magicProduct.hasDownNotify;
    }

    /**
     * 处理图书类型 categoryInfo
     */
    private void handlerCategory() {
        categoryInfo = magicProduct.mProduct.book_detail_category;
        categoryEvent = 8;
    }

    /**
     * 处理图书榜单信息
     */
    private void handlerBookBang() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19103, new Class[0], void.class).isSupported) {
            return;
        }
        if (!magicProduct.isBook) return;
        // For a non-book, bangInfo and bangEvent are left untouched; for a book, setBangInfo also
        // sets bangEvent to 12.
        setBangInfo(magicProduct.bangInfo);
    }

    /**
     * 处理发布信息
     */
    private void handlerPublishInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19104, new Class[0], void.class).isSupported) {
            return;
        }
        Product mProduct = magicProduct.mProduct;
        publisher = mProduct.publisher;
        // trim is called on publisher directly, so publisher must not be null.
        String info = mProduct.publisher.trim();
        publishEvent = 20;

        //出版日期
        if (!TextUtils.isEmpty(mProduct.publish_date)) {
            // A value with exactly one hyphen splits into two parts that go into the year-month
            // pattern, and the result is written back into the shared product. A later call
            // therefore finds no hyphen. Values with more parts, such as three, stay unchanged.
            if (mProduct.publish_date.contains("-")) {
                String[] dates = mProduct.publish_date.split("-");
                if (dates.length == 2) {
                    mProduct.publish_date = String.format("%1$s年%2$s月", dates[0], dates[1]);
                }
            }

            // With no publisher text, the date is shown alone and publishEvent changes from 20 to
            // 9; otherwise the date follows the publisher after a full-width comma.
            if (TextUtils.isEmpty(info)) {
                info = mProduct.publish_date;
                publishEvent = 9;
            } else {
                info = appendStr(info, "，", mProduct.publish_date);
            }
        }

        // When publish_date is empty, publishInfo is just the trimmed publisher and publishEvent
        // stays 20.
        publishInfo = info;

    }

    /**
     * 处理商品名称
     */
    private void handlerProductName() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19105, new Class[0], void.class).isSupported) {
            return;
        }
        Product mProduct = magicProduct.mProduct;
        // Color-size products take the name from colorSizeItem instead of the base name.
        if (magicProduct.isColorSize()) {
            productName = mProduct.colorSizeItem.product_name;
        } else {
            productName = mProduct.name;
        }

        if (mProduct.showDangdangSale) {
            //当当自营
            logType = DD_SELF;
        } else if (mProduct.is_overseas) {
            //海外直邮
            logType = OVERSEA;
        }

        productDesc = mProduct.subname;
    }

    /**
     * 处理作者
     */
    private void handlerAuthor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19106, new Class[0], void.class).isSupported) {
            return;
        }
        // hasAuthor starts true and turns false only for a book with an empty author_name; for
        // non-books, bookAuthor and authorEvent keep their earlier values.
        hasAuthor = true;
        Product mProduct = magicProduct.mProduct;
        int authorNum = 0;
        if (magicProduct.isBook || magicProduct.isEBook) {
            bookAuthor = mProduct.publicInfo.author_name;
            if (TextUtils.isEmpty(bookAuthor)) {
                bookAuthor = "暂无作者信息";
                hasAuthor = false;
            }

            if (mProduct.author_arr != null) {
                authorNum = mProduct.author_arr.size();
            }

            //作者点击事件
            switch (authorNum) {
                case 0:
                    authorEvent = 9;
                    break;
                case 1:
                    authorEvent = 19;
                    break;
                default:
                    authorEvent = 11;
                    break;
            }
        }
    }

    public void setBookScore(MagicScore bookScore) {
        if (PatchProxy.proxy(new Object[]{bookScore}, this, changeQuickRedirect, false, 19109,
                new Class[]{MagicScore.class}, void.class).isSupported) {
            return;
        }
        this.bookScore = bookScore;
        // A null score sets bookScore to null but leaves scoreEvent at its earlier value.
        if (this.bookScore != null) {
            //描述性文字，可以是正常跳转或者不可跳转
            if (TextUtils.isEmpty(this.bookScore.linkUrl)) {
                scoreEvent = 9;
            } else {
                scoreEvent = 54;
            }

            // Both "0.0" and "0" count as no score and get the placeholder text; any other value,
            // including null, sets zero to an empty string.
            if (TextUtils.equals(this.bookScore.score, "0.0") || TextUtils.equals(this.bookScore.score, "0")) {
                this.bookScore.zero = "暂无评分";
            } else {
                this.bookScore.zero = "";
            }
        }
    }

    public void setBangInfo(BookBangInfo info) {
        this.bangInfo = info;
        bangEvent = 12;
    }

    /**
     * Joins all arguments with no separator; StringBuilder appends a null argument as the text
     * "null".
     */
    private String appendStr(String... args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 19107,
                new Class[]{String[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        for (String arg : args) {
            sb.append(arg);
        }
        return sb.toString();
    }

    @Override
    public void bindViewType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19108, new Class[0], void.class).isSupported) {
            return;
        }
        // Reads isBook from this model itself rather than from magicProduct; for a book, no view
        // type is set here.
        if (!isBook) {
            setViewType(6); //商品名称
        }
    }


}
