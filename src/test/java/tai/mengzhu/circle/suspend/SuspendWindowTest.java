/*
 * Drives the SuspendWindow service's floating windows through LiveDataBus. Posting SuspendData
 * makes the service add a big window, which the tests move and resize by their handles, open
 * settings on, shrink to a scrolling mini view, and close. windows() reads the views held by
 * Robolectric's window-manager shadow. The screen qualifier fixes the display size that the resize
 * limits depend on. tearDown destroys the service and resets the bus, because LiveData hands its
 * current value to new observers and an old post would otherwise reach the next test.
 */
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

import java.time.Duration;
import java.util.List;

import tai.mengzhu.circle.entity.SuspendData;
import tai.mengzhu.circle.entity.TaibenModel;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1200dp")
public class SuspendWindowTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own created and started
     * service.
     */
    private final ServiceController<SuspendWindow> service = Robolectric.buildService(SuspendWindow.class).create().startCommand(0, 1);

    @After
    public void tearDown() {
        service.destroy();
        LiveDataBus.getSuspendData().setValue(new SuspendData());
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(service.get().getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /**
     * Sends a down event and then one move offset by dx and dy, with no up event; the handles
     * react to the move alone.
     */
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
        // The content is shown with a newline in front of the posted text.
        assertEquals("\n该浇水了", text(window, R.id.tv_content));

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        int x = params.x;
        int y = params.y;
        // Dragging the move handle shifts x and y by exactly the drag offset.
        drag(window.findViewById(R.id.iv_position), 30, 50);
        assertEquals(x + 30, params.x);
        assertEquals(y + 50, params.y);

        Context context = RuntimeEnvironment.getApplication();
        // A 100 by 60 pixel drag ends at 360 by 300 dp. Very large drags are clamped to at least
        // 260 by 240 dp, and to at most 32 dp short of the screen's right edge and bottom,
        // measured from the window's x and y with the status bar taken off the height.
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
        // Clicking settings twice still leaves only one settings window.
        window.findViewById(R.id.iv_setting).performClick();
        assertEquals(2, windows().size());
        View settings = windows().get(1);
        assertEquals("17", text(settings, R.id.tv_size_v));
        ((SeekBar) settings.findViewById(R.id.sb_size)).setProgress(13);
        assertEquals("20", text(settings, R.id.tv_size_v));
        assertEquals(QMUIDisplayHelper.sp2px(context, 20), ((TextView) window.findViewById(R.id.tv_content)).getTextSize(), 0.5f);
        ((RadioButton) settings.findViewById(R.id.rb_setting2)).setChecked(true);
        // The second radio button hides the text settings and shows recycler_taiben.
        assertEquals(View.GONE, settings.findViewById(R.id.cl_text).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.recycler_taiben).getVisibility());

        // Closing the main window removes its settings window as well.
        window.findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(windows().contains(window));
        assertFalse(windows().contains(settings));
        assertTrue(windows().isEmpty());
    }

    private static TaibenModel model(String content) {
        TaibenModel model = new TaibenModel();
        model.setContent(content);
        return model;
    }

    /**
     * Starts playback, waits the given time and records the scroll offset, checking that close is
     * hidden while playing. It then stops playback and expects the scroll to return to 0 within a
     * second.
     */
    private int scrolledIn(View mini, Duration time) {
        mini.findViewById(R.id.iv_min_play).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(time);
        assertEquals(View.GONE, mini.findViewById(R.id.iv_close).getVisibility());
        int scrolled = mini.findViewById(R.id.sl_suspend).getScrollY();
        mini.findViewById(R.id.iv_min_play).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, mini.findViewById(R.id.sl_suspend).getScrollY());
        return scrolled;
    }

    @Test
    public void aNewShowReplacesTheWindowAndTheMiniViewScrollsAtTheSetSpeed() {
        LiveDataBus.getSuspendData().postValue(new SuspendData(SuspendData.typeBig, model("第一条")));
        idle();
        LiveDataBus.getSuspendData().postValue(new SuspendData(SuspendData.typeBig, model("第一条\n第二条\n第三条\n第四条\n第五条\n第六条\n第七条\n第八条")));
        idle();
        // The second post replaces the first window rather than adding another.
        assertEquals(1, windows().size());
        windows().get(0).findViewById(R.id.iv_min).performClick();
        idle();
        // Minimizing swaps the mini view in where the big window was.
        assertEquals(1, windows().size());
        View mini = windows().get(0);
        assertTrue(text(mini, R.id.tv_content).endsWith("第八条"));

        // At the starting speed, 450 ms scrolls a positive amount. Setting the speed bar to 9
        // makes the same time scroll further.
        int slow = scrolledIn(mini, Duration.ofMillis(450));
        assertTrue(slow > 0);
        assertEquals(View.VISIBLE, mini.findViewById(R.id.iv_close).getVisibility());
        mini.findViewById(R.id.iv_setting).performClick();
        ((SeekBar) windows().get(1).findViewById(R.id.sb_speed)).setProgress(9);
        assertTrue(scrolledIn(mini, Duration.ofMillis(450)) > slow);

        mini.findViewById(R.id.iv_min_play).performClick();
        // After a minute of play the panel view shows and the scroll is back at 0. Clicking the
        // panel removes the mini window, and the close button on the last remaining window empties
        // the list.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(View.VISIBLE, mini.findViewById(R.id.tv_min_panel).getVisibility());
        assertEquals(0, mini.findViewById(R.id.sl_suspend).getScrollY());
        mini.findViewById(R.id.tv_min_panel).performClick();
        idle();
        assertFalse(windows().contains(mini));
        windows().get(windows().size() - 1).findViewById(R.id.iv_close).performClick();
        idle();
        assertTrue(windows().isEmpty());
    }
}
