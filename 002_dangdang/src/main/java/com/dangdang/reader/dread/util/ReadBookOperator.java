package com.dangdang.reader.dread.util;

import android.content.Context;

import com.dangdang.reader.dread.data.BookShelfItem;
import com.dangdang.reader.dread.data.BookInfo;

/**
 * UI操作相关的一些方法
 */
public interface ReadBookOperator
{
    /**
     * 往书架插入相应的书籍
     * @param mContext
     * @param bookShelfItem
     */
    boolean addBook2Shelf(Context mContext, BookShelfItem bookShelfItem);
    
    /**
     * 启动书架阅读的bar
     * @param mContext
     * @param isShowOpenOrCloseDict
     * @param curBookInfo
     */
    void startBarActivity(Context mContext, boolean isShowOpenOrCloseDict, BookInfo curBookInfo);
    
    /**
     * 重排书籍顺序
     * @param mContext
     * @param dir
     * @param mClient
     */
    void reorderBook(Context mContext, String dir, String mClient);
}
