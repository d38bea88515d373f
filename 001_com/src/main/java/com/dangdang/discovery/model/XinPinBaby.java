/*
 * Serializable baby profile with name, age, type and several String flags.
 */
package com.dangdang.discovery.model;

import java.io.Serializable;

public class XinPinBaby implements Serializable {
    public String baby_age;
    public String baby_name;
    public int baby_type;
    /**
     * category_tag starts at 1, not 0, until it is set.
     */
    public int category_tag = 1;
    public String cust_id;
    public String info;
    public String is_found;
    public String is_last_week;
    public String is_valid;
}
