/*
 * Declares what a reading plan's book search screen asks of its presenter: cart and order import,
 * theme suggestions, paged book search, and keeping the chosen books.
 */
package com.dangdang.discovery.biz.readplan.presenter;

import com.dangdang.discovery.model.ProductBook;

import java.util.List;

/**
 * 读书计划搜索书
 */
public interface ReadPlanSearchBookPresenter {

    void importBookFormCart();

    void importBookOrder();

    void suggestTheme(String themeName);

    void searchBook(String bookName, int page);

    void setmSelectedBooks(List<ProductBook> mSelectedBooks);

    void addBook(ProductBook bookModel);

    void removeBook(ProductBook bookModel);

    void onDestroy();

    List<ProductBook> getmSelectedBooks();
}
