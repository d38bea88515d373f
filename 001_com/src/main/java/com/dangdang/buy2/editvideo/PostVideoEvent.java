package com.dangdang.buy2.editvideo;

/**
 * Carries no fields; receivers act on the event type alone.
 */
public class PostVideoEvent {
}
