/*
 * Template every screen extends. Subclasses supply a layout id and an init step, and share a toast
 * helper and a single loading dialog.
 */
package tai.mengzhu.circle.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the subclass's layout, binds its views, fills the context fields and
 * then calls init().
 */
public abstract class BaseContext extends AppCompatActivity {
    protected Context context;
    protected Activity activity;
    protected BaseContext mContext;
    private QMUITipDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife binds, otherwise no views would exist to
        // find.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        context = this;
        activity = this;
        mContext = this;
        // init runs last, so subclasses can use bound views and the context, activity and mContext
        // fields, which all point at this activity.
        init();
    }

    protected abstract int getLayoutResId();

    protected abstract void init();

    protected void showTip(View view, String tip) {
        Toast.makeText(view.getContext(), tip, Toast.LENGTH_SHORT).show();
    }

    protected void showLoading(String tip) {
        // Any dialog still showing is dismissed first, so at most one loading dialog is held at a
        // time.
        hideLoading();
        loading = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tip)
                .create();
        loading.show();
    }

    protected void hideLoading() {
        // It can be called repeatedly or with nothing showing; the null check makes it do nothing
        // then.
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
