/*
 * Serializable feedback option whose name, key and icon start as empty strings.
 */
package com.dangdang.business.product.model;

import java.io.Serializable;

public class Feedback implements Serializable{

    public String name = "", key = "", icon = "";
}
