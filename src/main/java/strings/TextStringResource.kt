/*
 * Wraps a fixed text; format ignores the Context and returns the text unchanged.
 */
package strings

import android.content.Context
import com.melnovia.tanim.melnovia.data.mapper.ResourceString

class TextStringResource(private val text: String) : ResourceString() {
    override fun format(context: Context): String = text
}
