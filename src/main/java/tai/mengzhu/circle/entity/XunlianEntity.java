/*
 * Mutable record of title, content and image strings. Each is checked for null in the constructor
 * and in its setter.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class XunlianEntity {

  private String content;
  private String image;
  private String title;

  public XunlianEntity() {
    // Mask 7 sets all three low bits, so every string defaults to empty.
    this(null, null, null, 7, null);
  }

  public XunlianEntity(String title, String content, String image) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(image, "image");
    this.title = title;
    this.content = content;
    this.image = image;
  }

  public /* synthetic */ XunlianEntity(String title, String content, String image, int mask, DefaultConstructorMarker marker) {
    // Mask bits map to parameters as 1 title, 2 content, 4 image; e.g. mask 4 keeps the passed
    // title and content and empties only image.
    this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : image);
  }

  public final String getContent() {
    return this.content;
  }

  public final String getImage() {
    return this.image;
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setContent(String content) {
    Intrinsics.checkNotNullParameter(content, "<set-?>");
    this.content = content;
  }

  public final void setImage(String image) {
    Intrinsics.checkNotNullParameter(image, "<set-?>");
    this.image = image;
  }

  public final void setTitle(String title) {
    Intrinsics.checkNotNullParameter(title, "<set-?>");
    this.title = title;
  }
}
