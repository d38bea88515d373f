/*
 * Binds a book-list card in a tab feed: cover, book count, title, author avatar and name, view
 * count and an optional certification badge. bind accepts only a PitInvolveItem and hands it to
 * setData. setData stores the item in bookList, passes its point info to reportPageEvent and fills
 * each view. Empty text fields are hidden or set to empty text, so a reused holder shows no
 * earlier text.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.PitInvolveItem;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description: Tab书单（专题版）视图
 */

public class HomeTabBookListSpecialVH extends BaseTabVH {
    public static ChangeQuickRedirect changeRedirect;
    private final ImageView coverImage;
    private final TextView countText;
    private final TextView titleText;
    private final ImageView userIcon;
    private final TextView userNameText;
    private final TextView viewingCountText;
    private final ImageView bottomBackground;
    private final ImageView certifiedIcon;

    /**
     * The item last bound; package-private, while the holder itself is passed to the click
     * listener set up in the constructor.
     */
    PitInvolveItem bookList;

    public HomeTabBookListSpecialVH(Context context, @NonNull View view) {
        super(context, view);

        coverImage =  view.findViewById(R.id.img_iv);
        countText =  view.findViewById(R.id.num_tv);
        titleText = view.findViewById(R.id.title_tv);
        userIcon = view.findViewById(R.id.user_icon_iv);
        userNameText = view.findViewById(R.id.user_name_tv);
        viewingCountText = view.findViewById(R.id.viewing_count_tv);
        bottomBackground =  view.findViewById(R.id.bottom_bg_iv);
        certifiedIcon =  view.findViewById(R.id.img_title_user_certified);

        // One listener serves the holder for its whole life; it receives the holder rather than an
        // item.
        view.setOnClickListener(new BookListSpecialClickListener(this));
    }

    @Override
    public final void bind(ViewTypeItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 14865, new Class[]{ViewTypeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Items of another type are ignored, and the views keep their previous content.
        if (!(item instanceof PitInvolveItem)) {
            return;
        }
        PitInvolveItem item1 = (PitInvolveItem )item;
        setData(item1);
    }

    private void setData(PitInvolveItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 14866, new Class[]{PitInvolveItem.class}, Void.TYPE).isSupported) {
            return;
        }
        this.bookList = item;
        // Called on every bind, so binding the same item again calls reportPageEvent again.
        reportPageEvent(item.pointInfo);
        ImageLoader.getInstance().load(getContext2(), item.composeImage, coverImage);
        CertifiedInfoModel certifiedInfo = item.certifiedInfo;
        // With no certification info, the badge's visibility is left as it was.
        if(null != certifiedInfo){
            if(certifiedInfo.isCertified){
                int certifiedType = certifiedInfo.certifiedType;
                ViewUtils.setVisible(certifiedIcon);
                // Type 0 loads the personal badge and type 1 loads the company badge; the icon is
                // made visible before the type is checked.
                switch (certifiedType){
                    case 0:
                        ImageLoader.getInstance().loadResource(getContext2(), R.drawable.user_certified_v_icon, certifiedIcon);
                        break;
                    case 1:
                        ImageLoader.getInstance().loadResource(getContext2(), R.drawable.company_certified_v_icon, certifiedIcon);
                        break;
                }
            }else {
                ViewUtils.setGone(certifiedIcon);
            }
        }
        // The count shows only when positive, so 12 becomes "12本书"; a count of 0 or less hides the
        // view.
        if (item.bookNum > 0) {
            countText.setText(item.bookNum + "本书");
            ViewUtils.setVisible(countText);
        } else {
            ViewUtils.setGone(countText);
        }
        if (!StringUtils.isEmpty(item.title)) {
            titleText.setText(item.title);
            ViewUtils.setVisible(titleText);
        } else {
            ViewUtils.setGone(titleText);
        }

        ImageLoader.getInstance().load(getContext2(), item.authorAvatar, userIcon);
        // A null or empty name or read count becomes empty text, so nothing from an earlier
        // binding remains.
        userNameText.setText(StringUtils.isEmpty(item.authorName) ? "" : item.authorName);
        viewingCountText.setText(StringUtils.isEmpty(item.readNum) ? "" : item.readNum);

        // The bottom background is a fixed drawable, loaded again on each bind.
        ImageLoader.getInstance().loadResource(getContext2(), R.drawable.home_book_list_bottom_bg, bottomBackground);
    }
}
