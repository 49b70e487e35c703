package tai.mengzhu.circle.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.nongjiale.ty.R;

/**
 * A question with 取消 and 确定. 取消 answers false and closes; 确定 answers true and leaves closing
 * to the callback.
 */
public class ConfirmDialog extends Dialog {

    public interface ConfirmCallback {
        void onConfirm(Dialog dialog, boolean confirm);
    }

    public ConfirmDialog(Context context, int themeResId, String msg, ConfirmCallback callback) {
        super(context, themeResId);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.dialog_message)).setText(msg);
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
            callback.onConfirm(this, false);
            // The callback sees the dialog while it is still showing, and dismiss follows.
            dismiss();
        });
        // 确定 does not dismiss. The callback has to close the dialog it is handed, or it stays
        // open.
        findViewById(R.id.dialog_ok).setOnClickListener(v -> callback.onConfirm(this, true));
    }

    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
    }
}
