/*
 * Checks the recipe grid and list screens and their detail page. open() starts a screen with an
 * explicit intent and an optional int extra, rows() reads the adapter's list, and openDetail()
 * clicks a row and builds ArticleDetailActivity from the intent that click started. The tests
 * cover ShiPuAcitvity's five categories, MoreActivity's three types with their slices, texts and
 * detail fields, and screens whose extra is missing or out of range.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Support.click;
import static tai.mengzhu.circle.Support.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nongjiale.ty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import tai.mengzhu.circle.entity.ArticleModel;

@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

    private static <T extends Activity> T open(Class<T> screen, String extra, int value) {
        Intent intent = new Intent();
        // Names the component in the app's package directly. A null extra leaves the intent bare,
        // which the empty-screen test relies on.
        intent.setClassName("com.nongjiale.ty", screen.getName());
        if (extra != null) {
            intent.putExtra(extra, value);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<ArticleModel> rows(Activity screen) {
        // Both screens keep a BaseQuickAdapter on R.id.rv, so one cast serves both. The element
        // type can't be checked at runtime, which is why the warning is suppressed.
        return ((BaseQuickAdapter<ArticleModel, ?>) ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter()).getData();
    }

    private static ArticleDetailActivity openDetail(Activity screen, int position) {
        click(screen.findViewById(R.id.rv), position);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Passing the started intent to buildActivity gives the detail page exactly the extras the
        // list sent.
        return Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().get();
    }

    @Test
    public void recipeGridShowsTenPerCategoryAndOpensTheDetail() {
        String[] titles = {"营养餐", "家常菜", "西点", "减脂餐", "主食"};
        for (int pos = 0; pos < titles.length; pos++) {
            ShiPuAcitvity grid = open(ShiPuAcitvity.class, "pos", pos);
            assertEquals(10, rows(grid).size());
            // Each category's tenth item has a url that starts with its title followed by the
            // category name in full-width brackets, for example "（家常菜）".
            assertTrue(rows(grid).get(9).url.startsWith(rows(grid).get(9).title + "（" + titles[pos] + "）"));
        }
        ShiPuAcitvity homeCooking = open(ShiPuAcitvity.class, "pos", 1);
        // The home-cooking grid lays out two columns.
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) homeCooking.findViewById(R.id.rv)).getLayoutManager()).getSpanCount());
        ArticleDetailActivity detail = openDetail(homeCooking, 1);
        View page = detail.getWindow().getDecorView();
        assertEquals("回锅肉", text(page, R.id.title));
        assertTrue(text(page, R.id.content).contains("回锅肉（家常菜）用料"));
        // Recipe details hide the des view, while the wiki detail below shows it.
        assertEquals(View.GONE, page.findViewById(R.id.des).getVisibility());
    }

    @Test
    public void moreListsTakeTheirSlicesAndColumns() {
        List<ArticleModel> drinks = rows(open(MoreActivity.class, "type", 1));
        // Type 1 holds 70 items beginning at the seventh drink dish, so its slice skips the first
        // six.
        assertEquals(70, drinks.size());
        assertEquals("下酒菜第7道", drinks.get(0).title);
        assertEquals("一道家常下酒小菜", drinks.get(0).des);
        assertTrue(drinks.get(0).url.startsWith("下酒菜第7道：选料洗净"));
        List<ArticleModel> wiki = rows(open(MoreActivity.class, "type", 2));
        // Type 2 holds all 64 wiki entries, numbered in order.
        assertEquals(64, wiki.size());
        assertEquals("菜品百科第1篇", wiki.get(0).title);
        assertEquals("菜品百科第64篇", wiki.get(63).title);

        MoreActivity planting = open(MoreActivity.class, "type", 3);
        assertEquals(8, rows(planting).size());
        assertEquals("番茄", rows(planting).get(0).title);
        // Planting items carry no des, and their detail content is the planting text itself.
        assertNull(rows(planting).get(0).des);
        View page = openDetail(planting, 0).getWindow().getDecorView();
        assertEquals("番茄喜温喜光，春季育苗，搭架整枝，结果期勤浇水。", text(page, R.id.content));

        View wikiPage = openDetail(open(MoreActivity.class, "type", 2), 0).getWindow().getDecorView();
        assertEquals("一篇菜品小知识", text(wikiPage, R.id.des));
    }

    @Test
    public void aScreenWithoutItsExtraIsEmpty() {
        assertEquals(0, rows(open(ShiPuAcitvity.class, null, 0)).size());
        assertEquals(0, rows(open(MoreActivity.class, null, 0)).size());
        // A type of 4 falls outside 1 to 3 and gives no rows, just as a missing extra does.
        assertEquals(0, rows(open(MoreActivity.class, "type", 4)).size());
    }
}
