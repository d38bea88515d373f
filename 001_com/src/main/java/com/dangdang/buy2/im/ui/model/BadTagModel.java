package com.dangdang.buy2.im.ui.model;

/**
 * One tag of the "dissatisfied" evaluation: its id, its title and whether the user picked it.
 */
public class BadTagModel {
    private int id;
    private String title;
    private boolean selected;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
