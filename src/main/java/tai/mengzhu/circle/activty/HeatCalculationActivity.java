/*
 * Computes a food energy total from three numeric inputs and shows it in a dialog. init titles the
 * top bar and wires the back button. The calculate button, bound by the view binding, calls
 * onClick, which reads the three fields, treats blanks as zero, weights them 4, 4 and 9, and
 * passes the sum to showResultDialog.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.math.BigDecimal;
import java.math.RoundingMode;

import tai.mengzhu.circle.ad.BaseActivity;

public class HeatCalculationActivity extends BaseActivity {

    @BindView(R.id.et_tv1)
    EditText et_tv1;

    @BindView(R.id.et_tv2)
    EditText et_tv2;

    @BindView(R.id.et_tv3)
    EditText et_tv3;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Shows str with the unit appended as the message; the single action only dismisses the
     * dialog.
     */
    private void showResultDialog(String str) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        builder.setTitle("计算结果：");
        builder.setMessage(str + "大卡");
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_heat_calculation;
    }

    @Override
    protected void init() {
        this.topbar.setTitle("食物热量计算");
        this.topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }

    @OnClick
    public void onClick(View view) {
        // Any other view id is ignored, since only the calculate button is routed here.
        if (view.getId() != R.id.calculate_btn) {
            return;
        }
        String trim = this.et_tv1.getText().toString().trim();
        String trim2 = this.et_tv2.getText().toString().trim();
        String trim3 = this.et_tv3.getText().toString().trim();
        // Blank fields become "0" so that BigDecimal parsing gets a number; with all three blank,
        // the result shown is 0.0.
        if (TextUtils.isEmpty(trim)) {
            trim = String.valueOf(0);
        }
        if (TextUtils.isEmpty(trim2)) {
            trim2 = String.valueOf(0);
        }
        if (TextUtils.isEmpty(trim3)) {
            trim3 = String.valueOf(0);
        }
        // Trimmed text is parsed as an exact decimal, so an entry of 2.5 weighted by 4 gives
        // exactly 10.00.
        BigDecimal bigDecimal = new BigDecimal(trim);
        BigDecimal bigDecimal2 = new BigDecimal(trim2);
        BigDecimal bigDecimal3 = new BigDecimal(trim3);
        // Each term is rounded to two places and the three are added as BigDecimal, so the sum
        // shows no float noise. Example: 10, 20, 5 gives 40 + 80 + 45 = 165.0.
        showResultDialog(String.valueOf(bigDecimal.multiply(new BigDecimal("4")).setScale(2, RoundingMode.HALF_UP).add(bigDecimal2.multiply(new BigDecimal("4")).setScale(2, RoundingMode.HALF_UP)).add(bigDecimal3.multiply(new BigDecimal("9")).setScale(2, RoundingMode.HALF_UP)).doubleValue()));
    }
}
