/*
 * Mutable record of four strings: title, url, desStr and image. Each is checked for null in the
 * constructor and in its setter, so none can be set to null through this class.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEntity {

  private String desStr;
  private String image;
  private String title;
  private String url;

  public VideoEntity() {
    // Mask 15 sets all four low bits, so all four strings default to empty.
    this(null, null, null, null, 15, null);
  }

  /**
   * Parameter order is title, url, desStr, image, which differs from the field declaration order,
   * so positional calls must follow this list.
   */
  public VideoEntity(String title, String url, String desStr, String image) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(desStr, "desStr");
    Intrinsics.checkNotNullParameter(image, "image");
    this.title = title;
    this.url = url;
    this.desStr = desStr;
    this.image = image;
  }

  public /* synthetic */ VideoEntity(String title, String url, String desStr, String image,
      int mask, DefaultConstructorMarker marker) {
    // Mask bits map to parameters as 1 title, 2 url, 4 desStr, 8 image; e.g. mask 12 keeps the
    // passed title and url but empties desStr and image.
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
    Intrinsics.checkNotNullParameter(desStr, "<set-?>");
    this.desStr = desStr;
  }

  public final void setImage(String image) {
    Intrinsics.checkNotNullParameter(image, "<set-?>");
    this.image = image;
  }

  public final void setTitle(String title) {
    Intrinsics.checkNotNullParameter(title, "<set-?>");
    this.title = title;
  }

  public final void setUrl(String url) {
    Intrinsics.checkNotNullParameter(url, "<set-?>");
    this.url = url;
  }
}
