/*
 * Floor holding a link title and its URL, with no behaviour of its own.
 */
package com.dangdang.buy2.magicproduct.model;

public final class LinkModel extends BaseFloorModel
{

    public String title;
    public String url;

    public LinkModel()
    {
    }
}
