/*
 * Stand-in for the JD address selector (not served): a dialog listing the provinces of the app's
 * assets/province.json, then the chosen province's cities, then the city's counties when it has
 * any; the last choice goes to the listener (the street is always null).
 */
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;

public class BottomDialog extends Dialog {
    private final ListView list;
    private OnAddressSelectedListener listener;
    private JSONArray level;
    private Province province;
    private City city;

    public BottomDialog(Context context) {
        super(context);
        list = new ListView(context);
        list.setId(android.R.id.list);
        list.setOnItemClickListener((parent, view, position, id) -> select(level.optJSONObject(position)));
        setContentView(list);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        province = null;
        city = null;
        try (InputStream in = getContext().getAssets().open("province.json")) {
            showLevel(new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read province.json", e);
        }
        super.show();
    }

    private void select(JSONObject item) {
        if (province == null) {
            province = new Province();
            province.id = item.optInt("id");
            province.name = item.optString("name");
            showLevel(item.optJSONArray("city"));
        } else if (city == null) {
            city = new City();
            city.id = item.optInt("id");
            city.name = item.optString("name");
            if (item.optJSONArray("county") != null) {
                showLevel(item.optJSONArray("county"));
            } else {
                listener.onAddressSelected(province, city, null, null);
            }
        } else {
            County county = new County();
            county.id = item.optInt("id");
            county.name = item.optString("name");
            listener.onAddressSelected(province, city, county, null);
        }
    }

    private void showLevel(JSONArray items) {
        level = items;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            names.add(items.optJSONObject(i).optString("name"));
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}
