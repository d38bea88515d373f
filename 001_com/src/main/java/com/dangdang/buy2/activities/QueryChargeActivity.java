/*
 * Lets the user pick a province, city and district, then query the shipping fare for a product to
 * that place. onCreate splits a "##"-joined extra into product id and name parts and fills the
 * province list from the address database. It then restores the saved LocationPrefs location by
 * calling loadCities and loadTowns in turn. The three pickers are dialogs 0, 1 and 2 built in
 * onCreateDialog, and they share one ChargeOptionListener, which branches on selectionMode to
 * update labels, reload child lists, reset the selected ids and save the choice. requestCharge and
 * queryShopFare send requests whose callbacks receive this activity, and showFreightDialog lists
 * freightLines under a title built from the chosen city.
 */
package com.dangdang.buy2.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.address.AddressDatabaseHelper;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.DialogHelper;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.Address;
import com.dangdang.model.Product;
import com.dangdang.request.ChargeRequest;
import com.dangdang.request.ShopFareRequest;

import java.util.ArrayList;
import java.util.List;

public class QueryChargeActivity extends NormalActivity {

	private AddressDatabaseHelper addressRepo;

	private ImageView provinceArrow;

	private ImageView cityArrow;

	private ImageView townArrow;

	TextView provinceText;

	TextView cityText;

	TextView townText;

	private Button confirmButton;

	/**
	 * provinceNames, cityNames and townNames run parallel to the matching id arrays: index i in
	 * both comes from the same list entry, so a dialog's `which` index reads a name and an id
	 * together.
	 */
	private String[] provinceNames;

	private String[] cityNames;

	private String[] townNames;

	private int[] provinceIds;

	private int[] cityIds;

	int[] townIds;

	private List<Address.Province> provinces = new ArrayList<Address.Province>();

	private List<Address.City> cities = new ArrayList<Address.City>();

	private List<Address.Town> towns = new ArrayList<Address.Town>();

	List<String> freightLines = new ArrayList<String>();

	private LocationPrefs addressPrefs;

	String productIdPart = "";

	String productNamePart = "";

	String addCitySiteText = "";

	private String addHomeSiteText = "";

	String chargeLabel = "";

	String toLabel = "";

	/**
	 * -1 means no city is chosen. The value is set from the saved city in onCreate or from a
	 * dialog pick, and case 2 overwrites it with the town id.
	 */
	int selectedCityId = -1;

	/**
	 * -1 means no district is chosen. When the town list is empty, queryShopFare copies the city
	 * id into this field before sending.
	 */
	int selectedTownId = -1;
	
	/**
	 * 0 selects province, 1 city and 2 district. ChargeOptionListener reads this value, and any
	 * other value only dismisses the dialog.
	 */
	int selectionMode = 0;
	/**
	 * 选择首选添加的父容器布局参数
	 */
	LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

	ChargeRequest chargeRequest;

	/**
	 * 是否是别人送
	 */
	boolean sendToFlag = false;

	DDApplication app;

	Product product;

	/**
	 * Replaces cities and rebuilds cityNames and cityIds with the same length and order,
	 * converting each id with NumberParser.parseIntOrZero.
	 */
	private void loadCities(int provinceId) {
		cities = addressRepo.getCities(provinceId);
		cityNames = new String[cities.size()];
		cityIds = new int[cities.size()];
		for (int i = 0; i < cities.size(); i++) {
			cityNames[i] = cities.get(i).getName();
			cityIds[i] = NumberParser.parseIntOrZero(cities.get(i).getId());
		}
	}

	/**
	 * activity.product must be non-null because its template id is read here. The new request is
	 * kept in chargeRequest before it executes.
	 */
	static void requestCharge(QueryChargeActivity activity, String productId, String areaId) {
		activity.chargeRequest = new ChargeRequest(activity, productId, areaId, activity.product.getTemplete_id());
		activity.chargeRequest.execute(new ChargeRequestCallback(activity), false);
	}

