package tai.mengzhu.circle.entity;

import g.x.d.j_2;

import org.litepal.crud.LitePalSupport;

public final class TaibenModel extends LitePalSupport {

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
    j_2.f(content, "<set-?>");
    this.content = content;
  }

  public final void setId(long id) {
    this.id = id;
  }

  public final void setTime(String time) {
    j_2.f(time, "<set-?>");
    this.time = time;
  }

  public final void setTitle(String title) {
    j_2.f(title, "<set-?>");
    this.title = title;
  }

  @Override
  public boolean equals(Object obj) {
    // Equality and hashing use only id, so two unsaved models, both with id 0, compare equal
    // whatever their content.
    return (obj instanceof TaibenModel) && ((TaibenModel) obj).id == this.id;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(this.id);
  }
}
