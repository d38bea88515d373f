/*
 * Shows the user's bound cards as radio rows, lets one be picked, and drives two server calls
 * whose outcomes come back as message codes. onCreate picks a layout by exact screen size, loads
 * one icon per bank code and wires listeners to the edit, confirm and back controls. It then reads
 * the card lists from ConfigStore and either builds the rows or shows an empty notice. doWork
 * sends either a request carrying the selected card (action 0) or a card query (action 1) and
 * signals codes 0 to 3, which onMessage turns into the result popup, a rebuilt list or error
 * dialogs. The selection lives in selectedPan and selectedBankId, while originalPan and
 * originalBankId hold the card passed in by the Intent; the back key either leaves edit mode or
 * returns the selection to the caller and finishes.
 */
package com.brilavia.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.AssetImageLoader;
import unnamed.BindCardsOkListener;
import unnamed.BindCardsTouchListener2;
import unnamed.BindRequest;
import unnamed.BindTransport;
import unnamed.BrokerActivity;
import unnamed.CardEditTouchListener;
import unnamed.CardImageTouchListener;
import unnamed.CardListLayout;
import unnamed.CardListLayout2;
import unnamed.CompactCardListLayout;
import unnamed.ConfirmTouchListener;
import unnamed.DismissOnTouchListener;
import unnamed.ImagePaths;
import unnamed.QueryRequest;
import unnamed.QueryTransport;
import unnamed.RadioCardClickListener;
import unnamed.RadioCardSelectListener;
import unnamed.RetryQueryListener;
import unnamed.SpecAdapter;
import unnamed.TopBarLayoutBuilder;

/**
 * Extends BrokerActivity, from which prepareRequest and sendEmptyMessage come and whose onMessage
 * and doWork hooks are overridden here. Most private state is also reachable through the static
 * accessors below.
 */
public class BrilaviaBindCardsActivity extends BrokerActivity {
    private AssetImageLoader imageLoader;
    /**
     * One bitmap per entry of bankCodes, at the same index; onCreate fills it with 30 entries and
     * getBankIcon reads it.
     */
    private Bitmap[] bankIcons;
    private ImageButton editButton = null;
    private Button confirmButton = null;
    /**
     * Full-screen popup created by onMessage case 0; each run of that case dismisses the previous
     * one before replacing it.
     */
    private PopupWindow loadingPopup = null;
    /**
     * Bubble created by showTip; only one is kept, because the previous one is dismissed first.
     */
    private PopupWindow tipPopup = null;
    private ImageButton backButton = null;
    private LinearLayout cardListLayout = null;
    /**
     * One radio per row, sized to bankIdList by buildCardList; it stays null until a list has been
     * built, so the loops over it also test bankIdList.
     */
    private RadioButton[] cardRadios = null;
    private ScrollView cardScroll = null;
    /**
     * Copied from ConfigStore.debugEnabled in onCreate. It chooses which pair of ConfigStore
     * strings holds the card lists, both when loadCardLists reads them and when doWork stores
     * query results.
     */
    private boolean cardListMode;
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Loop counter of buildCardList, kept as a field; after a build it equals the number of rows.
     */
    private int rowIndex = 0;
    /**
     * The selected* values track the checked row. The original* values keep the card handed in
     * through the Intent, so onKeyDown can fall back to it when edit mode ends.
     */
    private String selectedBankName = null;
    private String selectedPan = null;
    private String originalPan = null;
    private String selectedBankId = null;
    private String originalBankId = null;
    /**
     * Parallel arrays split from '#'-joined strings: panList[i] is the short PAN of the card whose
     * bank code is bankIdList[i]. buildCardList walks bankIdList's length and indexes panList with
     * it, so panList needs at least as many entries.
     */
    private String[] panList = null;
    private String[] bankIdList = null;
    /**
     * True while the popup reports the outcome rather than asking the question; dismissProgress
     * uses it to pick the title image, the message and the button set.
     */
    private boolean showingDelete = false;
    /**
     * Cleared by onMessage case 1 on failure; apart from that it is changed and read only through
     * the static accessors.
     */
    private boolean operationPending = false;
    /**
     * Edit mode. While it is true, rows of unsupported banks keep their radios visible.
     */
    private boolean editing = false;
    /**
     * Put in front of every asset name; it stays empty unless the screen is exactly 240x320 or
     * 320x480.
     */
    private String resourcePrefix = "";
    /**
     * Display names in the same order as bankCodes; getBankName returns entry i for code i.
     */
    private String[] bankNames = { "ABC 农业银行", "BDL 大连银行", "BCOM 交通银行", "BEA 东亚银行",
		"BOB 北京银行", "BJRCB 北京农村商业银行", "BOC 中国银行", "CZB 浙商银行", "CBHB 渤海银行",
		"HSB 徽商银行", "CCB 中国建设银行", "HZB 杭州银行", "CEB 中国光大银行", "CIB 兴业银行",
		"NBCB 宁波银行", "CITIC 中信银行", "PAB 平安银行,", "CMB 招商银行", "MAS MAS系统", "POST 中国邮政储蓄",
		"CMBC 中国民生银行", "PPC 预付费卡", "GDB 广东发展银行", "RCB 农信银中心", "HXB 华夏银行",
		"ICBC 中国工商银行", "NJCB 南京银行", "SDB 深圳发展银行", "SHB 上海银行", "SPDB 上海浦东发展银行" };
    /**
     * Lookup keys for bankNames and bankIcons. All three arrays must keep the same length and
     * order, 30 entries each.
     */
    private String[] bankCodes = { "ABC", "BDL", "BCOM", "BEA", "BOB", "BJRCB", "BOC",
		"CZB", "CBHB", "HSB","CCB", "HZB", "CEB", "CIB", "NBCB", "CITIC", "PAB", "CMB",
	  "MAS", "POST", "CMBC","PPC", "GDB", "RCB", "HXB", "ICBC", "NJCB", "SDB", "SHB", "SPDB" };


	/**
	 * Like the other static get and set helpers here, this takes the activity as an argument so
	 * code outside the class can reach a private field; each setter returns the value it stored.
	 */
	public static PopupWindow getTipPopup(
			BrilaviaBindCardsActivity brilaviaBindCardsActivity) {
		return brilaviaBindCardsActivity.tipPopup;
	}

	public static PopupWindow setLoadingPopup(BrilaviaBindCardsActivity qmoneybindcardsactivity, PopupWindow p1) {
		qmoneybindcardsactivity.loadingPopup = p1;
		return p1;
	}

