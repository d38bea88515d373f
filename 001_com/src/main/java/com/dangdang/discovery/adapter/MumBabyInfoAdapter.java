/*
 * Pages through a list of babies in a ViewPager. It inflates one mum_baby_info_item view per baby,
 * with the name, the info text and an image chosen by baby_type. Until setBabies is called,
 * getCount returns 0. instantiateItem adds each page view to the container, and destroyItem
 * removes it. The page key is the view itself, which isViewFromObject compares by identity. The
 * edit icon and the page itself get click listeners that carry the position, and the page listener
 * also carries the baby_type.
 */
package com.dangdang.discovery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.MumBabyClubActivity;
import com.dangdang.discovery.model.XinPinBaby;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MumBabyInfoAdapter extends PagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private List<XinPinBaby> babies;
    MumBabyClubActivity.ProductClickListener listener;

    public MumBabyInfoAdapter(Context context) {
        this.context = context;
    }

    public final void setBabies(List<XinPinBaby> babies) {
        if (PatchProxy.proxy(new Object[]{babies}, this, patchRedirect, false, 29998, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.babies = babies;
        // The pager is told the data changed so it asks for the count and pages again.
        notifyDataSetChanged();
    }

    public final void setListener(MumBabyClubActivity.ProductClickListener mumBabyClubPageSelectListener) {
        this.listener = mumBabyClubPageSelectListener;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29999, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list counts as empty, so no pages are built before setBabies is called.
        if (this.babies == null) {
            return 0;
        }
        return this.babies.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.proxy(new Object[]{container, position, object}, this, patchRedirect, false, 30000, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The object is the view returned by instantiateItem, so the cast holds for pages this
        // adapter built.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container, position}, this, patchRedirect, false, 30001, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        XinPinBaby pro = this.babies.get(position);
        // Inflated without a parent and added to the container at the end of this method.
        View view = View.inflate(this.context, R.layout.mum_baby_info_item, null);
        TextView tv_baby_name = (TextView) view.findViewById(R.id.tv_baby_name);
        if (!TextUtils.isEmpty(pro.baby_name)) {
            // The name is drawn in fake bold only when it is present. Each page is inflated fresh,
            // so no earlier bold state carries over.
            tv_baby_name.getPaint().setFakeBoldText(true);
            tv_baby_name.setText(pro.baby_name);
        } else {
            tv_baby_name.setText("");
        }
        TextView tv_baby_age = (TextView) view.findViewById(R.id.tv_baby_age);
        if (!TextUtils.isEmpty(pro.info)) {
            tv_baby_age.setText(pro.info);
        } else {
            tv_baby_age.setText("");
        }
        ImageView iv_img_baby = (ImageView) view.findViewById(R.id.iv_baby_info);
        // This redirect can take over the whole image choice. The view then keeps the image from
        // the inflated layout.
        if (!PatchProxy.proxy(new Object[]{iv_img_baby, position}, this, patchRedirect, false, 30002, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            XinPinBaby pro1 = this.babies.get(position);
            int resource = 0;
            // A second image is used when the previous baby has the same type
            if (position > 0) {
                XinPinBaby pro2 = this.babies.get(position - 1);
                if (pro1.baby_type == 2) {
                    resource = pro2.baby_type == 2 ? R.mipmap.baby_info_girl2 : R.mipmap.baby_info_girl;
                } else if (pro1.baby_type == 1) {
                    resource = pro2.baby_type == 1 ? R.mipmap.baby_info_boy2 : R.mipmap.baby_info_boy;
                } else {
                    resource = R.mipmap.babywhite;
                }
            } else if (pro1.baby_type == 2) {
                resource = R.mipmap.baby_info_girl;
            } else if (pro1.baby_type == 1) {
                resource = R.mipmap.baby_info_boy;
            } else {
                resource = R.mipmap.babywhite;
            }
            iv_img_baby.setImageResource(resource);
            iv_img_baby.setVisibility(View.VISIBLE);
        }
        ((ImageView) view.findViewById(R.id.iv_edit)).setOnClickListener(new MumBabyInfoClickListener(this, position));
        // The listener receives both the position and the baby_type of this page.
        view.setOnClickListener(new MumBabyInfoPairClickListener(this, position, pro.baby_type));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check that matches the view used as the page key in instantiateItem.
        return view == object;
    }
}
