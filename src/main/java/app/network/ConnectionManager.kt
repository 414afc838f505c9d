/*
 * Wraps a Fuel manager that has a base path and a JSON Accept header. request picks the HTTP
 * method from a string and suspends until the raw byte-array response result is ready.
 * fillErrorFromResponse copies a response's status and body into an ApiError.
 */
package app.network

import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.coroutines.awaitByteArrayResponseResult
import java.io.File

open class ConnectionManager(url: String) {
    val manager = FuelManager()

    init {
        // Every request from this manager sends this header, and relative urls are resolved
        // against basePath.
        manager.baseHeaders = mapOf("Accept" to "application/json")
        manager.basePath = url
    }

    fun fillErrorFromResponse(error: ApiError, response: Response) {
        // The status code is set first, so it is kept even when reading the body throws; in that
        // case the stack trace is printed and responseError is left unchanged.
        error.code = response.statusCode
        try {
            val contentType: String = "application/json"
            error.responseError = response.body().asString(contentType)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    /**
     * Only the exact lowercase strings "get", "put" and "post" are matched; any other value, for
     * example "GET" or "delete", falls back to a GET request.
     */
    suspend fun request(method: String, url: String, parameters: List<Pair<String, Any?>>?, body: String?, files: List<File>?, bodyFileData: File?, bodyFileName: String?) =
        when (method) {
            "get" -> manager.request(Method.GET, url, parameters).awaitByteArrayResponseResult()
            "put" -> manager.put(url, parameters).awaitByteArrayResponseResult()
            "post" -> {
                manager
                    .request(
                        Method.POST,
                        url,
                        parameters
                    ).awaitByteArrayResponseResult()
            }
            else -> manager.request(Method.GET, url, parameters).awaitByteArrayResponseResult()
        }
}
