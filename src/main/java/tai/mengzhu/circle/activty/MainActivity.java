/*
 * Builds the home screen from three parallel title and image tables, shown as one four-column
 * grid. A tap's position decides what opens: the first five entries open a recipe category, the
 * next three open MoreActivity, and the rest open a tool screen. A second list shows dish
 * articles, and a tap opens their detail screen.
 */
package tai.mengzhu.circle.activty;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.adapter.HomeAdapter;
import tai.mengzhu.circle.adapter.Tab2Adapter;
import tai.mengzhu.circle.entity.ArticleModel;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.util.ArticleDatabase;

/**
 * Home: a grid that opens the five recipe categories, the three more-lists and the tools, and the
 * first six dish articles.
 */
public class MainActivity extends BaseActivity {
    /**
     * Each title array and its image array must have the same length, because addEntries indexes
     * both with one counter.
     */
    private static final String[] RECIPES = {"营养餐", "家常菜", "西点", "减脂餐", "主食"};
    private static final int[] RECIPE_IMAGES = {R.drawable.home_yyc, R.drawable.home_jcc, R.drawable.home_xd, R.drawable.home_jzc, R.drawable.home_zs};
    private static final String[] MORE = {"更多下酒菜", "更多菜品百科", "蔬菜种植"};
    private static final int[] MORE_IMAGES = {R.drawable.home_xjc, R.drawable.home_cpbk, R.drawable.home_sczz};
    private static final String[] TOOLS = {"闹钟提醒", "指南针", "生长记录", "热量计算", "老黄历", "湿度查询", "实时温度"};
    private static final int[] TOOL_IMAGES = {R.drawable.home_clock, R.drawable.home_compass, R.drawable.home_growth, R.drawable.home_heat,
            R.drawable.home_rili, R.drawable.home_shidu, R.drawable.home_sswd};
    /**
     * Holds the same order as TOOLS, so the tool at grid index i opens TOOL_SCREENS.get(i).
     */
    private static final List<Class<? extends Activity>> TOOL_SCREENS = List.of(ClockActivity.class, CompassActivity.class,
            GrowhtRecordActivity.class, HeatCalculationActivity.class, RiLiActivity.class, ShiduActivity.class, SswdActivity.class);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findViewById(R.id.topbar)).setTitle(getString(R.string.app_name));
        // Entries are added recipes first, then more-lists, then tools, which gives positions 0-4,
        // 5-7 and 8-14; openEntry relies on this order.
        List<DataModel> entries = new ArrayList<>();
        addEntries(entries, RECIPES, RECIPE_IMAGES);
        addEntries(entries, MORE, MORE_IMAGES);
        addEntries(entries, TOOLS, TOOL_IMAGES);
        HomeAdapter homeAdapter = new HomeAdapter();
        RecyclerView home = findViewById(R.id.rv_home);
        // Four columns put the fifteen entries on four rows, with three in the last.
        home.setLayoutManager(new GridLayoutManager(context, 4));
        home.setAdapter(homeAdapter);
        homeAdapter.setList(entries);
        homeAdapter.setOnItemClickListener((adapter, view, position) -> openEntry(position));

        Tab2Adapter tab2Adapter = new Tab2Adapter();
        RecyclerView tab2 = findViewById(R.id.rv_tab2);
        tab2.setLayoutManager(new LinearLayoutManager(context));
        tab2.setAdapter(tab2Adapter);
        // Only the first six dish articles are shown, in the order ArticleDatabase returns them.
        tab2Adapter.setList(ArticleDatabase.getInstance().getDishArticles().subList(0, 6));
        tab2Adapter.setOnItemClickListener((adapter, view, position) -> ArticleDetailActivity.start(context, (ArticleModel) adapter.getItem(position)));
    }

    private static void addEntries(List<DataModel> entries, String[] titles, int[] images) {
        for (int i = 0; i < titles.length; i++) {
            entries.add(new DataModel(titles[i], images[i]));
        }
    }

    private void openEntry(int position) {
        // Position 6 gives MoreActivity 6 - 5 + 1 = 2, so the more-lists are numbered 1 to 3.
        // Position 9 gives tool index 9 - 5 - 3 = 1, which is CompassActivity.
        if (position < RECIPES.length) {
            ShiPuAcitvity.start(context, position);
        } else if (position < RECIPES.length + MORE.length) {
            MoreActivity.start(context, position - RECIPES.length + 1);
        } else {
            // The empty Pair array starts the tool screen with no extras.
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, TOOL_SCREENS.get(position - RECIPES.length - MORE.length), new Pair[0]);
        }
    }
}
