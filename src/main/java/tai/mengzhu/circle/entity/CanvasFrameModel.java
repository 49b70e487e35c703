/*
 * Immutable pair of int icon values; the constructor takes icon first, then bigIcon, and the
 * getters only read them back.
 */
package tai.mengzhu.circle.entity;

public final class CanvasFrameModel {

  private final int bigIcon;
  private final int icon;

  public CanvasFrameModel(int icon, int bigIcon) {
    this.icon = icon;
    this.bigIcon = bigIcon;
  }

  public final int getBigIcon() {
    return this.bigIcon;
  }

  public final int getIcon() {
    return this.icon;
  }
}
