/*
 * Shows alarms in a ListView, one inflated item_clock row per ClockBean. Rows are reused when
 * Android passes a convertView.
 */
package tai.mengzhu.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nongjiale.ty.R;

import java.util.List;

import tai.mengzhu.circle.entity.ClockBean;

/**
 * Alarm rows over the caller's own list, so a reload of that list shows after
 * notifyDataSetChanged.
 */
public class ClockAdapter extends BaseAdapter {
    private final Context context;
    private final List<ClockBean> clocks;

    public ClockAdapter(Context context, List<ClockBean> clocks) {
        this.context = context;
        this.clocks = clocks;
    }

    @Override
    public int getCount() {
        return clocks.size();
    }

    @Override
    public ClockBean getItem(int position) {
        return clocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the database id, so a ListView click listener receives the clocks table id
        // of the row.
        return clocks.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled in full below, so no text from its earlier item stays.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_clock, parent, false);
        // A switch value of 1 reads 已开启 and any other value 已关闭; vibration shows as 震动：是 or 震动：否.
        ClockBean bean = clocks.get(position);
        ((TextView) view.findViewById(R.id.clock_time)).setText(bean.getTime());
        ((TextView) view.findViewById(R.id.clock_repeat)).setText(bean.getRepeat());
        ((TextView) view.findViewById(R.id.clock_vibrate)).setText("震动：" + bean.getIfVibrate());
        ((TextView) view.findViewById(R.id.clock_switch)).setText(bean.getIsSwitchOn() == 1 ? "已开启" : "已关闭");
        return view;
    }
}
