/*
 * Lists crop growth records stored through LitePal under two tabs: type 1 for crops still growing
 * and type 2 for ripe ones. loaddatas first promotes type 1 records whose cycle has elapsed to
 * type 2, then loads the selected tab, newest first, into the adapter. The add button opens a
 * bottom sheet. There, picking an image sets path and previews it, and saveRecord validates the
 * fields and stores a new type 1 record dated today. While the activity is resumed, a main-thread
 * handler refreshes the adapter once an hour.
 */
package tai.mengzhu.circle.activty;

import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nongjiale.ty.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

import app.picker.config.SelectorConfig;
import app.picker.lib.result.PickResult;
import app.picker.lib.result.contract.ImagePickContract;
import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.adapter.GrowthAdapter;
import tai.mengzhu.circle.entity.GowthModel;

public class GrowhtRecordActivity extends BaseActivity {

    /**
     * The tab being shown: 1 for growing, 2 for ripe. It starts at 1 to match the first load in
     * init.
     */
    private int currentType = 1;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.ycs)
    QMUIAlphaTextView ycs;

    @BindView(R.id.zzsz)
    QMUIAlphaTextView zzsz;
    /**
     * imageView and path are shared by showDialog, the pick callback and saveRecord. Opening or
     * cancelling the dialog clears path, so a record cannot be saved until an image is picked in
     * the current dialog.
     */
    private ActivityResultLauncher<SelectorConfig> imagePickerLauncher;
    private QMUIRadiusImageView2 imageView;
    private String path;

    private Runnable refreshRunnable;

    /**
     * Bound to the main looper so refreshRunnable touches the adapter on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private GrowthAdapter growthAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_growht_record;
    }

    /**
     * Dates are stored without a time. SQLite's strftime reads such a string as midnight UTC, so
     * the day count in loaddatas starts from the beginning of the planting day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected void init() {
        // Must come before loaddatas, which calls setList on growthAdapter.
        setupRecycler();
        loaddatas(currentType);
        topbar.setTitle("生长记录");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        Button add = topbar.addRightTextButton("添加", R.id.topbar_right_btn);
        add.setTextColor(Color.parseColor("#94C147"));
        add.setTextSize(12);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        // Stores the picked path and loads it into the imageView of the dialog that is currently
        // open; a failed or cancelled pick leaves path null.
        imagePickerLauncher = registerForActivityResult(new ImagePickContract(), new ActivityResultCallback<PickResult>() {
            @Override
            public void onActivityResult(PickResult result) {
                if (result.isSuccess()) {
                    path = result.getPath();
                    Glide.with(context).load(path).into(imageView);
                }
            }
        });
        // Only creates the runnable; onResume posts its first run.
        ensureRefreshRunnable();
    }

    @OnClick
    public void onClick(View v) {
        // Unknown ids return early, so neither the tab nor the list changes.
        int currentType;
        switch (v.getId()) {
            case R.id.ycs:
                // Resets both tabs to the unselected style before the chosen one is highlighted.
                updateButton();
                currentType = this.currentType = 2;
                ycs.setTextColor(Color.WHITE);
                ycs.setBackgroundColor(Color.parseColor("#94C147"));
                break;

            case R.id.zzsz:
                updateButton();
                currentType = this.currentType = 1;
                zzsz.setTextColor(Color.WHITE);
                zzsz.setBackgroundColor(Color.parseColor("#94C147"));
                break;

            default:
                return;
        }
        loaddatas(currentType);
    }

    private void updateButton() {
        zzsz.setBackgroundResource(R.drawable.csbg);
        ycs.setBackgroundResource(R.drawable.csbg);
        zzsz.setTextColor(Color.parseColor("#94C147"));
        ycs.setTextColor(Color.parseColor("#94C147"));
    }

    private void showDialog() {
        path = null;
        // Each dialog inflates fresh views, and imageView is repointed at this dialog's image so a
        // pick result shows here.
        View dialogContent = LayoutInflater.from(context).inflate(R.layout.popup_record, null);
        QMUIBottomSheet bottomSheet =
                new QMUIBottomSheet(context);
        bottomSheet.addContentView(dialogContent);
        // The sheet then closes only through cancel, which clears path, or through a save that
        // passes validation.
        bottomSheet.setCanceledOnTouchOutside(false);
        View cancelBtn = dialogContent.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener((v) -> dismissDialog(bottomSheet, v));

        EditText editText = dialogContent.findViewById(R.id.et_name);
        EditText growth_cycle = dialogContent.findViewById(R.id.et_growth_cycle);
        QMUIAlphaImageButton save_btn = dialogContent.findViewById(R.id.save_btn);

        imageView = dialogContent.findViewById(R.id.add_img);

        imageView.setOnClickListener((v) -> pickImage(v));

        save_btn.setOnClickListener((v) -> saveRecord(editText, growth_cycle, bottomSheet, v));
        bottomSheet.show();
    }

    private void onBackClick(View view) {
        this.finish();
    }

    /**
     * Elapsed whole days are (now − plantStartTime) / 86400 seconds, with integer division.
     * Example: planted 2 days ago with totalDays 3 gives 2 < 3, so it shows under type 1. Type 1
     * records whose cycle has passed are first marked type 2, so the second query finds them.
     */
    private void loaddatas(int type) {
        for (GowthModel ripe : LitePal.where("type = ? and (strftime('%s','now') - strftime('%s',plantStartTime))/86400 >= totalDays", "1").find(GowthModel.class)) {
            ripe.type = 2;
            ripe.save();
        }
        List<GowthModel> list;
        if (type == 1) {
            list = LitePal.where("type = ? and (strftime('%s','now') - strftime('%s',plantStartTime))/86400 < totalDays", "1").order("id desc").find(GowthModel.class);
        } else {
            list = LitePal.where("type = ? and (strftime('%s','now') - strftime('%s',plantStartTime))/86400 >= totalDays", "2").order("id desc").find(GowthModel.class);
        }
        // The adapter shows the empty_ui layout when the list is empty.
        growthAdapter.setEmptyView(R.layout.empty_ui);
        growthAdapter.setList(list);
    }

    private void setupRecycler() {
        this.rv.setLayoutManager(new LinearLayoutManager(context));
        growthAdapter = new GrowthAdapter();
        this.rv.setAdapter(growthAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending post, including the next hourly refresh.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        imagePickerLauncher = null;
        imageView = null;
        growthAdapter = null;
        refreshRunnable = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the hourly chain; without this, each resume would start an extra chain.
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次恢复时立即刷新一次，并重新启动定时刷新
        if (growthAdapter != null) {
            growthAdapter.refresh();
        }
        if (handler != null && refreshRunnable != null) {
            // Posting runs the runnable at once, and it schedules the next run an hour later.
            handler.post(refreshRunnable);
        }
    }

    private void ensureRefreshRunnable() {
        if (refreshRunnable == null) {
            refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    if (growthAdapter != null) {
                        growthAdapter.refresh();
                    }
                    // Reposting itself every 3,600,000 ms (one hour) keeps the refresh going until
                    // it is removed.
                    handler.postDelayed(this, 3600_000L);
                }
            };
        }
    }

    private void dismissDialog(QMUIBottomSheet bottomSheet, View v) {
        bottomSheet.dismiss();
        path = null;
    }

    private void pickImage(View v) {
        SelectorConfig config = new SelectorConfig();
        config.setSingleMode();
        imagePickerLauncher.launch(config);
    }

    /**
     * Checks run in order: name, cycle, image, then a positive integer cycle. The first failure
     * shows a toast and returns with the sheet still open. For example, "abc" fails parsing, and
     * "0" or "-3" fail the > 0 check.
     */
    private void saveRecord(EditText editText, EditText growth_cycle, QMUIBottomSheet bottomSheet, View v) {
        String name = editText.getText().toString().trim();
        String cycle = growth_cycle.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity, "作物名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(cycle)) {
            Toast.makeText(activity, "生长周期不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.path == null) {
            Toast.makeText(activity, "请选择作物图片", Toast.LENGTH_SHORT).show();
            return;
        }

        int growthcycle;
        try {
            growthcycle = Integer.parseInt(cycle);
            if (growthcycle <= 0) {
                Toast.makeText(activity, "生长周期必须大于0", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(activity, "生长周期请输入有效数字", Toast.LENGTH_SHORT).show();
            return;
        }

        GowthModel gowthModel = new GowthModel();
        gowthModel.name = name;
        gowthModel.totalDays = growthcycle;
        gowthModel.path = this.path;
        // Today's date in the device's time zone, formatted as yyyy-MM-dd.
        gowthModel.plantStartTime = sdf.format(new Date());
        // New records start as growing; loaddatas promotes them once the elapsed whole days reach
        // totalDays.
        gowthModel.type = 1;
        gowthModel.save();
        bottomSheet.dismiss();
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
        // 保存后立即刷新列表
        loaddatas(currentType);
        // When the ripe tab is shown, the new type 1 record is not in the reloaded list.
        growthAdapter.refresh();
    }
}
