/*
 * Fills a lesson floor's teacher and school lines from a MixProductInfoFloor and wires a click
 * listener onto the info row. setClickListener only stores the listener; bind hands it to the row,
 * so it must be set before bind, and a later call leaves the row with the listener it already has.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MixProductInfoFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LessonInfoHolder implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    private TextView authorView;
    private View.OnClickListener clickListener;
    private View infoLayout;
    private EasyTextView publisherView;

    /**
     * The three views are looked up once here, reusing one local for each lookup.
     */
    public LessonInfoHolder(View view) {
        View findViewById = view.findViewById(R.id.ll_info);
        this.infoLayout = findViewById;
        findViewById = view.findViewById(R.id.tv_lesson_author);
        this.authorView = (TextView) findViewById;
        findViewById = view.findViewById(R.id.etv_lesson_publisher);
        this.publisherView = (EasyTextView) findViewById;
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void bind(int i, MixProductInfoFloor mixProductInfoFloor) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), mixProductInfoFloor}, this, patchRedirect, false, 19480, new Class[]{Integer.TYPE, MixProductInfoFloor.class}, Void.TYPE).isSupported) {
            // The row is hidden only when the floor is null or both fields are empty; if only one
            // is present, the missing one gets placeholder text instead.
            if (mixProductInfoFloor == null || (TextUtils.isEmpty(mixProductInfoFloor.publisher) && TextUtils.isEmpty(mixProductInfoFloor.bookAuthor))) {
                ViewUtils.hide(this.infoLayout);
                return;
            }
            if (!TextUtils.isEmpty(mixProductInfoFloor.bookAuthor)) {
                this.authorView.setText(mixProductInfoFloor.bookAuthor);
            } else {
                // Placeholder meaning "no teacher information yet".
                this.authorView.setText("暂无教师信息");
            }
            if (!TextUtils.isEmpty(mixProductInfoFloor.publisher)) {
                this.publisherView.setContentText((CharSequence) mixProductInfoFloor.publisher);
            } else {
                // Placeholder meaning "no school information yet".
                this.publisherView.setContentText((CharSequence) "暂无学校信息");
            }
            // The tag is set before the listener so it is already on the row when any click
            // arrives and the listener receives this view.
            this.infoLayout.setTag(Integer.valueOf(95));
            this.infoLayout.setOnClickListener(this.clickListener);
        }
    }
}
