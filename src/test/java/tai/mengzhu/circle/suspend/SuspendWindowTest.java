package tai.mengzhu.circle.suspend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Support.idle;
import static tai.mengzhu.circle.Support.text;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.List;

import tai.mengzhu.circle.entity.SuspendData;
import tai.mengzhu.circle.entity.TaibenModel;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1200dp")
public class SuspendWindowTest {
    private final ServiceController<SuspendWindow> service = Robolectric.buildService(SuspendWindow.class).create().startCommand(0, 1);

    @After
    public void tearDown() {
        service.destroy();
        LiveDataBus.getSuspendData().setValue(new SuspendData());
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(service.get().getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private static void drag(View handle, int dx, int dy) {
        long now = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
    }

    @Test
    public void aPostedReminderShowsAndTheWindowMovesResizesSetsAndCloses() {
        TaibenModel model = new TaibenModel();
        model.setContent("该浇水了");
        LiveDataBus.getSuspendData().postValue(new SuspendData(SuspendData.typeBig, model));
        idle();
        View window = windows().get(0);
        assertEquals("\n该浇水了", text(window, R.id.tv_content));

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        int x = params.x;
        int y = params.y;
        drag(window.findViewById(R.id.iv_position), 30, 50);
        assertEquals(x + 30, params.x);
        assertEquals(y + 50, params.y);

        Context context = RuntimeEnvironment.getApplication();
        drag(window.findViewById(R.id.iv_scale), 100, 60);
        assertEquals(QMUIDisplayHelper.dpToPx(360), params.width);
        assertEquals(QMUIDisplayHelper.dpToPx(300), params.height);
        drag(window.findViewById(R.id.iv_scale), -5000, -5000);
        assertEquals(QMUIDisplayHelper.dpToPx(260), params.width);
        assertEquals(QMUIDisplayHelper.dpToPx(240), params.height);
        drag(window.findViewById(R.id.iv_scale), 5000, 5000);
        assertEquals(QMUIDisplayHelper.getScreenWidth(context) - params.x - QMUIDisplayHelper.dpToPx(32), params.width);
        assertEquals(QMUIDisplayHelper.getScreenHeight(context) - QMUIDisplayHelper.getStatusBarHeight(context) - params.y
                - QMUIDisplayHelper.dpToPx(32), params.height);

        window.findViewById(R.id.iv_setting).performClick();
        View settings = windows().get(1);
        assertEquals("17", text(settings, R.id.tv_size_v));
        ((SeekBar) settings.findViewById(R.id.sb_size)).setProgress(13);
        assertEquals("20", text(settings, R.id.tv_size_v));
        assertEquals(QMUIDisplayHelper.sp2px(context, 20), ((TextView) window.findViewById(R.id.tv_content)).getTextSize(), 0.5f);
        ((RadioButton) settings.findViewById(R.id.rb_setting2)).setChecked(true);
        assertEquals(View.GONE, settings.findViewById(R.id.cl_text).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.recycler_taiben).getVisibility());

        window.findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(windows().contains(window));
        assertFalse(windows().contains(settings));
        assertTrue(windows().isEmpty());
    }
}
