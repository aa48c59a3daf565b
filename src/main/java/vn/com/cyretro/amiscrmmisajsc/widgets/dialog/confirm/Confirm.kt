package vn.com.cyretro.amiscrmmisajsc.widgets.dialog.confirm

import android.content.Context
import androidx.annotation.StringRes

/**
 * A two-button question: the level's icon over the message, then the negative and the positive
 * button (red on a dangerous level). Each callback gets the dialog, which it dismisses itself.
 */
fun MSNotifyDialog.Companion.confirm(
    context: Context,
    level: ENotifyLevel,
    message: String,
    @StringRes positiveText: Int,
    @StringRes negativeText: Int,
    onPositiveClick: (MSNotifyDialog) -> Unit,
    onNegativeClick: (MSNotifyDialog) -> Unit
): MSNotifyDialog = MSNotifyDialog(context)
    .setNotifyMode(ENotifyMode.Message(level.icon, level.background, message))
    .addButton(ENotifyButtonType.Secondary(negativeText))
    .addButton(if (level == ENotifyLevel.Dangerous) ENotifyButtonType.Red(positiveText) else ENotifyButtonType.Primary(positiveText))
    .setOnButtonClickListener { dialog, index ->
        if (index == POSITIVE_INDEX) onPositiveClick(dialog) else onNegativeClick(dialog)
    }

/**
 * The positive button is added second.
 */
private const val POSITIVE_INDEX = 1
