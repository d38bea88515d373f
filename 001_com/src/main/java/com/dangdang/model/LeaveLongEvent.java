package com.dangdang.model;

/**
 * Posted by the score screen's back key to the long-comment page, which saves or leaves; the state says where to go next.
 * The state is one of {@link BookScoreEvent}'s values.
 */
public class LeaveLongEvent {
    private final int state;

    public LeaveLongEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
