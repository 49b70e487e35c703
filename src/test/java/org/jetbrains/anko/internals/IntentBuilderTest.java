/*
 * Checks that AnkoInternals turns name/value pairs into intent extras. Each supported value type
 * is started into CompassActivity and read back through the matching Intent getter. The private
 * fillIntentArguments is then called through reflection with an unsupported value, to check the
 * exception type, its message, and that the pair before it was already written.
 */
package org.jetbrains.anko.internals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import kotlin.Pair;

import org.jetbrains.anko.AnkoException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import tai.mengzhu.circle.activty.CompassActivity;

@RunWith(RobolectricTestRunner.class)
public class IntentBuilderTest {

    @Test
    public void eachTypeLandsInItsExtraAndAnUnsupportedOneThrows() throws Exception {
        Activity home = Robolectric.setupActivity(Activity.class);
        Bundle bundle = new Bundle();
        Intent parcelable = new Intent("x");
        // One pair for each supported type, plus a null value; the Robolectric shadow records the
        // started intent instead of launching the screen.
        AnkoInternals.internalStartActivity(home, CompassActivity.class, new Pair[]{new Pair<>("i", 1), new Pair<>("l", 2L), new Pair<>("s", "三"),
                new Pair<>("cs", new SpannableString("四")), new Pair<>("f", 5f), new Pair<>("d", 6d), new Pair<>("c", '七'),
                new Pair<>("sh", (short) 8), new Pair<>("b", true), new Pair<>("bundle", bundle), new Pair<>("p", parcelable),
                new Pair<>("ints", new int[]{9}), new Pair<>("strings", new String[]{"十"}), new Pair<>("none", null)});
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CompassActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("i", 0));
        assertEquals(2L, started.getLongExtra("l", 0));
        assertEquals("三", started.getStringExtra("s"));
        assertEquals("四", started.getCharSequenceExtra("cs").toString());
        assertEquals(5f, started.getFloatExtra("f", 0), 0);
        assertEquals(6d, started.getDoubleExtra("d", 0), 0);
        assertEquals('七', started.getCharExtra("c", ' '));
        assertEquals(8, started.getShortExtra("sh", (short) 0));
        assertTrue(started.getBooleanExtra("b", false));
        // The empty Bundle arrives as a Bundle extra, still empty.
        assertTrue(started.getBundleExtra("bundle").isEmpty());
        assertEquals("x", ((Intent) started.getParcelableExtra("p")).getAction());
        // Both arrays are read back through getSerializableExtra, so int and String arrays land as
        // serializable extras.
        assertArrayEquals(new int[]{9}, (int[]) started.getSerializableExtra("ints"));
        assertArrayEquals(new String[]{"十"}, (String[]) started.getSerializableExtra("strings"));
        // A null value still creates the key, and it reads back as null.
        assertTrue(started.hasExtra("none"));
        assertNull(started.getSerializableExtra("none"));

        // The method is private, so it is reached through reflection and made accessible.
        Method fill = AnkoInternals.class.getDeclaredMethod("fillIntentArguments", Intent.class, Pair[].class);
        fill.setAccessible(true);
        Intent intent = new Intent();
        try {
            fill.invoke(null, intent, new Pair[]{new Pair<>("i", 1), new Pair<>("o", new Object())});
            throw new AssertionError("no AnkoException");
        } catch (InvocationTargetException e) {
            // Method.invoke wraps the thrown exception, so the test inspects its cause.
            assertEquals(AnkoException.class, e.getCause().getClass());
            assertEquals("Intent extra o has wrong type java.lang.Object", e.getCause().getMessage());
        }
        // "i" precedes the bad pair, so it was written before the exception: filling stops partway
        // and keeps what it has written.
        assertEquals(1, intent.getIntExtra("i", 0));
    }
}
