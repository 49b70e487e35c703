package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * Looks up the two bound views; a missing id makes findRequiredViewAsType throw when the binding
 * is created.
 */
public class AlarmFragment_ViewBinding implements Unbinder {
  public AlarmFragment_ViewBinding(AlarmFragment t, View view) {
    t.clockItmesList = Utils.findRequiredViewAsType(view, R.id.clockItmesList, "field 'clockItmesList'", ListView.class);
    t.set_alarm = Utils.findRequiredViewAsType(view, R.id.set_alarm, "field 'set_alarm'", QMUIAlphaImageButton.class);
  }

  /**
   * Nothing to release because the constructor keeps no references.
   */
  @Override
  public void unbind() {
    // no references are kept
  }
}
