/*
 * Serializable containers for notes grouped by book: the holder keeps a total and a list of
 * per-book entries, and each per-book entry keeps book details plus a list of note entries.
 * Nothing links the stored counts to the list sizes, so callers must set both. Both modifyTime
 * getters multiply the stored value by 1000, and note entries compare and hash by their
 * callOutInfo text alone.
 */
package com.dangdang.reader.dread.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * With no explicit serialVersionUID, Java derives this class's serial version from its shape, so
 * adding or changing members alters that version.
 */
public class PersonalBookNoteHolder implements Serializable {

    //备注总条数
    private int totalNum = 0;

    /**
     * Starts empty so callers can add without a null check; the setter swaps in the caller's list
     * as given, null included.
     */
    private List<PersonalBookNote> personalNoteList = new ArrayList<PersonalBookNote>();

    public List<PersonalBookNote> getPersonalNoteList() {
        return personalNoteList;
    }

    public void setPersonalNoteList(List<PersonalBookNote> personalNoteList) {
        this.personalNoteList = personalNoteList;
    }

    /**
     * Set independently of personalNoteList and never recomputed from it, so it can differ from
     * the list's size.
     */
    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * PersonalBookNote 同一本书的笔记集合
     */
    public static class PersonalBookNote implements Serializable {

        /**
         * Fixed at 1 so the serial version does not shift when fields are added; bump it when a
         * change breaks old serialized data.
         */
        private static final long serialVersionUID = 1L;

        private String bookAuthor;              //书籍作者
        private String bookTitle;               //书籍名称
        private String bookCoverPic;            //书籍封面地址
        /**
         * A String here, while the note entry's productId is an int, so moving ids between the two
         * needs a conversion.
         */
        private String productId;               //商品id
        /**
         * Stored as given and not kept in step with noteInfoList's size.
         */
        private int count;                      //笔记数量
        private long modifyTime;                    //最新笔记修改时间


        private List<PersonalBookNoteInfo> noteInfoList = new ArrayList<PersonalBookNoteInfo>(); //书籍笔记列表

        public String getBookAuthor() {
            return bookAuthor;
        }

        public void setBookAuthor(String bookAuthor) {
            this.bookAuthor = bookAuthor;
        }

        public String getBookTitle() {
            return bookTitle;
        }

        public void setBookTitle(String bookTitle) {
            this.bookTitle = bookTitle;
        }

        public String getBookCoverPic() {
            return bookCoverPic;
        }

        public void setBookCoverPic(String bookCoverPic) {
            this.bookCoverPic = bookCoverPic;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public long getModifyTime() {
            // Scales the stored value by 1000 on every read, e.g. a stored 1500 returns 1500000.
            // The setter stores its argument unscaled, so a set followed by a get does not return
            // the same number, and stored values above Long.MAX_VALUE / 1000 overflow.
            return modifyTime * 1000;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public List<PersonalBookNoteInfo> getNoteInfoList() {
            return noteInfoList;
        }

        public void setNoteInfoList(List<PersonalBookNoteInfo> noteInfoList) {
            this.noteInfoList = noteInfoList;
        }
    }


    /**
     * 备注节点
     */
    public static class PersonalBookNoteInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String bookModVersion;
        /**
         * Returned unscaled by its getter, unlike modifyTime, which is multiplied by 1000.
         */
        private long clientOperateTime;// 创建时间
        private int custId;// 客户Id
        private int chaptersIndex;
        /**
         * No check ties the start and end indexes together; nothing here enforces start <= end.
         */
        private int characterStartIndex;
        private int characterEndIndex;
        private String callOutInfo;
        private String noteInfo;
        private long modifyTime;
        private String imgUrl;
        private String bookAuthor;
        private String bookTitle;
        private String bookCoverPic;
        private int productId;
        private int status;

        /**
         * Defaults to 0 until setDrawLineColor is called.
         */
        private int drawLineColor = 0;

        public long getModifyTime() {
            // Same read scaling as the per-book modifyTime: a stored 7 reads back as 7000.
            return modifyTime * 1000;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getCallOutInfo() {
            return callOutInfo;
        }

        public void setCallOutInfo(String callOutInfo) {
            this.callOutInfo = callOutInfo;
        }

        public String getNoteInfo() {
            return noteInfo;
        }

        public void setNoteInfo(String noteInfo) {
            this.noteInfo = noteInfo;
        }

        public String getBookAuthor() {
            return bookAuthor;
        }

        public void setBookAuthor(String bookAuthor) {
            this.bookAuthor = bookAuthor;
        }

        public String getBookCoverPic() {
            return bookCoverPic;
        }

        public void setBookCoverPic(String bookCoverPic) {
            this.bookCoverPic = bookCoverPic;
        }

        public String getBookTitle() {
            return bookTitle;
        }

        public void setBookTitle(String bookTitle) {
            this.bookTitle = bookTitle;
        }

        public String getBookModVersion() {
            return bookModVersion;
        }

        public void setBookModVersion(String bookModVersion) {
            this.bookModVersion = bookModVersion;
        }

        public int getChaptersIndex() {
            return chaptersIndex;
        }

        public void setChaptersIndex(int chaptersIndex) {
            this.chaptersIndex = chaptersIndex;
        }

        public int getCharacterEndIndex() {
            return characterEndIndex;
        }

        public void setCharacterEndIndex(int characterEndIndex) {
            this.characterEndIndex = characterEndIndex;
        }

        public int getCharacterStartIndex() {
            return characterStartIndex;
        }

        public void setCharacterStartIndex(int characterStartIndex) {
            this.characterStartIndex = characterStartIndex;
        }

        public long getClientOperateTime() {
            return clientOperateTime;
        }

        public void setClientOperateTime(long clientOperateTime) {
            this.clientOperateTime = clientOperateTime;
        }

        public int getCustId() {
            return custId;
        }

        public void setCustId(int custId) {
            this.custId = custId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public boolean equals(Object o) {
            // Equality looks only at callOutInfo, so two notes with the same text in different
            // chapters or books count as equal and collapse to one in a set. The argument is cast
            // directly, so it must be a non-null PersonalBookNoteInfo, and this entry's
            // callOutInfo must be non-null.
            if (this.callOutInfo.equals(((PersonalBookNoteInfo) o).callOutInfo)) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Matches equals by hashing only callOutInfo; a null callOutInfo throws
            // NullPointerException here.
            return callOutInfo.hashCode();
        }

        public int getDrawLineColor() {
            return drawLineColor;
        }

        public void setDrawLineColor(int drawLineColor) {
            this.drawLineColor = drawLineColor;
        }
    }
}
