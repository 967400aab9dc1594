package alert

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The app's alert dialog builder: a plain AlertDialog.Builder on the given context.
 */
open class AlertDialogBuilder(context: Context) : AlertDialog.Builder(context)
