/*
 * Holds a visibility flag and the edition, author, publisher, publish date and series texts for a
 * product header.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;

public final class ProductHeaderInfo {
    public static ChangeQuickRedirect redirect;

    public boolean visible;
    public String edition;
    public String author;
    public String publisher;
    public String publishDate;
    public String series;
}
