package com.dangdang.model;

/**
 * Posted by the long-comment page when it may be left: the score screen returns to the short tab
 * (GOTO_SHORT), asks the short tab (GOTO_FINISH_SHORT) or closes (GOTO_FINISH_LONG).
 * The state is one of {@link BookScoreEvent}'s values.
 */
public class GoLeaveEvent {
    private final int state;

    public GoLeaveEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
