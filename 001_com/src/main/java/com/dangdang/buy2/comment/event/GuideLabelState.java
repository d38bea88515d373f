package com.dangdang.buy2.comment.event;

import com.dangdang.buy2.comment.model.GuideLabelModel;

/**
 * Pairs a guide label with its position; unset, these are null and zero.
 */
public class GuideLabelState {

    private GuideLabelModel label;
    private int position;
    /** 1 when the label was just enabled (to be inserted), 0 when an enabled one was clicked again. */
    private int state;

    public final int getState() {
        return state;
    }

    public final void setState(int state) {
        this.state = state;
    }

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
