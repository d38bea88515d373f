/*
 * Binds one entry of a delivery tracking timeline from an ExpressTrackInfo. The finished, enabled,
 * done, expanded and visible flags choose the row background, the divider and the receive block. A
 * sort order of 0 marks the head row, which gets dark bold text, the show-more button and a larger
 * dot. Each alphanumeric token of three or more characters in the description becomes a
 * PhoneNumberSpan plus a colored span, and those spans call back into extractTokens, context,
 * infoText and the shared click listener. A posted TracesHeightRunnable resizes the receive icon
 * after layout.
 */
package com.dangdang.buy2.logistics.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.logistics.model.ExpressTrackInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TracesVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * These three fields are package-visible because PhoneNumberSpan and TracesHeightRunnable read
     * them directly.
     */
    final TextView receiveInfoText;
    final View receiveIconView;
    final TextView infoText;
    private final ImageView receiveDotImage;
    private final EasyTextView showMoreView;
    private final View receiveLayout;
    private final View divider;
    private final View infoRootView;
    private final View dividerWithoutIcon;
    private final View dividerWithIcon;
    private final TextView timeText;
    private final TextView nameText;
    private ExpressTrackInfo item;
    private final ImageView typeIcon;
    private final RoundedImageView lineDot;
    private final View withIconBlankView;
    private final View bottomBlankView;

    @Override
    public void onBind(int position, Object data) {
        ExpressTrackInfo trackInfo = (ExpressTrackInfo) data;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position), trackInfo}, this, patchRedirect, false, 17773, new Class[]{Integer.TYPE, ExpressTrackInfo.class}, Void.TYPE).isSupported) {
            // Both guards must report unsupported for the layout part of binding to run. The later
            // blocks each have their own guard and run independently of this one.
            if (!PatchProxy.proxy(new Object[]{trackInfo}, this, patchRedirect, false, 17774, new Class[]{ExpressTrackInfo.class}, Void.TYPE).isSupported) {
                this.item = trackInfo;
                // Hidden on every bind, so a recycled row shows the receive block only when the
                // finished branch turns it back on.
                this.receiveLayout.setVisibility(View.GONE);
                if (trackInfo.isFinished()) {
                    if (!PatchProxy.proxy(new Object[]{trackInfo}, this, patchRedirect, false, 17779, new Class[]{ExpressTrackInfo.class}, Void.TYPE).isSupported) {
                        // Enabled rows show the divider. Done rows, and rows that are expanded but
                        // not visible, use the last-item shape; every other enabled row uses the
                        // middle shape.
                        if (trackInfo.isEnabled()) {
                            this.divider.setVisibility(View.VISIBLE);
                            if (trackInfo.isDone()) {
                                this.infoRootView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_last_item_bg);
                            } else if (trackInfo.isExpanded()) {
                                if (trackInfo.isVisible()) {
                                    this.infoRootView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_middle_item_bg);
                                } else {
                                    this.infoRootView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_last_item_bg);
                                }
                            } else {
                                this.infoRootView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_middle_item_bg);
                            }
                        } else {
                            // Disabled rows hide the divider. Done rows, and rows that are
                            // expanded but not visible, use the single-card shadow; the rest use
                            // the first-item shape.
                            this.divider.setVisibility(View.GONE);
                            if (trackInfo.isDone()) {
                                this.infoRootView.setBackgroundResource(R.drawable.logistics_shadow_bg_for_one_delivery_info_new);
                            } else if (trackInfo.isExpanded() && !trackInfo.isVisible()) {
                                this.infoRootView.setBackgroundResource(R.drawable.logistics_shadow_bg_for_one_delivery_info_new);
                            } else {
                                this.infoRootView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_first_item_bg);
                            }
                        }
                    }

                    // Fills the receive block: the label as text, the tag field loaded as the dot
                    // image URL, and a lighter text color when the count is exactly 2.
                    if (!PatchProxy.proxy(new Object[]{trackInfo}, this, patchRedirect, false, 17778, new Class[]{ExpressTrackInfo.class}, Void.TYPE).isSupported && trackInfo.isFinished()) {
                        this.receiveLayout.setVisibility(View.VISIBLE);
                        this.receiveInfoText.setText(trackInfo.getLabel());
                        ImageLoader.getInstance().load(this.context, trackInfo.getTag(), this.receiveDotImage);
                        if (trackInfo.getCount() == 2) {
                            this.receiveInfoText.setTextColor(Color.parseColor("#999999"));
                        } else {
                            this.receiveInfoText.setTextColor(Color.parseColor("#111111"));
                        }

                        // Posted instead of run now, because the text's line count and height are
                        // not known until it has been laid out.
                        this.receiveInfoText.post(new TracesHeightRunnable(this));
                        if (trackInfo.isDone()) {
                            this.withIconBlankView.setVisibility(View.INVISIBLE);
                        } else {
                            this.withIconBlankView.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (trackInfo.isDone()) {
                    // Unfinished done rows take the last-item shape and hide both blank spacers.
                    // Other unfinished rows take the middle shape and show both spacers.
                    this.infoRootView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_last_item_bg);
                    this.bottomBlankView.setVisibility(View.INVISIBLE);
                    this.withIconBlankView.setVisibility(View.INVISIBLE);
                } else {
                    this.infoRootView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_middle_item_bg);
                    this.withIconBlankView.setVisibility(View.VISIBLE);
                    this.bottomBlankView.setVisibility(View.VISIBLE);
                }

                // Only the head row can show the show-more button, and only when it is expanded
                // but not visible. Every other row hides it and also hides the receive block and
                // divider set above, so only the head row keeps them.
                if (trackInfo.getSortOrder() == 0) {
                    if (!PatchProxy.proxy(new Object[]{trackInfo}, this, patchRedirect, false, 17780, new Class[]{ExpressTrackInfo.class}, Void.TYPE).isSupported) {
                        if (trackInfo.isExpanded() && !trackInfo.isVisible()) {
                            this.showMoreView.setVisibility(View.VISIBLE);
                            // Uses the holder's shared onClickListener, the same listener
                            // PhoneNumberSpan falls back to.
                            this.showMoreView.setOnClickListener(this.onClickListener);
                        } else {
                            this.showMoreView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    this.showMoreView.setVisibility(View.GONE);
                    this.receiveLayout.setVisibility(View.GONE);
                    this.divider.setVisibility(View.GONE);
                }

            }

            if (!PatchProxy.proxy(new Object[]{trackInfo}, this, patchRedirect, false, 17777, new Class[]{ExpressTrackInfo.class}, Void.TYPE).isSupported) {
                // The time line shows the title field when present. Otherwise it becomes INVISIBLE
                // rather than GONE, so it still takes up its space.
                if (!StringUtils.isEmpty(trackInfo.getTitle())) {
                    this.timeText.setText(trackInfo.getTitle());
                    ViewUtils.setVisibility(this.timeText, View.VISIBLE);
                } else {
                    ViewUtils.setVisibility(this.timeText, View.INVISIBLE);
                }
            }

            if (!PatchProxy.proxy(new Object[]{trackInfo}, this, patchRedirect, false, 17776, new Class[]{ExpressTrackInfo.class}, Void.TYPE).isSupported) {
                // The head row gets dark fake-bold text and every other row gets grey regular
                // text. Both branches set the bold flag, so a recycled paint never keeps the other
                // row's state.
                if (trackInfo.getSortOrder() == 0) {
                    this.infoText.setTextColor(Color.parseColor("#141414"));
                    this.infoText.getPaint().setFakeBoldText(true);
                } else {
                    this.infoText.setTextColor(Color.parseColor("#828282"));
                    this.infoText.getPaint().setFakeBoldText(false);
                }

                // LinkMovementMethod is what lets taps inside the text reach the clickable spans.
                this.infoText.setMovementMethod(LinkMovementMethod.getInstance());
                // A null description becomes empty, so the scan and the SpannableString below
                // always receive a non-null string.
                String description = trackInfo.getDescription() == null ? "" : trackInfo.getDescription();
                // The hook may return a prebuilt SpannableString. Spans are built here only when
                // it does not.
                PatchProxyResult spanResult = PatchProxy.proxy(new Object[]{description, trackInfo}, this, patchRedirect, false, 17781, new Class[]{String.class, ExpressTrackInfo.class}, SpannableString.class);
                CharSequence spanned;
                if (!spanResult.isSupported) {
                    SpannableString spannable = new SpannableString(description);
                    spanned = spannable;
                    List<String> matchStr = this.extractTokens(description);
                    // Every span gets the same total. For example, a text with the tokens SF123
                    // and 95338 gives a matchCount of 2 to both spans.
                    int matchCount = matchStr.size();

                    for (String phone : matchStr) {
                        // indexOf returns the first occurrence of each token, so a token that
                        // repeats maps only to that first position.
                        int start = description.indexOf(phone);
                        if (start != -1) {
                            int end = start + phone.length();
                            // Inclusive-inclusive flags let both spans grow when text is inserted
                            // at either edge. The color span is added separately because
                            // PhoneNumberSpan draws no link color of its own.
                            spannable.setSpan(new PhoneNumberSpan(this, trackInfo, phone, matchCount), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F3344A")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                } else {
                    spanned = (SpannableString) spanResult.result;
                }

                // The empty check uses the raw description, so a null or empty description shows
                // empty text even if the hook returned spans.
                this.infoText.setText(StringUtils.isEmpty(trackInfo.getDescription()) ? "" : spanned);
            }

            if (!PatchProxy.proxy(new Object[]{trackInfo}, this, patchRedirect, false, 17775, new Class[]{ExpressTrackInfo.class}, Void.TYPE).isSupported) {
                // A non-empty code shows the icon divider, loads the name field as the icon URL
                // and uses the code as the label. Otherwise the plain divider is used, with a dot
                // of 13dp for the head row and 9dp for the others.
                if (!StringUtils.isEmpty(trackInfo.getCode())) {
                    ViewUtils.setVisibility(this.dividerWithIcon, View.VISIBLE);
                    ViewUtils.setVisibility(this.dividerWithoutIcon, View.GONE);
                    ImageLoader.getInstance().load(this.context, trackInfo.getName(), this.typeIcon);
                    this.nameText.setText(trackInfo.getCode());
                    ViewUtils.setVisibility(this.nameText, View.VISIBLE);
                    if (trackInfo.getSortOrder() == 0) {
                        this.nameText.setTextColor(Color.parseColor("#141414"));
                    } else {
                        this.nameText.setTextColor(Color.parseColor("#828282"));
                    }
                } else {
                    ViewUtils.setVisibility(this.dividerWithIcon, View.GONE);
                    ViewUtils.setVisibility(this.dividerWithoutIcon, View.VISIBLE);
                    ViewUtils.setVisibility(this.nameText, View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.lineDot.getLayoutParams();
                    if (trackInfo.getSortOrder() == 0) {
                        layoutParams.width = StringUtils.dpToPx(this.context, 13.0D);
                        layoutParams.height = StringUtils.dpToPx(this.context, 13.0D);
                        this.lineDot.setLayoutParams(layoutParams);
                        this.lineDot.setImageResource(R.drawable.delivery_line_dot_new);
                    } else {
                        layoutParams.width = StringUtils.dpToPx(this.context, 9.0D);
                        layoutParams.height = StringUtils.dpToPx(this.context, 9.0D);
                        this.lineDot.setLayoutParams(layoutParams);
                        this.lineDot.setImageResource(R.color.grey_logistics_dot);
                    }
                }

            }

        }
    }

    public TracesVH(Context context, View view) {
        super(context, view);
        this.showMoreView = (EasyTextView) view.findViewById(R.id.etv_show_more_delivery_info);
        this.receiveLayout = view.findViewById(R.id.rl_receive_delivery_layout);
        this.divider = view.findViewById(R.id.view_divider);
        this.infoRootView = view.findViewById(R.id.ll_delivery_info_root_view);
        this.dividerWithoutIcon = view.findViewById(R.id.divider_without_icon);
        // The blank spacers are looked up inside their divider containers, so those containers
        // have to be found first.
        this.bottomBlankView = this.dividerWithoutIcon.findViewById(R.id.bottom_view_blank);
        this.dividerWithIcon = view.findViewById(R.id.divider_with_icon);
        this.withIconBlankView = this.dividerWithIcon.findViewById(R.id.with_icon_view_blank);
        this.receiveInfoText = (TextView) view.findViewById(R.id.tv_delivery_receive_info);
        this.receiveDotImage = (ImageView) view.findViewById(R.id.receive_delivery_line_dot);
        this.receiveIconView = view.findViewById(R.id.view_receive_delivery_icon);
        this.timeText = (TextView) view.findViewById(R.id.tv_delivery_time);
        this.infoText = (TextView) view.findViewById(R.id.tv_delivery_info);
        this.nameText = (TextView) view.findViewById(R.id.tv_delivery_name);
        this.typeIcon = (ImageView) view.findViewById(R.id.iv_delivery_type_icon);
        this.lineDot = (RoundedImageView) view.findViewById(R.id.delivery_line_dot);
    }

    /**
     * Returns each maximal run of three or more ASCII letters and digits, in order. For example,
     * Call 010-12345678 SF123 gives Call, 010, 12345678 and SF123. Both callers pass non-null
     * text, and the pattern is compiled again on each call.
     */
    final List<String> extractTokens(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 17782, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) return (List<String>) proxyResult.result;
        List<String> list = new ArrayList<>();
        Pattern pattern = Pattern.compile("[a-zA-Z0-9]{3,}");
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String match = matcher.group();
            if (match.length() >= 3) {
                list.add(match);
            }
        }
        return list;
    }
}
