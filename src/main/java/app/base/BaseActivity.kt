/*
 * Shared base for activities. It swaps fragments in the view with id container, fetches menu and
 * static page data from the API on the IO dispatcher, and writes the results as strings into a
 * PreferenceStore that is created on first use. Both loaders are launched in lifecycleScope, so
 * their jobs are tied to the activity's lifecycle.
 */
package app.base

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.api.ApiManager
import app.api.PreferenceStore
import app.model.Pages
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import pl.elnobex.soksulecin.R

@SuppressLint("Registered")
open class BaseActivity: AppCompatActivity() {

    /**
     * Lazy, so the store is only built when first read, once the activity exists and can serve as
     * its Context.
     */
    val store by lazy {
        PreferenceStore(this)
    }

    /**
     * Without back stack, replace removes whatever fragments are in the container. With it, the
     * new fragment is added on top and Back pops it. Either way the tag is the class's simple
     * name, so fragments of the same class share a tag.
     */
    fun showFragment(fragment: Fragment, animate: Boolean = true, addToBackStack: Boolean = false) {
        try {
            val ft = supportFragmentManager.beginTransaction()
            val tag = fragment.javaClass.simpleName

            if (!addToBackStack) {
                if (animate) {
                    ft.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                }
                ft.replace(R.id.container, fragment, tag)
            } else {
                if (animate) {
                    ft.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                }
                ft.addToBackStack("stack")
                ft.add(R.id.container, fragment, tag)
            }
            ft.commit()
        } catch (ex:Exception) {
            // Transaction failed: unwind the whole back stack
            repeat(supportFragmentManager.backStackEntryCount) {
                supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Collects the id of each entry in jsonBlock[key].articleCategories into a comma-separated
     * string. For example, ids "3" and "7" build "3,7," and are trimmed to "3,7". A missing block,
     * key or array gives an empty string.
     */
    private fun joinCategoryIds(jsonBlock: JSONObject?, key: String): String {
        val json = jsonBlock?.optJSONObject(key)?.optJSONArray("articleCategories")
        val sb = StringBuilder()
        if (json != null) {
            for (index in 0 until json.length()) {
                val category = json.optJSONObject(index)
                sb.append(category.optString("id"))
                sb.append(",")
            }
        }

        var ids = sb.toString()
        if (ids.endsWith(",")) {
            ids = ids.subSequence(0, ids.length - 1).toString()
        }
        return ids
    }

  /**
   * Returns the launched Job, and only an HTTP 200 reply writes anything to the store.
   */
  fun loadMenu() = lifecycleScope.launch {
        withContext(Dispatchers.IO) {
            val (resp, json) = ApiManager().getMenu()

            if (resp.code == 200) {
                val data = JSONObject(json ?: "").optJSONObject("data")

                store.put("radioUrl", data?.optString("radioUrl") ?: "")
                store.put("youtubeUrl", data?.optString("youtubeUrl") ?: "")
                store.put("audiobookUrl", data?.optString("audiobookUrl") ?: "")
                store.put("club_ids", joinCategoryIds(data, "klub"))
                store.put("news_ids", joinCategoryIds(data,"aktualnosci"))
                store.put("local_ids", joinCategoryIds(data, "wykonawcy"))
                store.put("audio_ids", (data?.optInt("audiobook")).toString())

                val section = data?.optJSONObject("sekcje")
                // section_id and sections are only written when the block is present; otherwise
                // earlier stored values stay.
                if (section != null) {
                    val id = section.optString("id")
                    store.put("section_id", id)
                    store.put("sections", section.optJSONArray("articleCategories")?.toString() ?: "")
                }
            }
        }
    }

    /**
     * Stores the static pages as one serialized string under "pages", only on HTTP 200.
     */
    fun loadPages() = lifecycleScope.launch {
        withContext(Dispatchers.IO) {
            val (resp, json) = ApiManager().getStaticPages()

            if (resp.code == 200) {
                val pages = Gson().toJson(json, Pages::class.java)
                store.put("pages", pages)
            }
        }
    }

    /** A back arrow on the toolbar that closes the screen. */
    fun showBackButton(toolbar: Toolbar) {
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        // finish closes the whole activity, even when fragments are still on the back stack.
        toolbar.setNavigationOnClickListener { finish() }
    }

    var progressDialog: ProgressDialogFragment? = null
}
