/*
 * Subclasses Gson's TypeToken so AlbumDetail survives erasure, for getAlbum's fallback parse.
 */
package app.api

import app.model.AlbumDetail
import com.google.gson.reflect.TypeToken

class AlbumErrorTypeToken : TypeToken<AlbumDetail>()
