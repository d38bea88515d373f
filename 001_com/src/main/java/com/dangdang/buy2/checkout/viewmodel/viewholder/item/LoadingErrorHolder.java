/*
 * Switches a page between its content and a loading-error layout. bindViews must run first: it
 * finds the error layout, its image and the page content inside a given root, and the other
 * methods act on those references. setErrorVisible shows or hides the error layout, and
 * setContentVisible does the same for every view collected in hiddenViews. setRetryListener
 * connects the layout's retry button to a caller's listener through DelegatingClickListener.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.utils.ErrorReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含页面多种状态的（点击重新加载, 暂无数据提示）View Holder
 */
public class LoadingErrorHolder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until bindViews finds it; showNoDataImage checks for that before setting the image.
     */
    public ImageView loadingImage;
    public View loadingErrorLayout;
    /**
     * Views that setContentVisible shows and hides together. bindViews adds the content root each
     * time it finds one, so calling it twice adds that view twice.
     */
    public List<View> hiddenViews = new ArrayList<>();

    /**
     * 通过主页面绑定
     */
    public final void bindViews(ViewGroup view) {
        // When a hot patch handles the call, none of the lookups below run and the fields stay
        // unset.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9141, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingErrorLayout = view.findViewById(R.id.loading_error_layout);
        // Without an error layout the method reports the problem and returns before the content
        // view is collected. hiddenViews is then unchanged and loadingImage stays null.
        if (loadingErrorLayout == null) {
            ErrorReporter.reportClassError(LoadingErrorHolder.class, "layout can not  null");
            return;
        }
        View content = view.findViewById(R.id.content_root_view);
        loadingImage = (ImageView) loadingErrorLayout.findViewById(R.id.loading_image);
        if (content != null) hiddenViews.add(content);
    }

    /**
     * 显示数据为空的提示
     */
    public final void showNoDataImage() {
        if (PatchProxy.proxy(new Object[]{R.drawable.no_collect_data}, this, patchRedirect, false, 9142, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (loadingImage != null) {
            loadingImage.setImageResource(R.drawable.no_collect_data);
        }
    }

    /**
     * 点击重新请求，设置listener.
     *
     * @param listener 重试回调
     */
    public final void setRetryListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 9143, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is attached when bindViews has not found the layout or the layout has no retry
        // button.
        if (loadingErrorLayout != null && loadingErrorLayout.findViewById(R.id.loading_error_btn) != null) {
            loadingErrorLayout.findViewById(R.id.loading_error_btn).setOnClickListener(new DelegatingClickListener(this, listener));
        }
        return;
    }

    /**
     * 是否显示错误页面
     */
    public final void setErrorVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 9144, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (visible) {
            // Needs a successful bindViews first, because loadingErrorLayout is used directly
            // here.
            loadingErrorLayout.setVisibility(View.VISIBLE);
        } else {
            loadingErrorLayout.setVisibility(View.GONE);
        }
        return;
    }

    /**
     * 用visibility实现隐藏出错的时候隐藏掉主界面
     */
    public final void setContentVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 9145, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        setVisible(visible);
    }

    private void setVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 9146, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        int visibility;
        // Hidden views use GONE, so they also give up their layout space.
        if (visible) visibility = View.VISIBLE;
        else visibility = View.GONE;
        // Null entries are skipped; both branches apply the same visibility computed above.
        for (int i = 0; i < hiddenViews.size(); i++) {
            if (visible) {
                View view = hiddenViews.get(i);
                if (view != null) view.setVisibility(visibility);
            } else {
                View view = hiddenViews.get(i);
                if (view != null) view.setVisibility(visibility);
            }
        }
    }
}
