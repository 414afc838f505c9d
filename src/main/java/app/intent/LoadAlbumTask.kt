/*
 * Fetches an album on the IO dispatcher, caches its JSON in the activity's store under "albums"
 * plus the id, then has the activity show it.
 */
package app.intent

import app.api.ApiManager
import app.model.AlbumDetail
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.soksulecin.activity.GalleryActivity

class LoadAlbumTask(private val activity: GalleryActivity) {
    suspend fun getData() {
        withContext(Dispatchers.IO) {
            val body = ApiManager().getAlbum(activity.albumId, 0)
            if (body?.first?.code == 200) {
                activity.store.put("albums" + activity.albumId, Gson().toJson(body?.second, AlbumDetail::class.java))
            }
        }
        // Called after leaving the IO context, whether or not the fetch succeeded.
        activity.showAlbum()
    }
}
