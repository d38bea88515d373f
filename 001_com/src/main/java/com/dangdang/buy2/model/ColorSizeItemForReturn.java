/*
 * Serializable record of one color/size variant with product ids, name, image, color, size, stock
 * and store values.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;

public class ColorSizeItemForReturn implements Serializable {
    private static final long serialVersionUID = 1;
    public String cColor = "";
    /**
     * Int fields default to -1 and strings to empty rather than null.
     */
    public int cChange_color_and_size = -1;
    public String cImage = "";
    public String cMain_product_id = "";
    public int cMedium_scope_id = -1;
    public String cProduct_id = "";
    public String cProduct_name = "";
    public String cSize = "";
    public int cStock = -1;
    public int cStoreId = -1;
}
