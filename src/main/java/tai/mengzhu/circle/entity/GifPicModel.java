/*
 * Carries a path string and a long flag across Android Parcels. writeToParcel writes the path and
 * then the flag, and the Parcel constructor reached through CREATOR reads them back in that same
 * order, so the two must change together or the fields will be read into the wrong slots.
 */
package tai.mengzhu.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GifPicModel implements Parcelable {
    private final String path;
    private final long flag;
    /**
     * Static creator that the Parcelable framework finds by the name CREATOR, used to rebuild
     * single instances and typed arrays from a parcel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<GifPicModel> {
        private CREATOR() {
        }

        public /* synthetic */ CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public GifPicModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new GifPicModel(parcel);
        }

        @Override
        public GifPicModel[] newArray(int size) {
            return new GifPicModel[size];
        }
    }

    public GifPicModel(String path, long flag) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.flag = flag;
    }

    public final String getPath() {
        return this.path;
    }

    public GifPicModel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readPath = parcel.readString();
        // A null string read from the parcel becomes an empty path, which keeps path non-null just
        // as the public constructor's check does.
        this.path = readPath == null ? "" : readPath;
        this.flag = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.path);
        parcel.writeLong(this.flag);
    }
}
