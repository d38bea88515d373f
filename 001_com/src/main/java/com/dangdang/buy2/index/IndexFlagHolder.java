/*
 * Mutable holder for one public boolean flag, which is false until set.
 */
package com.dangdang.buy2.index;

public class IndexFlagHolder
{
    public boolean enabled;
}
