/*
 * Shows the current humidity for a saved or picked city. On init it restores province, city and
 * city code from preferences, puts the city in the title, starts an asynchronous weather request
 * and loads the banner. Tapping the title opens an address picker. A picked city is looked up in
 * CityDatabase for its code, saved to preferences and fetched again. The fields province, city and
 * cityNum carry this state between steps, and cityNum is the only one sent in the request.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.api.WeatherApi;
import tai.mengzhu.circle.entity.XmWeatherModel;
import tai.mengzhu.circle.util.CityDatabase;
import tai.mengzhu.circle.util.PreferenceHelper;

public class ShiduActivity extends BaseActivity {

    /**
     * Used as the request code until preferences or a picked city replace it; only fetchWeather
     * reads it.
     */
    private String cityNum = "101010100";
    private String province = "北京";
    private String city = "北京";
    /**
     * Created in init; resolveCityNum writes the picked city back through it.
     */
    private PreferenceHelper spUtils;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.tv_main1_title)
    TextView tv_main1_title;
    @BindView(R.id.ib_main1_refresh)
    QMUIAlphaImageButton ib_main1_refresh;

    @BindView(R.id.tv_shidu)
    TextView tv_shidu;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shidu;
    }

    @Override
    protected void init() {
        // 初始化存储工具
        spUtils = new PreferenceHelper(mContext, "weather_radar");
        // 获取省份和城市
        province = spUtils.getString2("weather_province", province);
        // The current field values are passed as the fallback argument, so a first run with
        // nothing stored keeps the initial values above.
        cityNum = spUtils.getString2("weather_city_num", cityNum);
        city = spUtils.getString2("weather_city", city);
        tv_main1_title.setText(city);
        // 获取并显示天气信息
        fetchWeather();

        loadBanner(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * Both ids are wired by ShiduActivity_ViewBinding; any other id matches no case and does
     * nothing.
     */
    @OnClick({R.id.tv_main1_title, R.id.back})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_main1_title:
                showCityPicker();
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Resolves the code for the current city name. Preferences are written before fetchWeather so
     * a later init restores the same city; when the lookup is empty, nothing is stored and no
     * request is sent.
     */
    private void resolveCityNum() {
        String cityNumQ = CityDatabase.getCityCode(city);
        if (!TextUtils.isEmpty(cityNumQ)) {
            cityNum = cityNumQ;
            spUtils.putString2("weather_province", province);
            spUtils.putString2("weather_city_num", cityNum);
            spUtils.putString2("weather_city", city);
            fetchWeather();
        }
    }

    /**
     * Called by the picker listener. A null city shows a tip instead of changing state; province1
     * is read only when a city was picked.
     */
    private void onCityPicked(ProvinceEntity province1, CityEntity city1, CountyEntity county) {
        if (city1 != null) {
            province = province1.getName();
            city = city1.getName();
            tv_main1_title.setText(city);
            resolveCityNum();
        } else {
            showTip(tv_main1_title, "暂不支持该地区查询");
        }
    }


    /**
     * Formats the humidity reading as a percentage, e.g. a value of "65" is shown as "65%".
     */
    private void showHumidity(XmWeatherModel model) {
        String humidityValue = model.getCurrent().getHumidity().getValue();
        // 显示湿度
        tv_shidu.setText(humidityValue + "%");
    }

    private void fetchWeather() {
        // 创建 Retrofit 实例
        Retrofit.Builder builder = new Retrofit.Builder();
        // The host can be overridden with the weather.url system property; otherwise the built-in
        // default is used.
        builder.baseUrl(System.getProperty("weather.url", "https://weatherapi.market.xiaomi.com"));
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();

        // 创建 API 接口实例
        WeatherApi weatherApi = retrofit.create(WeatherApi.class);

        // 发起请求

        Call<XmWeatherModel> call = weatherApi.getWeatherData("0", "0", "weathercn:" + cityNum, "1", "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn");
        // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
        // main thread, so views are updated directly.
        call.enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Log.i("", "response =" + response);
                // Non-2xx responses take the else branch and show the same toast as a network
                // failure.
                if (response.isSuccessful()) {
                    XmWeatherModel weatherModel = response.body();
                    // 处理天气数据并显示
                    showHumidity(weatherModel);
                } else {
                    // 显示错误信息
                    Toast.makeText(mContext, "天气查询错误！",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<XmWeatherModel> call, Throwable t) {
                // Transport and response-conversion failures arrive here rather than in
                // onResponse.
                t.printStackTrace();
                // 显示网络错误信息
                Toast.makeText(mContext, "天气查询错误！",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showCityPicker() {
        AddressPicker picker = new AddressPicker(mContext);
        picker.setAddressMode(1);
        // The lambda parameters shadow the fields of the same names; onCityPicked assigns the
        // fields from them.
        picker.setOnAddressPickedListener((province, city, county) -> onCityPicked(province, city,
                county));
        picker.show();
    }
}