	/**
	 * Rebuilds the town arrays like loadCities does, then shows or hides the district row
	 * depending on whether this city has any districts.
	 */
	private void loadTowns(int cityId) {
		towns = addressRepo.getTowns(cityId);
		townNames = new String[towns.size()];
		townIds = new int[towns.size()];
		for (int i = 0; i < towns.size(); i++) {
			townNames[i] = towns.get(i).getName();
			townIds[i] = NumberParser.parseIntOrZero(towns.get(i).getId());
		}
		// With no districts the row is hidden so an empty list cannot be opened, and queryShopFare
		// falls back to the city id.
		if (townIds.length == 0) {
			findViewById(R.id.query_charge_town_layout).setVisibility(View.GONE);
		} else if (townIds.length > 0) {
			findViewById(R.id.query_charge_town_layout).setVisibility(View.VISIBLE);
		}
	}

	// 显示运费明细对话框
	static void showFreightDialog(QueryChargeActivity activity) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Mutates the shared itemLayoutParams. For a 720 px wide screen, 720 * 5 / 320 = 11 in
		// integer division, so each row gets an 11 px left margin.
		activity.itemLayoutParams.leftMargin = activity.app.screenWidth * 5 / 320;
		for (String line : activity.freightLines) {
			TextView lineView = new TextView(activity);
			lineView.setText(line);
			lineView.setTextSize(15.0F);
			lineView.setTextColor(Color.WHITE);
			layout.addView(lineView, activity.itemLayoutParams);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The title is the product name part, the "to" label, the current city label text and the
		// charge label, joined with no separators.
		builder.setTitle(activity.productNamePart + activity.toLabel + activity.cityText.getText().toString() + activity.chargeLabel);
		builder.setView(layout);
		builder.setNeutralButton(R.string.sure, new FreightDialogConfirmListener(activity)).create().show();
	}

	static void queryShopFare(QueryChargeActivity activity) {
		// Returns without any request when no product arrived in the intent.
		if (activity.product != null) {
			// 没有区县时使用城市
			if (activity.townIds.length == 0) {
				// Example: city 101 with no districts sends area "101".
				activity.selectedTownId = activity.selectedCityId;
			}
			ShopFareRequest shopFareRequest = new ShopFareRequest(activity);
			// The parameters are product id, area id as text, the pre-sale value as text, and two
			// empty strings.
			shopFareRequest.setParams(activity.product.getId(), "" + activity.selectedTownId, String.valueOf(activity.product.getPre_sale()), "", "");
			shopFareRequest.execute(new ShopFareCallback(activity, shopFareRequest), false);
		}
	}

