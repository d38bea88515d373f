/*
 * Named pair of tabs. The constructor creates both TabItem objects up front, giving the first the
 * text "1" and the second "2", so getFirstTab and getSecondTab return non-null unless a setter
 * stores null.
 */
package com.dangdang.buy2.magicproduct.model;

/**
 * Tab组
 */
public class TabGroup {

    private String name;

    /**
     * The tab setters replace the whole TabItem, so a tab built by the constructor is discarded
     * rather than updated.
     */
    private TabItem first;

    private TabItem second;


    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final TabItem getFirstTab() {
        return this.first;
    }

    public final void setFirstTab(TabItem first) {
        this.first = first;
    }

    public final TabItem getSecondTab() {
        return this.second;
    }

    public final void setSecondTab(TabItem second) {
        this.second = second;
    }

    /**
     * Tab实体类
     */
    public static class TabItem {
        private String title;
        private String url;
        private String icon;
        /**
         * type starts as "0" and text as null; the TabGroup constructor sets text on both of its
         * own tabs.
         */
        private String type = "0";
        private String text;

        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final String getType() {
            return this.type;
        }

        public final void setType(String type) {
            this.type = type;
        }

        public final String getText() {
            return this.text;
        }

        public final void setText(String text) {
            this.text = text;
        }
    }

    public TabGroup() {
        this.first = new TabItem();
        this.first.setText("1");
        this.second = new TabItem();
        this.second.setText("2");
    }
}
