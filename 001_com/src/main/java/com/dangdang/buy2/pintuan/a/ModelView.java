/*
 * VM is bounded by ViewModelMarker, and the ViewStateHost parent adds state and value accessors to
 * bindModel.
 */
package com.dangdang.buy2.pintuan.a;

import androidx.annotation.NonNull;

/**
 * 可绑定视图模型的视图
 */
public interface ModelView<VM extends ViewModelMarker> extends ViewHost.ViewStateHost {

    void bindModel(@NonNull VM model);
}
