/*
 * Chooses what the list footer shows: a "more" link, a loading indicator, or nothing. The choice
 * depends on the model's component id, model name, category type and floor link. Each branch sets
 * the visibility of both layouts, and the listener attached to the more link differs by branch.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FooterVH extends BaseVH{

    public static ChangeQuickRedirect changeQuickRedirect;
    private View moreLayout;
    private View loadingLayout;

    public FooterVH(View itemView) {
        super(itemView);
        moreLayout = itemView.findViewById(R.id.footer_more_layout);
        loadingLayout = itemView.findViewById(R.id.footer_loading_layout);
    }

    @Override
    public final void recycle() {

    }

    @Override
    public final void bind(Context context, GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{context, info}, this, changeQuickRedirect, false, 11520, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        if (info == null) {
            return;
        }

        // Constant-first equals keeps null ids and names from throwing. For example, id "493" with
        // any other model name falls to the final else and shows the loading view.
        if (("493".equals(info.componentId)|| "494".equals(info.componentId)) && "index-sanheyi".equals(info.modelName)) {
            if("category".equals(info.categoryType)){
                moreLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }else{
                // An empty or "-1" floor link hides the whole footer for non-category floors.
                if (TextUtils.isEmpty(info.floorLinkUrl)||"-1".equals(info.floorLinkUrl)){
                    moreLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                }else{
                    moreLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        } else if ("534".equals(info.componentId)) {
            // Component 534 gets its own link listener and returns early, so FooterLinkClickListener
            // is never attached to it.
            moreLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            moreLayout.setOnClickListener(new FooterClickListener(this, context, info));
            return;
        } else {
            // Any other component shows only the loading view and returns before a listener is
            // set.
            moreLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Only the 493/494 branch reaches this line, so the link listener is attached even when
        // the more layout was just hidden.
        moreLayout.setOnClickListener(new FooterLinkClickListener(this, info, context));
    }


}
