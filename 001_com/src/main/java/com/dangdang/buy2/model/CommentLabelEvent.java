/*
 * Declares a class with no fields, methods or explicit constructors.
 */
package com.dangdang.buy2.model;

public class CommentLabelEvent {
}
