/*
 * Covers ShiduActivity, the humidity page, and SswdActivity, the temperature page, both fetching
 * from the server held by the "weather.url" rule. saved() reads the "weather_radar" preferences,
 * where a picked city's code is kept so a later launch shows that city. pick() works the
 * AddressPicker dialog through item clicks. The tests cover the default city, cities with and
 * without a known code, a province with no cities, a bad code or stopped server, and CityDatabase
 * lookups.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static tai.mengzhu.circle.Support.await;
import static tai.mengzhu.circle.Support.idle;
import static tai.mengzhu.circle.Support.text;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nongjiale.ty.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.Support;
import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.util.CityDatabase;
import tai.mengzhu.circle.view.VProgressView;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    @Rule
    public final Support.StandIn standIn = new Support.StandIn("weather.url");

    private static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("weather_radar", Context.MODE_PRIVATE);
    }

    /**
     * Picks the province, then the city when given, in the open AddressPicker.
     */
    private static void pick(int province, int city) {
        // The dialog's content holds one ListView as its first child. Provinces and cities share
        // that list, so the second click picks from the cities shown after the first.
        ListView places = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        places.performItemClick(null, province, province);
        if (city >= 0) {
            places.performItemClick(null, city, city);
        }
        // Runs pending main-thread work so the picker's callbacks have finished before the test
        // checks the page.
        idle();
    }

    @Test
    public void humidityOfTheSavedCityAndOfAPickedCity() throws Exception {
        ShiduActivity humidity = Robolectric.setupActivity(ShiduActivity.class);
        View page = humidity.getWindow().getDecorView();
        // With no saved code the page shows 北京 and that city's humidity.
        await(() -> text(page, R.id.tv_shidu).equals("35%"));
        assertEquals("北京", text(page, R.id.tv_main1_title));

        page.findViewById(R.id.tv_main1_title).performClick();
        pick(1, 0);
        assertEquals("上海市", text(page, R.id.tv_main1_title));
        await(() -> text(page, R.id.tv_shidu).equals("72%"));
        // Picking 上海市 stores its code, and the next launch reads it back to show the same city.
        assertEquals("101020100", saved().getString("weather_city_num", null));

        Activity again = Robolectric.setupActivity(ShiduActivity.class);
        await(() -> text(again.getWindow().getDecorView(), R.id.tv_shidu).equals("72%"));
        assertEquals("上海市", text(again.getWindow().getDecorView(), R.id.tv_main1_title));
    }

    @Test
    public void anUnknownCityKeepsTheCodeAndAProvinceWithoutCitiesShowsATip() throws Exception {
        ShiduActivity humidity = Robolectric.setupActivity(ShiduActivity.class);
        View page = humidity.getWindow().getDecorView();
        page.findViewById(R.id.tv_main1_title).performClick();
        // 舟山市 has no code in CityDatabase, as the last test shows, so the title changes but
        // nothing is saved.
        pick(3, 1);
        assertEquals("舟山市", text(page, R.id.tv_main1_title));
        assertNull(saved().getString("weather_city_num", null));

        page.findViewById(R.id.tv_main1_title).performClick();
        // A city of -1 skips the second click. This province has no cities, so a tip toast appears
        // instead.
        pick(5, -1);
        assertEquals("暂不支持该地区查询", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownCodeOrAStoppedServiceToastsAnError() throws Exception {
        // A saved code the server does not answer for makes the humidity page toast an error.
        saved().edit().putString("weather_city_num", "999").commit();
        Robolectric.setupActivity(ShiduActivity.class);
        await(() -> "天气查询错误！".equals(ShadowToast.getTextOfLatestToast()));

        // Resetting first means the wait below can only match a toast from the temperature page.
        ShadowToast.reset();
        standIn.server.stop(0);
        // Clearing the saved code makes the second failure come from the stopped server rather
        // than the bad code.
        saved().edit().clear().commit();
        Robolectric.setupActivity(SswdActivity.class);
        await(() -> "天气查询错误！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void temperatureAndFeelsLikeAndTheTitleOpensThePickerAfterTheAd() throws Exception {
        SswdActivity temperature = Robolectric.setupActivity(SswdActivity.class);
        View page = temperature.getWindow().getDecorView();
        await(() -> text(page, ViewIds.temperatureText).equals("12℃"));
        assertEquals("10℃", text(page, ViewIds.feelsLikeText));
        // Only one point of the bar's scale is checked: 12℃ gives a share of 32/60, about 0.533.
        assertEquals(32f / 60f, ((VProgressView) page.findViewById(ViewIds.temperatureProgress)).getShare(), 0.001f);

        page.findViewById(ViewIds.cityTitle).performClick();
        // Runs pending work so the picker dialog is the latest dialog before pick reads it.
        idle();
        pick(2, 1);
        await(() -> text(page, ViewIds.temperatureText).equals("27℃"));
        assertEquals("深圳市", text(page, ViewIds.cityTitle));
        assertEquals("29℃", text(page, ViewIds.feelsLikeText));
    }

    @Test
    public void cityCodesAreFoundWithOrWithoutShi() {
        assertEquals("101010100", CityDatabase.getCityCode("北京市"));
        // Lookups accept a city name with or without the trailing 市.
        assertEquals("101280601", CityDatabase.getCityCode("深圳"));
        assertNull(CityDatabase.getCityCode("舟山市"));
    }
}
