/*
 * Collects a new address and posts it to the server. Province, city and an optional county come
 * from a bottom dialog and are stored in an Address the fragment holds. Name, phone and street
 * stay in their text fields until save, and the phone can also be filled from a picked contact,
 * keeping only its digits. save checks the required fields and builds the request from both
 * sources. On success it sets RESULT_OK on the host activity and finishes it.
 */
package com.minefen.innersect.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.model.Address;
import com.minefen.innersect.utils.SystemUtil;
import com.minefen.innersect.utils.Util;

import java.util.HashMap;
import java.util.Map;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * The new-address form: name, phone (typed or picked from the contacts), region, street and the
 * default flag. Saving stores it on the server and ends the host screen with RESULT_OK.
 */
public class AddAddressFragment extends NewBaseFragment {
    EditText mNameView;
    EditText mTelView;
    TextView mCityView;
    EditText mDetailView;
    CheckBox mDefaultView;

    /**
     * Holds only the region picked in the dialog; its provinceId stays 0 until a region is chosen,
     * which save uses as the no-region check.
     */
    private final Address address = new Address();
    private BottomDialog addressDialog;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_add_address;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Built once here and reused each time showSelect opens it.
        addressDialog = new BottomDialog(context);
        addressDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                address.setProvince(province.name, province.id);
                address.setCity(city.name, city.id);
                // County may be null; then no county is stored, and save leaves out the county
                // fields.
                if (county != null) {
                    address.setCounty(county.name, county.id);
                }
                // Joins the names with spaces, adding the county only when one was picked.
                mCityView.setText(province.name + " " + city.name + (county == null ? "" : " " + county.name));
                addressDialog.dismiss();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The save button has no binding.
        view.findViewById(R.id.save_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    void selectTel() {
        // Opens the contacts' phone list; the chosen row's URI comes back in onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI leaves the phone field as it is.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the cursor even if reading fails; only the NUMBER column is
        // requested, so it is index 0.
        try (Cursor cursor = context.getContentResolver().query(data.getData(),
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Keeps digits only, so "(12) 345-67" becomes "1234567".
                mTelView.setText(cursor.getString(0).replaceAll("[^0-9]", ""));
            }
        }
    }

    void showSelect() {
        // Hides the soft keyboard before the dialog appears.
        SystemUtil.hideKey(getActivity(), mCityView);
        addressDialog.show();
    }

    private void save() {
        // Name, phone, region and street are required; county and the default flag are not.
        if (mNameView.length() == 0 || mTelView.length() == 0 || address.provinceId == 0 || mDetailView.length() == 0) {
            Util.showToast(context, "请填写完整的地址");
            return;
        }
        Map<String, String> fields = new HashMap<>();
        fields.put("name", mNameView.getText().toString());
        fields.put("mobile", mTelView.getText().toString());
        // Ids are sent as strings by joining them to an empty string.
        fields.put("provinceId", "" + address.provinceId);
        fields.put("provinceName", address.getProvinceName());
        fields.put("cityId", "" + address.cityId);
        fields.put("cityName", address.getCityName());
        // County fields are sent only when the dialog gave a county.
        if (address.getCountyName() != null) {
            fields.put("countyId", "" + address.countyId);
            fields.put("countyName", address.getCountyName());
        }
        fields.put("addressDetail", mDetailView.getText().toString());
        // The default flag goes as "1" or "0".
        fields.put("isDefault", mDefaultView.isChecked() ? "1" : "0");
        // Uses the account token, where the other screens here pass the user id.
        ApiManager.getApi(2).addAddress(AccountInfo.getInstance().getToken(), fields).enqueue(new NetCallback<Address>() {
            @Override
            public void onSucceed(Address data) {
                Util.showToast(context, "地址已保存");
                // RESULT_OK is set before finish so the caller's onActivityResult sees it; a
                // failure leaves the form open and shows the message.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }

            @Override
            public void onFailed(String msg) {
                Util.showToast(context, msg);
            }
        });
    }
}
