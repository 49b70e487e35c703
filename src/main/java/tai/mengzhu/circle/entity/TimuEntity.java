/*
 * Mutable record of answer, content and title strings plus an int id and an int islocat. The
 * strings are held non-null by the constructor and setter checks.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimuEntity {

  private String answer;
  private String content;
  private int id;
  private int islocat;
  private String title;

  public TimuEntity() {
    // Mask 31 sets all five low bits, so every argument takes its default: empty strings and
    // zeros.
    this(null, null, 0, null, 0, 31, null);
  }

  /**
   * Parameter order is answer, content, id, title, islocat, which differs from the field
   * declaration order, so positional calls must follow this list.
   */
  public TimuEntity(String answer, String content, int id, String title, int islocat) {
    Intrinsics.checkNotNullParameter(answer, "answer");
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(title, "title");
    this.answer = answer;
    this.content = content;
    this.id = id;
    this.title = title;
    this.islocat = islocat;
  }

  public /* synthetic */ TimuEntity(String answer, String content, int id, String title, int islocat,
      int mask, DefaultConstructorMarker marker) {
    // Each mask bit picks the default for one parameter, in order: 1 answer, 2 content, 4 id, 8
    // title, 16 islocat; e.g. mask 5 defaults answer and id but keeps the passed content, title
    // and islocat.
    this((mask & 1) != 0 ? "" : answer, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? 0 : id,
        (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? 0 : islocat);
  }

  public final String getAnswer() {
    return this.answer;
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

  public final void setAnswer(String answer) {
    Intrinsics.checkNotNullParameter(answer, "<set-?>");
    this.answer = answer;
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
