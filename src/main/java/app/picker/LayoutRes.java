package app.picker;

import com.nongjiale.ty.R;

/**
 * Item layouts of the picker: itemImageGrid is the one-column row, itemMediaSelect the grid cell.
 */
public final class LayoutRes {
    /**
     * Which layout shows depends on the adapter that ImagePickerActivity chooses by column count.
     */
    public static final int itemImageGrid = R.layout.item_image_grid;
    public static final int itemMediaSelect = R.layout.item_media_select;
}
