/*
 * Mutable pairing of a TaibenModel with an int showType, whose intended values are the constants
 * typeNone, typeBig and typeMin.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuspendData {

  /**
   * Empty companion holder that carries no members of its own.
   */
  public static final Companion Companion = new Companion(null);
  public static final int typeBig = 1;
  public static final int typeMin = 2;
  public static final int typeNone = 0;
  private TaibenModel data;
  private int showType;

  /**
   * The no-arg form leaves data null and showType at typeNone (0), so a caller must check data
   * before using it.
   */
  public SuspendData() {
    this.showType = typeNone;
  }

  /**
   * Rejects a null TaibenModel here, although setData later accepts null without any check.
   */
  public SuspendData(int showType, TaibenModel data) {
    Intrinsics.checkNotNullParameter(data, "data");
    this.showType = showType;
    this.data = data;
  }

  public final TaibenModel getData() {
    return this.data;
  }

  public final int getShowType() {
    return this.showType;
  }

  public final void setData(TaibenModel data) {
    this.data = data;
  }

  public final void setShowType(int showType) {
    this.showType = showType;
  }

  public static final class Companion {

    private Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