	Handler handler = new QueryChargeHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_query_charge);
		app = (DDApplication) getApplication();
		chargeLabel = getString(R.string.str_charge);

		toLabel = getString(R.string.str_to);

		addHomeSiteText = getString(R.string.add_home_site);

		addCitySiteText = getString(R.string.add_city_site);

		addressPrefs = new LocationPrefs(this);

		addressRepo = new AddressDatabaseHelper(this);
		// The "STR" extra must contain "##"; "123##Book" gives productIdPart "123" and
		// productNamePart "Book".
		String str = getIntent().getExtras().getString("STR");
		String[] ss = str.split("##");
		productIdPart = ss[0];

		productNamePart = ss[1];
		provinceArrow = (ImageView) findViewById(R.id.query_charge_province_select);
		provinceText = (TextView) findViewById(R.id.query_charge_province);
		cityArrow = (ImageView) findViewById(R.id.query_charge_city_select);
		cityText = (TextView) findViewById(R.id.query_charge_city);
		townArrow = (ImageView) findViewById(R.id.query_charge_town_select);
		townText = (TextView) findViewById(R.id.query_charge_town);
		confirmButton = (Button) findViewById(R.id.query_charge_btn);
		// Integer.valueOf needs the saved town id to be numeric text, or it throws
		// NumberFormatException.
		if (!TextUtils.isEmpty(addressPrefs.getTown())) {
			townText.setText(addressPrefs.getTown());
			if (!TextUtils.isEmpty(addressPrefs.getTownId())) {
				selectedTownId = Integer.valueOf(addressPrefs.getTownId());
			}
		}

		setTitleInfo(getString(R.string.book_detail_yunfei));
		
		String fuxkName = getIntent().getStringExtra("FREIGHT_SHOP");
		if (!TextUtils.isEmpty(fuxkName)) {
			TextView shopTv = (TextView) findViewById(R.id.query_charge_shop);
			shopTv.setText(this.getString(R.string.fuxk_product_freight_shop, fuxkName));
		}
		provinces = addressRepo.getProvinces();
		provinceNames = new String[provinces.size()];
		provinceIds = new int[provinces.size()];
		for (int i = 0; i < provinces.size(); i++) {
			provinceNames[i] = provinces.get(i).getName();
			provinceIds[i] = NumberParser.parseIntOrZero(provinces.get(i).getId());
		}
		// Matches the saved province by name to get its id and load its cities, then matches the
		// saved city to load its towns and set selectedCityId. The labelled break stops both loops
		// at the first match. If the city is not found, cities stay loaded but no towns are
		// loaded.
		if (addressPrefs.getProvince() != null && !addressPrefs.getProvince().equals("")) {
			provinceText.setText(addressPrefs.getProvince());
			breakhere: for (int i = 0; i < provinces.size(); i++) {
				if (addressPrefs.getProvince().equals(provinces.get(i).getName())) {
					loadCities(NumberParser.parseIntOrZero(provinces.get(i).getId()));
					if (addressPrefs.getCity() != null && !addressPrefs.getCity().equals("")) {
						cityText.setText(addressPrefs.getCity());
						for (int j = 0; j < cities.size(); j++) {
							if (addressPrefs.getCity().equals(cities.get(j).getName())) {
								loadTowns(NumberParser.parseIntOrZero(cities.get(j).getId()));
								selectedCityId = NumberParser.parseIntOrZero(cities.get(j).getId());
								break breakhere;
							}
						}
					}
					break breakhere;
				}
			}
		}

		findViewById(R.id.query_charge_procince_layout).setOnClickListener(new ChargeDialogOpenClickListener(this));
		provinceArrow.setOnClickListener(new ChargeDialogOpenClickListenerAlt(this));
		findViewById(R.id.query_charge_city_layout).setOnClickListener(new ChargeProvinceClickListener(this));
		cityArrow.setOnClickListener(new ChargeProvinceClickListenerAlt(this));

		findViewById(R.id.query_charge_town_layout).setOnClickListener(new ChargeCityClickListener(this));

		townArrow.setOnClickListener(new ChargeCityClickListenerAlt(this));

		confirmButton.setOnClickListener(new QueryChargeSubmitClickListener(this));

		// 判断别人送
		Intent intent = getIntent();
		boolean isSendTo = intent.getBooleanExtra("isSendTo", false);
		// For a gift order the application shopId is cleared and sendToFlag is set.
		if (isSendTo) {
			// 清空显示
			app.shopId = "";
			sendToFlag = true;
		}
		
		// product stays null when the extra is absent.
		if (intent.getSerializableExtra("product") != null) {
			product = (Product) intent.getSerializableExtra("product");
		}
	}

	private final class ChargeOptionListener implements DialogInterface.OnClickListener {
		/**
		 * 打开窗口的相应的点击事件监听
		 */

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			switch (selectionMode) {
			// A new province invalidates city and district: labels show the red prompt text,
			// cities reload, the town arrays are emptied and the row hidden, both ids go to -1,
			// and the saved city and town are cleared.
			case 0:
				provinceText.setText(provinceNames[which]);
				cityText.setText(Html.fromHtml("<font color='red'>" + addCitySiteText + "</font>"));
				townText.setText(Html.fromHtml("<font color='red'>" + addHomeSiteText + "</font>"));
				loadCities(provinceIds[which]);
				towns = new ArrayList<Address.Town>();
				townNames = new String[0];
				townIds = new int[0];
				findViewById(R.id.query_charge_town_layout).setVisibility(View.GONE);
				selectedCityId = -1;
				selectedTownId = -1;
				addressPrefs.setProvince(provinceNames[which]);
				addressPrefs.clearCity();
				addressPrefs.clearTown();
				addressPrefs.clearTownId();
				break;
			// A new city reloads its districts and resets the district id, while selectedCityId
			// takes the city's id.
			case 1:
				cityText.setText(cityNames[which]);
				townText.setText(Html.fromHtml("<font color='red'>" + addHomeSiteText + "</font>"));
				//town 为空的话要清除
				loadTowns(cityIds[which]);
				addressPrefs.setCity(cityNames[which]);
				addressPrefs.clearTown();
				selectedCityId = cityIds[which];
				selectedTownId = -1;
				break;
			// After a district pick both selectedTownId and selectedCityId hold the district id,
			// and that id is saved as text in prefs.
			case 2:
				townText.setText(townNames[which]);
				addressPrefs.setTown(townNames[which]);
				selectedTownId = townIds[which];
				addressPrefs.setTownId(String.valueOf(selectedTownId));
				selectedCityId = selectedTownId;
				break;
			default:
				break;
			}
			dialog.dismiss();
		}

	}

	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide title) {

	}

	Dialog dialog = null;

	@Override
	protected Dialog onCreateDialog(int ids) {
		// Dialog ids recognised by DialogHelper are left to the base class.
		if (DialogHelper.isBaseDialog(ids)) {
			return super.onCreateDialog(ids);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		DialogInterface.OnClickListener itemsOnClick = new ChargeOptionListener();
		// Each case preselects the entry whose name equals the current label, or index 0 if none
		// does. For example, a label still showing the red prompt text matches nothing, so the
		// first entry is highlighted.
		switch (ids) {
		case 0:
			int selctIndex = 0;
			for (int i = 0; i < provinceNames.length; i++) {
				String cur = provinceText.getText().toString();
				if (provinceNames[i].equals(cur)) {
					selctIndex = i;
					break;
				}
			}
			builder.setSingleChoiceItems(provinceNames, selctIndex, itemsOnClick);
			dialog = builder.create();
			break;
		case 1:
			int cityIndex = 0;
			for (int i = 0; i < cityNames.length; i++) {
				String cur = cityText.getText().toString();
				if (cityNames[i].equals(cur)) {
					cityIndex = i;
					break;
				}
			}
			builder.setSingleChoiceItems(cityNames, cityIndex, itemsOnClick);
			dialog = builder.create();
			break;

		case 2:
			int townIndex = 0;
			for (int i = 0; i < townNames.length; i++) {
				String cur = townText.getText().toString();
				if (townNames[i].equals(cur)) {
					townIndex = i;
					break;
				}
			}
			builder.setSingleChoiceItems(townNames, townIndex, itemsOnClick);
			dialog = builder.create();
			break;
		default:
			dialog = null;
		}
		// The dialog is also stored in the field so onStop can dismiss it.
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int ids, Dialog dialog) {
		if (DialogHelper.isBaseDialog(ids)) {
			return;
		}
		// removeDialog drops the managed copy, so the next showDialog runs onCreateDialog again
		// and rebuilds the list from the current arrays and labels.
		switch (ids) {
		case 0:
			removeDialog(0);
			break;
		case 1:
			removeDialog(1);
			break;
		case 2:
			removeDialog(2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onStop() {
		// Dismisses the last picker dialog if it is still showing and clears the reference before
		// the base onStop.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
		super.onStop();
	}
}
