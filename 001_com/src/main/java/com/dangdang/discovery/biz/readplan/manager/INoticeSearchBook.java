/*
 * Callbacks through which the book search screen receives suggested names, matched books or a
 * no-match signal, and exposes its Context.
 */
package com.dangdang.discovery.biz.readplan.manager;

import android.content.Context;

import com.dangdang.discovery.model.ProductBook;

import java.util.List;

/**
 * 通知搜索界面数据
 *
 */
public interface INoticeSearchBook {


    void setBookName(List<String> bookNames);

    void setBooks(List<ProductBook> productBooks);

    void noneMatchedBook();

    Context getContext();
}
