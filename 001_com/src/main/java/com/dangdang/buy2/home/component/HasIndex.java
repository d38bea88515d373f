/*
 * Gives items a numeric index so floors and other entries can sit in one ordered list.
 */
package com.dangdang.buy2.home.component;

public interface HasIndex {
    public int getIndex();
}
