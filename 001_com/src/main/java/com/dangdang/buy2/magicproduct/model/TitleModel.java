/*
 * Plain holder for one title string, with no behaviour of its own.
 */
package com.dangdang.buy2.magicproduct.model;

public final class TitleModel
{

    public String title;

    public TitleModel()
    {
    }
}
