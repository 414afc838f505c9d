/*
 * Captures Albums as a Gson type for the getAlbums empty-object fallback parse.
 */
package app.api

import app.model.Albums
import com.google.gson.reflect.TypeToken

class AlbumsErrorTypeToken : TypeToken<Albums>()
