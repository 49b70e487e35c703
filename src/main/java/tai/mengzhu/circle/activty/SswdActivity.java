/*
 * Shows the current and feels-like temperature for a saved or picked city, with a progress bar
 * that tracks the temperature. Views are looked up by id through findViewCached, which memoizes
 * them. init restores the city state from preferences, starts the asynchronous weather request and
 * wires the title and back views. postTitleSetup separately queues the city picker on the title
 * view. A picked city is resolved to a code, saved and fetched again, and the response fills the
 * text views and the progress bar.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.Map;

import com.nongjiale.ty.R;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.api.WeatherApi;
import tai.mengzhu.circle.base.BaseContext;
import tai.mengzhu.circle.entity.XmWeatherModel;
import tai.mengzhu.circle.util.CityDatabase;
import tai.mengzhu.circle.util.PreferenceHelper;
import tai.mengzhu.circle.view.VProgressView;

public final class SswdActivity extends BaseActivity {

    private PreferenceHelper spUtils;

    /**
     * Used as the request code until preferences or a picked city replace it.
     */
    private String cityNum = "101010100";

    private String province = "北京";

    private String city = "北京";

    /**
     * Filled by findViewCached. Keys are view ids, in the order of each id's first successful
     * lookup.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sswd;
    }

    /**
     * These static forwarders let the anonymous Callback and the lambdas reach members through an
     * explicit instance argument.
     */
    public static final BaseContext getActivityContext(SswdActivity sswdActivity) {
        return sswdActivity.mContext;
    }

    public static final void updateWeather(SswdActivity sswdActivity, XmWeatherModel xmWeatherModel) {
        sswdActivity.displayWeather(xmWeatherModel);
    }

    private static final void postShowCityPicker(SswdActivity sswdActivity) {
        sswdActivity.showCityPicker();
    }

    @Override
    protected void postTitleSetup() {
        super.postTitleSetup();
        // post queues the picker on the title view's message queue instead of opening it during
        // setup.
        findViewCached(ViewIds.cityTitle).post(() -> postShowCityPicker(this));
    }

    /**
     * Calls findViewById only until a lookup succeeds, then serves the view from viewCache. A
     * missing view returns null and is not cached, so later calls search again.
     */
    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                return null;
            }
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void init() {
        ((VProgressView) findViewCached(ViewIds.temperatureProgress)).setMaxCount(60.0f);
        this.spUtils = new PreferenceHelper(this.mContext, "weather_radar");
        this.province = spUtils.getString2("weather_province", this.province);
        // The current field values are the fallback arguments, so nothing stored means the initial
        // values stay.
        this.cityNum = spUtils.getString2("weather_city_num", this.cityNum);
        this.city = spUtils.getString2("weather_city", this.city);
        ((TextView) findViewCached(ViewIds.cityTitle)).setText(this.city);
        fetchWeather();
        // Tapping the title calls showAd, not the picker; the picker is opened only from
        // postTitleSetup.
        findViewCached(ViewIds.cityTitle).setOnClickListener(view -> onTitleClick(this, view));
        findViewCached(ViewIds.backButton).setOnClickListener(view -> onBackClick(this, view));
    }

    private static final void onTitleClick(SswdActivity sswdActivity, View view) {
        sswdActivity.showAd();
    }

    private static final void onBackClick(SswdActivity sswdActivity, View view) {
        sswdActivity.finish();
    }


    /**
     * Reads temperature, feels-like and aqi from the response. Both text views use the feels-like
     * unit, e.g. values "5" and "3" with unit "℃" show as "5℃" and "3℃".
     */
    private final void displayWeather(XmWeatherModel xmWeatherModel) {
        XmWeatherModel.CurrentModel.TemperatureModel temperature = xmWeatherModel.getCurrent().getTemperature();
        XmWeatherModel.FeelsLikeModel feelsLike = xmWeatherModel.getCurrent().getFeelsLike();
        XmWeatherModel.ApiModel aqi = xmWeatherModel.getAqi();
        Log.d("MainActivity.TAG", "apiModel: " + aqi);
        Log.d("MainActivity.TAG", "co: " + aqi.getCo());
        String unit = feelsLike.getUnit();
        String feelsLikeValue = feelsLike.getValue();
        String temperatureValue = temperature.getValue();
        ((TextView) findViewCached(ViewIds.temperatureText)).setText(temperatureValue + unit);
        ((TextView) findViewCached(ViewIds.feelsLikeText)).setText(feelsLikeValue + unit);
        VProgressView vProgressView = (VProgressView) findViewCached(ViewIds.temperatureProgress);
        // The offset of 20 keeps readings below zero positive on the 60 scale, e.g. "5" becomes
        // 25. The value must parse as a float, or this throws NumberFormatException.
        vProgressView.setCurrentCount(Float.parseFloat(temperatureValue) + 20.0f);
        ((TextView) findViewCached(ViewIds.cityTitle)).setText(this.city);
        Log.d("MainActivity.TAG", "unit: " + unit);
        Log.d("MainActivity.TAG", "unit: " + feelsLikeValue);
    }

    private final void fetchWeather() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("weather.url", "https://weatherapi.market.xiaomi.com"));
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        // Matches the humidity screen's request but calls getWeather; only cityNum changes between
        // calls.
        Call<XmWeatherModel> call = retrofit.create(WeatherApi.class).getWeather("0", "0", "weathercn:" + this.cityNum, "1", "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn");
        call.enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onFailure(Call<XmWeatherModel> call, Throwable t) {
                t.printStackTrace();
                // The toast reaches mContext through the static accessor because this code runs
                // inside the anonymous Callback.
                Toast.makeText(SswdActivity.getActivityContext(SswdActivity.this), "天气查询错误！", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Log.i("", "response =" + response);
                // Non-2xx statuses show the same toast as a failed request.
                if (response.isSuccessful()) {
                    SswdActivity.updateWeather(SswdActivity.this, response.body());
                } else {
                    Toast.makeText(SswdActivity.getActivityContext(SswdActivity.this), "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private final void showCityPicker() {
        AddressPicker picker = new AddressPicker(this.mContext);
        picker.setAddressMode(1);
        picker.setOnAddressPickedListener((province, city, county) -> onCityPicked(this, province, city,
                county));
        picker.show();
    }

    /**
     * A null city shows a tip on the title view and leaves state unchanged. Otherwise province and
     * city are set first, because resolveCityNum reads city.
     */
    private static final void onCityPicked(SswdActivity sswdActivity, ProvinceEntity province, CityEntity city, CountyEntity county) {
        if (city != null) {
            sswdActivity.province = province.getName();
            sswdActivity.city = city.getName();
            sswdActivity.resolveCityNum();
            return;
        }
        sswdActivity.showTip(sswdActivity.findViewCached(ViewIds.cityTitle), "暂不支持该地区查询");
    }


    /**
     * Only a non-empty code is saved together with province and city and triggers a new request,
     * so an unknown city keeps the previous code in use.
     */
    private final void resolveCityNum() {
        String cityCode = CityDatabase.getCityCode(this.city);
        if (!TextUtils.isEmpty(cityCode)) {
            this.cityNum = cityCode;
            spUtils.putString2("weather_province", this.province);
            spUtils.putString2("weather_city_num", this.cityNum);
            spUtils.putString2("weather_city", this.city);
            fetchWeather();
        }
    }
}
