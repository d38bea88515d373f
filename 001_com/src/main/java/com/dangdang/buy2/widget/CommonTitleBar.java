/*
 * Builds a configurable title bar from XML attributes: an optional left icon and text, a centre
 * slot holding either a title TextView or a SearchView, an optional right icon and text, and a
 * background colour. The constructor first reads every attribute into fields, then inflates the
 * shared layout into this view, and only then calls initContent, which looks up the child views
 * and applies those fields, so this order must hold. Each step in initContent and addCenterView
 * starts with a Robust PatchProxy check, and when a loaded patch reports it handled the step, the
 * default code for that step is skipped.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 标题栏
 *
 */
public class CommonTitleBar extends RelativeLayout {
    /**
     * Hook for the Robust hot-patch runtime; when no patch handles a step, PatchProxy reports
     * isSupported false and the default code below runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView centerTextView;
    private TextView leftTextView;
    /**
     * leftText : 左边文字
     */
    private String leftText;
    /**
     * leftIconRes : 左边ICON图标
     */
    private int leftIconRes;
    /**
     * rightText : 右边文字
     */
    private String rightText;
    /**
     * rightIconRes : 右边图标
     */
    private int rightIconRes;
    /**
     * barColor : 标题栏背景色
     */
    private int barColor;
    TextView rightTextView;
    private FrameLayout centerContainer;
    private SearchView searchView;
    /**
     * centerType : 中间View 0 标题TextView 1 搜索框
     */
    private int centerType;
    /**
     * centerTitle : 中间Textview 标题
     */
    private String centerTitle;
    int extraFlag;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes are read by their index within the CommonTitleBar styleable; an absent icon
        // gives 0, absent text gives null and an absent colour falls back to white.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                com.dangdang.buy2.R.styleable.CommonTitleBar);

        leftText = typedArray.getString(2);
        leftIconRes = typedArray.getResourceId(1, 0);
        rightText = typedArray.getString(4);
        rightIconRes = typedArray.getResourceId(3, 0);
        barColor = typedArray.getInt(5,
                ContextCompat.getColor(context, com.dangdang.buy2.R.color.white));
        // centerType defaults to 0, so a bar declared without it shows a title text rather than a
        // search box.
        centerType = typedArray.getInt(0, 0);
        typedArray.recycle();
        // Inflating with this as root attaches the layout's children directly to the bar; the
        // findViewById lookups in initContent depend on this having happened first.
        LayoutInflater.from(context).inflate(com.dangdang.buy2.R.layout.view_title_bar, this);

        initContent();
    }

    private void initContent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24738, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        leftIcon = (ImageView) findViewById(com.dangdang.buy2.R.id.normal_title_left_ig);
        leftTextView = (TextView) findViewById(com.dangdang.buy2.R.id.normal_title_left_tv);
        centerContainer = (FrameLayout) findViewById(com.dangdang.buy2.R.id.normal_Base_Title_Center_Container);
        rightTextView = (TextView) findViewById(com.dangdang.buy2.R.id.normal_title_right_tv);
        rightIcon = (ImageView) findViewById(com.dangdang.buy2.R.id.normal_title_right_ig);
        // A resource id of 0 means no icon was configured, so the ImageView is removed from layout
        // with GONE instead of being left as an empty slot.
        if (leftIconRes != 0) {
            leftIcon.setImageResource(leftIconRes);
            leftIcon.setVisibility(View.VISIBLE);
        } else {
            leftIcon.setVisibility(View.GONE);
        }
        if (rightIconRes != 0) {
            rightIcon.setImageResource(rightIconRes);
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            rightIcon.setVisibility(View.GONE);
        }

        String patch_leftText = leftText;
        if (!PatchProxy.proxy(new Object[]{patch_leftText}, this, patchRedirect, false, 24739, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Null or empty left text hides the TextView with GONE rather than showing a blank
            // label; the right text below follows the same rule.
            if (!TextUtils.isEmpty(patch_leftText)) {
                leftTextView.setText(patch_leftText);
            } else {
                leftTextView.setVisibility(View.GONE);
            }
        }

        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24740, new Class[0], Void.TYPE).isSupported) {
            // The centre slot is chosen by centerType: 0 builds a title, 1 builds a SearchView,
            // and any other value leaves centerContainer empty.
            switch (centerType) {
                case 0: {
                    PatchProxyResult titleResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24742, new Class[0], TextView.class);
                    TextView titleView;
                    // A patch may supply its own title view, in which case the default TextView
                    // below is not built and centerTextView is not assigned.
                    if (titleResult.isSupported) {
                        titleView = (TextView) titleResult.result;
                    } else {
                        centerTextView = new TextView(context);
                        // Full width with centred text keeps the title centred in the container
                        // whatever the side views' widths are, and END ellipsize trims text too
                        // wide for the space.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        centerTextView.setLayoutParams(layoutParams);
                        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
                        centerTextView.setText(centerTitle);
                        // TextView runs its input filters on every later setText, so titles set
                        // after this point are cut to 12 characters.
                        centerTextView.setFilters(new InputFilter[]{
                                new InputFilter.LengthFilter(12)
                        });
                        centerTextView.setTextAppearance(context, com.dangdang.buy2.R.style.Fuxk_Base_Title_Style);
                        centerTextView.setGravity(Gravity.CENTER);
                        titleView = centerTextView;
                    }
                    addCenterView(titleView);
                    break;
                }
                case 1: {
                    PatchProxyResult searchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24741, new Class[0], SearchView.class);
                    SearchView centerSearchView;
                    if (searchResult.isSupported) {
                        centerSearchView = (SearchView) searchResult.result;
                    } else {
                        searchView = new SearchView(context);
                        centerSearchView = searchView;
                    }
                    addCenterView(centerSearchView);

                    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24737, new Class[0], Void.TYPE).isSupported) {
                        searchView.setListener(new TitleBarSearchListener(this));
                    }
                    break;
                }
                default:
                    break;
            }
        }

        String patch_rightText = rightText;
        if (!PatchProxy.proxy(new Object[]{patch_rightText}, this, patchRedirect, false, 24746, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (!TextUtils.isEmpty(patch_rightText)) {
                rightTextView.setText(patch_rightText);
            } else {
                rightTextView.setVisibility(View.GONE);
            }
        }
        // The background colour is applied last, after all child views are configured; barColor
        // holds the XML value or white.
        setBackgroundColor(barColor);
    }

    /**
     * Adds the chosen centre view to centerContainer, unless a patch handles the step, in which
     * case nothing is added here.
     */
    private void addCenterView(View centerView) {
        if (PatchProxy.proxy(new Object[]{centerView}, this, patchRedirect, false, 24743, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        centerContainer.addView(centerView);
    }
}
