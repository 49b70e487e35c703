/*
 * Looks up the fragment's list and add button in the inflated view and assigns them to its fields,
 * failing with the quoted field name if a view is missing or of the wrong type.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class AlarmFragment_ViewBinding implements Unbinder {
  private AlarmFragment target;

  public AlarmFragment_ViewBinding(AlarmFragment t, View view) {
    target = t;
    t.clockItmesList = Utils.findRequiredViewAsType(view, R.id.clockItmesList, "field 'clockItmesList'", ListView.class);
    t.set_alarm = Utils.findRequiredViewAsType(view, R.id.set_alarm, "field 'set_alarm'", QMUIAlphaImageButton.class);
  }

  /**
   * Clears the bound views so the fragment lets go of its old view hierarchy.
   */
  @Override
  public void unbind() {
    target.clockItmesList = null;
    target.set_alarm = null;
    target = null;
  }
}
