/*
 * Parcelable holder of three strings, a status theme and two paths, with defaults set in the
 * no-argument constructor and two chainable setters. The Parcel constructor reads the strings in
 * the order writeToParcel writes them, so the two must change together.
 */
package app.picker.config;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThemeSettings implements Parcelable {
    private String statusTheme;
    private String path;
    private String extraPath;

    public static final ThemeCreator CREATOR = new ThemeCreator();

    public static final class ThemeCreator implements Creator<ThemeSettings> {

        private ThemeCreator() {
        }

        @Override
        public ThemeSettings createFromParcel(Parcel parcel) {
            return new ThemeSettings(parcel);
        }

        @Override
        public ThemeSettings[] newArray(int size) {
            return new ThemeSettings[size];
        }
    }

    public ThemeSettings() {
        statusTheme = "Light";
        path = "";
        extraPath = "";
    }

    public ThemeSettings(Parcel parcel) {
        // Starts from this() and replaces each null it reads with the constructor's default, so an
        // object built here holds no null strings.
        this();
        String placeholder1 = parcel.readString();
        statusTheme = placeholder1 != null ? placeholder1 : "Light";
        String placeholder2 = parcel.readString();
        path = placeholder2 != null ? placeholder2 : "";
        String placeholder3 = parcel.readString();
        extraPath = placeholder3 != null ? placeholder3 : "";
    }

    public final ThemeSettings withPath(String value) {
        path = value;
        return this;
    }

    public final ThemeSettings withStatusTheme(String theme) {
        statusTheme = theme;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(statusTheme);
        parcel.writeString(path);
        parcel.writeString(extraPath);
    }

    public final String getStatusTheme() {
        return this.statusTheme;
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * The class has no setter for extraPath, so it stays empty unless it comes from a Parcel.
     */
    public final String getExtraPath() {
        return this.extraPath;
    }
}
