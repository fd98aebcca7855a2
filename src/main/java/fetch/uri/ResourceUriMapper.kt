/*
 * Rewrites an android.resource URI of the form package/type/name into package/numeric id, by
 * looking the name up in that package's resources. Other URIs give null. Method a casts its input
 * to Uri.
 */
package fetch.uri

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import fetch.uri.d_2
import q3.m_2

class ResourceUriMapper : d_2 {

    override fun a(input: Any, requestContext: m_2): Any? = resolveResource(input as Uri, requestContext)

    private fun isResourceUri(uri: Uri): Boolean =
        uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !(uri.authority?.isBlank() ?: true) &&
            uri.pathSegments?.size == 2

    fun resolveResource(uri: Uri, requestContext: m_2): Uri? {
        if (!isResourceUri(uri)) return null
        val authority = uri.authority ?: ""
        val resources: Resources = requestContext.g().packageManager.getResourcesForApplication(authority)
        val resourceType = uri.pathSegments[0]
        val resourceName = uri.pathSegments[1]
        val id = resources.getIdentifier(resourceName, resourceType, authority)
        // getIdentifier returns 0 for an unknown name, and error then throws IllegalStateException
        // instead of returning null.
        if (id == 0) {
            error("Invalid android.resource URI: $uri")
        }
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
    }
}
