/*
 * Shows one delivery address for viewing, editing, adding or deleting, with a province, city and
 * town picker whose lists come from a local address database. onCreate reads an optional Address
 * and an is_new_added flag from the intent, fills the form, and copies the address's region ids
 * into selectedProvince, selectedCity and selectedTown. It then picks one of two modes: an
 * editable add mode, or a manage mode with update and delete buttons. Region picks go through
 * showRegionDialog, whose item listeners are built with this activity and the shown list. Tapping
 * the right title action checks the form and sends an update request when an address was passed
 * in, otherwise an add request.
 */
package com.dangdang.buy2.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dangdang.address.AddressDatabaseHelper;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.Address;
import com.dangdang.model.Address.City;
import com.dangdang.model.Address.Province;
import com.dangdang.model.Address.Town;
import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.DeleteAddressRequest;

import java.util.List;

public class DeliveryAppendActivity extends NormalActivity implements OnClickListener {
    private EditText   nameEdit;
    TextView           provinceView;
    TextView           cityView;
    TextView           townView;
    private EditText   streetEdit;
    private EditText   mobileEdit;
    private EditText   telEdit;
    private EditText   zipEdit;
    private TextView   updateButton;
    private TextView   deleteButton;
    private TextView   saveButton;
    private LinearLayout bottomContainer;
    // 是否新增收货地址
    boolean            isNewAdded     = false;
    /**
     * Address passed in through the intent. When it is set, saving updates the address with this
     * id instead of adding a new one.
     */
    Address selectedAddress;
    LinearLayout locationContainer;
    /**
     * Current region picks. The city dialog needs a province and the town dialog needs a city.
     * Their string ids are parsed with Integer.valueOf for the database lookups, so they must hold
     * decimal digits.
     */
    Province         selectedProvince;
    City             selectedCity;
    Town             selectedTown;
    AddressDatabaseHelper addressService;
    /**
     * Holds at most one region dialog at a time. showRegionDialog dismisses the previous one
     * before building the next.
     */
    Dialog             listDialog     = null;

