/*
 * Fills a lesson info block from a ProductInfoFloor. The constructor looks up the info container,
 * the author text and the publisher label once from the header view. bind writes the floor's
 * author and publisher into those views and attaches the listener that setClickListener stored.
 * bind reads that field when it runs, so a listener set after bind takes effect only on the next
 * bind.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.ProductInfoFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LessonInfoVH implements ClickListenerBinder, ItemBinder<ProductInfoFloor> {
    public static ChangeQuickRedirect patchRedirect;
    private View.OnClickListener clickListener;

    private View infoView;
    private TextView authorView;
    private EasyTextView publisherView;

    public LessonInfoVH(View headView) {
        infoView = headView.findViewById(R.id.ll_info);
        authorView = (TextView) headView.findViewById(R.id.tv_lesson_author);
        publisherView = (EasyTextView) headView.findViewById(R.id.etv_lesson_publisher);
    }

    @Override
    public final void bind(int position, ProductInfoFloor floor) {
        // When a hot patch is registered and reports that it handled this call, the patched code
        // replaces the rest of bind.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), floor}, this, patchRedirect, false, 16454, new Class[]{Integer.TYPE, ProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing to show when both teacher and school are missing
        if (floor == null || (TextUtils.isEmpty(floor.publisher) && TextUtils.isEmpty(floor.author))) {
            ViewUtils.hide(infoView);
            return;
        }
        // Each field has its own placeholder text, so when only one of author and publisher is
        // missing the block still shows, with a placeholder on that side.
        if (!TextUtils.isEmpty(floor.author)) {
            authorView.setText(floor.author);
        } else {
            authorView.setText("暂无教师信息");
        }
        if (!TextUtils.isEmpty(floor.publisher)) {
            publisherView.setLabelText(floor.publisher);
        } else {
            publisherView.setLabelText("暂无学校信息");
        }
        // The container gets the integer tag 95 and the stored listener; a null listener here
        // clears any earlier one.
        infoView.setTag(95);
        infoView.setOnClickListener(clickListener);
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }
}
