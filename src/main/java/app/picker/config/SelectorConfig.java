/*
 * Carries the picker's options: the no-argument constructor sets the defaults, the with* and mode
 * methods change them and return the same object, and getters expose them to code such as
 * ImageGridAdapter. It is Parcelable, and writeToParcel and the Parcel constructor must list the
 * fields in the same order because the values are read back by position.
 */
package app.picker.config;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import app.picker.ColorRes;
import app.picker.ItemLayoutRes;

import java.util.ArrayList;

public final class SelectorConfig implements Parcelable {
    private String theme;
    private int layoutId;
    private String path;
    private int gridSize;
    private int spanCount;
    private int iconSize;
    private int tintColor;
    private String title;
    private int titleColor;
    private String subtitle;
    private int accentColor;
    private int iconColor;
    private int sizeLimit;
    private int normalColor;
    private int backgroundColor;
    private int toolbarColor;
    private int statusBarColor;
    private int itemSize;
    private int columnCount;
    private boolean compressed;
    private boolean showGif;
    private boolean showCamera;
    private int checkedColor;
    private int checkedIconColor;
    private int minSelectable;
    private int maxSelectable;
    private int maxFileSize;
    private int recordDuration;
    private String fileName;
    private int selectionMode;
    private ArrayList<String> extraPaths;
    private ArrayList<MediaModel> selectedMedia;
    private int requestCode;

    /**
     * Android's Parcelable contract requires this static CREATOR field; it rebuilds instances
     * through the Parcel constructor.
     */
    public static final ConfigCreator CREATOR = new ConfigCreator();

    public static final class ConfigCreator implements Creator<SelectorConfig> {

        private ConfigCreator() {
        }

        @Override
        public SelectorConfig createFromParcel(Parcel parcel) {
            return new SelectorConfig(parcel);
        }

        @Override
        public SelectorConfig[] newArray(int size) {
            return new SelectorConfig[size];
        }
    }

    /**
     * Some defaults are copied from others only here: accentColor from tintColor, toolbarColor
     * from backgroundColor, statusBarColor from toolbarColor, and checkedIconColor from
     * checkedColor. Fields not assigned here, such as gridSize, spanCount, iconSize, compressed
     * and showGif, keep 0 or false.
     */
    public SelectorConfig() {
        theme = "Light";
        layoutId = ItemLayoutRes.itemLayout;
        path = "";
        tintColor = ColorRes.tint;
        title = "";
        titleColor = ColorRes.title;
        subtitle = "";
        accentColor = tintColor;
        iconColor = ColorRes.icon;
        sizeLimit = -1;
        normalColor = Color.parseColor("#666666");
        backgroundColor = ColorRes.background;
        toolbarColor = backgroundColor;
        statusBarColor = toolbarColor;
        itemSize = 24;
        columnCount = 3;
        showCamera = true;
        checkedColor = ColorRes.iconDefault;
        // Since this starts equal to ColorRes.iconDefault, ImageGridAdapter leaves type 3 images
        // untinted unless a config read from a Parcel carries another value.
        checkedIconColor = checkedColor;
        minSelectable = 1;
        // With a maximum of 1, a tap on a new item in the grid replaces the selected item instead
        // of reporting the limit.
        maxSelectable = 1;
        maxFileSize = 1024;
        recordDuration = -1;
        fileName = "";
        selectionMode = 1;
        // Neither list is written to a Parcel, so a config rebuilt from one keeps these empty
        // lists.
        extraPaths = new ArrayList<>();
        selectedMedia = new ArrayList<>();
        requestCode = 4097;
    }

    public SelectorConfig(Parcel parcel) {
        // Calls this() first so the lists and the defaults are in place, and each null string
        // falls back to the no-argument constructor's default. The read order matches
        // writeToParcel one for one; for example, gridSize is the seventh value, right after
        // titleColor, on both sides.
        this();
        String placeholder1 = parcel.readString();
        theme = placeholder1 != null ? placeholder1 : "Light";
        layoutId = parcel.readInt();
        String placeholder2 = parcel.readString();
        path = placeholder2 != null ? placeholder2 : "";
        tintColor = parcel.readInt();
        String placeholder3 = parcel.readString();
        title = placeholder3 != null ? placeholder3 : "";
        titleColor = parcel.readInt();
        gridSize = parcel.readInt();
        String placeholder4 = parcel.readString();
        subtitle = placeholder4 != null ? placeholder4 : "";
        accentColor = parcel.readInt();
        iconColor = parcel.readInt();
        iconSize = parcel.readInt();
        sizeLimit = parcel.readInt();
        spanCount = parcel.readInt();
        normalColor = parcel.readInt();
        backgroundColor = parcel.readInt();
        toolbarColor = parcel.readInt();
        statusBarColor = parcel.readInt();
        itemSize = parcel.readInt();
        columnCount = parcel.readInt();
        // Booleans travel as a byte: writeToParcel writes 1 or 0, and any nonzero byte reads as
        // true.
        compressed = parcel.readByte() != 0;
        showGif = parcel.readByte() != 0;
        showCamera = parcel.readByte() != 0;
        checkedColor = parcel.readInt();
        checkedIconColor = parcel.readInt();
        minSelectable = parcel.readInt();
        maxSelectable = parcel.readInt();
        maxFileSize = parcel.readInt();
        recordDuration = parcel.readInt();
        String placeholder5 = parcel.readString();
        fileName = placeholder5 != null ? placeholder5 : "";
        selectionMode = parcel.readInt();
        requestCode = parcel.readInt();
    }

