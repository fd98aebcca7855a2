/*
 * Turns a Uri into a File when it has no scheme or the file scheme, an absolute path, and passes
 * the two i_2 checks. Otherwise the result is null. Method a casts its input to Uri.
 */
package fetch.uri

import android.net.Uri
import fetch.uri.d_2
import q3.m_2
import u3.i_2
import java.io.File

class FileUriMapper : d_2 {

    override fun a(input: Any, requestContext: m_2): Any? = toFile(input as Uri, requestContext)

    fun isFileUri(uri: Uri): Boolean {
        if (i_2.q(uri)) return false
        return (uri.scheme ?: "file") == "file" && uri.path.orEmpty().startsWith('/') && i_2.h(uri) != null
    }

    fun toFile(uri: Uri, requestContext: m_2): File? {
        if (!isFileUri(uri)) return null
        // The scheme is dropped before the Uri is turned into the string passed to File.
        val rawUri = if (uri.scheme != null) uri.buildUpon().scheme(null).build() else uri
        return File(rawUri.toString())
    }
}
