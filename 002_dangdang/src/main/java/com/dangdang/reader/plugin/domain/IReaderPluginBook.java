/*
 * Serializable holder for a book whose authorization has succeeded: integer codes for how the book
 * was obtained (AUTHTYPE_*) and for its format (BOOKTYPE_*), plus plain accessors for its
 * metadata. The subclass ReaderPluginBook derives a bought flag and a file-format number from
 * these codes. The certificate request and the plugin binder in this package compare authType
 * against the same AUTHTYPE_* values, so renumbering a code changes their decisions too.
 */
package com.dangdang.reader.plugin.domain;

import java.io.Serializable;

/**
 * 获取授权成功后的书籍实体
 *
 */
public class IReaderPluginBook implements Serializable {
    /** 试读 */
    public static final int AUTHTYPE_TRY = 0;
    /** 已购买 */
    public static final int AUTHTYPE_BOUGHT = 1001;
    /** 免费 */
    public static final int AUTHTYPE_FREE = 1002;
    /** 赠送 */
    public static final int AUTHTYPE_GIFT = 1004;


    /** 第三方的Epub */
    public static final int BOOKTYPE_THIRD_EPUB = 1;
    /** 自有的Epub */
    public static final int BOOKTYPE_DD_EPUB = 2;
    /** 第三方的TXT */
    public static final int BOOKTYPE_THIRD_TXT = 3;
    /** 第三方的PDF */
    public static final int BOOKTYPE_THIRD_PDF = 4;
    /** 自有的HTML */
    public static final int BOOKTYPE_DD_HTML = 5;
    /** 自有的Comics **/
    public static final int BOOKTYPE_DD_COMICS = 6;


    protected String id;         // 书籍id
    protected String title;      // 书籍名
    protected String desc;       // 描述
    protected String cover;      // 封面图片地址
    protected String author;     // 作者
    protected String path;       // 文件路径
    protected String categories; // 分类
    /**
     * Expected to hold one of the BOOKTYPE_* codes; the setter accepts any int without checking
     * it.
     */
    protected int bookType;
    /**
     * Expected to hold one of the AUTHTYPE_* codes; because AUTHTYPE_TRY is 0, a book whose auth
     * type was never set reads as a trial.
     */
    protected int authType;
    /**
     * Defaults to 0 and is reached through getIsForbidShowBuy/setIsForbidShowBuy, not through
     * accessors named after the field.
     */
    protected int forbidShowBuy = 0;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public int getIsForbidShowBuy() {
        return forbidShowBuy;
    }

    public void setIsForbidShowBuy(int forbidShowBuy) { this.forbidShowBuy = forbidShowBuy; }
}
