package push

import androidx.core.app.NotificationManagerCompat
import com.melnovia.tanim.melnovia.App

/**
 * The app's side of push messages. reset() runs at logout and removes the notifications shown
 * for the user who is leaving.
 */
class PushClient private constructor() {

    fun reset() {
        NotificationManagerCompat.from(App.getContext()).cancelAll()
    }

    companion object {
        private val instance = PushClient()

        @JvmStatic
        fun getInstance(): PushClient = instance
    }
}
