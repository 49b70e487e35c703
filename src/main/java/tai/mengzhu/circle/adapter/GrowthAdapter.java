/*
 * Binds each GowthModel to an item_growth row: its image, name, real growth days against total
 * days, a status line and a progress bar. Days and status come from the model's getRealGrowthDays
 * and getGrowthStatus. refresh rebinds every row so these values are recomputed.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nongjiale.ty.R;

import tai.mengzhu.circle.entity.GowthModel;

public class GrowthAdapter extends BaseQuickAdapter<GowthModel,BaseViewHolder> {

    public GrowthAdapter() {
        super(R.layout.item_growth);
    }

    @Override
    protected void convert(BaseViewHolder helper, GowthModel item) {
        Glide.with(getContext())
                .load(item.path)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.name);
        helper.setText(R.id.total_days, "" + item.totalDays);
        int growthDays = item.getRealGrowthDays();
        // The total is clamped to at least 1 so the progress bar never gets a zero or negative
        // max. An item with totalDays 0 shows "/1" and a bar of max 1.
        int totalDays = item.totalDays > 0 ? item.totalDays : 1;
        helper.setText(R.id.growth_days, "" + growthDays);
        helper.setText(R.id.total_days, "/" + totalDays);
        String status = item.getGrowthStatus();
        // Binding has a side effect: once the status is 已成熟, the item is set to type 2 and its
        // save method is called, and this repeats each time that row is rebound.
        if (status.equals("已成熟")) {
            item.type = 2;
            item.save();
        }
        helper.setText(R.id.status, "状态：" + status);
        ProgressBar seekBar = helper.findView(R.id.seekBar);
        if (seekBar != null) {
            seekBar.setMax(totalDays);
            seekBar.setProgress(growthDays);
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
