/*
 * Shows the alarm screen. init titles the top bar, makes its back button finish the activity, and
 * adds a new AlarmFragment into the R.id.content container of the layout returned by
 * getLayoutResId.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.fragment.AlarmFragment;

public class ClockActivity extends BaseActivity {

    /**
     * Filled by ClockActivity_ViewBinding from R.id.topbar; init dereferences it without a null
     * check.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_alorm;
    }

    @Override
    protected void init() {
        topBar.setTitle("闹钟提醒");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content, new AlarmFragment());
        transaction.commit();
    }


    private void onBackClick(View view) {
        finish();
    }
}
