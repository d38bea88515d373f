/*
 * A marker interface with no methods, which PhotoView implements.
 */
package com.dangdang.business.image.pictureviewer.photoview;

public interface Zoomable {
}
