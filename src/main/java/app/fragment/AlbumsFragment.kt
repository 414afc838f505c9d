/*
 * Lists albums from a JSON cache in the preference store. On view creation it shows the cached
 * albums first, then fetches fresh ones on the IO dispatcher. A 200 response overwrites the cache
 * under "albums" before the list is redrawn from it. Pull-to-refresh repeats the fetch, and
 * tapping an album opens the gallery.
 */
package app.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AlbumAdapter
import app.api.ApiManager
import app.base.BaseFragment
import app.base.SpacingDecoration
import app.base.dpToPx
import app.binding.FragmentAlbumsBinding
import app.model.Album
import app.model.Albums
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.elnobex.soksulecin.R
import pl.elnobex.soksulecin.activity.GalleryActivity

class AlbumsFragment: BaseFragment() {

    private var binding: FragmentAlbumsBinding? = null
    private var adapter: AlbumAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlbumsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared once the view is gone, which is why every later access goes
        // through safe calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter starts with an empty list. A tap passes the album id to the gallery, or 0
        // when the album is null, then plays a slide transition.
        adapter = AlbumAdapter(listOf()) { album ->
            startActivityForResult(Intent(context!!, GalleryActivity::class.java).putExtra("albumId", album?.id ?: 0), -1 ,null)

            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_from_center_to_left)
        }

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addItemDecoration(SpacingDecoration(16.dpToPx()))

        binding?.bottomRefreshLayout?.setOnRefreshListener {
            getData()
        }

        // Cached albums appear at once, before the network result arrives.
        showAlbums()
        getData()
    }

    fun getData() = lifecycleScope.launch {
        binding?.bottomRefreshLayout?.isRefreshing = true

        val response = withContext(Dispatchers.IO) {
            ApiManager().getAlbums(0).also { response ->
                if (response?.first?.code == 200)
                    getPreferenceStore().put("albums", Gson().toJson(response?.second, Albums::class.java))
            }
        }

        binding?.bottomRefreshLayout?.isRefreshing = false

        showAlbums()

        // A null response gives a null code, which is also reported as an error.
        if (response?.first?.code != 200)
            showError(response?.first?.code)
    }

    fun showAlbums() {
        // If the lookup gives null, Gson returns null and the adapter's list becomes null.
        val albums = Gson().fromJson(getPreferenceStore()["albums"], Albums::class.java)

        adapter?.let { a ->
            a.albums = albums?.data?.sortedWith(AlbumsComparator<Album>())
            a.notifyDataSetChanged()
        }
    }

    // Orders albums newest first
    class AlbumsComparator<T> : Comparator<T> {
        /**
         * The arguments are swapped so later dates sort first: dates 2 and 5 come out as 5, 2.
         */
        override fun compare(a: T, b: T): Int = compareValues((b as Album).date, (a as Album).date)
    }

    override fun release() {

    }
}
