package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One highlighted run of a text: len characters from idx, shown in color.
 */
public class HighLightInfoEntity implements Serializable {
    @SerializedName("color")
    private String color;
    @SerializedName("idx")
    private int idx;
    @SerializedName("len")
    private int len;

    public String getColor() {
        return color;
    }

    public int getIdx() {
        return idx;
    }

    public int getLen() {
        return len;
    }
}
