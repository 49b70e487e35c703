package tai.mengzhu.circle.entity;

import g.x.d.g_2;
import g.x.d.j_2;

public final class VideoEntity {

  private String desStr;
  private String image;
  private String title;
  private String url;

  public VideoEntity() {
    // Mask 15 defaults all four fields to empty strings, so no field is ever null after
    // construction.
    this(null, null, null, null, 15, null);
  }

  /**
   * Every argument is checked as non-null; the setters repeat that check, so the fields stay
   * non-null throughout.
   */
  public VideoEntity(String title, String url, String desStr, String image) {
    j_2.f(title, "title");
    j_2.f(url, "url");
    j_2.f(desStr, "desStr");
    j_2.f(image, "image");
    this.title = title;
    this.url = url;
    this.desStr = desStr;
    this.image = image;
  }

  public /* synthetic */ VideoEntity(String title, String url, String desStr, String image,
      int mask, g_2 marker) {
    // Bits 1, 2, 4 and 8 select the empty-string default for title, url, desStr and image
    // respectively.
    this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : url,
        (mask & 4) != 0 ? "" : desStr, (mask & 8) != 0 ? "" : image);
  }

  public final String getDesStr() {
    return this.desStr;
  }

  public final String getImage() {
    return this.image;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getUrl() {
    return this.url;
  }

  public final void setDesStr(String desStr) {
    j_2.f(desStr, "<set-?>");
    this.desStr = desStr;
  }

  public final void setImage(String image) {
    j_2.f(image, "<set-?>");
    this.image = image;
  }

  public final void setTitle(String title) {
    j_2.f(title, "<set-?>");
    this.title = title;
  }

  public final void setUrl(String url) {
    j_2.f(url, "<set-?>");
    this.url = url;
  }
}
