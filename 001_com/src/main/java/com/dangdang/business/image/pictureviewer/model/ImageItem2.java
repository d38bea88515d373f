/*
 * A serializable record of one image in the viewer: its url, a caption and two flags. Lists of it
 * go into the sourceList extra and into ViewerInfo's images, so every field must stay serializable
 * for the Intent to carry it.
 */
package com.dangdang.business.image.pictureviewer.model;

import java.io.Serializable;

public final class ImageItem2 implements Serializable {

    private String url;
    private boolean showOriginal;
    private String caption;
    private boolean selectable;

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }


    public final boolean isShowOriginal() {
        return showOriginal;
    }


    public final void setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
    }

    public final String getCaption() {
        return caption;
    }


    public final void setCaption(String caption) {
        this.caption = caption;
    }

    public final boolean isSelectable() {
        return selectable;
    }


    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
