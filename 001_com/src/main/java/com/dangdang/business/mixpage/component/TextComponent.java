/*
 * Component carrying a text string that is set only through setText and never read by parseJson.
 */
package com.dangdang.business.mixpage.component;

public class TextComponent extends BaseComponent {


    private String text;

    public final void setText(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
