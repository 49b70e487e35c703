/*
 * Copies generated R.id values into constants for screens that call findViewById. Each field
 * mirrors one id of the app module's layouts.
 */
package tai.mengzhu.circle;

import com.nongjiale.ty.R;

/**
 * View ids of the screens that look their views up by id instead of binding them.
 */
public final class ViewIds {
    /**
     * topbar and topBar are two different ids, R.id.topbar and R.id.top_bar; a screen must use the
     * one its own layout declares.
     */
    public static final int topbar = R.id.topbar;
    public static final int topBar = R.id.top_bar;
    public static final int compassImage = R.id.compass_image;
    public static final int directionText = R.id.direction_text;
    public static final int cityTitle = R.id.city_title;
    public static final int backButton = R.id.back_button;
    public static final int temperatureText = R.id.temperature_text;
    public static final int feelsLikeText = R.id.feels_like_text;
    public static final int temperatureProgress = R.id.temperature_progress;
    public static final int tvYi = R.id.tv_yi;
    public static final int tvJi = R.id.tv_ji;
    public static final int tv18 = R.id.tv18;
    public static final int tvLunar = R.id.tv_lunar;
    public static final int tvDateInfo = R.id.tv_date_info;
    public static final int tvDate = R.id.tv_date;
    public static final int btnPrev = R.id.btn_prev;
    public static final int btnNext = R.id.btn_next;
}
