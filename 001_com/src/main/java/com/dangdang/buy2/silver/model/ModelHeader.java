/*
 * Plain title block that the floor parsers fill from a header object's keys.
 */
package com.dangdang.buy2.silver.model;

public final class ModelHeader {
    public String title, titlePic, subtitle, titleLink, subtitleLink;
}
