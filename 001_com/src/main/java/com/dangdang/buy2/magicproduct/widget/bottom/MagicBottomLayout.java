/*
 * Renders the product detail page's bottom bar from a MagicProductBtnStatus: up to three icon
 * slots, one or two gradient action buttons, and a lazily inflated sold-out panel with a
 * horizontal recommendation list. bindStatus is the main entry point. It stores the status, then
 * uses bindButton and setButtonGradient for the buttons, bindIcon for the icons, and
 * bindOutOfStock for the sold-out panel. bindOutOfStock in turn reports a panel height to the
 * hosting ProductDetailView. Taps are wired by tagging views and attaching the listener passed to
 * setClickListener, so that listener must be set before binding. The sold-out toggle state lives
 * in recExpanded and btnStatus, which OutOfStockClickListener reads and writes.
 */
package com.dangdang.buy2.magicproduct.widget.bottom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.buy2.magicproduct.adapter.MagicProductVHAdapter;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicBottomIcon;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.MagicProductBtnStatus;
import com.dangdang.buy2.magicproduct.player.MagicColors;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.magicproduct.player.ProductDetailView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.LinkedHashMap;

/**
 * 商品详情页底部布局：底部图标、左右按钮以及售空推荐布局
 *
 * @see MagicProductBtnStatus
 */
public class MagicBottomLayout extends FrameLayout implements ClickListenerBinder, BottomLayoutCallback {

    /**
     * Every PatchProxy.proxy call in this class passes this redirect; when a call is reported as
     * supported, the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds 15 dp in pixels. bindButton uses it as the title text size when the button has no
     * subtitle, e.g. 30 px at density 2.0.
     */
    private int smallMargin;
    /**
     * Holds 13 dp in pixels, used by bindButton as the title and subtitle text size when a
     * subtitle is shown.
     */
    private int mediumMargin;
    /**
     * Holds 25 dp in pixels, the corner radius that setButtonGradient applies.
     */
    private int cornerRadius;

    /**
     * inflate with attachToRoot true returns the root passed in, so this is this layout itself;
     * setting its visibility shows or hides the whole bar.
     */
    private View rootView;
    /**
     * Package-visible so OutOfStockClickListener can load icon strings and log events through it.
     * bindButton and getHost also test its type to find the activity and the host.
     */
    Context context;
    /**
     * 图标
     **/
    private ViewGroup index1Container;
    private ViewGroup index2Container;
    private ViewGroup index3Container;
    private EasyTextView index1Icon;
    private EasyTextView index2Icon;
    private EasyTextView index3Icon;
    private TextView index3Tag;
    private TextView index1Text;
    private TextView index2Text;
    private TextView index3Text;

    //左右按钮部分
    private LinearLayout leftBtnContainer;
    private LinearLayout rightBtnContainer;
    private TextView leftBtnText;
    private TextView rightBtnText;
    private EasyTextView leftBtnSubIcon;
    private EasyTextView rightBtnSubIcon;

    private TextView lastRightText;
    private AppCompatTextView lastLeftText;
    /**
     * Slot last passed to setIcon, and applyIconAt reads it. The initial 0 makes applyIconAt do
     * nothing until setIcon has run.
     */
    private int iconIndex;
    /**
     * Views copy this listener when they are bound, so it must be set before bindStatus, setIcon
     * or the first sold-out inflation. Replacing it later does not reach views that were already
     * bound.
     */
    private View.OnClickListener clickListener;
    /**提供给外部的buttonStatus状态**/
    MagicProductBtnStatus btnStatus;
    /**
     * 此处是处理售空布局的
     */
    private ViewStub outOfStockStub;
    /**
     * Stays null until bindOutOfStock first needs the sold-out panel; that null check makes the
     * stub inflate only once.
     */
    private RelativeLayout outOfStockView;
    private RelativeLayout outOfStockRl;
    EasyTextView outOfStockArrow;
    TextView outOfStockTv;
    View recContainer;
    private EasyTextView reselectText;
    RecyclerView outOfStockRecycler;
    /**
     * Created once when the panel is inflated; each bind with recommendations replaces its
     * products.
     */
    private MagicProductVHAdapter outOfStockAdapter;
    /**全局标志，为true时表示推荐列表已被收起**/
    boolean recExpanded;
    /**
     * A single instance is shared by the arrow, the sold-out text and the recommendation
     * container; it holds this layout so it can flip recExpanded.
     */
    private OutOfStockClickListener outOfStockClick=new OutOfStockClickListener(this);

