/*
 * Base grid adapter that holds the state its subclasses share: the config, the listener, the list
 * of selected media and the focused row. The selected list starts from the config's selected
 * media, and subclasses change it in place through getSelectedList.
 */
package app.picker.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.picker.config.MediaModel;
import app.picker.config.SelectorConfig;

import com.chad.library.adapter.base.module.DraggableModule;

import java.util.ArrayList;

public abstract class SelectionAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MediaModel, BaseViewHolder> implements DraggableModule {
    private final SelectorConfig config;
    private final SelectionListener listener;
    private final ArrayList<MediaModel> selected;
    private int focusedPosition;

    public SelectionAdapter(SelectorConfig parameter, SelectionListener listener, int layoutRes) {
        super(layoutRes);
        this.config = parameter;
        this.listener = listener;
        selected = new ArrayList<>();
        // -1 means no item is focused; notifyItemChanged(-1) in setFocusedPosition then targets no row.
        focusedPosition = -1;
        // The elements are copied into this adapter's own list, so later selections do not change
        // the config's list.
        selected.addAll(parameter.getSelectedMedia());
    }

    public final int getFocusedPosition() {
        return focusedPosition;
    }

    /**
     * Does nothing when the value is unchanged; otherwise it rebinds the old and the new row so
     * each redraws its marker, e.g. going from 2 to 5 rebinds rows 2 and 5.
     */
    public final void setFocusedPosition(int focusedPosition) {
        int previous = this.focusedPosition;
        if (focusedPosition == previous) {
            return;
        }
        this.focusedPosition = focusedPosition;
        notifyItemChanged(previous);
        notifyItemChanged(this.focusedPosition);
    }

    protected final SelectionListener getListener() {
        return listener;
    }

    protected final ArrayList<MediaModel> getSelectedList() {
        return selected;
    }

    protected final int getFocusedIndex() {
        return focusedPosition;
    }

    protected final SelectorConfig getConfig() {
        return config;
    }

    /**
     * Returns the live list rather than a copy, so a caller that changes it changes the adapter's
     * selection.
     */
    public final ArrayList<MediaModel> getSelectedItems() {
        return this.selected;
    }

    public final int getSelectedCount() {
        return this.selected.size();
    }
}
