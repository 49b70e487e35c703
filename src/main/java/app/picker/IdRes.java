/*
 * Copies ten generated R.id values into constants, so picker code names the views of its item
 * layouts without referring to R.id itself.
 */
package app.picker;

import com.nongjiale.ty.R;

/**
 * View ids of the picker's two item layouts.
 */
public final class IdRes {
    /**
     * Each field is the camelCase form of its snake_case id, so renaming an id in a layout needs
     * the matching change here.
     */
    public static final int imageMedia = R.id.image_media;
    public static final int textDuration = R.id.text_duration;
    public static final int checkBox = R.id.check_box;
    public static final int viewCheck = R.id.view_check;
    public static final int textNumOval = R.id.text_num_oval;
    public static final int textNumRound = R.id.text_num_round;
    public static final int imageFilter = R.id.image_filter;
    public static final int layoutItem = R.id.layout_item;
    public static final int textName = R.id.text_name;
    public static final int textInfo = R.id.text_info;
}
