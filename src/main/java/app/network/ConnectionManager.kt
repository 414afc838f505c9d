package app.network

import e.h.b.e_2
import f.c.a.a.b.b0
import f.c.a.a.b.q
import f.c.a.a.b.v
import f.d.a.d.a
import java.io.File

open class ConnectionManager(url: String) {
    val request = q()

    init {
        request.j = mapOf("Accept" to "application/json")
        request.e_3 = url
    }

    fun fillErrorFromResponse(error: ApiError, response: b0) {
        error.code = response.c_3
        try {
            val contentType: String = "application/json"
            // A failed read of the body is printed and ignored; error.code is already set.
            error.responseError = response.g.e(contentType)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    /**
     * Method names match lowercase only; any other string, including "PUT", is sent as GET.
     */
    suspend fun getMethod(method: String, url: String, parameters: List<Pair<String, Any>>, body: String?, files: List<File>?, bodyFileData: File?, bodyFileName: String?) =
        when (method) {
            "get" -> a.f(e_2.b(request.c(v.GET,url, parameters)))
            "put" -> a.f(e_2.b(request.b(url,parameters)))
            "post" -> {
                a.f(e_2.b(request
                    .c(
                        v.POST,
                        url,
                        parameters
                    )))
            }
            else -> a.f(e_2.b(request.c(v.GET,url, parameters)))
        }
}
