/*
 * Callbacks for a cell's image tap and a blocked selection.
 */
package app.picker.adapter;

import android.view.View;

import app.picker.config.MediaModel;

public interface SelectionListener {
    void onItemClick(View imageView, MediaModel media);

    void onLimitReached();
}
