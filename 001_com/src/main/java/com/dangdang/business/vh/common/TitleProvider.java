/*
 * Lets an object supply a title string through getTitle.
 */
package com.dangdang.business.vh.common;

public interface TitleProvider {
    String getTitle();
}
