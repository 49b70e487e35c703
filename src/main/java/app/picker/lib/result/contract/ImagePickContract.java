/*
 * Connects a caller to ImagePickerActivity. The config travels out as an intent extra, and the
 * returned intent is turned into a PickResult.
 */
package app.picker.lib.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import app.picker.config.SelectorConfig;
import app.picker.lib.ImagePickerActivity;
import app.picker.lib.result.PickResult;

/**
 * Opens the picker screen with a config and reads back the chosen image.
 */
public final class ImagePickContract extends ActivityResultContract<SelectorConfig, PickResult> {

    @Override
    public Intent createIntent(Context context, SelectorConfig config) {
        return new Intent(context, ImagePickerActivity.class).putExtra(ImagePickerActivity.EXTRA_CONFIG, config);
    }

    @Override
    public PickResult parseResult(int resultCode, Intent intent) {
        // Any result other than RESULT_OK, or a missing intent, means nothing was chosen; success
        // carries whatever the path extra holds.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new PickResult(false, null);
        }
        return new PickResult(true, intent.getStringExtra(ImagePickerActivity.EXTRA_PATH));
    }
}
