/*
 * LitePal-persisted planting record holding a start date string and a total number of growing
 * days. getRealGrowthDays turns the start date and the current clock into elapsed whole days,
 * capped to the range 0 to totalDays. getGrowthStatus then maps that count to one of three status
 * labels.
 */
package tai.mengzhu.circle.entity;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.litepal.crud.LitePalSupport;

public class GowthModel  extends LitePalSupport {
    private long id;

    public String name;
    public String plantStartTime;
    public int totalDays;
    public String currDate;
    public String path;
    public int type;

    /**
     * Returns the ripe label once elapsed days reach a positive totalDays, the just-sown label at
     * 0 days, and the growing label otherwise.
     */
    public String getGrowthStatus() {
        int realGrowthDays = getRealGrowthDays();
        if (realGrowthDays >= totalDays && totalDays > 0) {
            return "已成熟";
        } else if (realGrowthDays <= 0) {
            return "刚播种";
        } else {
            return "生长中";
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRealGrowthDays() {
        if (TextUtils.isEmpty(plantStartTime) || totalDays <= 0) {
            return 0;
        } else {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date parse = simpleDateFormat.parse(plantStartTime);
                // Whole days since local midnight of the start date, clamped to the range 0 to
                // totalDays; e.g. a start 10 days ago with totalDays 7 gives min(10, 7) = 7, and a
                // future start gives 0.
                return Math.min(Math.max(0, (int) ((new Date().getTime() - parse.getTime()) / (86400 * 1000))), totalDays);
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }

        }
    }
}
