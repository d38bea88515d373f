/*
 * Gson model of one styled text range, read from the location, length and color keys. It has
 * getters only, so its values come solely from parsing.
 */
package com.dangdang.buy2.paycenter.request;

import com.google.gson.annotations.SerializedName;

public final class TextStyleRange {
    @SerializedName(value = "location")
    private int location;

    @SerializedName(value = "length")
    private int length;

    @SerializedName(value = "color")
    private String color;

    public final int getLocation() {
        return location;
    }

    public final int getLength() {
        return length;
    }

    public final String getColor() {
        return color;
    }
}
