/*
 * Serializable container for color and size choices: two lists of group names, two maps from a
 * string key to item lists, plus current color, size and destination product.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ColorSizeForReturnData implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * No field is null after construction: strings start empty, collections empty, isShowColorSize
     * at -1.
     */
    public String currentColor = "";
    public String currentSize = "";
    public String destName = "";
    public String destProductId = "";
    public int isShowColorSize = -1;
    public ArrayList<String> mColorGroupItems = new ArrayList<>();
    public HashMap<String, ArrayList<ColorSizeItemForReturn>> mColorGroupItemsMap = new HashMap<>();
    public ArrayList<String> mSizeGroupItems = new ArrayList<>();
    public HashMap<String, ArrayList<ColorSizeItemForReturn>> mSizeGroupItemsMap = new HashMap<>();
    public String productId = "";
}
