/*
 * Serializable category record with name, path, id and item count, all kept as strings.
 */
package com.dangdang.model;

import java.io.Serializable;

public class WorthCategory implements Serializable {

    public String name;
    public String category_path;
    public String cid;
    public String count;
}
