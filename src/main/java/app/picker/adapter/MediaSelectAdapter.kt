/*
 * Binds each MediaModel to an item row, showing a thumbnail, a duration and one selection marker
 * (a check box, a round number or an oval number), chosen from config flags. Every click handler
 * changes the shared selectedList, and the order of that list decides the 1-based number each
 * selected row shows. When an item is removed, the rows of the items after it are re-notified so
 * that convert renumbers them. A full list is replaced when maxSelectable is 1; otherwise
 * listener.onLimitReached is called and nothing changes.
 */
package app.picker.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.picker.ColorRes
import app.picker.DimenRes
import app.picker.IdRes
import app.picker.LayoutRes
import app.picker.config.MediaModel
import app.picker.config.SelectorConfig
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class MediaSelectAdapter(parameter: SelectorConfig, listener: SelectionListener) : SelectionAdapter(parameter, listener, LayoutRes.itemMediaSelect) {

    /**
     * Passes the image view to the listener along with the item; the clicked view argument is not
     * used.
     */
    private fun onPreviewClick(imageView2: QMUIRadiusImageView2, item: MediaModel, view: View) {
        listener.onItemClick(imageView2, item)
    }

    /**
     * Toggles item in selectedList and writes its position into the tapped number view. Example:
     * for [A,B,C], tapping B removes index 1, giving [A,C]; C's row is re-notified and convert
     * redraws it as "2".
     */
    private fun onNumberClick(item: MediaModel, textViewNumOval: TextView, viewClick: View) {
        val indexTemp: Int
        val text: String
        if (selectedList.contains(item)) {
            indexTemp = selectedList.indexOf(item)
            selectedList.removeAt(indexTemp)
            text = ""
            // Only items after the removed index shift position, so only their rows need
            // redrawing.
            for (index in indexTemp until selectedList.size) {
                notifyItemChanged(getItemPosition(selectedList[index]))
            }
        } else {
            // When there is room the item is appended, so its number is the old size plus one:
            // with two selected it shows "3".
            if (selectedList.size < config.maxSelectable) {
                indexTemp = selectedList.size
                selectedList.add(item)
                text = (indexTemp + 1).toString()
            } else if (config.maxSelectable == 1) {
                // single selection: the new item replaces the previous one
                indexTemp = getItemPosition(selectedList[0])
                // The old item's row position is read before clearing, because selectedList[0] is
                // gone afterwards; notifying that row redraws it unselected.
                selectedList.clear()
                selectedList.add(item)
                text = (1).toString()
                notifyItemChanged(indexTemp)
            } else {
                // With maxSelectable above 1 and the list full, the selection and the number text
                // stay as they were.
                listener.onLimitReached()
                return
            }
        }
        textViewNumOval.text = text
    }

    /**
     * Follows the same add, remove and replace rules as onNumberClick, but shows the result on the
     * check box instead of a number.
     */
    private fun onCheckBoxClick(item: MediaModel, checkBox: CheckBox, viewClick: View) {
        if (selectedList.contains(item)) {
            val indexTemp = selectedList.indexOf(item)
            selectedList.removeAt(indexTemp)
            for (index in indexTemp until selectedList.size) {
                notifyItemChanged(getItemPosition(selectedList[index]))
            }
            checkBox.isChecked = false
        } else {
            if (selectedList.size < config.maxSelectable) {
                selectedList.add(item)
                checkBox.isChecked = true
            } else if (config.maxSelectable == 1) {
                val indexTemp = getItemPosition(selectedList[0])
                selectedList.clear()
                selectedList.add(item)
                notifyItemChanged(indexTemp)
                checkBox.isChecked = true
            } else {
                listener.onLimitReached()
                return
            }
        }
    }

    /**
     * Bound only when config.isShowCamera is false, where a thumbnail tap toggles selection and
     * updates both the check box and the oval number.
     */
    private fun onItemClick(item: MediaModel, checkBox: CheckBox, textViewNumOval: TextView, viewClick: View) {
        if (selectedList.contains(item)) {
            val indexTemp = selectedList.indexOf(item)
            selectedList.removeAt(indexTemp)
            for (index in indexTemp until selectedList.size) {
                notifyItemChanged(getItemPosition(selectedList[index]))
            }
            checkBox.isChecked = false
            textViewNumOval.visibility = View.GONE
        } else {
            if (selectedList.size < config.maxSelectable) {
                selectedList.add(item)
                checkBox.isChecked = true
                textViewNumOval.text = selectedList.size.toString()
                // When isShowGif is false this returns before showing the oval, so only the check
                // box reflects the selection, matching what convert shows.
                if (!config.isShowGif) {
                    return
                }
            } else if (config.maxSelectable == 1) {
                val indexTemp = getItemPosition(selectedList[0])
                selectedList.clear()
                selectedList.add(item)
                notifyItemChanged(indexTemp)
                checkBox.isChecked = true
                textViewNumOval.text = selectedList.size.toString()
                if (!config.isShowGif) {
                    return
                }
            } else {
                listener.onLimitReached()
                return
            }
            // Reached only when an item was added and isShowGif is true.
            textViewNumOval.visibility = View.VISIBLE
        }
    }

    /**
     * Recycled views may carry state from another item, so every marker is hidden first and the
     * numbers are recomputed from selectedList; each row then matches the current selection order.
     */
    override fun convert(holder: BaseViewHolder, item: MediaModel) {
        val indexSelf = getItemPosition(item)
        val imageView: QMUIRadiusImageView2 = holder.getView(IdRes.imageMedia)
        // For mediaType 3 no image is loaded; a color filter is applied only when checkedIconColor
        // differs from ColorRes.iconDefault.
        if (item.mediaType == 3) {
            if (config.checkedIconColor != ColorRes.iconDefault)
                imageView.setColorFilter(ContextCompat.getColor(context, config.checkedIconColor))
        } else {
            // Removes any filter left by a mediaType 3 item previously bound to this view.
            imageView.clearColorFilter()
            Glide.with(context).load(item.path).into(imageView)
        }
        // Only mediaType 2 and 3 show a duration; other rows are blanked so they don't keep text
        // from a recycled row.
        if (item.mediaType == 2 || item.mediaType == 3) {
            holder.setText(IdRes.textDuration, item.durationText)
        } else {
            holder.setText(IdRes.textDuration, "")
        }
        val checkBox = holder.getView<CheckBox>(IdRes.checkBox)
        val viewCheck = holder.getView<View>(IdRes.viewCheck)
        val textNumOval = holder.getView<TextView>(IdRes.textNumOval)
        val textNumRound = holder.getView<TextView>(IdRes.textNumRound)
        val imageViewFilter = holder.getView<ImageView>(IdRes.imageFilter)

        checkBox.visibility = View.GONE
        viewCheck.visibility = View.GONE
        checkBox.isChecked = selectedList.contains(item)
        textNumOval.visibility = View.GONE
        textNumRound.visibility = View.GONE
        imageViewFilter.visibility = View.GONE

        // indexOf gives -1 for unselected items, which yields empty text; the item at index 0
        // shows "1".
        val selectIndex = selectedList.indexOf(item)

        textNumOval.text = if (selectIndex < 0) "" else (selectIndex + 1).toString()
        textNumRound.text = if (selectIndex < 0) "" else (selectIndex + 1).toString()
        // The layout must give textNumOval a GradientDrawable background, or this cast throws; its
        // stroke is set to 1dp in checkedColor.
        val drawable = textNumOval.background as GradientDrawable
        drawable.setStroke(
                QMUIDisplayHelper.dp2px(context, 1),
                ContextCompat.getColor(context, config.checkedColor))
        textNumOval.background = drawable
        if (item.mediaType == 3) {
            imageViewFilter.visibility = View.VISIBLE
            // The icon depends on whether focusedIndex equals this item's adapter position.
            imageViewFilter.setImageResource(if (focusedIndex == indexSelf) DimenRes.icEditFocused else DimenRes.icEditNormal)
        }

        // With isShowCamera set, a thumbnail tap previews the item and selection goes through the
        // round number or the check box area. Without it, tapping the thumbnail itself toggles the
        // selection.
        if (config.isShowCamera) {
            imageView.setOnClickListener { v -> onPreviewClick(imageView, item, v) }
            if (config.isShowGif) {
                textNumRound.visibility = View.VISIBLE
                textNumRound.setOnClickListener { v -> onNumberClick(item, textNumRound, v) }
            } else {
                checkBox.visibility = View.VISIBLE
                viewCheck.visibility = View.VISIBLE
                viewCheck.setOnClickListener { v -> onCheckBoxClick(item, checkBox, v) }
            }
        } else {
            if (config.isShowGif) {
                // The oval is shown only on selected rows.
                if (selectedList.contains(item)) {
                    textNumOval.visibility = View.VISIBLE
                } else {
                    textNumOval.visibility = View.GONE
                }
            } else {
                checkBox.visibility = View.VISIBLE
            }
            imageView.setOnClickListener { v -> onItemClick(item, checkBox, textNumOval, v) }
        }
    }
}
