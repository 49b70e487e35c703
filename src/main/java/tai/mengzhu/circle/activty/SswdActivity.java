package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import kotlin.jvm.internal.Intrinsics;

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

/**
 * Screen showing current temperature and feels-like value for a saved city, with the temperature
 * also drawn on a progress view.
 */
public final class SswdActivity extends BaseActivity {

    private PreferenceHelper spUtils;

    private String cityNum = "101010100";

    private String province = "北京";

    private String city = "北京";

    /**
     * Caches views by id so repeated lookups skip findViewById; ids that are not found are not
     * cached and return null.
     */
    public java.util.Map<java.lang.Integer, android.view.View> viewCache = new java.util.LinkedHashMap();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sswd;
    }

    /**
     * Static accessors let the anonymous callback reach the activity context and displayWeather.
     */
    public static final BaseContext getActivityContext(SswdActivity sswdActivity) {
        return sswdActivity.mContext;
    }

    public static final void updateWeather(SswdActivity sswdActivity, XmWeatherModel xmWeatherModel) {
        sswdActivity.displayWeather(xmWeatherModel);
    }

    private static final void postShowCityPicker(SswdActivity sswdActivity) {
        Intrinsics.checkNotNullParameter(sswdActivity, "this$0");
        sswdActivity.showCityPicker();
    }

    /**
     * Opens the city picker once the title view has been laid out, so it appears as soon as the
     * screen is shown.
     */
    @Override
    protected void postTitleSetup() {
        super.postTitleSetup();
        SswdActivity sswdActivity = this;
        ((TextView) sswdActivity.findViewCached(ViewIds.cityTitle)).post(() -> postShowCityPicker(sswdActivity));
    }

    public View findViewCached(int i) {
        java.util.Map<java.lang.Integer, android.view.View> map = this.viewCache;
        Integer key = i;
        View view = map.get(key);
        if (view == null) {
            view = findViewById(i);
            if (view == null) {
                return null;
            }
            map.put(key, view);
        }
        return view;
    }

    public SswdActivity() {
        super();
    }


    @Override
    protected void init() {
        ((VProgressView) findViewCached(ViewIds.temperatureProgress)).setMaxCount(60.0f);
        this.spUtils = new PreferenceHelper(this.mContext, "weather_radar");
        PreferenceHelper preferenceHelper = this.spUtils;
        // Each spUtils access is checked for null, though it is always set just above.
        Intrinsics.checkNotNull(preferenceHelper);
        String value = preferenceHelper.getString2("weather_province", this.province);
        Intrinsics.checkNotNullExpressionValue(value, "spUtils!!.getValue(ThisU\u2026eatherProvince, province)");
        this.province = value;
        PreferenceHelper preferenceHelper2 = this.spUtils;
        Intrinsics.checkNotNull(preferenceHelper2);
        String value2 = preferenceHelper2.getString2("weather_city_num", this.cityNum);
        Intrinsics.checkNotNullExpressionValue(value2, "spUtils!!.getValue(ThisU\u2026.WeatherCityNum, cityNum)");
        this.cityNum = value2;
        PreferenceHelper preferenceHelper3 = this.spUtils;
        Intrinsics.checkNotNull(preferenceHelper3);
        String value3 = preferenceHelper3.getString2("weather_city", this.city);
        Intrinsics.checkNotNullExpressionValue(value3, "spUtils!!.getValue(ThisUtils3.WeatherCity, city)");
        this.city = value3;
        ((TextView) findViewCached(ViewIds.cityTitle)).setText(this.city);
        fetchWeather();
        SswdActivity sswdActivity = this;
        ((TextView) findViewCached(ViewIds.cityTitle)).setOnClickListener(view -> onTitleClick(sswdActivity, view));
        ((QMUIAlphaImageButton) findViewCached(ViewIds.backButton)).setOnClickListener(view -> onBackClick(sswdActivity, view));
    }

    private static final void onTitleClick(SswdActivity sswdActivity, View view) {
        Intrinsics.checkNotNullParameter(sswdActivity, "this$0");
        sswdActivity.showAd();
    }

    private static final void onBackClick(SswdActivity sswdActivity, View view) {
        Intrinsics.checkNotNullParameter(sswdActivity, "this$0");
        sswdActivity.finish();
    }


    /**
     * Temperature and feels-like are both shown with the feels-like unit. Also reads the AQI
     * model, which must be present or logging it throws.
     */
    private final void displayWeather(XmWeatherModel xmWeatherModel) {
        Intrinsics.checkNotNull(xmWeatherModel);
        XmWeatherModel.CurrentModel.TemperatureModel temperature = xmWeatherModel.getCurrent().getTemperature();
        XmWeatherModel.FeelsLikeModel feelsLike = xmWeatherModel.getCurrent().getFeelsLike();
        XmWeatherModel.ApiModel aqi = xmWeatherModel.getAqi();
        Log.d("MainActivity.TAG", "apiModel: " + aqi);
        Log.d("MainActivity.TAG", "co: " + aqi.getCo());
        String unit = feelsLike.getUnit();
        String value = feelsLike.getValue();
        String value2 = temperature.getValue();
        ((TextView) findViewCached(ViewIds.temperatureText)).setText(((Object) value2) + unit);
        ((TextView) findViewCached(ViewIds.feelsLikeText)).setText(((Object) value) + unit);
        VProgressView vProgressView = (VProgressView) findViewCached(ViewIds.temperatureProgress);
        Intrinsics.checkNotNullExpressionValue(value2, "value1");
        // Shifts the temperature by 20 to fit the 0–60 range: 25 becomes 45 and -5 becomes 15. A
        // non-numeric value throws NumberFormatException.
        vProgressView.setCurrentCount(((float) Float.parseFloat(value2)) + 20.0f);
        ((TextView) findViewCached(ViewIds.cityTitle)).setText(this.city);
        Log.d("MainActivity.TAG", "unit: " + unit);
        Log.d("MainActivity.TAG", "unit: " + value);
    }

    /**
     * Same request as the humidity screen, but it goes through getWeather instead of
     * getWeatherData; each call builds a new Retrofit instance.
     */
    private final void fetchWeather() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("weather.url", "https://weatherapi.market.xiaomi.com"));
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        Call<XmWeatherModel> call = retrofit.create(WeatherApi.class).getWeather("0", "0", "weathercn:" + this.cityNum, "1", "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn");
        call.enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onFailure(Call<XmWeatherModel> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                t.printStackTrace();
                Toast.makeText(SswdActivity.getActivityContext(SswdActivity.this), "天气查询错误！", 1).show();
            }

            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                Log.i("", "response =" + response);
                if (response.isSuccessful()) {
                    SswdActivity.updateWeather(SswdActivity.this, response.body());
                } else {
                    Toast.makeText(SswdActivity.getActivityContext(SswdActivity.this), "天气查询错误！", 1).show();
                }
            }
        });
    }

    private final void showCityPicker() {
        AddressPicker picker = new AddressPicker(this.mContext);
        picker.setAddressMode(1);
        SswdActivity sswdActivity = this;
        picker.setOnAddressPickedListener((province, city, county) -> onCityPicked(sswdActivity, province, city,
                county));
        picker.show();
    }

    /**
     * Unlike the humidity screen, the title is not set here; displayWeather sets it only once data
     * arrives, so the title stays unchanged if the lookup fails.
     */
    private static final void onCityPicked(SswdActivity sswdActivity, ProvinceEntity province, CityEntity city, CountyEntity county) {
        Intrinsics.checkNotNullParameter(sswdActivity, "this$0");
        Intrinsics.checkNotNullParameter(province, "province1");
        if (city != null) {
            String provinceName = province.getName();
            Intrinsics.checkNotNullExpressionValue(provinceName, "province1.name");
            sswdActivity.province = provinceName;
            String cityName = city.getName();
            Intrinsics.checkNotNullExpressionValue(cityName, "city1.name");
            sswdActivity.city = cityName;
            sswdActivity.resolveCityNum();
            return;
        }
        sswdActivity.showTip((TextView) sswdActivity.findViewCached(ViewIds.cityTitle), "暂不支持该地区查询");
    }


    /**
     * Only a known city changes cityNum. Province, code and city are then saved together so the
     * next launch reads a matching set.
     */
    private final void resolveCityNum() {
        String cityCode = CityDatabase.getCityCode(this.city);
        if (!TextUtils.isEmpty(cityCode)) {
            Intrinsics.checkNotNullExpressionValue(cityCode, "cityNumQ");
            this.cityNum = cityCode;
            PreferenceHelper preferenceHelper = this.spUtils;
            Intrinsics.checkNotNull(preferenceHelper);
            preferenceHelper.putString2("weather_province", this.province);
            PreferenceHelper preferenceHelper2 = this.spUtils;
            Intrinsics.checkNotNull(preferenceHelper2);
            preferenceHelper2.putString2("weather_city_num", this.cityNum);
            PreferenceHelper preferenceHelper3 = this.spUtils;
            Intrinsics.checkNotNull(preferenceHelper3);
            preferenceHelper3.putString2("weather_city", this.city);
            fetchWeather();
        }
    }
}
