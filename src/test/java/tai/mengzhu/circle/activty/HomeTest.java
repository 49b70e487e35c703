/*
 * Opens MainActivity and clicks each of its 15 grid entries in turn, checking which activity each
 * one starts and the extra it carries. The first five open ShiPuAcitvity with "pos" equal to their
 * index. The next three open MoreActivity with "type" from 1 to 3, and each of the rest opens a
 * screen of its own. The test then checks the six-item article list, whose sixth entry opens
 * ArticleDetailActivity with an ArticleModel under "article".
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Support.click;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.nongjiale.ty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.Support;
import tai.mengzhu.circle.entity.ArticleModel;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void everyEntryOpensItsScreenAndArticlesOpenTheirDetail() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = home.findViewById(R.id.rv_home);
        Class<?>[] screens = {ShiPuAcitvity.class, ShiPuAcitvity.class, ShiPuAcitvity.class, ShiPuAcitvity.class, ShiPuAcitvity.class,
                MoreActivity.class, MoreActivity.class, MoreActivity.class, ClockActivity.class, CompassActivity.class,
                GrowhtRecordActivity.class, HeatCalculationActivity.class, RiLiActivity.class, ShiduActivity.class, SswdActivity.class};
        assertEquals(screens.length, grid.getAdapter().getItemCount());
        assertEquals("家常菜", Support.text(grid.findViewHolderForAdapterPosition(1).itemView, R.id.title));
        for (int i = 0; i < screens.length; i++) {
            click(grid, i);
            // getNextStartedActivity takes the intent off the queue, so each click is checked
            // against its own start.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i < 5) {
                assertEquals(i, next.getIntExtra("pos", -1));
            } else if (i < 8) {
                // Entries 5, 6 and 7 map to types 1, 2 and 3 by subtracting 4.
                assertEquals(i - 4, next.getIntExtra("type", -1));
            }
        }

        RecyclerView articles = home.findViewById(R.id.rv_tab2);
        assertEquals(6, articles.getAdapter().getItemCount());
        click(articles, 5);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("下酒菜第6道", ((ArticleModel) detail.getSerializableExtra("article")).title);
    }
}
