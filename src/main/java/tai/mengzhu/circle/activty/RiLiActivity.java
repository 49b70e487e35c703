/*
 * Shows almanac entries for one date, fetched from a web page and parsed with Jsoup. year, month
 * and day hold the selected date: init sets them to today, and the date picker and the previous
 * and next buttons change them before calling loadData. loadData shows a loading state and fetches
 * on a new thread. fetchAlmanac fills the shared almanac entity and posts message 101, which the
 * handler created in init turns into text for the yi, ji, footer, lunar and date views before
 * hiding the loading state. A failed fetch hides the loading state and shows a toast.
 */
package tai.mengzhu.circle.activty;

import android.app.DatePickerDialog;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.entity.HlEntity;
import tai.mengzhu.circle.util.LunarUtils;

public final class RiLiActivity extends BaseActivity {

    /**
     * Selected date; month is 1-based here, unlike Calendar and DatePickerDialog, which count
     * months from 0.
     */
    private int day;
    private int month;
    private int year;
    /**
     * Created in init; fetchAlmanac uses it to hand results back to the thread that created it,
     * and skips the post while it is still null.
     */
    private Handler handler;
    /**
     * Filled on the fetch thread and read by handleMessage; the setters run before the message is
     * sent, so the handler sees all three values.
     */
    private final HlEntity almanac = new HlEntity();

