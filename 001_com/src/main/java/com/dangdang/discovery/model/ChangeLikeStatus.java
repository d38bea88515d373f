/*
 * Single flag recording a new liked or unliked state.
 */
package com.dangdang.discovery.model;

public class ChangeLikeStatus {
    public boolean isLike;
}
