/*
 * Plain RecyclerView holder that looks up the guide label view once and exposes it as a public
 * field, so whoever binds the row sets its content directly.
 */
package com.dangdang.buy2.comment.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;

public class CommentGuideLabelVH extends RecyclerView.ViewHolder {

    public EasyTextView guideLabel;

    public CommentGuideLabelVH(@NonNull View itemView) {
        super(itemView);

        guideLabel = itemView.findViewById(R.id.etv_guide_label);
    }

}
