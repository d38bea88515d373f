/*
 * Holds the bookshelf page's header data, menu entries and book cells; both lists start empty
 * rather than null.
 */
package com.dangdang.buy2.bookshelf.model;

import java.util.ArrayList;
import java.util.List;

public class BookShelfMainModel {
	public String userAvatarUrl;
	public String collectCount;//收藏图书数量
	public String moreThanCount;//售万本
	public List<BookShelfMenuModel> menuList = new ArrayList<>();// 头部菜单列表
	public List<BookShelfItemModel> bookShelfList = new ArrayList<>();//图书列表
}
