/*
 * Pages through an album's stored photos, one GalleryDetailFragment per photo, opened at the
 * position extra.
 */
package pl.elnobex.soksulecin.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseActivity
import app.binding.PagerBinding
import app.fragment.GalleryDetailFragment
import app.model.AlbumDetail
import com.google.gson.Gson
import pl.elnobex.soksulecin.R

/** The photos of an album one by one, zoomable, starting at the tapped one (GalleryPositionExtras). */
class GalleryPagerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery_pager)
        val binding = PagerBinding(findViewById(R.id.root), findViewById(R.id.viewPager))
        // Same key as GalleryActivity, "albums" plus the id; with nothing stored there are no
        // pages.
        val photos = Gson().fromJson(store["albums" + intent.getIntExtra("albumId", 0)], AlbumDetail::class.java)?.data.orEmpty()
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = photos.size
            override fun createFragment(position: Int): Fragment =
                GalleryDetailFragment().apply { imageUrl = photos[position].photoUrl }
        }
        // false jumps there without the scroll animation; ViewPager2 clamps a position past the
        // end to the last page.
        binding.viewPager.setCurrentItem(intent.getIntExtra("position", 0), false)
    }
}
