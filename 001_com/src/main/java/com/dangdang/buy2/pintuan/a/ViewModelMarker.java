/*
 * Empty marker type that bounds the view-model parameters of ModelView and GroupDetailPresenter.
 */
package com.dangdang.buy2.pintuan.a;

public interface ViewModelMarker {
}
