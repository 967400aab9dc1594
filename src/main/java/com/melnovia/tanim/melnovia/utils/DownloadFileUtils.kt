/*
 * Saves a string as a UTF-8 file in the shared Downloads collection through MediaStore, first
 * inserting a row that names the file and then writing through an output stream opened on that
 * row's Uri.
 */
package com.melnovia.tanim.melnovia.utils

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import kotlin.text.Charsets

object DownloadFileUtils {

    @JvmStatic
    fun saveTextToDownloads(context: Context, text: String, filename: String) {
        val values = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, filename)
            put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }

        val uri = context.contentResolver?.insert(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            values
        )

        // If insert gives no Uri or no stream can be opened, the function returns without writing
        // and without reporting an error.
        val outputStream = uri?.let { context.contentResolver?.openOutputStream(it) }

        outputStream?.use { it.write(text.toByteArray(Charsets.UTF_8)) }
    }
}
