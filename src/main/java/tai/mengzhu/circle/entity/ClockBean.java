/*
 * Holds one clocks row read from Items.db as an unchangeable value. ClockService builds one per
 * switched-on row and schedules it, and ClockAdapter turns it into text.
 */
package tai.mengzhu.circle.entity;

/**
 * One row of the clocks table: time "H:mm", repeat 每天 or 仅一次, isSwitchOn 1 or 0, ifVibrate 是
 * or 否.
 */
public class ClockBean {
    private final int id;
    private final String time;
    private final String repeat;
    private final int isSwitchOn;
    private final String ifVibrate;
    /**
     * No getter reads createTime; only toString shows it.
     */
    private final String createTime;

    public ClockBean(int id, String time, String repeat, int isSwitchOn, String ifVibrate, String createTime) {
        this.id = id;
        this.time = time;
        this.repeat = repeat;
        this.isSwitchOn = isSwitchOn;
        this.ifVibrate = ifVibrate;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getRepeat() {
        return repeat;
    }

    /**
     * ClockService stores 0 here when a 仅一次 clock has rung, and builds its own beans with 1.
     */
    public int getIsSwitchOn() {
        return isSwitchOn;
    }

    public String getIfVibrate() {
        return ifVibrate;
    }

    @Override
    public String toString() {
        return "ClockBean{id=" + id + ", time=" + time + ", repeat=" + repeat + ", isSwitchOn=" + isSwitchOn
                + ", ifVibrate=" + ifVibrate + ", createTime=" + createTime + "}";
    }
}
