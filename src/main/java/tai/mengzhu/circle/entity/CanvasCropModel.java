/*
 * Immutable holder for four ints, icon, checkIcon, x and y, set once in the constructor and read
 * through getters. The constructor takes icon before checkIcon, the reverse of the field order.
 */
package tai.mengzhu.circle.entity;

public final class CanvasCropModel {
    private final int checkIcon;
    private final int icon;
    private final int x;
    private final int y;

    public CanvasCropModel(int icon, int checkIcon, int x, int y) {
        this.icon = icon;
        this.checkIcon = checkIcon;
        this.x = x;
        this.y = y;
    }

    public final int getCheckIcon() {
        return this.checkIcon;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }
}
