package com.dangdang.buy2.agilemydang.model;

import java.io.Serializable;

/**
 * What AgileEbookDialogFragment shows (passed in its arguments): title, text, date line, button
 * text and link, and the floor it came from for tracking.
 */
public class EbookDialogData implements Serializable {
    public String title;
    public String description;
    public String date;
    public String bottomText;
    public String url;
    public String floor;
    public String floorTitle;
}