    public final SelectorConfig withColumnCount(int count) {
        columnCount = count;
        return this;
    }

    public final SelectorConfig withMinSelectable(int count) {
        minSelectable = count;
        return this;
    }

    /**
     * ImageGridAdapter compares the selected count with this value before it adds an item.
     */
    public final SelectorConfig withMaxSelectable(int count) {
        maxSelectable = count;
        return this;
    }

    /**
     * The modes are the plain ints 1, 2 and 3; these setters leave minSelectable and maxSelectable
     * unchanged, and ImageGridAdapter's limit checks read maxSelectable, not the mode.
     */
    public final SelectorConfig setSingleMode() {
        selectionMode = 1;
        return this;
    }

    public final SelectorConfig setMultiMode() {
        selectionMode = 2;
        return this;
    }

    public final SelectorConfig setAllMode() {
        selectionMode = 3;
        return this;
    }

    public final SelectorConfig withRequestCode(int code) {
        requestCode = code;
        return this;
    }

    /**
     * Has the same effect as withColumnCount but returns nothing, so it cannot be chained.
     */
    public final void setColumnCount(int count) {
        columnCount = count;
    }

    public final void setSubtitle(String value) {
        subtitle = value;
    }

    /**
     * 0 tells Android that the parceled form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(theme);
        parcel.writeInt(layoutId);
        parcel.writeString(path);
        parcel.writeInt(tintColor);
        parcel.writeString(title);
        parcel.writeInt(titleColor);
        parcel.writeInt(gridSize);
        parcel.writeString(subtitle);
        parcel.writeInt(accentColor);
        parcel.writeInt(iconColor);
        parcel.writeInt(iconSize);
        parcel.writeInt(sizeLimit);
        parcel.writeInt(spanCount);
        parcel.writeInt(normalColor);
        parcel.writeInt(backgroundColor);
        parcel.writeInt(toolbarColor);
        parcel.writeInt(statusBarColor);
        parcel.writeInt(itemSize);
        parcel.writeInt(columnCount);
        parcel.writeByte(compressed ? (byte) 1 : 0);
        parcel.writeByte(showGif ? (byte) 1 : 0);
        parcel.writeByte(showCamera ? (byte) 1 : 0);
        parcel.writeInt(checkedColor);
        parcel.writeInt(checkedIconColor);
        parcel.writeInt(minSelectable);
        parcel.writeInt(maxSelectable);
        parcel.writeInt(maxFileSize);
        parcel.writeInt(recordDuration);
        parcel.writeString(fileName);
        parcel.writeInt(selectionMode);
        parcel.writeInt(requestCode);
    }

    public final String getTheme() {
        return this.theme;
    }

    public final int getLayoutId() {
        return this.layoutId;
    }

    public final String getPath() {
        return this.path;
    }

    public final int getTintColor() {
        return this.tintColor;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTitleColor() {
        return this.titleColor;
    }

    public final int getGridSize() {
        return this.gridSize;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final int getAccentColor() {
        return this.accentColor;
    }

    public final int getIconColor() {
        return this.iconColor;
    }

    public final int getIconSize() {
        return this.iconSize;
    }

    public final int getSizeLimit() {
        return this.sizeLimit;
    }

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final int getNormalColor() {
        return this.normalColor;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final int getToolbarColor() {
        return this.toolbarColor;
    }

    public final int getStatusBarColor() {
        return this.statusBarColor;
    }

    public final int getItemSize() {
        return this.itemSize;
    }

    public final int getColumnCount() {
        return this.columnCount;
    }

    /**
     * ImageGridAdapter reads this to restyle each cell's name, checkbox and badge.
     */
    public final boolean isCompressed() {
        return this.compressed;
    }

    public final boolean isShowGif() {
        return this.showGif;
    }

    /**
     * ImageGridAdapter reads this to decide whether a cell tap goes to onItemClick or toggles
     * selection; it defaults to true.
     */
    public final boolean isShowCamera() {
        return this.showCamera;
    }

    public final int getCheckedColor() {
        return this.checkedColor;
    }

    /**
     * ImageGridAdapter passes this to ContextCompat.getColor as a color resource id and compares
     * it with ColorRes.iconDefault.
     */
    public final int getCheckedIconColor() {
        return this.checkedIconColor;
    }

    public final int getMinSelectable() {
        return this.minSelectable;
    }

    public final int getMaxSelectable() {
        return this.maxSelectable;
    }

    public final int getMaxFileSize() {
        return this.maxFileSize;
    }

    public final int getRecordDuration() {
        return this.recordDuration;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final int getSelectionMode() {
        return this.selectionMode;
    }

    public final ArrayList<String> getExtraPaths() {
        return this.extraPaths;
    }

    public final ArrayList<MediaModel> getSelectedMedia() {
        return this.selectedMedia;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }
}
