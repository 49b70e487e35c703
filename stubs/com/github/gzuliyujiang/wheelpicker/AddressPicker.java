// Stand-in for AndroidPicker's AddressPicker (served by no registry here): a dialog listing the
// provinces of china_address.json beside this file, then the cities of the chosen one. A city answers
// (province, city, null); a province without cities answers (province, null, null).
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends Dialog {
    private final List<ProvinceEntity> provinces = new ArrayList<>();
    private final ListView listView;
    private int addressMode;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        super(activity);
        setTitle("选择城市");
        listView = new ListView(activity);
        setContentView(listView);
        // This stub reads its places from a JSON resource beside the class and lists them,
        // provinces first and then cities, instead of drawing AndroidPicker's scroll wheels.
        try (InputStream in = AddressPicker.class.getResourceAsStream("china_address.json")) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity();
                province.setName(item.getString("name"));
                JSONArray cities = item.getJSONArray("cityList");
                for (int j = 0; j < cities.length(); j++) {
                    CityEntity city = new CityEntity();
                    city.setName(cities.getJSONObject(j).getString("name"));
                    province.getCityList().add(city);
                }
                provinces.add(province);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("china_address.json", e);
        }
        showNames(provinces, position -> pickProvince(provinces.get(position)));
    }

    /**
     * 1 is province-city, the mode the app asks for.
     */
    public void setAddressMode(int addressMode) {
        // The mode is stored but never read. This stub always asks for province then city, while
        // AndroidPicker uses the mode to choose which levels it shows.
        this.addressMode = addressMode;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    private void pickProvince(ProvinceEntity province) {
        if (province.getCityList().isEmpty()) {
            answer(province, null);
        } else {
            showNames(province.getCityList(), position -> answer(province, province.getCityList().get(position)));
        }
    }

    private void answer(ProvinceEntity province, CityEntity city) {
        dismiss();
        if (listener != null) {
            listener.onAddressPicked(province, city, null);
        }
    }

    private interface Pick {
        void at(int position);
    }

    private void showNames(List<? extends AddressEntity> entities, Pick pick) {
        List<String> names = new ArrayList<>();
        for (AddressEntity entity : entities) {
            names.add(entity.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> pick.at(position));
    }
}
