/*
 * Serializable holder for a single flag about new books on the shelf.
 */
package com.dangdang.buy2.bookshelf.model;

import java.io.Serializable;

/**
 * 自动登录成功后发送广播通知书架有没有上新书
 */

public class NewBook implements Serializable{
    public boolean haveNewBook;
}
