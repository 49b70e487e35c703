/*
 * LitePal-stored record with a long id and title, content and time strings. Equality and hashing
 * depend on the id alone.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class TaibenModel extends LitePalSupport {

  /**
   * Strings start empty and the shown setters refuse null, so these three fields stay non-null
   * through this class's own methods.
   */
  private String content = "";
  private long id;
  private String time = "";
  private String title = "";

  public final String getContent() {
    return this.content;
  }

  public final long getId() {
    return this.id;
  }

  public final String getTime() {
    return this.time;
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setContent(String content) {
    Intrinsics.checkNotNullParameter(content, "<set-?>");
    this.content = content;
  }

  public final void setId(long id) {
    this.id = id;
  }

  public final void setTime(String time) {
    Intrinsics.checkNotNullParameter(time, "<set-?>");
    this.time = time;
  }

  public final void setTitle(String title) {
    Intrinsics.checkNotNullParameter(title, "<set-?>");
    this.title = title;
  }

  @Override
  public boolean equals(Object obj) {
    // Two models with the same id are equal even if their text differs, and all models whose id is
    // still 0 compare equal to one another.
    return (obj instanceof TaibenModel) && ((TaibenModel) obj).id == this.id;
  }

  @Override
  public int hashCode() {
    // The hash uses only id, which keeps it consistent with equals for hash-based collections.
    return Long.hashCode(this.id);
  }
}
