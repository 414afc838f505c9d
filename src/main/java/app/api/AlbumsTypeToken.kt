/*
 * Captures Albums as a Gson type for parsing the successful getAlbums reply.
 */
package app.api

import app.model.Albums
import com.google.gson.reflect.TypeToken

class AlbumsTypeToken : TypeToken<Albums>()