	public static String setOriginalBankId(BrilaviaBindCardsActivity qmoneybindcardsactivity, String s) {
		qmoneybindcardsactivity.originalBankId = s;
	        return s;
	}
	/**
	 * Builds a horizontal bubble holding the bitmap and the text and dismisses any earlier tip. It
	 * then shows a 300x100 focusable popup anchored to view. The y offset is -i-120: with i = 40
	 * the popup is lifted 160 px from the anchor's bottom-left corner, where showAsDropDown would
	 * otherwise place it.
	 */
	public static void showTip(BrilaviaBindCardsActivity qmoneybindcardsactivity, View view, String s, Bitmap bitmap, int i) {
        LinearLayout linearlayout = new LinearLayout(qmoneybindcardsactivity);
        String s1 = qmoneybindcardsactivity.resourcePrefix;
        // Asset names are resourcePrefix followed by a fixed name, the pattern used for every
        // image in this class.
        String s2 = (new StringBuilder(String.valueOf(s1))).append("a00000paopao").toString();
        AssetImageLoader assetimageloader = qmoneybindcardsactivity.imageLoader;
        Drawable d = assetimageloader.loadDrawable(qmoneybindcardsactivity, s2);
        linearlayout.setBackgroundDrawable(d);
        linearlayout.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageview = new ImageView(qmoneybindcardsactivity);
        imageview.setBackgroundColor(0);
        imageview.setImageBitmap(bitmap);
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutparams.topMargin = 20;
        layoutparams.leftMargin = 50;
        layoutparams.rightMargin = 10;
        linearlayout.addView(imageview, layoutparams);
        TextView textview = new TextView(qmoneybindcardsactivity);
        textview.setText(s);
        // The text is capped at 160x50 px so that it fits beside the image inside the 300x100
        // popup.
        textview.setMaxWidth(160);
        textview.setMaxHeight(50);
        textview.setTextColor(-1);
        android.widget.LinearLayout.LayoutParams layoutparams1 = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutparams1.topMargin = 20;
        linearlayout.addView(textview, layoutparams1);
        // The old popup is dismissed before the field is overwritten; otherwise it would stay on
        // screen with no reference left to close it.
        if(qmoneybindcardsactivity.tipPopup != null)
            qmoneybindcardsactivity.tipPopup.dismiss();
        // Focusable, so while it is open the popup takes key and touch focus away from the
        // activity.
        qmoneybindcardsactivity.tipPopup = new PopupWindow(linearlayout, 300, 100, true);
        qmoneybindcardsactivity.tipPopup.showAsDropDown(view, 30, -i - 120);
    }

	/**
	 * Checks the radio that is identical to view and unchecks every other one. It then copies that
	 * row's short PAN, the given bankId and its display name into the selection. The match is by
	 * reference, not by equals; if view is not in the array, every radio ends unchecked and the
	 * selection keeps its old values. bankId is used as given, so it should equal bankIdList at
	 * the same row.
	 */
	public static void selectCard(
			BrilaviaBindCardsActivity brilaviaBindCardsActivity,
			RadioButton[] cardRadios, RadioButton view, String bankId) {
		for (int i = 0; i < cardRadios.length; i++) {
			if (view == cardRadios[i]) {
				cardRadios[i].setChecked(true);
				brilaviaBindCardsActivity.selectedPan = brilaviaBindCardsActivity.panList[i];
				brilaviaBindCardsActivity.selectedBankName = brilaviaBindCardsActivity
						.getBankName(bankId);
				brilaviaBindCardsActivity.selectedBankId = bankId;

			} else {
				cardRadios[i].setChecked(false);
			}
			// This runs once per row, so the edit button is re-enabled whenever the array is
			// non-empty, whichever radio matched.
			brilaviaBindCardsActivity.editButton.setAlpha(255);
			brilaviaBindCardsActivity.editButton.setClickable(true);
			brilaviaBindCardsActivity.editButton.setEnabled(true);
		}
	}

	public static boolean setEditing(BrilaviaBindCardsActivity brilaviaBindCardsActivity, boolean editting) {
		brilaviaBindCardsActivity.editing = editting;
		return editting;
	}

	/**
	 * Public entry point to the private lookup against ConfigStore.ssoToken.
	 */
	public static boolean isBankSupported(String bankId){
		return isSupportedBank(bankId);
	}

