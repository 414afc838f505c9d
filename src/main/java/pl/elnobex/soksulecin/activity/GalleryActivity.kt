/*
 * Draws an album at once from what is stored, then starts LoadAlbumTask in the lifecycle scope to
 * fetch it. showAlbum reads the photos stored under "albums" plus the id, and the album's own
 * entry in the stored album list. It rebuilds the whole list on each call. albumId comes from the
 * intent extra, and is 0 when that extra is absent.
 */
package pl.elnobex.soksulecin.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.AlbumHeaderAdapter
import app.adapter.GalleryAdapter
import app.base.BaseActivity
import app.binding.ListBinding
import app.intent.GalleryPositionExtras
import app.intent.LoadAlbumTask
import app.model.AlbumDetail
import app.model.Albums
import com.google.gson.Gson
import kotlinx.coroutines.launch
import pl.elnobex.soksulecin.R

/**
 * The photos of one album as a grid under the album's header; LoadAlbumTask fetches them. A tap
 * opens the photo pager at that photo.
 */
class GalleryActivity : BaseActivity() {
    @JvmField
    var albumId = 0
    private lateinit var binding: ListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        binding = ListBinding(findViewById(R.id.root), findViewById(R.id.appbar), findViewById(R.id.recyclerView), findViewById(R.id.toolbar))
        showBackButton(binding.toolbar)
        albumId = intent.getIntExtra("albumId", 0)
        showAlbum()
        lifecycleScope.launch { LoadAlbumTask(this@GalleryActivity).getData() }
    }

    fun showAlbum() {
        val photos = Gson().fromJson(store["albums$albumId"], AlbumDetail::class.java)?.data
        // The header shows where the album is in the stored list of albums.
        val album = Gson().fromJson(store["albums"], Albums::class.java)?.data?.find { it.id == albumId }
        binding.toolbar.title = album?.name
        // The header holds one item when the album is found in the stored list, and none
        // otherwise.
        val header = AlbumHeaderAdapter(listOfNotNull(album))
        val grid = GalleryAdapter(photos) { position ->
            startActivity(Intent(this, GalleryPagerActivity::class.java).also { GalleryPositionExtras(this, position).invoke(it) })
        }
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Header rows take all three columns and photos take one each: with a header, position
            // 0 fills a row and positions 1 to 3 share the next.
            override fun getSpanSize(position: Int) = if (position < header.itemCount) 3 else 1
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = ConcatAdapter(header, grid)
    }
}
