/*
 * Shows the device's images as a list or a grid and hands one image path back to its caller.
 * onCreate reads a SelectorConfig from the intent, or uses a default one. The column count picks
 * the adapter and layout manager. Images load either at once or after the storage permission is
 * granted. The adapter calls back into this activity: a tap opens a full preview, and reaching the
 * selection limit shows a toast. The confirm button ends the screen, setting a result only when
 * something is selected.
 */
package app.picker.lib;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nongjiale.ty.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.picker.adapter.ImageGridAdapter;
import app.picker.adapter.MediaSelectAdapter;
import app.picker.adapter.SelectionAdapter;
import app.picker.adapter.SelectionListener;
import app.picker.config.MediaModel;
import app.picker.config.SelectorConfig;

/**
 * Lists the device's images for a SelectorConfig; 确定 answers the first selected path, back
 * answers nothing.
 */
public class ImagePickerActivity extends AppCompatActivity implements SelectionListener {
    /**
     * These keys are shared with ImagePickContract, which writes the config under EXTRA_CONFIG and
     * reads the answer from EXTRA_PATH; renaming one breaks that exchange.
     */
    public static final String EXTRA_CONFIG = "config";
    public static final String EXTRA_PATH = "path";
    /**
     * From API 33 on, images need READ_MEDIA_IMAGES, while older systems use
     * READ_EXTERNAL_STORAGE; the choice is made once, when the class loads.
     */
    private static final String PERMISSION = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Never null after onCreate, because a missing extra falls back to a default SelectorConfig.
     */
    private SelectorConfig config;
    private SelectionAdapter adapter;
    private ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        config = getIntent().getParcelableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = new SelectorConfig();
        }
        RecyclerView recyclerView = findViewById(R.id.rv_media);
        // One column gives a vertical list of ImageGridAdapter rows; any other count gives a grid
        // with that many columns, so 3 yields three cells per row.
        if (config.getColumnCount() == 1) {
            adapter = new ImageGridAdapter(config, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            adapter = new MediaSelectAdapter(config, this);
            recyclerView.setLayoutManager(new GridLayoutManager(this, config.getColumnCount()));
        }
        recyclerView.setAdapter(adapter);
        preview = findViewById(R.id.image_preview);
        // The preview is an overlay over the list; tapping it hides it again.
        preview.setOnClickListener(v -> preview.setVisibility(View.GONE));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());
        // With the permission already granted the list fills at once; otherwise it fills in
        // onRequestPermissionsResult, using the config's request code.
        if (ContextCompat.checkSelfPermission(this, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            adapter.setList(loadImages());
        } else {
            ActivityCompat.requestPermissions(this, new String[]{PERMISSION}, config.getRequestCode());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked and the request code is not compared; if
        // permission is refused, the adapter keeps its empty list.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            adapter.setList(loadImages());
        }
    }

    private List<MediaModel> loadImages() {
        List<MediaModel> images = new ArrayList<>();
        // The order of this array sets the cursor indices read below: 0 path, 1 name, 2 width, 3
        // height, 4 size, 5 date added.
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor ends the loop, so the result is an empty list; try-with-resources
            // closes a non-null cursor.
            while (cursor != null && cursor.moveToNext()) {
                MediaModel model = new MediaModel();
                model.setPath(cursor.getString(0));
                model.setName(cursor.getString(1));
                model.setWidth(cursor.getInt(2));
                model.setHeight(cursor.getInt(3));
                model.setSize(cursor.getLong(4));
                model.setSizeText(sizeText(model.getSize()));
                // MediaStore stores DATE_ADDED in seconds; multiplying by 1000 gives milliseconds,
                // so 1700 becomes 1700000.
                model.setDateAdded(cursor.getLong(5) * 1000);
                images.add(model);
            }
        }
        return images;
    }

    /**
     * A byte count as B, KB or MB, such as 512B, 3.0KB or 2.1MB.
     */
    static String sizeText(long size) {
        // 1023 gives "1023B". 1024 gives "1.0KB". 1536 gives 1536 / 1024 = 1.5, so "1.5KB".
        // 3145728 gives 3.0 after dividing by 1024 twice, so "3.0MB". Locale.US keeps a dot as the
        // decimal mark.
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
    }

    private void confirm() {
        // With nothing selected no result is set, so the caller receives the default
        // RESULT_CANCELED; with several selected, only the first path is returned.
        if (adapter.getSelectedCount() > 0) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, adapter.getSelectedItems().get(0).getPath()));
        }
        finish();
    }

    @Override
    public void onItemClick(View imageView, MediaModel media) {
        // Glide loads the tapped item's file path into the overlay, which then stays on screen
        // until tapped.
        Glide.with(this).load(media.getPath()).into(preview);
        preview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLimitReached() {
        // The message includes the config's maximum, so a limit of 9 reads 最多只能选择9张图片.
        Toast.makeText(this, "最多只能选择" + config.getMaxSelectable() + "张图片", Toast.LENGTH_SHORT).show();
    }
}
