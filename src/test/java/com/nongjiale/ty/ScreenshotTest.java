/*
 * Starts one activity under Robolectric with native graphics, draws its decor view into a bitmap,
 * prints the view tree with ScreenDump and writes a PNG. The test fails when the PNG cannot be
 * written or when sampled pixels show two colours or fewer.
 */
package com.nongjiale.ty;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Starts the screen named by -Dscreen (the launcher by default) with the int or string extras of
 * -Dextras=name=value,..., prints its view tree and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotTest {
    @Test
    public void drawScreenToPng() throws Exception {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(System.getProperty("screen",
                "tai.mengzhu.circle.activty.MainActivity")).asSubclass(Activity.class);
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.nongjiale.ty", screen.getName());
        // For example, -Dextras=id=5,name=x gives an int extra id=5 and a string extra name=x.
        // Entries without "=" are skipped, including the single empty entry of an unset property.
        // The split limit of 2 keeps any later "=" inside the value.
        for (String extra : System.getProperty("extras", "").split(",")) {
            String[] pair = extra.split("=", 2);
            if (pair.length == 2) {
                // "-12" becomes an int and "1.5" stays a string; a run of digits too large for an
                // int makes parseInt throw.
                if (pair[1].matches("-?\\d+")) {
                    intent.putExtra(pair[0], Integer.parseInt(pair[1]));
                } else {
                    intent.putExtra(pair[0], pair[1]);
                }
            }
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The size comes from the decor view after setup has laid it out; Bitmap.createBitmap
        // throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));

        System.out.println(ScreenDump.dump(root));

        // The output directory comes from screenshot.dir, or target by default, and must already
        // exist.
        File out = new File(System.getProperty("screenshot.dir", "target"), "screenshot.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        Set<Integer> colors = new HashSet<>();
        // Every second pixel in each direction is sampled, about a quarter of the bitmap.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                colors.add(bitmap.getPixel(x, y));
            }
        }
        System.out.println("screenshot " + out.getAbsolutePath() + " " + bitmap.getWidth() + "x"
                + bitmap.getHeight() + ", distinct colors (sampled): " + colors.size());
        assertTrue("non-blank screenshot", colors.size() > 2);
    }
}
