/*
 * Mutable record of an int id, content and title strings, and an int islocat. The strings are kept
 * non-null by the constructor and setter checks.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimuEntity2 {

  private String content;
  private int id;
  private int islocat;
  private String title;

  public TimuEntity2() {
    // Mask 15 sets all four low bits, so id and islocat become 0 and both strings become empty.
    this(0, null, null, 0, 15, null);
  }

  public TimuEntity2(int id, String content, String title, int islocat) {
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(title, "title");
    this.id = id;
    this.content = content;
    this.title = title;
    this.islocat = islocat;
  }

  public /* synthetic */ TimuEntity2(int id, String content, String title, int islocat, int mask, DefaultConstructorMarker marker) {
    // Mask bits map to parameters as 1 id, 2 content, 4 title, 8 islocat; e.g. mask 6 empties
    // content and title but keeps the passed id and islocat.
    this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : title,
        (mask & 8) != 0 ? 0 : islocat);
  }

  public final String getContent() {
    return this.content;
  }

  public final int getId() {
    return this.id;
  }

  public final int getIslocat() {
    return this.islocat;
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setContent(String content) {
    Intrinsics.checkNotNullParameter(content, "<set-?>");
    this.content = content;
  }

  public final void setId(int id) {
    this.id = id;
  }

  public final void setIslocat(int islocat) {
    this.islocat = islocat;
  }

  public final void setTitle(String title) {
    Intrinsics.checkNotNullParameter(title, "<set-?>");
    this.title = title;
  }
}
