/*
 * Drives the image picker activity under Robolectric against a content provider registered under
 * MediaStore's authority. That provider always answers with the same three images, newest first.
 * Each test opens the picker through open, which registers the provider, optionally grants the
 * read permission, builds the activity from the contract's intent and drains the main looper. The
 * helpers then reach list cells by adapter position and tap their check views. Results are read
 * back by passing the activity's result code and intent through the same contract's parseResult.
 * The last test round-trips the three Parcelable config types.
 */
package app.picker.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Support.idle;
import static tai.mengzhu.circle.Support.text;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.nongjiale.ty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.picker.IdRes;
import app.picker.adapter.ImageGridAdapter;
import app.picker.adapter.SelectionAdapter;
import app.picker.config.MediaModel;
import app.picker.config.SelectorConfig;
import app.picker.config.ThemeSettings;
import app.picker.lib.result.PickResult;
import app.picker.lib.result.contract.ImagePickContract;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    /**
     * Three images in MediaStore, newest first.
     */
    public static class Images extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The selection, arguments and order are ignored, so every query gets these three
            // rows. Each row holds six values, and MatrixCursor.addRow rejects a row whose length
            // differs from the requested columns, so the picker must ask for six columns in this
            // order.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg", "a.jpg", 1080, 1920, 2202010L, 1700000300L});
            cursor.addRow(new Object[]{"/sdcard/DCIM/b.jpg", "b.jpg", 640, 480, 3072L, 1700000200L});
            cursor.addRow(new Object[]{"/sdcard/DCIM/c.jpg", "c.jpg", 100, 100, 512L, 1700000100L});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The provider is registered and the permission granted before the activity is built, so both
     * are already in place when it first loads media. The final idle runs the work it posted.
     */
    private static ImagePickerActivity open(SelectorConfig config, boolean granted) {
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        }
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class,
                new ImagePickContract().createIntent(RuntimeEnvironment.getApplication(), config)).setup().get();
        idle();
        return picker;
    }

    private static View cell(Activity picker, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so this
        // only reaches cells that have been laid out.
        return ((RecyclerView) picker.findViewById(R.id.rv_media)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void check(Activity picker, int position) {
        cell(picker, position).findViewById(IdRes.viewCheck).performClick();
        idle();
    }

    private static SelectionAdapter adapter(Activity picker) {
        return (SelectionAdapter) ((RecyclerView) picker.findViewById(R.id.rv_media)).getAdapter();
    }

    @Test
    public void aSingleChoiceReplacesTheFirstAndConfirmAnswersItsPath() {
        // In single mode, checking a second image replaces the first rather than adding to it, so
        // one path remains: b.jpg.
        ImagePickerActivity picker = open(new SelectorConfig().setSingleMode(), true);
        assertEquals(3, adapter(picker).getItemCount());
        check(picker, 0);
        check(picker, 1);
        assertEquals(1, adapter(picker).getSelectedCount());
        assertEquals("/sdcard/DCIM/b.jpg", adapter(picker).getSelectedItems().get(0).getPath());

        picker.findViewById(R.id.btn_confirm).performClick();
        assertTrue(picker.isFinishing());
        // The result is decoded by the same contract that built the launch intent, so the test
        // checks the round trip the caller would see.
        PickResult result = new ImagePickContract().parseResult(shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(result.isSuccess());
        assertEquals("/sdcard/DCIM/b.jpg", result.getPath());
    }

    @Test
    public void aMultiChoiceStopsAtItsLimitAndRenumbersAfterARemoval() {
        // With a limit of 2, the third check is refused with a toast and its box stays unchecked.
        ImagePickerActivity picker = open(new SelectorConfig().setMultiMode().withMaxSelectable(2), true);
        check(picker, 0);
        check(picker, 1);
        check(picker, 2);
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(2, adapter(picker).getSelectedCount());
        assertTrue(((android.widget.CheckBox) cell(picker, 1).findViewById(IdRes.checkBox)).isChecked());
        assertFalse(((android.widget.CheckBox) cell(picker, 2).findViewById(IdRes.checkBox)).isChecked());
        // Unchecking the first pick renumbers the remaining one, in cell 1, to "1".
        check(picker, 0);
        assertEquals("1", text(cell(picker, 1), IdRes.textNumRound));

        // Tapping the image itself, rather than its check view, opens the preview.
        cell(picker, 0).findViewById(IdRes.imageMedia).performClick();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.image_preview).getVisibility());
    }

    @Test
    public void oneColumnListsRowsWithTheirOwnSelectionRules() {
        // A single column switches to ImageGridAdapter, whose rows show width x height, a date and
        // a size, separated by double tabs. The date pattern accepts either of two days.
        ImagePickerActivity picker = open(new SelectorConfig().withColumnCount(1), true);
        assertTrue(adapter(picker) instanceof ImageGridAdapter);
        assertTrue(text(cell(picker, 0), IdRes.textInfo).matches("1080x1920\t\t2023\\.11\\.1[45]\t\t2\\.1MB"));
        // The expected size texts: 3072 bytes read as 3.0KB and 512 bytes as 512B, while 2202010
        // bytes is about 2.1 times 1048576, shown as 2.1MB.
        assertTrue(text(cell(picker, 1), IdRes.textInfo).endsWith("3.0KB"));
        assertTrue(text(cell(picker, 2), IdRes.textInfo).endsWith("512B"));
        // In this layout, checking row 2 after row 0 leaves only c.jpg selected.
        check(picker, 0);
        check(picker, 2);
        assertEquals("/sdcard/DCIM/c.jpg", adapter(picker).getSelectedItems().get(0).getPath());
        assertEquals(1, adapter(picker).getSelectedCount());
    }

    @Test
    public void aRecycledCellDropsTheEditMarkerOfAType3Item() {
        // The same check is run once for the grid layout and once for the one-column layout.
        for (SelectorConfig config : new SelectorConfig[]{new SelectorConfig(), new SelectorConfig().withColumnCount(1)}) {
            SelectionAdapter adapter = adapter(open(config, true));
            // The item is changed directly and bound by hand into a fresh holder, so no adapter
            // notification is involved.
            adapter.getData().get(0).setMediaType(3);
            BaseViewHolder holder = adapter.onCreateViewHolder(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.onBindViewHolder(holder, 0);
            assertEquals(View.VISIBLE, holder.getView(IdRes.imageFilter).getVisibility());
            // Rebinding the same holder to an ordinary item must hide the marker again, or a
            // recycled cell would keep it.
            adapter.onBindViewHolder(holder, 1);
            assertEquals(View.GONE, holder.getView(IdRes.imageFilter).getVisibility());
        }
    }

    @Test
    public void withoutPermissionItAsksAndBackAnswersNothing() {
        // Without the permission, the picker requests it, lists nothing, and leaves a result that
        // does not parse as a success when Back is pressed.
        ImagePickerActivity picker = open(new SelectorConfig(), false);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(picker).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, adapter(picker).getItemCount());
        picker.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(new ImagePickContract().parseResult(shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent()).isSuccess());
    }

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // The write leaves the read position at the end, so it is reset to 0 before the creator
        // reads.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void configModelAndThemeSurviveAParcel() {
        // setAllMode comes back as selection mode 3, and the unchanged defaults (colour, camera
        // flag, layout) must also survive the parcel.
        SelectorConfig config = new SelectorConfig().withColumnCount(4).withMinSelectable(2).withMaxSelectable(9).setAllMode().withRequestCode(7);
        config.setSubtitle("相册");
        SelectorConfig config2 = roundTrip(config, SelectorConfig.CREATOR);
        assertEquals(4, config2.getColumnCount());
        assertEquals(2, config2.getMinSelectable());
        assertEquals(9, config2.getMaxSelectable());
        assertEquals(3, config2.getSelectionMode());
        assertEquals(7, config2.getRequestCode());
        assertEquals("相册", config2.getSubtitle());
        assertEquals(config.getCheckedColor(), config2.getCheckedColor());
        assertEquals(config.isShowCamera(), config2.isShowCamera());
        assertEquals(config.getLayoutId(), config2.getLayoutId());

        MediaModel model = new MediaModel();
        model.setPath("/sdcard/DCIM/a.jpg");
        model.setWidth(1080);
        model.setSize(2202010L);
        model.setSizeText("2.1MB");
        MediaModel model2 = roundTrip(model, MediaModel.CREATOR);
        assertEquals(model, model2);
        assertEquals(1080, model2.getWidth());
        assertEquals(2202010L, model2.getSize());
        assertEquals("2.1MB", model2.getSizeText());
        assertEquals(model.getDateAdded(), model2.getDateAdded());

        ThemeSettings theme = roundTrip(new ThemeSettings().withPath("/sdcard").withStatusTheme("Dark"), ThemeSettings.CREATOR);
        assertEquals("/sdcard", theme.getPath());
        assertEquals("Dark", theme.getStatusTheme());
        // An extra path that was never set comes back as an empty string, not null.
        assertEquals("", theme.getExtraPath());
    }
}
