/*
 * Binds each media entry to its grid cell and handles the taps that add it to or remove it from
 * the selection list held by SelectionAdapter. convert fills the thumbnail, the name and an info
 * line, hides every optional control, then uses the config to choose whether a number badge or a
 * checkbox shows and which view takes the tap. The three static handlers share one rule: remove
 * the item when it is already selected, add it while under getMaxSelectable, replace the current
 * item when the maximum is 1, and otherwise call onLimitReached. After a removal they rebind the
 * later selected rows so those badge numbers close the gap.
 */
package app.picker.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import app.picker.ColorRes;
import app.picker.DimenRes;
import app.picker.IdRes;
import app.picker.LayoutRes;
import app.picker.config.MediaModel;
import app.picker.config.SelectorConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ImageGridAdapter extends SelectionAdapter {
    /**
     * One formatter per adapter, with a fixed locale so the output does not follow the device's
     * default locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    public ImageGridAdapter(SelectorConfig parameter, SelectionListener listener) {
        // BaseQuickAdapter inflates LayoutRes.itemImageGrid for every cell of this grid.
        super(parameter, listener, LayoutRes.itemImageGrid);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        QMUIRadiusImageView2 imageView = holder.getView(IdRes.imageMedia);
        // Type 3 items get no Glide load; their image is only tinted, and only when the configured
        // icon color differs from ColorRes.iconDefault.
        if (item.getMediaType() == 3) {
            if (this.getConfig().getCheckedIconColor() != ColorRes.iconDefault) {
                imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(this.getContext(), this.getConfig().getCheckedIconColor()));
            }
        } else {
            // Clearing first stops a tint left on a reused view by an earlier type 3 item from
            // covering the loaded thumbnail.
            imageView.clearColorFilter();
            com.bumptech.glide.Glide.with(this.getContext())
                    .load(item.getPath())
                    .into(imageView);
        }
        holder.setText(IdRes.textName, item.getName());
        StringBuffer buffer = new StringBuffer();
        // Types 2 and 3 show duration text and every other type shows its pixel size, e.g. width
        // 1920 and height 1080 give "1920x1080"; tabs then separate the date and the size text.
        if (item.getMediaType() != 2 && item.getMediaType() != 3) {
            buffer.append(item.getWidth()).append("x").append(item.getHeight());
        } else {
            buffer.append(item.getDurationText());
        }
        // Date reads getDateAdded as milliseconds since the epoch, and the formatter writes it as
        // year.month.day.
        buffer.append("\t\t")
                .append(dateFormat.format(new Date(item.getDateAdded())))
                .append("\t\t")
                .append(item.getSizeText());
        holder.setText(IdRes.textInfo, buffer.toString());
        ConstraintLayout layoutItem = holder.getView(IdRes.layoutItem);
        CheckBox checkBox = holder.getView(IdRes.checkBox);
        View checkArea = holder.getView(IdRes.viewCheck);
        TextView textViewNumOval = holder.getView(IdRes.textNumOval);
        ImageView imageEdited = holder.getView(IdRes.imageFilter);
        // Restyles the name, the checkbox tint and the badge background for compressed configs.
        if (this.getConfig().isCompressed()) {
            holder.setTextColor(IdRes.textName, -1);
            checkBox.setButtonTintList(ColorStateList.valueOf(-1));
            textViewNumOval.setBackgroundResource(DimenRes.bgNumOval);
        }
        // Every optional control starts hidden so a reused holder does not keep the controls of
        // its previous item; the branches below show only what this config calls for.
        checkBox.setVisibility(View.GONE);
        checkArea.setVisibility(View.GONE);
        checkBox.setChecked(this.getSelectedList().contains(item));
        textViewNumOval.setVisibility(View.GONE);
        imageEdited.setVisibility(View.GONE);
        // indexOf gives -1 for an unselected item, so position 0 yields an empty badge; the third
        // selected item has index 2 and shows "3".
        int position = this.getSelectedList().indexOf(item) + 1;
        textViewNumOval.setText(position <= 0 ? "" : String.valueOf(position));
        // Only type 3 items show the edit marker, using the focused drawable when this row's
        // adapter position equals the index set through setFocusedPosition.
        if (item.getMediaType() == 3) {
            imageEdited.setVisibility(View.VISIBLE);
            imageEdited.setImageResource(
                    this.getFocusedIndex() == this.getItemPosition(item) ? DimenRes.icEditFocused : DimenRes.icEditNormal
            );
        }
        // With isShowCamera, a tap on the cell goes to the listener and selecting needs the badge
        // or the check area; without it, a tap anywhere on the cell toggles selection and the
        // badge or checkbox only shows the state.
        if (this.getConfig().isShowCamera()) {
            layoutItem.setOnClickListener(view -> onImageClick(this, imageView, item, view));
            if (this.getConfig().isShowGif()) {
                textViewNumOval.setVisibility(View.VISIBLE);
                textViewNumOval.setOnClickListener(view -> onNumberClick(this, item, textViewNumOval, view));
            } else {
                checkBox.setVisibility(View.VISIBLE);
                checkArea.setVisibility(View.VISIBLE);
                checkArea.setOnClickListener(view -> onCheckClick(this, item, checkBox, view));
            }
        } else {
            if (this.getConfig().isShowGif()) {
                textViewNumOval.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
            }

            layoutItem.setOnClickListener(view -> onNumberCheckClick(this, item, checkBox, textViewNumOval, view));
        }
    }

    private static void onImageClick(ImageGridAdapter imageGridAdapter,
                                     QMUIRadiusImageView2 imageView, MediaModel mediaEntity,
                                     View view) {
        // Hands the thumbnail view and the item to SelectionListener.onItemClick.
        imageGridAdapter.getListener().onItemClick(imageView, mediaEntity);
    }

    private static void onNumberClick(ImageGridAdapter imageGridAdapter, MediaModel mediaEntity,
                                      TextView textViewNumOval, View view) {
        if (imageGridAdapter.getSelectedList().contains(mediaEntity)) {
            // 已选中
            int id = imageGridAdapter.getSelectedList().indexOf(mediaEntity);
            imageGridAdapter.getSelectedList().remove(id);
            // j is the size after removal, so i visits exactly the items that moved up one place.
            for (int i = id, j = imageGridAdapter.getSelectedList().size(); i < j; i++) {
                imageGridAdapter.notifyItemChanged(imageGridAdapter.getItemPosition(imageGridAdapter.getSelectedList().get(i)));
            }
            textViewNumOval.setText("");
        } else {
            // 未选中
            if (imageGridAdapter.getSelectedList().size() < imageGridAdapter.getConfig().getMaxSelectable()) {
                // The item is appended, so the list's new size equals its 1-based number, which is
                // written to the badge below.
                imageGridAdapter.getSelectedList().add(mediaEntity);
            } else if (imageGridAdapter.getConfig().getMaxSelectable() == 1) {
                // 单选则替换
                int position = imageGridAdapter.getItemPosition(imageGridAdapter.getSelectedList().get(0));
                // This branch runs only when the list is already full at a maximum of 1, so get(0)
                // above always finds an item; that item's row is rebound so its badge or checkbox
                // clears.
                imageGridAdapter.getSelectedList().clear();
                imageGridAdapter.getSelectedList().add(mediaEntity);
                imageGridAdapter.notifyItemChanged(position);
            } else {
                // For a maximum other than 1, including 0, a tap on a full list changes neither
                // the list nor the view and only reports the limit.
                imageGridAdapter.getListener().onLimitReached();
                return;
            }
            textViewNumOval.setText(String.valueOf(imageGridAdapter.getSelectedList().size()));
        }
    }

    private static void onCheckClick(ImageGridAdapter imageGridAdapter, MediaModel mediaEntity,
                                     CheckBox checkBox, View view) {
        if (imageGridAdapter.getSelectedList().contains(mediaEntity)) {
            // 已选中
            int id = imageGridAdapter.getSelectedList().indexOf(mediaEntity);
            imageGridAdapter.getSelectedList().remove(id);
            for (int i = id, j = imageGridAdapter.getSelectedList().size(); i < j; i++) {
                imageGridAdapter.notifyItemChanged(imageGridAdapter.getItemPosition(imageGridAdapter.getSelectedList().get(i)));
            }
            checkBox.setChecked(false);
        } else {
            // 未选中
            if (imageGridAdapter.getSelectedList().size() < imageGridAdapter.getConfig().getMaxSelectable()) {
                imageGridAdapter.getSelectedList().add(mediaEntity);
            } else if (imageGridAdapter.getConfig().getMaxSelectable() == 1) {
                // 单选则替换
                int position = imageGridAdapter.getItemPosition(imageGridAdapter.getSelectedList().get(0));
                imageGridAdapter.getSelectedList().clear();
                imageGridAdapter.getSelectedList().add(mediaEntity);
                imageGridAdapter.notifyItemChanged(position);
            } else {
                imageGridAdapter.getListener().onLimitReached();
                return;
            }
            checkBox.setChecked(true);
        }
    }

    private static void onNumberCheckClick(ImageGridAdapter imageGridAdapter,
                                           MediaModel mediaEntity, CheckBox checkBox,
                                           TextView textViewNumOval, View view) {
        if (imageGridAdapter.getSelectedList().contains(mediaEntity)) {
            // 已选中
            int id = imageGridAdapter.getSelectedList().indexOf(mediaEntity);
            imageGridAdapter.getSelectedList().remove(id);
            for (int i = id, j = imageGridAdapter.getSelectedList().size(); i < j; i++) {
                imageGridAdapter.notifyItemChanged(imageGridAdapter.getItemPosition(imageGridAdapter.getSelectedList().get(i)));
            }
            checkBox.setChecked(false);
            textViewNumOval.setText("");
        } else {
            // 未选中
            if (imageGridAdapter.getSelectedList().size() < imageGridAdapter.getConfig().getMaxSelectable()) {
                imageGridAdapter.getSelectedList().add(mediaEntity);
            } else if (imageGridAdapter.getConfig().getMaxSelectable() == 1) {
                // 单选则替换
                int position = imageGridAdapter.getItemPosition(imageGridAdapter.getSelectedList().get(0));
                imageGridAdapter.getSelectedList().clear();
                imageGridAdapter.getSelectedList().add(mediaEntity);
                imageGridAdapter.notifyItemChanged(position);
            } else {
                imageGridAdapter.getListener().onLimitReached();
                return;
            }
            checkBox.setChecked(true);
            textViewNumOval.setText(String.valueOf(imageGridAdapter.getSelectedList().size()));
        }
    }
}
