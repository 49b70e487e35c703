/*
 * Copies five R.color ids of the app module into fixed constants that picker code reads as its
 * default colours.
 */
package app.picker;

import com.nongjiale.ty.R;

/**
 * Colour resources of the picker's default config.
 */
public final class ColorRes {
    public static final int background = R.color.picker_background;
    public static final int iconDefault = R.color.picker_checked;
    public static final int tint = R.color.picker_tint;
    public static final int icon = R.color.picker_icon;
    public static final int title = R.color.picker_title;
}