    /**
     * regionType 0 lists all provinces, 1 lists the cities of selectedProvince, and 2 lists the
     * towns of selectedCity. Any other value returns after the old dialog has been dismissed, so
     * no new dialog is shown.
     */
    private void showRegionDialog(final int regionType) {
        // Dismisses the earlier dialog so repeated taps don't stack dialogs on top of each other.
        if (listDialog != null) {
            listDialog.dismiss();
            listDialog = null;
        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        AddressAdapter adapter = new AddressAdapter(this);
        View addUserView = LayoutInflater.from(this).inflate(R.layout.fuxk_dialog_list_layout, null);
        ListView regionListView = (ListView) addUserView.findViewById(R.id.fuxk_dialog_list);
        switch (regionType) {
            case 0:
                List<Province> provinces = addressService.getProvinces();
                adapter.fillAddresses(provinces);
                // The listener gets the same list the adapter was filled from, so a clicked
                // position maps to the matching Province. The city and town branches work the same
                // way.
                regionListView.setOnItemClickListener(new ProvinceItemClickListener(this, provinces));
                break;
            case 1:
                List<City> cities = addressService.getCities(Integer.valueOf(selectedProvince.id));
                adapter.fillAddresses(cities);
                regionListView.setOnItemClickListener(new CityItemClickListener(this, cities));
                break;
            case 2:
                List<Town> towns = addressService.getTowns(Integer.valueOf(selectedCity.id));
                adapter.fillAddresses(towns);
                regionListView.setOnItemClickListener(new TownItemClickListener(this, towns));
                break;
            default:
                return;
        }
        regionListView.setAdapter(adapter);
        builder.setView(addUserView);
        listDialog = builder.create();
        listDialog.show();
    }

    /**
     * Static helper that receives the activity explicitly. It sends a delete request for the given
     * id, and DeleteAddressCallback gets both the activity and the request.
     */
    static void deleteAddress(DeliveryAppendActivity activity, String addressId) {
        DeleteAddressRequest request = new DeleteAddressRequest(activity, addressId);
        request.execute(new DeleteAddressCallback(activity, request), false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delivery_province: {
                showRegionDialog(0);
                break;
            }
            case R.id.delivery_city: {
                // City comes after province: without a province the user only sees a toast and no
                // dialog opens.
                if (selectedProvince == null) {
                    showTitleToast(getString(R.string.add_province_site), Toast.LENGTH_SHORT);
                } else {
                    showRegionDialog(1);
                }
                break;
            }
            case R.id.delivery_location: {
                if (selectedCity == null) {
                    showTitleToast(getString(R.string.add_city_site), Toast.LENGTH_SHORT);
                } else {
                    // 初始化地区选择区域下拉框内容
                    showRegionDialog(2);
                }
                break;
            }
            // Switches a read-only address into edit mode: it enables every input and shows the
            // title save button. The bottom update and delete bar stays visible.
            case R.id.update_delivery: {
                nameEdit.setEnabled(true);
                streetEdit.setEnabled(true);
                mobileEdit.setEnabled(true);
                telEdit.setEnabled(true);
                zipEdit.setEnabled(true);
                provinceView.setEnabled(true);
                cityView.setEnabled(true);
                townView.setEnabled(true);
                saveButton.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.delete_delivery: {
                // Asks for confirmation first. Only the positive button, through
                // DeleteConfirmListener, goes on with the delete. The negative button has no
                // listener and just closes the dialog.
                new AlertDialog.Builder(this).setTitle(R.string.delivery_delete_dialog_title)
                        .setMessage(R.string.delivery_delete_dialog_message).setPositiveButton(R.string.sure, new DeleteConfirmListener(this))
                        .setNegativeButton(R.string.cancel, null).create().show();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_delivery_append);
        Intent i = getIntent();
        // The ADDRESS extra is optional. With no extra, selectedAddress stays null and the region
        // picks start empty.
        if (i.getSerializableExtra("ADDRESS") != null) {
            selectedAddress = (Address) i.getSerializableExtra("ADDRESS");
        }
        // A missing flag means manage mode, not add mode.
        isNewAdded = i.getBooleanExtra("is_new_added", false);
        addressService = new AddressDatabaseHelper(this);

        setTitleOperateRight(R.string.fuxk_settle_invoice_save, -1);
        // The save button is the right title operation configured just above. Its visibility is
        // switched below and in the update handler.
        saveButton = getTitleOperate(false);
        // 初始化UI元素
        nameEdit = (EditText) findViewById(R.id.delivery_name);
        provinceView = (TextView) findViewById(R.id.delivery_province);
        cityView = (TextView) findViewById(R.id.delivery_city);
        townView = (TextView) findViewById(R.id.delivery_location);
        streetEdit = (EditText) findViewById(R.id.delivery_street);
        mobileEdit = (EditText) findViewById(R.id.delivery_mb_tel);
        telEdit = (EditText) findViewById(R.id.delivery_tel);
        zipEdit = (EditText) findViewById(R.id.delivery_zip_code);
        updateButton = (TextView) findViewById(R.id.update_delivery);
        deleteButton = (TextView) findViewById(R.id.delete_delivery);
        bottomContainer = (LinearLayout) findViewById(R.id.bootom_container_delivery);
        locationContainer = (LinearLayout) findViewById(R.id.location_container_delivery);
        // 更新删除用户地址按钮监听事件
        deleteButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);

        provinceView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        townView.setOnClickListener(this);
        // 更新用户地址，填充地址信息
        if (selectedAddress != null) {
            nameEdit.setText(selectedAddress.name);
            provinceView.setText(selectedAddress.province);
            cityView.setText(selectedAddress.city);
            townView.setText(selectedAddress.town);
            streetEdit.setText(selectedAddress.detail_address);
            mobileEdit.setText(selectedAddress.telephone);
            telEdit.setText(selectedAddress.tele);
            zipEdit.setText(selectedAddress.zip);
            selectedProvince = new Province();
            selectedProvince.id = String.valueOf(selectedAddress.province_id);
            selectedProvince.name = selectedAddress.province;
            selectedCity = new City();
            selectedCity.id = String.valueOf(selectedAddress.city_id);
            selectedCity.name = selectedAddress.city;
            selectedTown = new Town();
            selectedTown.id = String.valueOf(selectedAddress.town_id);
            selectedTown.name = selectedAddress.town;
        }
        // Add mode makes every field editable and shows save. It hides the update and delete bar
        // with INVISIBLE, which keeps its space in the layout, and it always shows the town row.
        if (isNewAdded) {
            nameEdit.setEnabled(true);
            streetEdit.setEnabled(true);
            mobileEdit.setEnabled(true);
            telEdit.setEnabled(true);
            zipEdit.setEnabled(true);
            provinceView.setEnabled(true);
            cityView.setEnabled(true);
            townView.setEnabled(true);
            saveButton.setVisibility(View.VISIBLE);
            setTitleInfo(getString(R.string.fuxk_settle_delivery_add));
            bottomContainer.setVisibility(View.INVISIBLE);
            locationContainer.setVisibility(View.VISIBLE);
        } else {
            setTitleInfo(getString(R.string.delivery_title_manage));
            saveButton.setVisibility(View.INVISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
            // Treats the town as absent when its id repeats the city id, is empty, or is "0". For
            // example, city "52" with town "52" hides the town row and blanks the town, so a later
            // save sends "" for it. This reads selectedTown, which is only filled when an address
            // was passed in.
            if (selectedTown.id.equals(selectedCity.id) || TextUtils.isEmpty(selectedTown.id) || "0".equals(selectedTown.id)) {
                locationContainer.setVisibility(View.GONE);
                selectedTown.id = "";
                selectedTown.name = "";
            }
        }
    }

    @Override
    public void setTitleOperate(TitleOperateSide side) {
        switch (side) {
            case RIGHT: {
                boolean error;
                // Save needs a province, a city, a name, a zip code, a street, and at least one of
                // mobile or landline. The town is optional.
                if ((selectedProvince == null) || (selectedCity == null) || TextUtils.isEmpty(nameEdit.getText().toString())
                        || (TextUtils.isEmpty(mobileEdit.getText().toString()) && TextUtils.isEmpty(telEdit.getText().toString()))
                        || TextUtils.isEmpty(zipEdit.getText().toString()) || TextUtils.isEmpty(streetEdit.getText().toString())) {
                    error = true;
                } else {
                    error = false;
                }
                if (error) {
                    this.showTitleToast(getString(R.string.add_sit_tip), Toast.LENGTH_SHORT);
                } else {
                    // The keyboard is hidden only when a view has focus, because the window token
                    // comes from that view.
                    if (getCurrentFocus() != null) {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    String province = selectedProvince.id;
                    String city = selectedCity.id;
                    // With no town picked, the request gets a null town.
                    String town = (selectedTown == null) ? null : selectedTown.id;
                    String detail = streetEdit.getText().toString();
                    String truename = nameEdit.getText().toString();
                    String postcode = zipEdit.getText().toString();
                    String mobileNumber = mobileEdit.getText().toString();
                    String phoneNumber = telEdit.getText().toString();
                    // An address that was passed in is updated by its id through
                    // AppendSaveCallback. Otherwise a new one is created through
                    // AddressAddCallback.
                    if (selectedAddress != null) {
                        AddressSaveRequest request = new AddressSaveRequest(this, selectedAddress.id, province, city, town, detail,
                                truename, postcode, mobileNumber, phoneNumber);
                        request.execute(new AppendSaveCallback(this, request), false);
                    } else {
                        AddressSaveRequest request = new AddressSaveRequest(this, province, city, town, detail, truename, postcode, mobileNumber,
                                phoneNumber);
                        request.execute(new AddressAddCallback(this, request), false);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Adapter for the region dialogs. It passes resource 0 to the superclass because getView
     * builds every row itself.
     */
    final class AddressAdapter extends ArrayAdapter<Address> {
        public AddressAdapter(Context context) {
            super(context, 0);
        }

        /**
         * Appends to whatever the adapter already holds and does not clear it, which is why each
         * dialog creates a fresh adapter. It holds the lock of the passed list while copying.
         */
        public final void fillAddresses(List<? extends Address> addresses) {
            synchronized (addresses) {
                for (Address address : addresses) {
                    add(address);
                }
            }
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Creates a new TextView for every row and never reuses convertView. The padding of 30
            // and row height of 90 are raw pixels, while the text size is 14 dip.
            TextView view = new TextView(DeliveryAppendActivity.this);
            view.setTextColor(getResources().getColor(R.color.fuxk_base_color_black));
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setPadding(30, 0, 0, 0);
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 90));
            Address address = getItem(position);
            // All three region types show their name. An Address of any other type gets a row with
            // no text.
            if (address instanceof Province) {
                view.setText(address.name);
            } else if (address instanceof City) {
                view.setText(address.name);
            } else if (address instanceof Town) {
                view.setText(address.name);
            }
            return view;
        }
    }
}
