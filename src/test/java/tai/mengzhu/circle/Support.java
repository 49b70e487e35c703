package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Helpers of the screen tests: run the main looper, wait for background work, find texts.
 */
public final class Support {
    private Support() {
    }

    /**
     * Runs everything queued on the main looper that is due now.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, for work that posts back from other threads.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds with 20 ms sleeps, so at least 10 seconds pass before giving up.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        // A final run and check, so work that posted during the last sleep still counts.
        idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public static String text(View root, int id) {
        // Throws if the id is absent or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void click(RecyclerView list, int position) {
        // The position must already be laid out, or there is no holder to click.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * The first view under root that shows exactly this text.
     */
    public static View withText(View root, String text) {
        // contentEquals compares characters only, so spans in the shown text do not matter. The
        // search is depth-first in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the web-service stand-in on a free port, with the address property pointing at it.
     */
    public static final class StandIn extends ExternalResource {
        private final String property;
        /**
         * Public so tests can reach the running server.
         */
        public HttpServer server;

        public StandIn(String property) {
            this.property = property;
        }

        @Override
        protected void before() throws IOException {
            // Port 0 lets the system pick a free port. The property is then set to the port
            // actually bound.
            server = StandInServer.start(0);
            System.setProperty(property, "http://127.0.0.1:" + server.getAddress().getPort());
        }

        @Override
        protected void after() {
            server.stop(0);
            // Cleared so later tests do not call a stopped server.
            System.clearProperty(property);
        }
    }
}
