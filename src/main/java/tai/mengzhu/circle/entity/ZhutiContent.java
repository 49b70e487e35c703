/*
 * LitePal-stored record that ties content and title strings to a long ztSysId, plus an int
 * islocat. The strings are kept non-null by the constructor and setter checks.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class ZhutiContent extends LitePalSupport {

  private String content;
  private int islocat;
  private String title;
  private long ztSysId;

  public ZhutiContent() {
    // Mask 15 sets all four low bits, so ztSysId and islocat become 0 and both strings become
    // empty.
    this(0, null, null, 0, 15, null);
  }

  /**
   * Parameter order is ztSysId, content, title, islocat, which differs from the field declaration
   * order, so positional calls must follow it.
   */
  public ZhutiContent(long ztSysId, String content, String title, int islocat) {
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(title, "title");
    this.ztSysId = ztSysId;
    this.content = content;
    this.title = title;
    this.islocat = islocat;
  }

  public /* synthetic */ ZhutiContent(long ztSysId, String content, String title, int islocat, int mask,
      DefaultConstructorMarker marker) {
    // Mask bits map to parameters as 1 ztSysId, 2 content, 4 title, 8 islocat; e.g. mask 1 sets
    // ztSysId to 0 and keeps the other three passed values.
    this((mask & 1) != 0 ? 0 : ztSysId, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : title,
        (mask & 8) != 0 ? 0 : islocat);
  }

  public final String getContent() {
    return this.content;
  }

  public final int getIslocat() {
    return this.islocat;
  }

  public final String getTitle() {
    return this.title;
  }

  public final long getZtSysId() {
    return this.ztSysId;
  }

  public final void setContent(String content) {
    Intrinsics.checkNotNullParameter(content, "<set-?>");
    this.content = content;
  }

  public final void setIslocat(int islocat) {
    this.islocat = islocat;
  }

  public final void setTitle(String title) {
    Intrinsics.checkNotNullParameter(title, "<set-?>");
    this.title = title;
  }

  public final void setZtSysId(long ztSysId) {
    this.ztSysId = ztSysId;
  }
}
