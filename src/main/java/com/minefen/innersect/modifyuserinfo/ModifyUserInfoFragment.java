/*
 * Edits the user's name, gender, birthday and region. Setup parses province.json into provinces,
 * fills the name and gender from the stored user, builds the region dialog and asks the presenter
 * for the profile. showInitView maps the returned province and city ids back to names through
 * provinces. The pickers fill date, address and the gender label, and saveUserInfo, called by the
 * host activity, checks them before sending them to the presenter. On success only the name is
 * written back locally and the activity finishes.
 */
package com.minefen.innersect.modifyuserinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.model.Address;
import com.minefen.innersect.mvp.model.User;
import com.minefen.innersect.utils.Preconditions;
import com.minefen.innersect.utils.SystemUtil;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 用来更改用户资料的界面
 *
 * 修改用户名
 * 选择用户性别
 * 选择用户的生日
 * 选择用户所在的地区
 */

public class ModifyUserInfoFragment extends NewBaseFragment implements
        ModifyUserInfoContract.View {

    private ModifyUserInfoContract.Presenter presenter;
    @BindView(R.id.et_username)
    EditText etUserName;
    @BindView(R.id.tv_sure_gender)
    TextView tvGender;
    @BindView(R.id.tv_sure_brithday)
    TextView tvBrithday;
    @BindView(R.id.tv_sure_place)
    TextView tvPlace;

    User user;

    /**
     * Set by the time picker or by showInitView; while it is null, saving is refused.
     */
    Date date;
    /**
     * Filled by the region dialog or by showInitView; a provinceId of 0 counts as no region
     * chosen.
     */
    Address address;

    BottomDialog addressDialog;

    /**
     * A raw list of the two gender labels, so a picker index maps straight to a label.
     */
    List genderList;

    ArrayList<com.minefen.innersect.model.Province> provinces;

    @OnClick({R.id.tv_sure_gender, R.id.tv_sure_brithday, R.id.tv_sure_place})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure_brithday:
                showDataDialog();
                break;
            case R.id.tv_sure_gender:
                showGenderDialog();
                break;
            case R.id.tv_sure_place:
                showPlaceDialog();
                break;
            default:
                break;
        }
    }

    private void showGenderDialog() {
        SystemUtil.hideKey(getActivity(), tvGender);
        OptionsPickerView<Object> pickerView = new OptionsPickerBuilder(context,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes genderList: 0 gives "男" and 1 gives "女".
                        tvGender.setText(genderList.get(options1).toString());

                    }
                }
        ).build();
        pickerView.setPicker(genderList);
        pickerView.show();

    }

    private void showPlaceDialog() {
        SystemUtil.hideKey(getActivity(), tvPlace);
        addressDialog.show();
    }

    private void showDataDialog() {
        SystemUtil.hideKey(getActivity(), tvBrithday);
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ModifyUserInfoFragment.this.date = date;
                // %tF prints the date as year-month-day separated by hyphens.
                tvBrithday.setText(String.format("%tF", date));
            }
        }).build();
        pvTime.show();

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_set_userinfo;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        //解析本地的存储城市信息的文件
        String fileName = "province.json";
        String cityJson = Util.getJson(context, fileName);
        JsonParser jsonParser = new JsonParser();
        // The file content is expected to be a JSON array at its top level.
        JsonArray jsonArray = jsonParser.parse(cityJson).getAsJsonArray();

        Gson gson = new Gson();
        provinces = new ArrayList<>();
        // Each array element becomes one Province.
        for (JsonElement element : jsonArray) {
            // The app's own Province model is used here, not the selector library's Province that
            // the address listener receives.
            com.minefen.innersect.model.Province bean = gson.fromJson(element, com.minefen.innersect.model.Province.class);
            provinces.add(bean);
        }


        user = AccountInfo.getInstance().getUser();
        etUserName.setText(user.name);
        tvGender.setText(judgeGender());
        address = new Address();
        addressDialog = new BottomDialog(context);
        addressDialog.setOnAddressSelectedListener(selectedListener);
        genderList = new ArrayList();
        genderList.add("男");
        genderList.add("女");

        // This needs setPresenter to have run already, because the profile request is made during
        // setup.
        presenter.getUserInfo(user.token);

    }

    /**
     * Maps sex 1 and 2 to their labels; 3 and any other value give an empty label.
     */
    private String judgeGender() {
        String s = "";
        switch (user.sex) {
            case 1:
                s = "男";
                break;
            case 2:
                s = "女";
                break;
            case 3:
                s = "";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }

    OnAddressSelectedListener selectedListener = new OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(Province province, City city, County county, Street street) {
            StringBuilder stringBuilder = new StringBuilder();
            // Each level is optional and null levels are skipped; the county gets no trailing
            // space and the street is ignored.
            if (province != null) {
                address.setProvince(province.name, province.id);
                stringBuilder.append(province.name).append(" ");
            }

            if (city != null) {
                address.setCity(city.name, city.id);
                stringBuilder.append(city.name).append(" ");
            }

            if (county != null) {
                address.setCounty(county.name, county.id);
                stringBuilder.append(county.name);
            }

            tvPlace.setText(stringBuilder.toString());
            addressDialog.dismiss();
        }
    };

    public static ModifyUserInfoFragment newInstance() {
        Bundle args = new Bundle();

        ModifyUserInfoFragment fragment = new ModifyUserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(ModifyUserInfoContract.Presenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
    }


    public void saveUserInfo() {
        if (date == null) {
            Util.showToast(context, "生日还没填呢");
        } else if (address.provinceId == 0) {
            Util.showToast(context, "地址还没填呢");
        } else {
            // 保存用户信息
            presenter.saveUserInfo(date.getTime(),
            "" + address.cityId, user.icon, etUserName.getText().toString(),
                    "" + address.provinceId, getGender(tvGender.getText().toString()), user
                    .token);

        }
    }

    /**
     * Anything other than "男", including an empty label, maps to "2".
     */
    private String getGender(String s) {
        return s.equals("男") ? "1" : "2";
    }


    @Override
    public void showError() {
        Util.showToast(context, "保存失败");
    }

    @Override
    public void showSuccess() {
        Util.showToast(context, "设置成功");
        //保存用户信息
        User user = AccountInfo.getInstance().getUser();
        user.name = etUserName.getText().toString();
        AccountInfo.getInstance().saveUserInfo(user);
        getActivity().finish();
    }

    @Override
    public void showNumberError() {
        Util.showToast(context, "您是不是忘了填写什么");
    }

    @Override
    public void showInitView(User user) {
        // An empty name from the server keeps the name already filled in from the stored user.
        if (!user.name.isEmpty()) {
            etUserName.setText(user.name);
        }

        // Any sex other than 1 shows "女", unlike judgeGender, which shows nothing for 3.
        if (user.sex == 1) {
            tvGender.setText("男");
        } else {
            tvGender.setText("女");
        }

        if (user.provinceId != 0) {
            // A linear search: provinceId is stored as soon as the province matches, but tvPlace
            // is set only if a city in that province also matches.
            for (com.minefen.innersect.model.Province province : provinces) {
                if (province.getId() == user.provinceId) {
                    address.provinceId = province.getId();
                    String provinceName = province.getName();
                    for (com.minefen.innersect.model.City city : province.getCity()) {
                        if (city.getId() == user.cityId) {
                            String name = city.getName();
                            address.cityId = city.getId();
                            tvPlace.setText(provinceName + "   " + name);
                        }
                    }
                }
            }
        }



        if (user.birthday != null && !user.birthday.isEmpty()) {
            // The birthday string is parsed as epoch milliseconds, and a non-numeric value throws
            // NumberFormatException.
            date = new Date(Long.parseLong(user.birthday));
            tvBrithday.setText(String.format("%tF", date));
        }




    }
}