	/**
	 * Finds the code's index in bankCodes and returns the preloaded icon at that index; for
	 * example, the seventh code maps to bankIcons[6]. An unknown code loads the asset used for
	 * slot 0 afresh instead of returning the cached bitmap.
	 */
	private Bitmap getBankIcon(String s) {
        for(int i = 0; i < bankCodes.length; i++)
            if(bankCodes[i].equals(s)){
                return bankIcons[i];
            }
        AssetImageLoader assetimageloader = imageLoader;
        String s1 = resourcePrefix;
        String s2 = (new StringBuilder(String.valueOf(s1))).append("a00000bank_abc").toString();
        Bitmap bitmap = assetimageloader.loadBitmap(this, s2);

        return bitmap;
    }
	/**
	 * Builds the content of the full-screen popup opened by onMessage case 0, also reachable
	 * through getDeleteDialogView. The outer layout centres an inner panel that holds a title
	 * image, a message with the masked card number and bank name, and a row of image buttons. When
	 * showingDelete is false the message asks for confirmation and two buttons are added; when it
	 * is true only the SpecAdapter button remains. Needs selectedPan to be non-null with at least
	 * 10 characters.
	 */
	private View dismissProgress() {
        LinearLayout linearlayout = new LinearLayout(this);
        linearlayout.setBackgroundColor(-1442840576);
        linearlayout.setGravity(Gravity.CENTER);

        LinearLayout linearLayout2 = new LinearLayout(this);
        String s = resourcePrefix;
        String s2 = (new StringBuilder(String.valueOf(s))).append("a00000popupbg4").toString();
        AssetImageLoader assetimageloader = imageLoader;
        Drawable d = assetimageloader.loadDrawable(this, s2);
        linearLayout2.setBackgroundDrawable(d);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setGravity(Gravity.CENTER);

        ImageView imageview = new ImageView(this);
        imageview.setBackgroundColor(0);

        // The title image differs between the outcome variant and the confirmation variant.
        if(showingDelete){
        	 String s1 = resourcePrefix;
             String s4 = (new StringBuilder(String.valueOf(s1))).append("a00000title_11").toString();
             AssetImageLoader assetimageloader1 = imageLoader;
             Bitmap bitmap = assetimageloader1.loadBitmap(this, s4);
             imageview.setImageBitmap(bitmap);

        }else{
        	 String s1 = resourcePrefix;
             String s4 = (new StringBuilder(String.valueOf(s1))).append("a00000title_10").toString();
             AssetImageLoader assetimageloader1 = imageLoader;
             Bitmap bitmap = assetimageloader1.loadBitmap(this, s4);
             imageview.setImageBitmap(bitmap);
        }
        
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Starts from a default margin, then applies exact-size overrides. The 480x800 case
        // repeats the default, and any other size keeps 33.
        layoutparams.topMargin = 33;
			if (screenWidth == 320 && screenHeight == 480) {
				layoutparams.topMargin = 23;
			} else if (screenWidth == 240 && screenHeight == 320) {
				layoutparams.topMargin = 17;
			} else if (screenWidth == 480 && screenHeight == 800) {
				layoutparams.topMargin = 33;
			}
		
        linearLayout2.addView(imageview, layoutparams);
        StringBuffer stringbuffer = new StringBuffer();
        if(showingDelete){
        	stringbuffer.append("您已成功删除绑定卡号\n");
        }
        else{
        	stringbuffer.append("是否确认要删除绑定卡号\n");
        }
         // Masks the middle of the short PAN: "1234567890" becomes "1234-56**-****-7890", followed
         // on a new line by selectedBankName in parentheses, as last set by selectCard or
         // buildCardList.
         stringbuffer.append((new StringBuffer()).append(selectedPan.substring(0, 4)).append("-").append(selectedPan.substring(4, 6)).append("**-****-").append(selectedPan.substring(6, 10)))
         .append("\n(").append(selectedBankName).append(")");        

        TextView textview = new TextView(this);
        textview.setText(stringbuffer.toString());
        textview.setTextSize(20F);
        textview.setTextColor(-1);
        textview.setTypeface(Typeface.DEFAULT_BOLD);

        android.widget.LinearLayout.LayoutParams layoutparams1 = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutparams1.topMargin = 40;
        layoutparams1.leftMargin = 40;
        layoutparams1.rightMargin = 40;
        
		if (screenWidth == 320 && screenHeight == 480) {
			layoutparams1.topMargin = 30;
			layoutparams1.leftMargin = 30;
			layoutparams1.rightMargin = 30;
		} else if (screenWidth == 240 && screenHeight == 320) {
			layoutparams1.topMargin = 30;
			layoutparams1.leftMargin = 15;
			layoutparams1.rightMargin = 15;
		} else if (screenWidth == 480 && screenHeight == 800) {
			layoutparams1.topMargin = 40;
			layoutparams1.leftMargin = 40;
			layoutparams1.rightMargin = 40;
		}        

        // Weight 1 lets the message take the panel's spare height, which pushes the button row
        // down.
        layoutparams1.weight = 1.0F;
        linearLayout2.addView(textview, layoutparams1);


        LinearLayout linearLayout3 = new LinearLayout(this);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout3.setGravity(Gravity.CENTER);

        ImageButton imagebutton = new ImageButton(this);
        imagebutton.setBackgroundColor(0);
        imagebutton.setPadding(0, 0, 0, 0);

        String s1 = resourcePrefix;
        String s4 = (new StringBuilder(String.valueOf(s1))).append("a00000ok2").toString();
        AssetImageLoader assetimageloader1 = imageLoader;
        Bitmap bitmap = assetimageloader1.loadBitmap(this, s4);
        imagebutton.setImageBitmap(bitmap);
       	BrilaviaBindCardsActivity qmoneybindcardsactivity = this;
        // This button is present in both variants; its touch handling lives in SpecAdapter.
        SpecAdapter specadapter = new SpecAdapter(qmoneybindcardsactivity, imagebutton);
        imagebutton.setOnTouchListener(specadapter);
        android.widget.LinearLayout.LayoutParams layoutparams3 = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 1 px gap only matters when a second button follows.
        if(!showingDelete){
          layoutparams3.rightMargin = 1;
        }
        linearLayout3.addView(imagebutton, layoutparams3);

        // The second button is added only in the confirmation variant; BindCardsOkListener handles
        // its touches.
        if(!showingDelete){
        ImageButton imagebutton1 = new ImageButton(this);
        imagebutton1.setPadding(0, 0, 0, 0);
        imagebutton1.setBackgroundColor(0);

        String s5 = resourcePrefix;
        String s9 = (new StringBuilder(String.valueOf(s5))).append("a00000ok1").toString();
        AssetImageLoader assetimageloader2 = imageLoader;
        Bitmap bitmap1 = assetimageloader2.loadBitmap(this, s9);

        imagebutton1.setImageBitmap(bitmap1);

        BindCardsOkListener bindcardsoklistener = new BindCardsOkListener(this, imagebutton1);

        imagebutton1.setOnTouchListener(bindcardsoklistener);
        linearLayout3.addView(imagebutton1, new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        android.widget.LinearLayout.LayoutParams layoutparams2 = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutparams2.bottomMargin = 10;
        linearLayout2.addView(linearLayout3, layoutparams2);
        // The panel size is fixed for each of the three known screen sizes; any other size gets
        // wrap-content.
        if(screenWidth == 240 && screenHeight == 320){
            android.widget.LinearLayout.LayoutParams layoutparams4 = new android.widget.LinearLayout.LayoutParams(200, 200);
            linearlayout.addView(linearLayout2, layoutparams4);
        }else if(screenWidth == 320 && screenHeight == 480){
        	 android.widget.LinearLayout.LayoutParams layoutparams6 = new android.widget.LinearLayout.LayoutParams(280, 280);
             linearlayout.addView(linearLayout2, layoutparams6);
        }else if(screenWidth == 480 && screenHeight == 800){
        	android.widget.LinearLayout.LayoutParams layoutparams5 = new android.widget.LinearLayout.LayoutParams(450, 400);
            linearlayout.addView(linearLayout2, layoutparams5);
        }else{
           linearlayout.addView(linearLayout2);
        }
        return linearlayout;
    }

	public static String setOriginalPan(BrilaviaBindCardsActivity brilaviaBindCardsActivity, String pan){
		brilaviaBindCardsActivity.originalPan = pan;
		
		return pan;
	}
	public static boolean setOperationPending(
			BrilaviaBindCardsActivity brilaviaBindCardsActivity, boolean operation) {
		brilaviaBindCardsActivity.operationPending = operation;
		return operation;
	}

	public static String[] getBankIdList(BrilaviaBindCardsActivity brilaviaBindCardsActivity) {
		return brilaviaBindCardsActivity.bankIdList;
	}
	public static String setSelectedPan(BrilaviaBindCardsActivity brilaviaBindCardsActivity, String value){
		brilaviaBindCardsActivity.selectedPan = value;
		return value;
	}

	/**
	 * Linear, case-sensitive search of bankCodes that returns the display name at the same index.
	 * When no code matches it returns an empty string, so callers never get null from here.
	 */
	private String getBankName(String bnakCode) {
		for (int i = 0; i < bankCodes.length; i++) {
			if (bankCodes[i].equals(bnakCode)) {
				return bankNames[i];
			}
		}
		return "";
	}

	/**
	 * The order of setup matters. The layout must be set before findViewById, and bankIcons must
	 * exist before buildCardList calls getBankIcon. loadCardLists clears the selection, so the
	 * Intent extras are read after it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These exact pixel dimensions drive every layout choice in this class.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		imageLoader = new AssetImageLoader();
		// 240x320 and 320x480 get their own builders and asset prefixes. 480 wide with a height of
		// 800 or more shares CardListLayout and the empty prefix with every other size. Elsewhere
		// the 480 case tests height == 800, so a 480x854 screen gets the generic margins in
		// dismissProgress and no icon touch listeners in buildCardList.
		if (screenWidth == 240 && screenHeight == 320) {
			resourcePrefix = ImagePaths.productId;
			CardListLayout2 cardListLayout = new CardListLayout2();
			AssetImageLoader imageLoader = this.imageLoader;
			LinearLayout cardListLayoutView = cardListLayout.buildCardList(this);
			setContentView(cardListLayoutView);

		} else if (screenWidth == 320 && screenHeight == 480) {
			resourcePrefix = ImagePaths.page;
			CompactCardListLayout cardListLayout = new CompactCardListLayout();
			AssetImageLoader imageLoader = this.imageLoader;
			LinearLayout cardListLayoutView = cardListLayout.buildCardListView(this);
			setContentView(cardListLayoutView);
		} else if (screenWidth == 480 && screenHeight >= 800) {
			CardListLayout cardListLayout = new CardListLayout();
			AssetImageLoader imageLoader = this.imageLoader;
			LinearLayout cardListLayoutView = cardListLayout.buildCardListView(this);
			setContentView(cardListLayoutView);
		} else {
			CardListLayout cardListLayout = new CardListLayout();
			AssetImageLoader imageLoader = this.imageLoader;
			LinearLayout cardListLayoutView = cardListLayout.buildCardListView(this);
			setContentView(cardListLayoutView);
		}

		// Must run before loadCardLists, which reads cardListMode.
		cardListMode = ConfigStore.debugEnabled;
		// Index i here matches bankCodes[i]; slots 18, 21 and 23 all load the same asset name.
		Bitmap abitmap[] = new Bitmap[30];
		String s = resourcePrefix;
		String s1 = (new StringBuilder(String.valueOf(s))).append("a00000bank_abc").toString();
		AssetImageLoader assetimageloader = imageLoader;
		Bitmap bitmap = assetimageloader.loadBitmap(this, s1);
		abitmap[0] = bitmap;

		String s2 = resourcePrefix;
		String s4 = (new StringBuilder(String.valueOf(s2))).append("a00000bank_bdl").toString();
		AssetImageLoader assetimageloader1 = imageLoader;
		Bitmap bitmap1 = assetimageloader1.loadBitmap(this, s4);
		abitmap[1] = bitmap1;

		String s5 = resourcePrefix;
		String s6 = (new StringBuilder(String.valueOf(s5))).append("a00000bank_bcom").toString();
		AssetImageLoader assetimageloader3 = imageLoader;
		Bitmap bitmap3 = assetimageloader3.loadBitmap(this, s6);
		abitmap[2] = bitmap3;

		String s8 = resourcePrefix;
		String s9 = (new StringBuilder(String.valueOf(s8))).append("a00000bank_bea").toString();
		AssetImageLoader assetimageloader5 = imageLoader;
		Bitmap bitmap5 = assetimageloader5.loadBitmap(this, s9);
		abitmap[3] = bitmap5;

		String s11 = resourcePrefix;
		String s12 = (new StringBuilder(String.valueOf(s11))).append("a00000bank_bob").toString();
		AssetImageLoader assetimageloader7 = imageLoader;
		Bitmap bitmap7 = assetimageloader7.loadBitmap(this, s12);
        abitmap[4] = bitmap7;

		String s14 = resourcePrefix;
		String s15 = (new StringBuilder(String.valueOf(s14))).append("a00000bank_bjrcb").toString();
		AssetImageLoader assetimageloader9 = imageLoader;
		Bitmap bitmap9 = assetimageloader9.loadBitmap(this, s15);
		abitmap[5] = bitmap9;

		String s17 = resourcePrefix;
		String s18 = (new StringBuilder(String.valueOf(s17))).append("a00000bank_boc").toString();
		AssetImageLoader assetimageloader11 = imageLoader;
		Bitmap bitmap11 = assetimageloader11.loadBitmap(this, s18);
		abitmap[6] = bitmap11;

		String s20 = resourcePrefix;
		String s21 = (new StringBuilder(String.valueOf(s20))).append("a00000bank_czb").toString();
		AssetImageLoader assetimageloader13 = imageLoader;
		Bitmap bitmap13 = assetimageloader13.loadBitmap(this, s21);
		abitmap[7] = bitmap13;

		String s23 = resourcePrefix;
		String s24 = (new StringBuilder(String.valueOf(s23))).append("a00000bank_cbhb").toString();
		AssetImageLoader assetimageloader15 = imageLoader;
		Bitmap bitmap15 = assetimageloader15.loadBitmap(this, s24);
		abitmap[8] = bitmap15;

		String s26 = resourcePrefix;
		String s27 = (new StringBuilder(String.valueOf(s26))).append("a00000bank_hsb").toString();
		AssetImageLoader assetimageloader17 = imageLoader;
		Bitmap bitmap17 = assetimageloader17.loadBitmap(this, s27);
		abitmap[9] = bitmap17;

		String s29 = resourcePrefix;
		String s30 = (new StringBuilder(String.valueOf(s29))).append("a00000bank_ccb").toString();
		AssetImageLoader assetimageloader19 = imageLoader;
		Bitmap bitmap19 = assetimageloader19.loadBitmap(this, s30);
		abitmap[10] = bitmap19;

		String s32 = resourcePrefix;
		String s33 = (new StringBuilder(String.valueOf(s32))).append("a00000bank_hzb").toString();
		AssetImageLoader assetimageloader21 = imageLoader;
		Bitmap bitmap21 = assetimageloader21.loadBitmap(this, s33);
		abitmap[11] = bitmap21;

		String s35 = resourcePrefix;
		String s36 = (new StringBuilder(String.valueOf(s35))).append("a00000bank_ceb").toString();
		AssetImageLoader assetimageloader23 = imageLoader;
		Bitmap bitmap23 = assetimageloader23.loadBitmap(this, s36);
		abitmap[12] = bitmap23;

		String s38 = resourcePrefix;
		String s39 = (new StringBuilder(String.valueOf(s38))).append("a00000bank_cib").toString();
		AssetImageLoader assetimageloader25 = imageLoader;
		Bitmap bitmap25 = assetimageloader25.loadBitmap(this, s39);
		abitmap[13] = bitmap25;

		String s41 = resourcePrefix;
		String s42 = (new StringBuilder(String.valueOf(s41))).append("a00000bank_nbcb").toString();
		AssetImageLoader assetimageloader27 = imageLoader;
		Bitmap bitmap27 = assetimageloader27.loadBitmap(this, s42);
		abitmap[14] = bitmap27;

		String s44 = resourcePrefix;
		String s45 = (new StringBuilder(String.valueOf(s44))).append("a00000bank_citic").toString();
		AssetImageLoader assetimageloader29 = imageLoader;
		Bitmap bitmap29 = assetimageloader29.loadBitmap(this, s45);
		abitmap[15] = bitmap29;

		String s47 = resourcePrefix;
		String s48 = (new StringBuilder(String.valueOf(s47))).append("a00000bank_pab").toString();
		AssetImageLoader assetimageloader31 = imageLoader;
		Bitmap bitmap31 = assetimageloader31.loadBitmap(this, s48);
		abitmap[16] = bitmap31;

		String s50 = resourcePrefix;
		String s51 = (new StringBuilder(String.valueOf(s50))).append("a00000bank_cmb").toString();
		AssetImageLoader assetimageloader33 = imageLoader;
		Bitmap bitmap33 = assetimageloader33.loadBitmap(this, s51);
		abitmap[17] = bitmap33;

		String s53 = resourcePrefix;
		String s54 = (new StringBuilder(String.valueOf(s53))).append("a00000bank_all").toString();
		AssetImageLoader assetimageloader35 = imageLoader;
		Bitmap bitmap35 = assetimageloader35.loadBitmap(this, s54);
		abitmap[18] = bitmap35;

		String s56 = resourcePrefix;
		String s57 = (new StringBuilder(String.valueOf(s56))).append("a00000bank_post").toString();
		AssetImageLoader assetimageloader37 = imageLoader;
		Bitmap bitmap37 = assetimageloader37.loadBitmap(this, s57);
		abitmap[19] = bitmap37;

		String s59 = resourcePrefix;
		String s60 = (new StringBuilder(String.valueOf(s59))).append("a00000bank_cmbc").toString();
		AssetImageLoader assetimageloader39 = imageLoader;
		Bitmap bitmap39 = assetimageloader39.loadBitmap(this, s60);
		abitmap[20] = bitmap39;

		String s62 = resourcePrefix;
		String s63 = (new StringBuilder(String.valueOf(s62))).append("a00000bank_all").toString();
		AssetImageLoader assetimageloader41 = imageLoader;
		Bitmap bitmap41 = assetimageloader41.loadBitmap(this, s63);
		abitmap[21] = bitmap41;

		String s65 = resourcePrefix;
		String s66 = (new StringBuilder(String.valueOf(s65))).append("a00000bank_gdb").toString();
		AssetImageLoader assetimageloader43 = imageLoader;
		Bitmap bitmap43 = assetimageloader43.loadBitmap(this, s66);
		abitmap[22] = bitmap43;

		String s68 = resourcePrefix;
		String s69 = (new StringBuilder(String.valueOf(s68))).append("a00000bank_all").toString();
		AssetImageLoader assetimageloader45 = imageLoader;
		Bitmap bitmap45 = assetimageloader45.loadBitmap(this, s69);
		abitmap[23] = bitmap45;

		String s71 = resourcePrefix;
		String s72 = (new StringBuilder(String.valueOf(s71))).append("a00000bank_hxb").toString();
		AssetImageLoader assetimageloader47 = imageLoader;
		Bitmap bitmap47 = assetimageloader47.loadBitmap(this, s72);
		abitmap[24] = bitmap47;

		String s74 = resourcePrefix;
		String s75 = (new StringBuilder(String.valueOf(s74))).append("a00000bank_icbc").toString();
		AssetImageLoader assetimageloader49 = imageLoader;
		Bitmap bitmap49 = assetimageloader49.loadBitmap(this, s75);
		abitmap[25] = bitmap49;

		String s77 = resourcePrefix;
		String s78 = (new StringBuilder(String.valueOf(s77))).append("a00000bank_njcb").toString();
		AssetImageLoader assetimageloader51 = imageLoader;
		Bitmap bitmap51 = assetimageloader51.loadBitmap(this, s78);
		abitmap[26] = bitmap51;

		String s80 = resourcePrefix;
		String s81 = (new StringBuilder(String.valueOf(s80))).append("a00000bank_sdb").toString();
		AssetImageLoader assetimageloader53 = imageLoader;
		Bitmap bitmap53 = assetimageloader53.loadBitmap(this, s81);
		abitmap[27] = bitmap53;

		String s83 = resourcePrefix;
		String s84 = (new StringBuilder(String.valueOf(s83))).append("a00000bank_shb").toString();
		AssetImageLoader assetimageloader55 = imageLoader;
		Bitmap bitmap55 = assetimageloader55.loadBitmap(this, s84);
		abitmap[28] = bitmap55;

		String s86 = resourcePrefix;
		String s87 = (new StringBuilder(String.valueOf(s86))).append("a00000bank_spdb").toString();
		AssetImageLoader assetimageloader57 = imageLoader;
		Bitmap bitmap57 = assetimageloader57.loadBitmap(this, s87);
		abitmap[29] = bitmap57;
		bankIcons = abitmap;

		// The ids come from static constants of the layout classes, and the same ids are looked up
		// whichever builder ran. If a view were missing, the setOnTouchListener calls below would
		// throw a NullPointerException.
		android.widget.ImageButton button1 = (ImageButton) findViewById(CardListLayout.editButtonId);
		editButton = button1;
		confirmButton = (Button) findViewById(CardListLayout.otherPayButtonId);

		android.widget.ImageButton button = (ImageButton) findViewById(TopBarLayoutBuilder.backButtonId);
		backButton = button;
		cardListLayout = (LinearLayout) findViewById(CardListLayout.listContainerId);
		cardScroll = (ScrollView) findViewById(CardListLayout.scrollViewId);

		DismissOnTouchListener bindCardListTouchListener = new DismissOnTouchListener(
				this);
		cardScroll.setOnTouchListener(bindCardListTouchListener);

		CardEditTouchListener cardeditlistentouchlistener = new CardEditTouchListener(
				this);
		editButton.setOnTouchListener(cardeditlistentouchlistener);

		ConfirmTouchListener confirmtouchlistener = new ConfirmTouchListener(this);
		confirmButton.setOnTouchListener(confirmtouchlistener);
		BindCardsTouchListener2 bindcardstouchlistener2 = new BindCardsTouchListener2(
				this);
		backButton.setOnTouchListener(bindcardstouchlistener2);
		// loadCardLists leaves panList null when the relevant ConfigStore string is null, and that
		// case shows the empty state.
		loadCardLists();
		if (panList != null) {
			// The caller's extras seed both the current and the original selection; buildCardList
			// then checks the row whose bank id and short PAN both match. Without extras both stay
			// null and no row is checked.
			String s90 = getIntent().getStringExtra("bankId");
			originalBankId = s90;
			selectedBankId = s90;
			String s92 = getIntent().getStringExtra("shortPan");
			originalPan = s92;
			selectedPan = s92;
			buildCardList();
		} else {
			showEmptyState();
		}
	}

	/**
	 * Handles only the back key but returns true for every key code. In edit mode, back restores
	 * the edit button, leaves edit mode and hides the radios of unsupported banks again. Otherwise
	 * it returns the selection to the caller as a cancelled result and finishes.
	 */
	@Override
	public boolean onKeyDown(int i, KeyEvent keyevent) {
		if (i == KeyEvent.KEYCODE_BACK) {
			// The back button's image is reset before the branch, whichever path follows.
			ImageButton imagebutton = backButton;
			String s = resourcePrefix;
			String s1 = (new StringBuilder(String.valueOf(s))).append(
					"a00000back").toString();
			AssetImageLoader assetimageloader = imageLoader;
			Bitmap bitmap = assetimageloader.loadBitmap(this, s1);
			imagebutton.setImageBitmap(bitmap);
			if (editing) {

				ImageButton imagebutton1 = editButton;
				String s3 = resourcePrefix;
				String s4 = (new StringBuilder(String.valueOf(s3)))
						.append("a00000edit").toString();
				AssetImageLoader assetimageloader1 = imageLoader;
				Bitmap bitmap1 = assetimageloader1.loadBitmap(this, s4);
				imagebutton1.setImageBitmap(bitmap1);

				editButton.setAlpha(255);
				editButton.setClickable(true);
				editButton.setEnabled(true);
				editing = false;

				// Applies the same hiding rule that buildCardList uses when not editing, because
				// unsupported rows had visible radios only while editing.
				for (int m = 0; bankIdList != null && m < bankIdList.length; m++) {
					if (!isSupportedBank(bankIdList[m])) {
						cardRadios[m].setVisibility(View.INVISIBLE);
					}
				}

				// leaving edit mode on an unsupported card restores the original selection
				if (selectedBankId != null && !isSupportedBank(selectedBankId)
						&& originalBankId != null
						&& isSupportedBank(originalBankId)) {
					// The row whose bank id equals originalBankId and whose short PAN equals
					// originalPan is rechecked. Earlier checks on other rows are not cleared here.
					int l = 0;
					// Only a row that matches both the original bank id and the original short PAN
					// is rechecked. If none matches, the selection stays on the unsupported card.
					for (; bankIdList != null && l < bankIdList.length; l++) {
						if (originalBankId.equals(bankIdList[l]) && panList[l].equals(originalPan)) {
							cardRadios[l].setChecked(true);
							selectedPan = originalPan;
							selectedBankId = originalBankId;
						}
					}
				}
			} else {
				Intent intent = new Intent(this, BrilaviaBindPayActivity.class);
				int i1 = 0;
				// Counts the checked radios. The bankIdList test keeps the loop away from
				// cardRadios when no list was ever built.
				for (int j1 = 0; bankIdList != null && j1 < cardRadios.length; j1++) {
					if (cardRadios[j1].isChecked()) {
						i1++;
					}
				}

				// With nothing checked, the bankId extra carries the four-letter text "null"
				// rather than a null reference, while shortPan keeps whatever selectedPan holds.
				if (i1 == 0) {
					selectedBankId = "null";

				}
				intent.putExtra("shortPan", selectedPan);
				intent.putExtra("bankId", selectedBankId);
				// The caller still gets the shortPan and bankId
				// extras.
				setResult(Activity.RESULT_CANCELED, intent);
				// Requests a collection before finishing, as onStop also does.
				System.gc();
				finish();
			}
		}
		return true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.gc();
	}

	/**
	 * Resets both lists and the selection, then splits the '#'-joined strings that cardListMode
	 * chooses; "1111222233#4444555566" yields two entries. A pair is read only when its first
	 * string is non-null, so both strings of a pair are expected to be set together, as doWork
	 * does.
	 */
	private void loadCardLists() {

		panList = null;
		bankIdList = null;
		selectedPan = null;
		selectedBankId = null;
		if (cardListMode) {
			if (ConfigStore.userAvatar != null) {
				panList = ConfigStore.userAvatar.split("#");
				bankIdList = ConfigStore.sessionKey.split("#");
			}
		} else if (ConfigStore.userName != null) {
			panList = ConfigStore.userName.split("#");
			bankIdList = ConfigStore.signature.split("#");
		}
	}

	public static RadioButton[] getCardRadios(BrilaviaBindCardsActivity brilaviaBindCardsActivity){
		return brilaviaBindCardsActivity.cardRadios;
	}
	
	public static String getResourcePrefix(
			BrilaviaBindCardsActivity brilaviaBindCardsActivity) {
		return brilaviaBindCardsActivity.resourcePrefix;
	}

	public static String setSelectedBankId(BrilaviaBindCardsActivity brilaviaBindCardsActivity, String selectBankId){
		brilaviaBindCardsActivity.selectedBankId = selectBankId;
		return selectBankId;
	}
	/**
	 * Rebuilds the rows from bankIdList and panList, one row per bank id, replacing whatever
	 * cardListLayout held. Each row shows the bank icon, the masked short PAN, a support label and
	 * a radio. The row matching both selectedBankId and selectedPan is checked and sets
	 * selectedBankName. Unsupported banks get grey text, the other label, a radio hidden unless
	 * editing, and no row click listener. Both lists must be non-null and every short PAN must
	 * have at least 10 characters.
	 */
	private void buildCardList() {

		// New radios are made on every build, so radios from an earlier build no longer belong to
		// the rows on screen.
		cardRadios = new RadioButton[bankIdList.length];
		for (int i = 0; i < bankIdList.length; i++) {
			RadioButton radiobutton = new RadioButton(this);
			cardRadios[i] = radiobutton;
		}

		cardListLayout.removeAllViews();
		for (rowIndex = 0; rowIndex < cardRadios.length; rowIndex++) {
			LinearLayout linearlayout = new LinearLayout(this);
			linearlayout.setOrientation(LinearLayout.HORIZONTAL);
			linearlayout.setGravity(Gravity.CENTER_VERTICAL);
			// The last row gets a different background asset from the rows above it.
			if (rowIndex == cardRadios.length - 1) {
				String s = resourcePrefix;
				String s1 = (new StringBuilder(String.valueOf(s)))
						.append("a00000input_top3").toString();
				AssetImageLoader assetimageloader1 = imageLoader;
				Drawable drawable1 = assetimageloader1.loadDrawable(this, s1);
				linearlayout.setBackgroundDrawable(drawable1);
			} else {
				String s2 = resourcePrefix;
				String s3 = (new StringBuilder(String.valueOf(s2)))
						.append("a00000input_top2").toString();
				AssetImageLoader assetimageloader2 = imageLoader;
				Drawable drawable2 = assetimageloader2.loadDrawable(this, s3);
				linearlayout.setBackgroundDrawable(drawable2);
			}

			String s5 = bankIdList[rowIndex];
			ImageView imageview1 = new ImageView(this);
			imageview1.setBackgroundColor(0);
			Bitmap bitmap1 = getBankIcon(s5);
			imageview1.setImageBitmap(bitmap1);
			// Icon touch listeners are attached only on an exactly 480x800 screen.
			if (screenWidth == 480 && screenHeight == 800) {
				CardImageTouchListener cardimagetouchlistener = new CardImageTouchListener(
						this, imageview1, s5);
				imageview1.setOnTouchListener(cardimagetouchlistener);
			}
			android.widget.LinearLayout.LayoutParams layoutparams1 = new android.widget.LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			android.widget.LinearLayout.LayoutParams layoutparams2 = new android.widget.LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutparams2.leftMargin = 3;
			linearlayout.addView(imageview1, layoutparams2);

			TextView textview1 = new TextView(this);
			// Uses the same masking as the popup message: "1234567890" shows as
			// "1234-56**-****-7890".
			String s6 = panList[rowIndex].substring(0, 4);
			textview1.setText((new StringBuffer()).append(s6).append("-")
					.append(panList[rowIndex].substring(4, 6)).append("**-****-")
					.append(panList[rowIndex].substring(6, 10)).toString());
			textview1.setTextColor(Color.rgb(27, 50, 129));

			if (!isSupportedBank(bankIdList[rowIndex])) {
				textview1.setTextColor(Color.rgb(182, 182, 182));
			}

			textview1.setTextSize(14F);

			LinearLayout.LayoutParams layoutparams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			layoutparams3.rightMargin = 5;
			linearlayout.addView(textview1, layoutparams3);

			TextView textview = new TextView(this);
			textview.setText("支持该商户");

			if (!isSupportedBank(bankIdList[rowIndex])) {
				textview.setText("不支持");
			}
			textview.setTextSize(14F);
			textview.setTextColor(Color.rgb(0, 0, 0));
			textview.setTypeface(Typeface.DEFAULT_BOLD);

			android.widget.LinearLayout.LayoutParams layoutparams5 = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			layoutparams5.weight = 1.0F;
			linearlayout.addView(textview, layoutparams5);

			RadioButton radiobutton2 = cardRadios[rowIndex];
			// A row is checked when its bank id equals selectedBankId and its short PAN equals
			// selectedPan.
			if (bankIdList[rowIndex].equals(selectedBankId)
					&& panList[rowIndex].equals(selectedPan)) {
				selectedBankName = getBankName(selectedBankId);
				radiobutton2.setChecked(true);
			} else {
				radiobutton2.setChecked(false);
			}

			if (!isSupportedBank(bankIdList[rowIndex]) && !editing) {
				radiobutton2.setVisibility(View.INVISIBLE);
			}

			// The listener gets a copy of the row index, because the field rowIndex keeps
			// advancing and ends at the row count.
			int s8 = rowIndex;
			RadioCardClickListener radiocardclicklistener = new RadioCardClickListener(
					this, radiobutton2, s8);
			radiobutton2.setOnClickListener(radiocardclicklistener);
			android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutparams.rightMargin = 5;

			linearlayout.addView(radiobutton2, layoutparams);

			// Only rows of supported banks are clickable as a whole; for the other rows only the
			// radio's own click listener exists.
			if (isSupportedBank(bankIdList[rowIndex])) {
				RadioCardSelectListener radiocardselectlistener = new RadioCardSelectListener(
						this, radiobutton2, s8);
				linearlayout.setOnClickListener(radiocardselectlistener);
			}
			cardListLayout.addView(linearlayout);

		}

	}

	/**
	 * Exact, case-sensitive match against the '#'-separated ConfigStore.ssoToken. Both
	 * that string and the argument must be non-null.
	 */
	private static boolean isSupportedBank(String s) {
		// The token is split on every call. With ssoToken "AAA#BBB", the argument "BBB" gives true
		// while "bbb" and "BB" give false.
		boolean flag = false;

		String s1 = ConfigStore.ssoToken;
		String as[] = s1.split("#");
		for (int i = 0; i < as.length; i++) {
			String s4 = as[i];
			if (s.equals(s4)) {
				flag = true;
				break;
			}
		}

		return flag;
	}

	public static AssetImageLoader getImageLoader(BrilaviaBindCardsActivity brilaviaBindCardsActivity){
		return brilaviaBindCardsActivity.imageLoader;
	}

	public static String getBankName(
			BrilaviaBindCardsActivity brilaviaBindCardsActivity, String bnakCode) {
		return brilaviaBindCardsActivity.getBankName(bnakCode);
	}
	/**
	 * Replaces the rows with a single notice row. cardRadios keeps its previous value, but
	 * bankIdList is null whenever this runs from onCreate or from onMessage case 2, so the guarded
	 * loops skip it.
	 */
	private void showEmptyState() {
        cardListLayout.removeAllViews();

        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout linearlayout = new LinearLayout(this);
        linearlayout.setGravity(Gravity.CENTER_HORIZONTAL);
        String s = resourcePrefix;
        String s2 = (new StringBuilder(String.valueOf(s))).append("a00000input_top3").toString();
        AssetImageLoader assetimageloader1 = imageLoader;
        Drawable d = assetimageloader1.loadDrawable(this, s2);
        linearlayout.setBackgroundDrawable(d);
        TextView textview = new TextView(this);
        textview.setText("您还没有绑定卡");
        textview.setTextSize(24F);
        textview.setTextColor(-65536);
        layoutparams.topMargin = 10;
        layoutparams.bottomMargin = 10;
        linearlayout.addView(textview, layoutparams);
        cardListLayout.addView(linearlayout);
        // The edit button is dimmed and disabled here only when edit mode is on.
        if(editing){
        editButton.setAlpha(100);
        editButton.setClickable(false);
        editButton.setEnabled(false);
        }
    }

	
	public static Bitmap getBankIcon(
			BrilaviaBindCardsActivity brilaviaBindCardsActivity, String bankCode) {
		return brilaviaBindCardsActivity.getBankIcon(bankCode);
	}

	public static ImageButton getEditButton(
			BrilaviaBindCardsActivity brilaviaBindCardsActivity) {
		return brilaviaBindCardsActivity.editButton;
	}

	public static boolean isEditing(BrilaviaBindCardsActivity brilaviaBindCardsActivity) {
		return brilaviaBindCardsActivity.editing;
	}
	public static ImageButton getBackButton(BrilaviaBindCardsActivity brilaviaBindCardsActivity) {
		return brilaviaBindCardsActivity.backButton;
	}

	/**
	 * Clears showingDelete and always returns false.
	 */
	public static boolean clearDeleteFlag(BrilaviaBindCardsActivity activity) {
		activity.showingDelete = false;
		return false;
	}

	public static PopupWindow getLoadingPopup(BrilaviaBindCardsActivity a1) {
		return a1.loadingPopup;
	}
	/**
	 * Each call builds a new view tree through dismissProgress, using the flags and selection as
	 * they are at that moment.
	 */
	public static View getDeleteDialogView(BrilaviaBindCardsActivity brilaviaBindCardsActivity) {
		return brilaviaBindCardsActivity.dismissProgress();
	}
	public static int getScreenWidth(
			BrilaviaBindCardsActivity brilaviaBindCardsActivity) {
		return brilaviaBindCardsActivity.screenWidth;
	}
	public static int getScreenHeight(
			BrilaviaBindCardsActivity brilaviaBindCardsActivity) {
		return brilaviaBindCardsActivity.screenHeight;
	}
	public static String getSelectedBankId(
			BrilaviaBindCardsActivity brilaviaBindCardsActivity) {
		return brilaviaBindCardsActivity.selectedBankId;
	}
	
	public static String getSelectedPan(
			BrilaviaBindCardsActivity brilaviaBindCardsActivity) {
		return brilaviaBindCardsActivity.selectedPan;
	}
	public static Button getConfirmButton(BrilaviaBindCardsActivity brilaviaBindCardsActivity) {
		return brilaviaBindCardsActivity.confirmButton;
	}
	public static String getOriginalBankId(BrilaviaBindCardsActivity brilaviaBindCardsActivity) {
		return brilaviaBindCardsActivity.originalBankId;
	}
	public static String getOriginalPan(BrilaviaBindCardsActivity brilaviaBindCardsActivity) {
		return brilaviaBindCardsActivity.originalPan;
	}
	public static boolean isOperationPending(
			BrilaviaBindCardsActivity brilaviaBindCardsActivity) {
		return brilaviaBindCardsActivity.operationPending;
	}
	
	/**
	 * Handles the four codes that doWork sends: 0 after a successful request, 1 after a failed
	 * one, 2 after a successful query and 3 after a failed query. Any other code is ignored.
	 */
	@Override
	public final void onMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Set before the view is built, so dismissProgress produces the outcome variant.
			showingDelete = true;
			if (loadingPopup != null)
				loadingPopup.dismiss();
			// A full-screen, focusable popup, shown over the card list.
			loadingPopup = new PopupWindow(dismissProgress(), screenWidth,
					screenHeight, true);
			loadingPopup.showAtLocation(cardListLayout, Gravity.CENTER, 0, 0);
			break;

		case 2:
			// loadCardLists clears selectedPan and selectedBankId, so buildCardList checks no row.
			// The count below is therefore zero and the edit button ends up disabled after each
			// non-empty refresh.
			loadCardLists();
			if (panList != null) {
				buildCardList();
				int i = 0;
				for (int j1 = 0; bankIdList != null && j1 < cardRadios.length; j1++)
					if (cardRadios[j1].isChecked())
						i++;

				if (i == 0) {
					editButton.setAlpha(100);
					editButton.setClickable(false);
					editButton.setEnabled(false);
				}
			} else {
				showEmptyState();
			}
			break;

		case 1:
			// Resets both flags, so the next dismissProgress call builds the confirmation variant
			// again.
			showingDelete = false;
			operationPending = false;
			(new android.app.AlertDialog.Builder(this)).setTitle("删除失败")
					.setMessage("删除过程中可能由于网络故障而导致删除失败！").setPositiveButton("确定",
							null).show();
			break;

		// The positive button is handled by RetryQueryListener, and the negative one just closes
		// the dialog.
		case 3:
			(new android.app.AlertDialog.Builder(this)).setTitle("查询失败")
					.setMessage("查询过程中可能由于网络故障而导致查询失败！").setPositiveButton("重新获取",
							new RetryQueryListener(this)).setNegativeButton(
							"取消查询", null).show();
			break;
		}
	}

