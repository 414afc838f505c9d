/*
 * Wraps each portal endpoint in a suspend function that sends a request through the inherited
 * request helper and turns its Result into an ApiError paired with a typed body. Every method
 * follows the same path. It first prepares a fallback body from "{}", then calls the server. On
 * success it sets the code to 200 and reads the bytes, parsing them with Gson and the matching
 * TypeToken subclass. On failure it lets fillErrorFromResponse fill the error and returns the
 * fallback. Each call builds its own ApiError and Gson instance, so no state is shared between
 * calls.
 */
package app.api

import app.model.AlbumDetail
import app.model.Albums
import app.model.Articles
import app.model.BookEventResponse
import app.model.Events
import app.model.Pages
import app.network.ApiError
import app.network.ConnectionManager
import com.github.kittinunf.result.Result
import com.google.gson.Gson

/**
 * Every call returns an ApiError paired with the body. The code starts at 0, becomes 200 on
 * success, and on failure is filled from the response. The system property api.url points it at
 * another server, such as the API stand-in.
 */
class ApiManager : ConnectionManager(System.getProperty("api.url", "https://events-portal.example")) {

    /**
     * Fetches the menu. The type argument is String, so both class checks compare String with
     * String and are true. The fallback is therefore the text "{}", and a successful body is
     * returned as decoded text without going through Gson, so success here always carries non-null
     * data.
     */
    suspend fun getMenu(): Pair<ApiError, String?> {
        // The request helper returns a triple, and only its third element, the Result of the call,
        // is matched below.
        val response = request("get", "/api/1/menu/get-menu.json", null, null, null, null, null).third
        val error = ApiError(0)
        // Value handed back when the request fails; text is passed through, other types are parsed from JSON
        val empty: String? = if (String::class == String::class) "{}" else try {
            Gson().fromJson<String>("{}", MenuErrorTypeToken().type)
        } catch (e: Exception) {
            null
        }
        val result = when (response) {
            is Result.Success -> {
                // Kotlin's String(ByteArray) decodes the body bytes as UTF-8.
                val str = String(response.value)
                val data: String? = if (String::class == String::class) str else try {
                    Gson().fromJson<String>(str, MenuTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                error.code = 200
                error to data
            }
            is Result.Failure -> {
                // The failed call's response goes to fillErrorFromResponse, which sets the error
                // from it; the body returned alongside is the prepared fallback, not anything the
                // server sent.
                fillErrorFromResponse(error, response.error.response)
                error to empty
            }
        }
        return result
    }

    /**
     * Fetches the static pages with no parameters and returns them parsed as Pages.
     */
    suspend fun getStaticPages(): Pair<ApiError, Pages?> {
        val response = request("get", "/api/1/static-page/get-pages.json", null, null, null, null, null).third
        val error = ApiError(0)
        // Pages is not String, so the cast branch is skipped and the fallback is Gson's parse of
        // an empty JSON object, an instance with no fields set from JSON; if Gson throws, the
        // fallback is null.
        val empty: Pages? = if (Pages::class == String::class) "{}" as Pages else try {
            Gson().fromJson<Pages>("{}", StaticPagesErrorTypeToken().type)
        } catch (e: Exception) {
            null
        }
        val result = when (response) {
            is Result.Success -> {
                val str = String(response.value)
                // A body that Gson cannot parse as Pages prints its stack trace and yields null
                // rather than throwing out of this call.
                val data: Pages? = if (Pages::class == String::class) str as Pages else try {
                    Gson().fromJson<Pages>(str, StaticPagesTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // Set even when the parse above gave null, so a 200 code with null data means a
                // reply arrived but did not fit Pages; callers need to check both.
                error.code = 200
                error to data
            }
            is Result.Failure -> {
                fillErrorFromResponse(error, response.error.response)
                error to empty
            }
        }
        return result
    }

    /**
     * Fetches one page of events; for example getEvents(2) sends page=2 as a parameter to the
     * events endpoint and parses the reply as Events.
     */
    suspend fun getEvents(page: Int): Pair<ApiError, Events?> {
        val response = request("get", "/api/1/event/get-events.json", listOf(
                "page" to page), null, null, null, null).third
        val error = ApiError(0)
        val empty: Events? = if (Events::class == String::class) "{}" as Events else try {
            Gson().fromJson<Events>("{}", EventsErrorTypeToken().type)
        } catch (e: Exception) {
            null
        }
        val result = when (response) {
            is Result.Success -> {
                val str = String(response.value)
                val data: Events? = if (Events::class == String::class) str as Events else try {
                    Gson().fromJson<Events>(str, EventsTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                error.code = 200
                error to data
            }
            is Result.Failure -> {
                fillErrorFromResponse(error, response.error.response)
                error to empty
            }
        }
        return result
    }

    /**
     * Sends page and ids as parameters; ids may be null, and what a null value sends is decided by
     * the request helper.
     */
    suspend fun getArticles(ids: String?, page: Int): Pair<ApiError, Articles?> {
        val response = request("get", "/api/1/article/category/get-articles-for-category.json", listOf(
                "page" to page,
                "ids" to ids), null, null, null, null).third
        val error = ApiError(0)
        val empty: Articles? = if (Articles::class == String::class) "{}" as Articles else try {
            Gson().fromJson<Articles>("{}", ArticlesErrorTypeToken().type)
        } catch (e: Exception) {
            null
        }
        val result = when (response) {
            is Result.Success -> {
                val str = String(response.value)
                val data: Articles? = if (Articles::class == String::class) str as Articles else try {
                    Gson().fromJson<Articles>(str, ArticlesTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                error.code = 200
                error to data
            }
            is Result.Failure -> {
                fillErrorFromResponse(error, response.error.response)
                error to empty
            }
        }
        return result
    }

    /**
     * The id goes into the path rather than the parameter list: getAlbums(7) requests
     * /api/1/gallery-album/7/get-albums.json and parses the reply as Albums.
     */
    suspend fun getAlbums(id: Int): Pair<ApiError, Albums?> {
        val response = request("get", "/api/1/gallery-album/$id/get-albums.json", null, null, null, null, null).third
        val error = ApiError(0)
        val empty: Albums? = if (Albums::class == String::class) "{}" as Albums else try {
            Gson().fromJson<Albums>("{}", AlbumsErrorTypeToken().type)
        } catch (e: Exception) {
            null
        }
        val result = when (response) {
            is Result.Success -> {
                val str = String(response.value)
                val data: Albums? = if (Albums::class == String::class) str as Albums else try {
                    Gson().fromJson<Albums>(str, AlbumsTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                error.code = 200
                error to data
            }
            is Result.Failure -> {
                fillErrorFromResponse(error, response.error.response)
                error to empty
            }
        }
        return result
    }

    /**
     * Both id and page are placed in the path, so getAlbum(7, 3) requests
     * /api/1/gallery-photo/album/7/3/get-photos-for-album.json; the reply is parsed as
     * AlbumDetail.
     */
    suspend fun getAlbum(id: Int, page: Int): Pair<ApiError, AlbumDetail?> {
        val response = request("get", "/api/1/gallery-photo/album/$id/$page/get-photos-for-album.json", null, null, null, null, null).third
        val error = ApiError(0)
        val empty: AlbumDetail? = if (AlbumDetail::class == String::class) "{}" as AlbumDetail else try {
            Gson().fromJson<AlbumDetail>("{}", AlbumErrorTypeToken().type)
        } catch (e: Exception) {
            null
        }
        val result = when (response) {
            is Result.Success -> {
                val str = String(response.value)
                val data: AlbumDetail? = if (AlbumDetail::class == String::class) str as AlbumDetail else try {
                    Gson().fromJson<AlbumDetail>(str, AlbumTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                error.code = 200
                error to data
            }
            is Result.Failure -> {
                fillErrorFromResponse(error, response.error.response)
                error to empty
            }
        }
        return result
    }

    /**
     * Posts a reservation. The six arguments become parameters under their own names, and
     * rodoConsent is always sent as 1, so every booking made through here carries that value.
     */
    suspend fun bookEvent(event: Int, firstName: String?, lastName: String?, email: String?, phone: String?, tickets: Int): Pair<ApiError, BookEventResponse?> {
        val response = request("post", "/api/1/reservation/book-event.json",
                listOf(
                "event" to event,
                "firstName" to firstName,
                "lastName" to lastName,
                "email" to email,
                "phone" to phone,
                "tickets" to tickets,
                "rodoConsent" to 1), null, null, null, null).third
        val error = ApiError(0)
        val empty: BookEventResponse? = if (BookEventResponse::class == String::class) "{}" as BookEventResponse else try {
            Gson().fromJson<BookEventResponse>("{}", BookingErrorTypeToken().type)
        } catch (e: Exception) {
            null
        }
        val result = when (response) {
            is Result.Success -> {
                val str = String(response.value)
                val data: BookEventResponse? = if (BookEventResponse::class == String::class) str as BookEventResponse else try {
                    Gson().fromJson<BookEventResponse>(str, BookingResponseTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // As in the other calls, 200 is set even when BookingResponseTypeToken parsing
                // produced null data.
                error.code = 200
                error to data
            }
            is Result.Failure -> {
                fillErrorFromResponse(error, response.error.response)
                // A failed booking returns the filled error with the "{}" fallback or null as its
                // body.
                error to empty
            }
        }
        return result
    }
}
