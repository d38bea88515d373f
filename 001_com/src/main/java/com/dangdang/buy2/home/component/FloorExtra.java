/*
 * Holds a floor's extra label and share configuration; it is serializable along with the floor
 * data.
 */
package com.dangdang.buy2.home.component;

import com.dangdang.buy2.share.ShareContent;

import java.io.Serializable;

public class FloorExtra implements Serializable {
    public String label;
    public ShareContent config;
}
