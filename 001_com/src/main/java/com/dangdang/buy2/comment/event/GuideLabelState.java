package com.dangdang.buy2.comment.event;

import com.dangdang.buy2.comment.model.GuideLabelModel;

/**
 * Pairs a guide label with its position; unset, these are null and zero.
 */
public class GuideLabelState {

    private GuideLabelModel label;
    private int position;

    public final GuideLabelModel getLabel() {
        return label;
    }

    public final void setLabel(GuideLabelModel label) {
        this.label = label;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