	/**
	 * Performs action i. Action 0 sends a BindRequest with code "M008" and the current selection,
	 * action 1 sends a QueryRequest with code "M007", and any other value does nothing. Each
	 * action treats response code "00" as success and reports the outcome with sendEmptyMessage,
	 * using codes that match onMessage's cases.
	 */
	@Override
	public final void doWork(Object obj, int i) {
		if(i == 0){
			String s = "M008";
			BindTransport transport = new BindTransport();
			BindRequest bindrequest = new BindRequest();
			prepareRequest(s, bindrequest, transport);
			
			String s1 = ConfigStore.userId;
			// The member id is set only when debugEnabled is on and a user id exists.
			if(s1 != null && ConfigStore.debugEnabled){
				bindrequest.setMemberId(s1);
			}
			bindrequest.setShortPan(selectedPan);
			bindrequest.setBankId(selectedBankId);
			// Success means a response code of exactly "00"; equals is called on the literal, so a
			// null code counts as failure.
			boolean flag = "00".equals(transport.send(bindrequest, this).getResponseCode());
			
			if(flag){
				// When the card acted on is the one passed in by the Intent, the original
				// selection is dropped, so onKeyDown no longer restores it.
				if(selectedPan.equals(originalPan)){
					originalPan = null;
					originalBankId = null;
				}
				sendEmptyMessage(0);
			}else{
				sendEmptyMessage(1);
			}
			
			} else if (i == 1) {
			String s2 = "M007";
			QueryTransport querytransport = new QueryTransport();
			QueryRequest queryrequest = new QueryRequest();
			prepareRequest(s2, queryrequest, querytransport);

			String s3 = ConfigStore.userId;
			if (s3 != null && ConfigStore.debugEnabled) {
				queryrequest.setMemberId(s3);
			}

			boolean flag2 = "00".equals(querytransport
					.send(queryrequest, this).getResponseCode());
			if (flag2) {

				// Results go to the same ConfigStore pair that loadCardLists reads for this
				// cardListMode, so the refresh in onMessage case 2 picks them up.
				if (cardListMode) {
					ConfigStore.userAvatar = null;
					ConfigStore.sessionKey = null;
					ConfigStore.userAvatar = queryrequest
							.getShortPans();
					ConfigStore.sessionKey = queryrequest
							.getBankIds();
				} else {
					ConfigStore.userName = null;
					ConfigStore.signature = null;

					ConfigStore.userName = queryrequest
							.getShortPans();
				
					ConfigStore.signature = queryrequest
							.getBankIds();
				}

				sendEmptyMessage(2);
			} else {
				sendEmptyMessage(3);
			}
		}
	}
}
