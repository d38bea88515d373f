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
    /** The type code the list's factory built the item for. */
    public String type;
    /** The search's tracking values that the item's click and show events report. */
    public String searchId;
    public String keyWord;
    public int sortIndex;
    public String sourceType;
    public String wordType;
    public String traceInfo;
    /** When the item was first shown (ms). */
    public long startTime;

    /** What a shared row type (the list's end line, -9995) binds in place of the item; none here. */
    public Object getData() {
        return null;
    }
}
