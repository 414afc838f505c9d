/*
 * Drives the gallery flow on Robolectric against the ApiStub server that StubRule starts for each
 * test. It opens the galleries section from the drawer, checks the album order, taps an album and
 * builds GalleryActivity from the intent that tap recorded, then taps a photo and builds
 * GalleryPagerActivity the same way. Each screen comes from the previous one's shadow through
 * nextStartedActivity, so the steps must run in this order.
 */
package pl.elnobex.soksulecin

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.AlbumAdapter
import app.fragment.GalleryDetailFragment
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.elnobex.soksulecin.activity.GalleryActivity
import pl.elnobex.soksulecin.activity.GalleryPagerActivity

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    @get:Rule
    val api = StubRule()

    @Test
    fun albumsNewestFirstThenPhotosThenPager() {
        val main = startMain()
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_galleries, 0)
        idleUntil("the albums") { "Jarmark świąteczny" in texts(main.findViewById(R.id.container)) }
        val albums = main.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Jarmark świąteczny", "Dni Sulęcina 2026", "Koncert wiosenny"), (albums.adapter as AlbumAdapter).albums.map { it.name })

        // Position 1 is the second album in the order asserted above, Dni Sulęcina 2026.
        albums.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val grid = gallery.findViewById<RecyclerView>(R.id.recyclerView)
        // The album's header, then the first page of its photos.
        idleUntil("the photos") { grid.adapter!!.itemCount == 11 }
        assertTrue("Dni Sulęcina 2026" in texts(grid))

        // Grid position 4 is the fourth photo, because position 0 is the header; the pager counts
        // photos from 0, hence currentItem 3, and the same tap gives the photo number 4 in the
        // expected URL.
        grid.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val intent = shadowOf(gallery).nextStartedActivity
        val pagerActivity = Robolectric.buildActivity(GalleryPagerActivity::class.java, intent).setup().get()
        val pager = pagerActivity.findViewById<ViewPager2>(R.id.viewPager)
        // 10 is one page of photos: the grid's 11 items minus its header.
        assertEquals(10, pager.adapter!!.itemCount)
        assertEquals(3, pager.currentItem)
        val shown = pagerActivity.supportFragmentManager.fragments.filterIsInstance<GalleryDetailFragment>().map { it.imageUrl }
        assertTrue(shown.toString(), shown.contains("${api.stub.url}/photos/album-1-4.png"))
    }
}
