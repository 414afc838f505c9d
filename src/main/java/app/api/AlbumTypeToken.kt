/*
 * Captures AlbumDetail as a Gson type for parsing getAlbum's successful reply.
 */
package app.api

import app.model.AlbumDetail
import com.google.gson.reflect.TypeToken

class AlbumTypeToken : TypeToken<AlbumDetail>()
