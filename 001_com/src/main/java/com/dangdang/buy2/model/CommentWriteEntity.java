/*
 * Declares an empty model class with no fields or methods.
 */
package com.dangdang.buy2.model;

public class CommentWriteEntity{
}
