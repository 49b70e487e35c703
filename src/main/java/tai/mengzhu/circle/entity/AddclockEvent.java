package tai.mengzhu.circle.entity;

/**
 * Posted on EventBus after a clock is saved, so the alarm list reloads and ClockService restarts.
 */
public class AddclockEvent {
}
