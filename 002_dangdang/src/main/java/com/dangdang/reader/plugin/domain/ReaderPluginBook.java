/*
 * Adds local reading state and a content key to the plugin book, and derives the bought flag and a
 * numeric file format from the inherited auth and book type codes.
 */
package com.dangdang.reader.plugin.domain;

public class ReaderPluginBook extends IReaderPluginBook {

    protected String bookDir;      // 书籍文件夹
    protected boolean bought;       // 是否购买
    protected String readProgress; // 阅读进度
    protected int fileType;

    protected byte[] key;

    public String getBookDir() {
        return bookDir;
    }

    /**
     * This method only ever turns the flag on: AUTHTYPE_BOUGHT, FREE or GIFT set it true, and any
     * other code returns the stored value. So an earlier setIsBought(false) is overridden on the
     * next call when the auth type qualifies.
     */
    public boolean isBought() {
        int authType = getAuthType();
        if (authType == AUTHTYPE_BOUGHT || authType == AUTHTYPE_FREE || authType == AUTHTYPE_GIFT)
            bought = true;
        return bought;
    }

    public void setIsBought(boolean isBought) { this.bought = isBought; }

    public String getReadProgress() {
        return readProgress;
    }

    public void setReadProgress(String readProgress) {
        this.readProgress = readProgress;
    }

    /**
     * 格式 0 默认值
     * 1 EPUB
     * 2 TXT
     * 3 PDF
     * 4 HTML
     * 5 COMICS
     */
    public int getFileType() {
        // Maps bookType to the format numbers above: for example, BOOKTYPE_DD_EPUB (2) gives 1 and
        // BOOKTYPE_THIRD_PDF (4) gives 3. An unknown type leaves fileType at its last value, which
        // is 0 if it was never assigned.
        int type = getBookType();
        if (type == BOOKTYPE_THIRD_EPUB || type == BOOKTYPE_DD_EPUB)
            fileType = 1;
        else if (type == BOOKTYPE_THIRD_TXT)
            fileType = 2;
        else if (type == BOOKTYPE_THIRD_PDF)
            fileType = 3;
        else if (type == BOOKTYPE_DD_HTML)
            fileType = 4;
        else if (type == BOOKTYPE_DD_COMICS)
            fileType = 5;
        return fileType;
    }

    public byte[] getKey() {
        return key;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }
}
