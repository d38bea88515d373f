package com.dangdang.buy2.legendfunny.data;

/**
 * Shared list-item fields. Subclasses may preset position in their constructors.
 */
public class BaseModel {
    public int position;
    public String title;
    public int viewType;
    /** The search list's tracking value of an item ("trace"). */
    public String trace;
}
