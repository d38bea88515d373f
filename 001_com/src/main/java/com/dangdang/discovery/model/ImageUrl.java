/*
 * Serializable set of one image's URLs at max, mid and min sizes.
 */
package com.dangdang.discovery.model;

import java.io.Serializable;

public class ImageUrl implements Serializable {
    public String max;
    public String mid;
    public String min;
}
