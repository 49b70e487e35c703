/*
 * Exercises GrowhtRecordActivity's two tabs, which are backed by LitePal GowthModel rows. The
 * first test opens the add sheet and walks through its validation messages in the order the sheet
 * reports them. It supplies a picture through a faked ImagePickerActivity result, then checks the
 * saved row and its list item. The second test seeds rows directly, lets resume mark an expired
 * one as type 2, and switches tabs to see where each record lands.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Support.idle;
import static tai.mengzhu.circle.Support.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.nongjiale.ty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.picker.lib.ImagePickerActivity;
import tai.mengzhu.circle.adapter.GrowthAdapter;
import tai.mengzhu.circle.entity.GowthModel;

@RunWith(RobolectricTestRunner.class)
public class GrowthRecordTest {

    /**
     * Formats the moment that many 24-hour spans before now as yyyy-MM-dd.
     */
    private static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)));
    }

    /**
     * Each call overwrites both fields, clicks save and returns the newest toast. If a save showed
     * no toast, the call would return the previous message instead.
     */
    private static String save(Dialog sheet, String name, String cycle) {
        ((EditText) sheet.findViewById(R.id.et_name)).setText(name);
        ((EditText) sheet.findViewById(R.id.et_growth_cycle)).setText(cycle);
        sheet.findViewById(R.id.save_btn).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * A saved growing record of a 2-day crop sown days ago.
     */
    private static void record(String name, int days) {
        GowthModel model = new GowthModel();
        model.name = name;
        model.totalDays = 2;
        model.plantStartTime = daysAgo(days);
        // Type 1 puts the record on the growing tab. The second test shows resume saving it as 2
        // once its cycle has passed.
        model.type = 1;
        model.save();
    }

    @Test
    public void aRecordIsAddedThroughTheSheetAfterItsChecks() {
        GrowhtRecordActivity records = Robolectric.setupActivity(GrowhtRecordActivity.class);
        records.findViewById(R.id.topbar_right_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A name made only of a space is rejected just as an empty one would be.
        assertEquals("作物名称不能为空", save(sheet, " ", "3"));
        assertEquals("生长周期不能为空", save(sheet, "番茄", ""));
        // The picture check comes before the cycle's value is judged, so "0" and "3天" are only
        // tested once a path is set.
        assertEquals("请选择作物图片", save(sheet, "番茄", "3"));

        sheet.findViewById(R.id.add_img).performClick();
        // The add button starts ImagePickerActivity for a result. Sending back RESULT_OK with
        // EXTRA_PATH gives the sheet its picture path.
        Intent pick = shadowOf(records).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(records).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(ImagePickerActivity.EXTRA_PATH, "/sdcard/DCIM/tomato.jpg"));
        assertEquals("生长周期必须大于0", save(sheet, "番茄", "0"));
        assertEquals("生长周期请输入有效数字", save(sheet, "番茄", "3天"));
        assertEquals("保存成功", save(sheet, "番茄", "3"));

        RecyclerView list = records.findViewById(R.id.rv);
        idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("番茄", text(row, R.id.title));
        // The crop was sown today, so it has grown 0 of its 3 days, shown as "0" and "/3".
        assertEquals("0", text(row, R.id.growth_days));
        assertEquals("/3", text(row, R.id.total_days));
        assertEquals("状态：刚播种", text(row, R.id.status));
        assertEquals("/sdcard/DCIM/tomato.jpg", LitePal.where("name = ?", "番茄").find(GowthModel.class).get(0).path);
    }

    @Test
    public void recordsWhoseCycleHasPassedMoveToTheRipeTabShownOrNot() {
        // The first crop was sown 1 day ago, still within its 2-day cycle. The second was sown 5
        // days ago and is past it, so only the first shows on the growing tab.
        record("黄瓜", 1);
        record("白菜", 5);

        ActivityController<GrowhtRecordActivity> controller = Robolectric.buildActivity(GrowhtRecordActivity.class).setup();
        GrowhtRecordActivity records = controller.get();
        RecyclerView list = records.findViewById(R.id.rv);
        List<GowthModel> shown = ((GrowthAdapter) list.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals("黄瓜", shown.get(0).name);

        // Only the adapter's object is changed, not the database. The type check below therefore
        // passes only if resume re-checks the listed objects and saves them.
        shown.get(0).plantStartTime = daysAgo(2);
        controller.pause().resume();
        idle();
        assertEquals(2, LitePal.where("name = ?", "黄瓜").find(GowthModel.class).get(0).type);

        // Both records now show on the ripe tab, with the crop seeded first listed first, and both
        // have the ripe status.
        records.findViewById(R.id.ycs).performClick();
        idle();
        shown = ((GrowthAdapter) list.getAdapter()).getData();
        assertEquals(2, shown.size());
        assertEquals("白菜", shown.get(0).name);
        assertEquals("黄瓜", shown.get(1).name);
        assertEquals("状态：已成熟", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.status));
        // Switching back to the growing tab leaves it empty.
        records.findViewById(R.id.zzsz).performClick();
        idle();
        assertTrue(((GrowthAdapter) list.getAdapter()).getData().isEmpty());
    }
}
