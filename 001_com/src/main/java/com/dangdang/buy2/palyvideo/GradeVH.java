/*
 * Shows a grade's description in a single TextView. On bind it stores the grade item as the view's
 * tag and attaches the click listener inherited from DDCommonVH. That shared listener can then
 * recover which grade was tapped from the tag.
 */
package com.dangdang.buy2.palyvideo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.palyvideo.model.GradeItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 评分
 */
public class GradeVH extends DDCommonVH {
    private TextView gradeText;
    @Override
    public void onBind(int position, Object object) {
        GradeItem item = (GradeItem) object;
        if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, 20444, new Class[]{Integer.TYPE, GradeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        gradeText.setText(item.getDescription());
        // The tag is the only link between this cell and the shared click listener, which receives
        // just the view.
        gradeText.setTag(item);
        gradeText.setOnClickListener(this.onClickListener);

    }

    /**
     * The text view is looked up once here, so the layout passed in must contain tv_grade.
     */
    public GradeVH(Context context, View view) {
        super(context, view);
        gradeText = (TextView) view.findViewById(R.id.tv_grade);

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