    /**
     * Runs on the worker thread started by loadData. The first selector is tried, and when it
     * matches nothing a second class name is tried instead.
     */
    private final void fetchAlmanac(String str) {
        try {
            Document document = Jsoup.connect(str).get();
            Elements calendarElements = document.select("div.goodcalendar").select("div.goodcalendar_top");
            if (calendarElements.size() == 0) {
                calendarElements = document.select("div.good-calendar");
            }
            Elements footElements = document.select("div.goodcalendar").select("div.goodcalendar_top");
            if (footElements.size() == 0) {
                footElements = document.select("div.kalendar_foot_global");
            }
            String tv18Content = "";
            String yiContent;
            String jiContent;
            // The first matched block supplies the yi items and the second the ji items, one li
            // text per line; with fewer than two blocks, placeholder text is used and a warning is
            // logged.
            if (calendarElements.size() >= 2) {
                Elements yiElements = calendarElements.get(0).select("li");
                Elements jiElements = calendarElements.get(1).select("li");

                StringBuilder yiSb = new StringBuilder();
                int size = yiElements.size();
                for (int i2 = 0; i2 < size; i2++) {
                    yiSb.append(yiElements.get(i2).text());
                    yiSb.append("\n");
                }
                yiContent = yiSb.toString();

                StringBuilder jiSb = new StringBuilder();
                int size2 = jiElements.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    jiSb.append(jiElements.get(i3).text());
                    jiSb.append("\n");
                }
                jiContent = jiSb.toString();
            } else {
                Log.w("HuangLi", "未找到足够的goodcalendar元素，数量：" + calendarElements.size());
                yiContent = "暂无宜项数据";
                jiContent = "暂无忌项数据";
            }
            // Footer span texts are joined with a tab after each, so two spans A and B give
            // "A\tB\t".
            if (footElements.size() >= 1) {
                StringBuilder sb = new StringBuilder();
                Elements spanElements = footElements.get(0).select("span");
                int size = spanElements.size();
                for (int i = 0; i < size; i++) {
                    sb.append(spanElements.get(i).text());
                    sb.append("\t");
                }
                tv18Content = sb.toString();
            } else {
                tv18Content = "暂无宜项数据";
            }
            almanac.setTv18(tv18Content);
            almanac.setYi(yiContent);
            almanac.setJi(jiContent);
            // 101 is the only message code handleMessage acts on, so the two must stay equal.
            if (handler != null) {
                handler.sendEmptyMessage(101);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Toast and hideLoading touch the UI, so the error path is moved back to the UI
            // thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    showQueryError(RiLiActivity.this);
                }
            });
        }
    }

    private static final void showQueryError(RiLiActivity riLiActivity) {
        riLiActivity.hideLoading();
        Toast.makeText(riLiActivity.activity, "查询失败，请重试", Toast.LENGTH_SHORT).show();
    }

    private static final void onBackClick(RiLiActivity riLiActivity, View view) {
        riLiActivity.finish();
    }

    /**
     * Copies the almanac texts into their views and derives the lunar and date-info lines from the
     * current date through LunarUtils. Returning false lets the Handler go on to its own
     * handleMessage after this callback.
     */
    private static final boolean handleMessage(RiLiActivity riLiActivity, Message message) {
        if (message.what == 101) {
            ((TextView) riLiActivity.getCachedView(ViewIds.tvYi)).setText(riLiActivity.almanac.getYi());
            ((TextView) riLiActivity.getCachedView(ViewIds.tvJi)).setText(riLiActivity.almanac.getJi());
            ((TextView) riLiActivity.getCachedView(ViewIds.tv18)).setText(riLiActivity.almanac.getTv18());
            ((TextView) riLiActivity.getCachedView(ViewIds.tvLunar)).setText(LunarUtils.getLunarDate(riLiActivity.year + "/" + riLiActivity.month + "/" + riLiActivity.day));
            ((TextView) riLiActivity.getCachedView(ViewIds.tvDateInfo)).setText(LunarUtils.getDateInfo(String.valueOf(riLiActivity.year), String.valueOf(riLiActivity.month), String.valueOf(riLiActivity.day)));
            ((TextView) riLiActivity.getCachedView(ViewIds.tvDate)).setText(riLiActivity.year + "/" + riLiActivity.month + "/" + riLiActivity.day);
            riLiActivity.hideLoading();
        }
        return false;
    }

    private static final void showDatePicker(RiLiActivity riLiActivity, View view) {
        // DatePickerDialog counts months from 0, so month - 1 is passed in.
        new DatePickerDialog(riLiActivity.activity, (datePicker, selectedYear, monthOfYear, dayOfMonth) -> onDateSet(riLiActivity, datePicker, selectedYear, monthOfYear, dayOfMonth), riLiActivity.year, riLiActivity.month - 1, riLiActivity.day).show();
    }

    private static final void onNextDay(RiLiActivity riLiActivity, View view) {
        // The neighbouring date comes back as a slash-separated string; its first three parts are
        // parsed into year, month and day before the reload.
        String str = LunarUtils.getNextDate(riLiActivity.year + "/" + riLiActivity.month + "/" + riLiActivity.day);
        List<String> parts = StringsKt.split(str, new String[]{"/"}, false, 0);
        riLiActivity.year = Integer.parseInt(parts.get(0));
        riLiActivity.month = Integer.parseInt(parts.get(1));
        riLiActivity.day = Integer.parseInt(parts.get(2));
        riLiActivity.loadData();
    }

    private final void loadData() {
        // The loading state and the date label change at once, before the network result arrives.
        showLoading("");
        ((TextView) getCachedView(ViewIds.tvDate)).setText(year + "/" + month + "/" + day);
        // The base address can be overridden with the almanac.url system property. Month and day
        // are not zero-padded, so month 3 and day 7 give a path ending in -3-7.html.
        final String str = System.getProperty("almanac.url", "https://www.zgjmorg.com") + "/huangli/" + year + "-" + month + "-" + day + ".html";
        Log.d("pwc", "loadData: " + year + "/" + month + "/" + day);
        // The fetch runs off the UI thread because Jsoup's get() blocks on the network, which
        // Android does not allow on the main thread.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                runFetch(RiLiActivity.this, str);
            }
        }).start();
    }

    private static final void runFetch(RiLiActivity riLiActivity, String str) {
        riLiActivity.fetchAlmanac(str);
    }

    private static final void onDateSet(RiLiActivity riLiActivity, DatePicker datePicker, int i, int i2, int i3) {
        riLiActivity.year = i;
        // Picking March arrives as 2 and is stored as 3, the form that the URL and the LunarUtils
        // strings use.
        riLiActivity.month = i2 + 1;
        riLiActivity.day = i3;
        riLiActivity.loadData();
    }

    private static final void onPrevDay(RiLiActivity riLiActivity, View view) {
        String str = LunarUtils.getPrevDate(riLiActivity.year + "/" + riLiActivity.month + "/" + riLiActivity.day);
        List<String> parts = StringsKt.split(str, new String[]{"/"}, false, 0);

        riLiActivity.year = Integer.parseInt(parts.get(0));
        riLiActivity.month = Integer.parseInt(parts.get(1));
        riLiActivity.day = Integer.parseInt(parts.get(2));

        riLiActivity.loadData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rili;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) getCachedView(ViewIds.topbar)).setTitle("老黄历");
        ((QMUITopBarLayout) getCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View view) {
                  onBackClick(RiLiActivity.this, view);
                }
              });
        ((TextView) getCachedView(ViewIds.tvYi)).setMovementMethod(ScrollingMovementMethod.getInstance());
        ((TextView) getCachedView(ViewIds.tvJi)).setMovementMethod(ScrollingMovementMethod.getInstance());

        // The handler is created before loadData so that the first fetch has somewhere to post its
        // result.
        handler = new Handler(message -> handleMessage(RiLiActivity.this, message));

        year = Calendar.getInstance().get(Calendar.YEAR);
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        ((TextView) getCachedView(ViewIds.tvDate)).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View view) {
                  showDatePicker(RiLiActivity.this, view);
                }
              });

        loadData();

        ((QMUIAlphaImageButton) getCachedView(ViewIds.btnPrev)).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View view) {
                  onPrevDay(RiLiActivity.this, view);
                }
              });
        ((QMUIAlphaImageButton) getCachedView(ViewIds.btnNext)).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View view) {
                  onNextDay(RiLiActivity.this, view);
                }
              });
    }

    /**
     * Views found by getCachedView, keyed by id, so repeated lookups skip findViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks up a view by id and caches it for later calls
    public View getCachedView(final int viewId) {
        View view = viewCache.get(viewId);
        // Only found views are cached; a missing id returns null and is searched again on the next
        // call.
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                viewCache.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

}
