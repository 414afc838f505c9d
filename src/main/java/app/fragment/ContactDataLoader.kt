/*
 * Loads static pages for a typed page fragment off the main thread. A 200 response is stored as
 * JSON under "pages", and the fragment then redraws from it.
 */
package app.fragment

import app.api.ApiManager
import app.model.Pages
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ContactDataLoader(private val fragment: TypedPageFragment) {
    suspend fun load() {
        val response = withContext(Dispatchers.IO) {
            ApiManager().getStaticPages().also { response ->
                if (response?.first?.code == 200)
                    fragment.getPreferenceStore().put("pages", Gson().toJson(response?.second, Pages::class.java))
            }
        }

        // Redrawing runs even on failure. Any non-200 or null code is reported only after that.
        fragment.showPage()

        if (response?.first?.code != 200)
            fragment.showError(response?.first?.code)
    }

}
