/*
 * LitePal-stored pair of an int num and a String title, where the title is kept non-null by the
 * checks in the constructor and the setter.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class GwEntity extends LitePalSupport {

  private int num;
  private String title;

  public GwEntity() {
    // Passes mask 3, so both defaults apply: num becomes 0 and title becomes an empty string.
    this(0, null, 3, null);
  }

  public GwEntity(int num, String title) {
    Intrinsics.checkNotNullParameter(title, "title");
    this.num = num;
    this.title = title;
  }

  public /* synthetic */ GwEntity(int num, String title, int mask, DefaultConstructorMarker marker) {
    // Mask bit 1 replaces num with 0 and bit 2 replaces title with an empty string before the
    // checked constructor runs.
    this((mask & 1) != 0 ? 0 : num, (mask & 2) != 0 ? "" : title);
  }

  public final int getNum() {
    return this.num;
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setNum(int num) {
    this.num = num;
  }

  public final void setTitle(String title) {
    Intrinsics.checkNotNullParameter(title, "<set-?>");
    this.title = title;
  }
}
