/*
 * Resolves a string resource id through the given Context each time format is called.
 */
package strings

import android.content.Context
import com.melnovia.tanim.melnovia.data.mapper.ResourceString

class IdStringResource(private val resId: Int) : ResourceString() {
    override fun format(context: Context): String = context.getString(resId)
}
