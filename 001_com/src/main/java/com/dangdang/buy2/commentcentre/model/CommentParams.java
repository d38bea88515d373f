/*
 * Mutable parameter bundle for one comment action, holding an entity, text, a target CommentInfo,
 * a list position, an Intent and an index range. Every setter except setHandled returns this, so
 * calls can be chained into a single expression. setHandled returns nothing and only records a
 * flag. No field is checked, so any object field may be null and any number may be zero or
 * negative.
 */
package com.dangdang.buy2.commentcentre.model;

import android.content.Intent;

import com.dangdang.buy2.model.CommentEntity;

public class CommentParams {
    private int startIndex;
    private int endIndex;
    private CommentEntity entity;
    private String content;
    private CommentInfo target;
    /**
     * Position defaults to 0, which looks the same as a real first position.
     */
    private int position;
    private Intent intent;
    /**
     * Starts false and changes only through setHandled.
     */
    private boolean handled;


    /**
     * Both indices start at Integer.MIN_VALUE instead of 0, so a reader can tell an unset range
     * from one that really begins at index 0.
     */
    public CommentParams() {
        this.startIndex = Integer.MIN_VALUE;
        this.endIndex = Integer.MIN_VALUE;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    public final int getEndIndex() {
        return this.endIndex;
    }

    public final Intent getIntent() {
        return this.intent;
    }


    public final int getPosition() {
        return this.position;
    }

    public final CommentInfo getTarget() {
        return this.target;
    }

    public final String getContent() {
        return this.content;
    }

    public final CommentEntity getEntity() {
        return this.entity;
    }

    public final CommentParams setPosition(int position) {
        this.position = position;
        return this;
    }

    public final CommentParams setTarget(CommentInfo target) {
        this.target = target;
        return this;
    }

    public final CommentParams setContent(String content) {
        this.content = content;
        return this;
    }

    public final CommentParams setEntity(CommentEntity entity) {
        this.entity = entity;
        return this;
    }

    public final CommentParams setStartIndex(int startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    public final CommentParams setEndIndex(int endIndex) {
        this.endIndex = endIndex;
        return this;
    }

    public final CommentParams setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public final boolean isHandled() {
        return this.handled;
    }

    public final void setHandled(boolean handled) {
        this.handled = handled;
    }

}
