/*
 * Binds a comment floor model to a two-column card showing a title, commenter name, optional book
 * name, cover image and commenter avatar, with the image box sized from the model's aspect ratio.
 * Call setPageId before onBind, because the exposure event logged at bind time reads pageId.
 * Clicking the card dispatches the model's jump URL. Each method first lets PatchProxy take the
 * call and returns early if it does.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichCommentFloorModel;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.LoadListenerAdapter;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichBookCommentVH extends DDCommonVH<RichCommentFloorModel> {

    /**
     * Shared by every PatchProxy.proxy call here, including those in the anonymous listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageView imgCover;
    private TextView tvTitle;
    private TextView tvCommenterName;
    private CircleImageView imgCommenterHeadPic;
    private TextView tvBookName;
    private RelativeLayout rlImgContainer;
    // Two columns: half of the screen width minus 34dp of spacing
    private int width = (CommonUtils.getScreenWidth(DDApplication.getInstance()) - DensityUtils.dip2px(DDApplication.getInstance(), 34)) / 2;
    /**
     * Stays 0 until setPageId is called, and logged events then carry page 0.
     */
    private int pageId;

    public RichBookCommentVH(Context context, View view) {
        super(context, view);
        imgCover = (ImageView) view.findViewById(R.id.img_cover);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvCommenterName = (TextView) view.findViewById(R.id.tv_commenter_name);
        imgCommenterHeadPic = (CircleImageView) view.findViewById(R.id.civ_commenter_head);
        tvBookName = (TextView) view.findViewById(R.id.tv_book_name);
        rlImgContainer = (RelativeLayout) view.findViewById(R.id.rl_img_container);
    }

    public void setBackgroundResource(@DrawableRes int resource) {
        // When the proxy reports the call as supported, the patched code has handled it and the
        // original body is skipped.
        if (PatchProxy.proxy(new Object[]{resource}, this, changeQuickRedirect, false, 32960, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a root view the background request is silently dropped.
        if (root != null)
            root.setBackgroundResource(resource);
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    @Override
    public void onBind(final int position, final RichCommentFloorModel model) {
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 32961, new Class[]{Integer.TYPE, RichCommentFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model != null) {
            // Logs on every bind, so a recycled holder logs again for each item it shows. The
            // point string is floor, position and pointInfo joined by '#', for example
            // "floor=3#position=2#abc".
            AppLogger.logEvent(context, pageId, 6403, "", "", 0, "floor=" + model.floorType + "#position=" + position + "#" + model.pointInfo, "");
            tvTitle.setText(model.title);
            tvCommenterName.setText(model.commenterName);
            // Both branches set visibility because holders are reused, so a GONE left from an
            // earlier item would otherwise persist.
            if (TextUtils.isEmpty(model.bookName)) {
                tvBookName.setVisibility(View.GONE);
            } else {
                tvBookName.setVisibility(View.VISIBLE);
                tvBookName.setText(model.bookName);
            }

            // No load options are passed. On completion FIT_XY stretches the drawable to fill the
            // container sized below.
            ImageLoader.getInstance().loadWithOptionsAndListener(context,
                    model.imageUrl, imgCover, null,
                    new LoadListenerAdapter() {
                        @Override
                        public void onLoadCompleted(Drawable drawable) {
                            if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 32962, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            imgCover.setScaleType(ImageView.ScaleType.FIT_XY);
                            imgCover.setImageDrawable(drawable);
                        }
                    });

            ImageLoader.getInstance().load(context,
                    model.commentHeadPic, imgCommenterHeadPic);
            try {
                // The ratio is height over width. For example, "1.5" with width 489 gives 733.5,
                // which the cast truncates to 733. A null or non-numeric value throws, and the
                // container keeps its earlier layout params.
                float aspectRatio = Float.parseFloat(model.aspectRatio);
                int height = (int) (aspectRatio * width);
                rlImgContainer.getLayoutParams().height = height;
                rlImgContainer.getLayoutParams().width = width;
            } catch (Exception e) {
                e.printStackTrace();
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32963, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Point info here uses model.pos, whereas the exposure log uses the bind
                    // position.
                    UrlDispatcher.getInstance().resolveAction(context, model.jumpUrl).withPointInfo("floor=" + model.floorType + "#position=" + model.pos + "#" + model.pointInfo).dispatch();
                }
            });
        }
    }
}
