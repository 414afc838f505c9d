/*
 * Fetches the static pages off the main thread and caches a successful response as JSON under
 * "pages". It then shows the page whatever the outcome.
 */
package app.fragment

import app.api.ApiManager
import app.model.Pages
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InfoFragment.loadOffers() {
    val response = withContext(Dispatchers.IO) {
        ApiManager().getStaticPages().also {
            if (it?.first?.code == 200) {
                getPreferenceStore().put(
                    "pages", Gson().toJson(
                        it.second, Pages::class.java
                    )
                )
            }
        }
    }
    // Runs even on failure, so it can show previously cached content before the error.
    showPage()
    if (response?.first?.code != 200) {
        showError(response?.first?.code)
    }
}