    /**
     * Suffix added on a second line to a buy-now label. setNewUserText sets it, and every
     * bindButton call applies it again.
     */
    private String newUserText;

    public MagicBottomLayout(Context context) {
        this(context, null);
    }

    public MagicBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. It converts the fixed dp sizes once, inflates the bar into this
     * layout and looks up its children; no data is bound until bindStatus.
     */
    public MagicBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        smallMargin = DensityUtils.dpToPx(context, 15.0F);
        mediumMargin = DensityUtils.dpToPx(context, 13.0F);
        cornerRadius = DensityUtils.dpToPx(context, 25.0F);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.magic_bottom_layout, this, true);
        // 初始化View
        initView();
    }

    private void initView() {
        // As in the other methods, the PatchProxy check comes first and skips the body when the
        // redirect handles the call.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19985, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Icons，底下这个图标
        index1Container = rootView.findViewById(R.id.ll_magic_index1);
        index2Container = rootView.findViewById(R.id.ll_magic_index2);
        index3Container = rootView.findViewById(R.id.rl_magic_index3);

        index1Icon = rootView.findViewById(R.id.etv_magic_index1);
        index2Icon = rootView.findViewById(R.id.etv_magic_index2);
        index3Icon = rootView.findViewById(R.id.etv_magic_index3);

        index3Tag = rootView.findViewById(R.id.etv_magic_tag_index3);
        index1Text = rootView.findViewById(R.id.tv_magic_index1);
        index2Text = rootView.findViewById(R.id.tv_magic_index2);
        index3Text = rootView.findViewById(R.id.tv_magic_index3);

        // Buttons
        leftBtnContainer = rootView.findViewById(R.id.ll_magic_btn_left);
        rightBtnContainer = rootView.findViewById(R.id.ll_magic_btn_right);

        leftBtnText = rootView.findViewById(R.id.tv_magic_btn_left);
        rightBtnText = rootView.findViewById(R.id.tv_magic_btn_right);

        leftBtnSubIcon = rootView.findViewById(R.id.etv_magic_btn_sub_left);
        rightBtnSubIcon = rootView.findViewById(R.id.etv_magic_btn_sub_right);

        // 底部的文字
        lastRightText = rootView.findViewById(R.id.tv_last_right);
        lastLeftText = rootView.findViewById(R.id.tv_last_Left);
        //售空部分
        outOfStockStub = (ViewStub) rootView.findViewById(R.id.out_of_stock_stub);
        // The glow is set here first. bindButton clears it for the sold-out labels and restores it
        // for other left-button labels.
        leftBtnText.setShadowLayer(10.0f, 0.0f, 0.0f, Color.parseColor("#FF9A1B"));
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void bindStatus(MagicProductBtnStatus magicProductBtnStatus) {
        if (PatchProxy.proxy(new Object[]{magicProductBtnStatus}, this, patchRedirect, false, 19986, new Class[]{MagicProductBtnStatus.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null status leaves the previous binding fully in place, including visibility.
        if (magicProductBtnStatus == null) {
            return;
        }
        // Stored before anything is drawn because OutOfStockClickListener later reads its
        // hasOutRec flag.
        this.btnStatus=magicProductBtnStatus;
        // Buttons部分 ：左右按钮的显示
        if (!PatchProxy.proxy(new Object[]{magicProductBtnStatus}, this, patchRedirect, false, 19987, new Class[]{MagicProductBtnStatus.class}, Void.TYPE).isSupported) {
            // btnStatus 0 means a single left button: the right container is hidden and the left
            // one is rounded on all four corners. Any other value shows both buttons with split
            // corner radii.
            if (magicProductBtnStatus.btnStatus == 0) {
                ViewUtils.setVisibility(rightBtnContainer, View.GONE);
                bindButton(leftBtnContainer, leftBtnSubIcon, leftBtnText, magicProductBtnStatus.btnSubLeft, magicProductBtnStatus.btnLeft, magicProductBtnStatus.leftBtnClickAble, magicProductBtnStatus.leftEvent, true);
                // The small caption under the left button shows only when btnLastLeft is
                // non-empty; both branches apply the same rule.
                if (TextUtils.isEmpty(magicProductBtnStatus.btnLastLeft)) {
                    lastLeftText.setVisibility(View.GONE);
                } else {
                    lastLeftText.setVisibility(View.VISIBLE);
                    lastLeftText.setText(magicProductBtnStatus.btnLastLeft);
                }

                setButtonGradient(leftBtnContainer, magicProductBtnStatus.leftStartColor, magicProductBtnStatus.leftEndColor, true, true);
            } else {
                if (TextUtils.isEmpty(magicProductBtnStatus.btnLastLeft)) {
                    lastLeftText.setVisibility(View.GONE);
                } else {
                    lastLeftText.setVisibility(View.VISIBLE);
                    lastLeftText.setText(magicProductBtnStatus.btnLastLeft);
                }
                ViewUtils.setVisibility(leftBtnContainer, View.VISIBLE);
                ViewUtils.setVisibility(rightBtnContainer, View.VISIBLE);
                //用左边按钮先绑定一次
                bindButton(leftBtnContainer, leftBtnSubIcon, leftBtnText, magicProductBtnStatus.btnSubLeft, magicProductBtnStatus.btnLeft, magicProductBtnStatus.leftBtnClickAble, magicProductBtnStatus.leftEvent, true);
                //再用右边按钮绑定一次
                bindButton(rightBtnContainer, rightBtnSubIcon, rightBtnText, magicProductBtnStatus.btnSubRight, magicProductBtnStatus.btnRight, magicProductBtnStatus.rightBtnClickAble, magicProductBtnStatus.rightEvent, false);

                // allRound is false here, so the left container gets radii (r,0,0,r) and the right
                // one gets (0,r,r,0).
                setButtonGradient(leftBtnContainer, magicProductBtnStatus.leftStartColor, magicProductBtnStatus.leftEndColor, true, false);
                setButtonGradient(rightBtnContainer, magicProductBtnStatus.rightStartColor, magicProductBtnStatus.rightEndColor, false, false);
            }
        }
        // 底部图标部分
        if (!PatchProxy.proxy(new Object[]{magicProductBtnStatus}, this, patchRedirect, false, 19990, new Class[]{MagicProductBtnStatus.class}, Void.TYPE).isSupported) {
            bindIcon(index1Container, index1Icon, index1Text, magicProductBtnStatus.icon1);
            bindIcon(index2Container, index2Icon, index2Text, magicProductBtnStatus.icon2);
            bindIcon(index3Container, index3Icon, index3Text, magicProductBtnStatus.icon3);
            // The badge is hidden unless icon3 is non-null, isShowTag is set and tag is non-empty.
            // setBadgeCount can later replace this text.
            if (magicProductBtnStatus.icon3 == null || !magicProductBtnStatus.icon3.isShowTag || TextUtils.isEmpty(magicProductBtnStatus.icon3.tag)) {
                ViewUtils.setVisibility(index3Tag, View.GONE);
            } else {
                index3Tag.setText(magicProductBtnStatus.icon3.tag);
                ViewUtils.setVisibility(index3Tag, View.VISIBLE);
            }
        }
        // 售空意向布局
        bindOutOfStock(magicProductBtnStatus);
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setButtonGradient(View view, String rightBg, String rightEdBg, boolean isLeft, boolean allRound) {
        if (PatchProxy.proxy(new Object[]{view, rightBg, rightEdBg, Byte.valueOf(isLeft ? (byte) 1 : (byte) 0), Byte.valueOf(allRound ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 19988, new Class[]{View.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // allRound takes priority over isLeft. Color.parseColor throws IllegalArgumentException
        // for a malformed string, so rightBg and rightEdBg must be valid colors; they are the
        // start and end of a left-to-right gradient for whichever button is passed.
        if (allRound) {
            ShapeBuilder.create().setCornerRadii((float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius).setGradient(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor(rightBg), Color.parseColor(rightEdBg)).applyTo(view);
        } else if (isLeft) {
            ShapeBuilder.create().setCornerRadii(cornerRadius, 0.0f, 0.0f, cornerRadius).setGradient(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor(rightBg), Color.parseColor(rightEdBg)).applyTo(view);
        } else {
            ShapeBuilder.create().setCornerRadii(0.0f, cornerRadius, cornerRadius, 0.0f).setGradient(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor(rightBg), Color.parseColor(rightEdBg)).applyTo(view);
        }
    }

    @Override
    public final boolean bindButton(View view, EasyTextView easyTextView, TextView textView, String subTitleValue, String titleValue, boolean enabled, int tag, boolean z2) {
        Class[] clsArr = new Class[8];
        clsArr[0] = View.class;
        clsArr[1] = EasyTextView.class;
        clsArr[2] = TextView.class;
        clsArr[3] = String.class;
        clsArr[4] = String.class;
        clsArr[5] = Boolean.TYPE;
        clsArr[6] = Integer.TYPE;
        clsArr[7] = Boolean.TYPE;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, easyTextView, textView, subTitleValue, titleValue, Byte.valueOf(enabled ? (byte) 1 : (byte) 0), Integer.valueOf(tag), Byte.valueOf(z2 ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 19989, clsArr, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With no subtitle, the sub-icon is hidden and the title is white at 15 dp. With a
        // subtitle, the sub-icon shows a leading glyph plus the subtitle text, and the title drops
        // to 13 dp in a near-white color.
        if (StringUtils.isEmpty(subTitleValue)) {
            ViewUtils.setVisibility(easyTextView, View.GONE);
            //左右按钮没有图标，字体放大
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallMargin);
            textView.setTextColor(Color.WHITE);
        } else {
            ViewUtils.setVisibility(easyTextView, View.VISIBLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumMargin);
            textView.setTextColor(MagicColors.colorNearWhite);
            easyTextView.setLeadingIcon(context.getString(R.string.icon_font_67c)).setContentSize((float) mediumMargin).setContentText(subTitleValue).apply();
        }
        // An empty title hides the label but keeps its previous text, so the buy-now checks below
        // still read that old text.
        if (StringUtils.isEmpty(titleValue)) {
            ViewUtils.setVisibility(textView, View.GONE);
        } else {
            //特殊处理不再销售已经卖光了情况
            if ("不再销售".equals(titleValue) || "卖光了".equals(titleValue)) {
                textView.setShadowLayer(0.0f, 0.0f, 0.0f, Color.TRANSPARENT);
            } else if (textView == leftBtnText) {
                textView.setShadowLayer(10.0f, 0.0f, 0.0f, Color.parseColor("#FF9A1B"));
            }
            textView.setText(titleValue);
            ViewUtils.setVisibility(textView, View.VISIBLE);
        }
        String valueType = "";
        // The suffix is added only when newUserText is set, the label contains the buy-now text,
        // and the label does not already contain the suffix; that last check stops repeated binds
        // from stacking lines. Example: a 4-character buy-now label plus a 6-character suffix
        // gives 11 characters, and the span covers indices 4 to 11, which is the newline and the
        // suffix.
        if (TextUtils.isEmpty(newUserText) || textView.getText().toString().contains(newUserText) || !textView.getText().toString().contains("立即购买")) {
            valueType = "";
        } else {
            String btnText = textView.getText().toString();
            //新人首单全额返
            SpannableString spannableString = new SpannableString(btnText + "\n" + newUserText);
            // The true argument makes the size 11 dip rather than 11 raw pixels.
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(11, true);
            spannableString.setSpan(span2, btnText.length(), spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            valueType = "新人首单全额返";
        }
        // Logs event 6403 through the activity on every bind whose label contains the buy-now
        // text. type is added only when the suffix was added during this call, not when it was
        // already present.
        if (textView.getText().toString().contains("立即购买") && (context instanceof MagicProductActivity)) {
            LinkedHashMap<String, String> valueMap = new LinkedHashMap<>(16);
            valueMap.put("floor", "立即购买");
            if (!TextUtils.isEmpty(valueType)) {
                valueMap.put("type", valueType);
            }
            ((MagicProductActivity) context).postlog(6403, valueMap);
        }
        // A disabled button drops its listener but keeps any tags from an earlier bind.
        if (!enabled) {
            view.setOnClickListener(null);
            //当前状态不可点击
            return false;
        }
        view.setTag(Integer.valueOf(tag));
        view.setTag(Integer.MAX_VALUE, z2 ? "1" : "0");
        view.setOnClickListener(clickListener);
        return true;
    }

    public final void applyIcons(View magicProductPlayView, MagicPageView magicPageView) {
        if (PatchProxy.proxy(new Object[]{magicProductPlayView, magicPageView}, this, patchRedirect, false, 19991, new Class[]{View.class, MagicPageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hands the third icon slot's container, badge and icon, plus the right button container,
        // to the page view together with the player view; this layout itself is not changed.
        magicPageView.setBottomViews(magicProductPlayView, index3Container, rightBtnContainer, index3Tag, index3Icon);
    }

    public final void applyIconAt(View magicProductPlayView, MagicPageView magicPageView) {
        if (PatchProxy.proxy(new Object[]{magicProductPlayView, magicPageView}, this, patchRedirect, false, 19992, new Class[]{View.class, MagicPageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the slot chosen by the last setIcon call; 0 or any value outside 1 to 3 leaves the
        // page view untouched.
        switch (iconIndex) {
            case 1:
                magicPageView.setHeaderViews(magicProductPlayView, index1Icon);
                return;
            case 2:
                magicPageView.setHeaderViews(magicProductPlayView, index2Icon);
                return;
            case 3:
                magicPageView.setHeaderViews(magicProductPlayView, index3Icon);
                return;
            default:
                return;
        }
    }


    /**
     * 更新第三个图标上的角标数量
     */
    public final void setBadgeCount(String num) {
        if (PatchProxy.proxy(new Object[]{num}, this, patchRedirect, false, 19993, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The raw string is shown rather than the parsed value, so "7" shows as 7 while "150"
        // becomes "99+". A parsed count of 0 or below hides the badge.
        if (index3Tag != null) {
            int parseInt = NumberParser.parseInt(num);
            if (parseInt > 0) {
                if (parseInt > 99) {
                    index3Tag.setText("99+");
                } else {
                    index3Tag.setText(num);
                }
                ViewUtils.setVisibility(index3Tag, View.VISIBLE);
                return;
            }
            ViewUtils.setVisibility(index3Tag, View.GONE);
            index3Tag.setVisibility(View.GONE);
        }
    }

    /**
     * 设置图标
     */
    public final void setIcon(int index, MagicBottomIcon magicBottomIcon) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(index), magicBottomIcon}, this, patchRedirect, false, 19994, new Class[]{Integer.TYPE, MagicBottomIcon.class}, Void.TYPE).isSupported) {
            return;
        }
        // iconIndex is stored even for an index outside 1 to 3. Such an index binds nothing here
        // and also makes applyIconAt do nothing.
        iconIndex = index;
        switch (index) {
            case 1:
                bindIcon(index1Container, index1Icon, index1Text, magicBottomIcon);
                return;
            case 2:
                bindIcon(index2Container, index2Icon, index2Text, magicBottomIcon);
                return;
            case 3:
                bindIcon(index3Container, index3Icon, index3Text, magicBottomIcon);
                return;
            default:
                return;
        }
    }
    /**
     * 填充售空布局
     */
    public final void bindOutOfStock(MagicProductBtnStatus status) {
        if (PatchProxy.proxy(new Object[]{status}, this, patchRedirect, false, 19996, new Class[]{MagicProductBtnStatus.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no status or no sold-out text, the panel is hidden if it was ever inflated and the
        // 71 dp height is reported; the stub is not inflated in this case.
        if (status == null || TextUtils.isEmpty(status.outOfStockRecStr)) {

            if (outOfStockView != null) {
                ViewUtils.setVisibility(outOfStockView, View.GONE);
            }
            adjustPanelHeight(false,false);
            return;
        }
        // The first use inflates the stub and wires the adapter and listeners once; later binds
        // reuse these views.
        if (outOfStockView == null) {
            outOfStockView = (RelativeLayout) outOfStockStub.inflate();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The panel fills this layout except for a 55 dp strip at the bottom.
            params.setMargins(0, 0, 0, DensityUtils.dpToPx(context, 55.0F));
            outOfStockView.setLayoutParams(params);

            outOfStockRl = (RelativeLayout) outOfStockView.findViewById(R.id.magic_rl_out_of_stock);
            outOfStockTv = (TextView) outOfStockView.findViewById(R.id.magic_tv_out_of_stock);
            outOfStockArrow = (EasyTextView) outOfStockView.findViewById(R.id.out_of_stock_arrow);
            reselectText = (EasyTextView) outOfStockView.findViewById(R.id.etv_out_of_stock_reselect);
            outOfStockRecycler = (RecyclerView) outOfStockView.findViewById(R.id.rcy_out_of_stock);

            MagicModel recModel = new MagicModel();
            recModel.viewType = 49;
            outOfStockAdapter = new MagicProductVHAdapter(context, outOfStockRecycler);
            outOfStockAdapter.setModel(recModel);
            // The adapter gets clickListener as it is at this moment, so a listener set afterwards
            // never reaches the recommendation items.
            outOfStockAdapter.setClickListener(clickListener);

            outOfStockRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            outOfStockRecycler.setAdapter(outOfStockAdapter);
            recContainer = outOfStockView.findViewById(R.id.v_out_of_stock_rec);
            recContainer.setOnClickListener(outOfStockClick);
            outOfStockTv.setOnClickListener(outOfStockClick);
        }
        ViewUtils.setVisibility(outOfStockView, View.VISIBLE);//填充完成后默认显示

        //展开开关：有推荐展示图标，无推荐图标消失
        if (TextUtils.isEmpty(status.outOfStockRecStr)) {
            ViewUtils.setVisibility(outOfStockRl, View.GONE);
           return;
        }
        outOfStockTv.setText(status.outOfStockRecStr);
        // With recommendations, the arrow glyph and the list visibility are restored from
        // recExpanded, so a rebind keeps the user's last toggle. Without them, the list, container
        // and arrow are hidden and the arrow is reset to the collapsed glyph.
        if (status.hasOutRec) {
            outOfStockAdapter.setProducts(status.recProducts);
            if (recExpanded) {
                outOfStockArrow.setIconText(context.getString(R.string.icon_font_665));
                ViewUtils.setVisibility(outOfStockRecycler, View.GONE);
                ViewUtils.setVisibility(recContainer, View.GONE);
            } else {
                outOfStockArrow.setIconText(context.getString(R.string.icon_font_666));
                ViewUtils.setVisibility(recContainer, View.VISIBLE);
                ViewUtils.setVisibility(outOfStockRecycler, View.VISIBLE);
            }
            ViewUtils.setVisibility(outOfStockArrow, View.VISIBLE);
            outOfStockArrow.setOnClickListener(outOfStockClick);
        } else {
            ViewUtils.setVisibility(outOfStockRecycler, View.GONE);
            ViewUtils.setVisibility(outOfStockArrow, View.GONE);
            ViewUtils.setVisibility(recContainer, View.GONE);
            outOfStockArrow.setIconText(context.getString(R.string.icon_font_665));
        }
        // When reselect is offered, the reselect text carries tag 23 and the shared listener, and
        // the sold-out text loses its horizontal centering; otherwise the sold-out text is
        // centered.
        if (status.canReSelect) {
            ViewUtils.setVisibility(reselectText, View.VISIBLE);
            reselectText.setTag(23);//重新选择
            reselectText.setOnClickListener(clickListener);
            ((RelativeLayout.LayoutParams) outOfStockTv.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        } else {
            ViewUtils.setVisibility(reselectText, View.GONE);
            ((RelativeLayout.LayoutParams) outOfStockTv.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        // The height is reported before the panel row is shown: 121 dp with reselect and 105 dp
        // without.
        adjustPanelHeight(true,status.canReSelect);
        ViewUtils.setVisibility(outOfStockRl, View.VISIBLE);

    }

    private void adjustPanelHeight(boolean showOutOfStock,boolean canReSelect) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(showOutOfStock?(byte) 1: (byte) 0),Byte.valueOf(canReSelect?(byte) 1: (byte) 0)}, this, patchRedirect, false, 19997, new Class[]{boolean.class,boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a ProductDetailView host, no height is reported at all.
        if (getHost() == null) {
            return;
        }
        // Sends a dp height to the host's setPageNumber: 71 with no panel, 105 with the panel, 121
        // with the panel and reselect. For example, the reselect case at density 3.0 gives 363 px.
        if (!showOutOfStock) {
            getHost().setPageNumber(DensityUtils.dpToPx(context, 71.0F));
        } else if (canReSelect) {
            getHost().setPageNumber(DensityUtils.dpToPx(context, 121.0F));
        } else {
            getHost().setPageNumber(DensityUtils.dpToPx(context, 105.0F));
        }
    }

    private ProductDetailView getHost() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19998, new Class[0], ProductDetailView.class);
        if (result.isSupported) {
            return (ProductDetailView) result.result;
        }
        // Only the Context object itself is tested. A ProductDetailView reached through a wrapping
        // context is not found, and null comes back.
        if (ProductDetailView.class.isAssignableFrom(context.getClass())) {
            return (ProductDetailView) context;
        }
        return null;
    }

    /**
     * 绑定图标
     */
    private void bindIcon(View icon, EasyTextView contentTv, TextView clickTv, MagicBottomIcon magicBottomIcon) {
        if (PatchProxy.proxy(new Object[]{icon, contentTv, clickTv, magicBottomIcon}, this, patchRedirect, false, 19999, new Class[]{View.class, EasyTextView.class, TextView.class, MagicBottomIcon.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null icon leaves the slot exactly as it was, while isShow false hides it.
        if (magicBottomIcon == null) {
            return;
        }
        if (!magicBottomIcon.isShow) {
            ViewUtils.setVisibility(icon, View.GONE);
            return;
        }
        ViewUtils.setVisibility(icon, View.VISIBLE);
        contentTv.setContentText(magicBottomIcon.icon).setContentColor(magicBottomIcon.iconColor).apply();
        clickTv.setText(magicBottomIcon.iconStr);
        clickTv.setTextColor(magicBottomIcon.strColor);
        //9 此时没有事件
        if (magicBottomIcon.event != 9) {
            icon.setTag(magicBottomIcon.event);
            icon.setOnClickListener(clickListener);
        } else {
            icon.setTag(null);
            icon.setOnClickListener(null);
        }
    }

    /**
     * @param context           context
     * @param leftBtn           左侧button
     * @param magicProductBtnStatus 按钮状态实体类
     * @param onClickListener   监听器
     * @return 按钮是否可点击
     */
    public static boolean bindLeftButton(Context context, TextView leftBtn, MagicProductBtnStatus magicProductBtnStatus, View.OnClickListener onClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, leftBtn, magicProductBtnStatus, onClickListener, Byte.valueOf((byte) 1)}, null, patchRedirect, true, 20000, new Class[]{Context.class, TextView.class, MagicProductBtnStatus.class, View.OnClickListener.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A static variant for a caller-supplied TextView that uses none of this layout's fields.
        // It also applies leftTextColor, which bindButton never reads. Either btnStatus value
        // gives a 25 dp radius on every corner, and the tag and listener are set only when
        // leftBtnClickAble is true.
        int dimen = DensityUtils.dpToPx(context, 25.0F);
        if (magicProductBtnStatus.btnStatus == 0) {
            ShapeBuilder.create().setCornerRadius((float) dimen).setGradient(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor(magicProductBtnStatus.leftStartColor), Color.parseColor(magicProductBtnStatus.leftEndColor)).applyTo(leftBtn);
        } else {

            ShapeBuilder.create().setCornerRadii((float) dimen, (float) dimen, (float) dimen, (float) dimen).setGradient(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor(magicProductBtnStatus.leftStartColor), Color.parseColor(magicProductBtnStatus.leftEndColor)).applyTo(leftBtn);
        }
        leftBtn.setText(magicProductBtnStatus.btnLeft);
        leftBtn.setTextColor(Color.parseColor(magicProductBtnStatus.leftTextColor));
        if (!magicProductBtnStatus.leftBtnClickAble) {
            leftBtn.setOnClickListener(null);
            return false;
        }
        leftBtn.setTag(magicProductBtnStatus.leftEvent);
        leftBtn.setOnClickListener(onClickListener);
        return true;
    }

    /**
     * @param context           context
     * @param rightBtn          右侧button
     * @param magicProductBtnStatus 按钮状态实体类
     * @param onClickListener   监听器
     * @return 按钮是否可点击
     */
    public static boolean bindRightButton(Context context, TextView rightBtn, MagicProductBtnStatus magicProductBtnStatus, View.OnClickListener onClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, rightBtn, magicProductBtnStatus, onClickListener, Byte.valueOf((byte) 1)}, null, patchRedirect, true, 20001, new Class[]{Context.class, TextView.class, MagicProductBtnStatus.class, View.OnClickListener.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int dimen = DensityUtils.dpToPx(context, 25.0F);
        // btnStatus 0 hides the button and reports it as not clickable before any text or color is
        // read.
        if (magicProductBtnStatus.btnStatus == 0) {
            rightBtn.setVisibility(View.GONE);
            return false;
        }
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText(magicProductBtnStatus.btnRight);
        rightBtn.setTextColor(Color.parseColor(magicProductBtnStatus.rightTextColor));
        ShapeBuilder.create().setCornerRadii((float) dimen, (float) dimen, (float) dimen, (float) dimen).setGradient(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor(magicProductBtnStatus.rightStartColor), Color.parseColor(magicProductBtnStatus.rightEndColor)).applyTo(rightBtn);
        if (!magicProductBtnStatus.rightBtnClickAble) {
            rightBtn.setOnClickListener(null);
            return false;
        }
        rightBtn.setTag(magicProductBtnStatus.rightEvent);
        rightBtn.setOnClickListener(onClickListener);
        return true;
    }

    public final void setNewUserText(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 20002, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the suffix for later bindButton calls and applies it to the current left label at
        // once. Unlike bindButton, it does not require the buy-now text and logs nothing. An empty
        // value only clears the stored suffix and leaves any line already added.
        newUserText = str;
        if (TextUtils.isEmpty(str) || leftBtnText.getText().toString().contains(str)) {
            return;
        }
        String btnText = leftBtnText.getText().toString();
        //新人首单全额返
        SpannableString spannableString = new SpannableString(btnText + "\n" + str);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(11, true);
        spannableString.setSpan(span2, btnText.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        leftBtnText.setText(spannableString);
    }
}
