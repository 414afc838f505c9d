/*
 * Checks static pages opened from the drawer against the ApiStub server: an in-text link to a
 * gallery, a page photo that shows only when the page has one, and a failed refresh that still
 * shows the requested page. open() taps the menu item and waits for that page's title, so each
 * later check runs on the page that was asked for.
 */
package pl.elnobex.soksulecin

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.elnobex.soksulecin.activity.GalleryActivity
import pl.elnobex.soksulecin.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    @get:Rule
    val api = StubRule()

    private fun open(main: MainActivity, item: Int, title: String) {
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(item, 0)
        // findViewById can give null before the page's layout is in, hence the safe calls.
        idleUntil(title) { main.findViewById<TextView>(R.id.textViewTitle)?.text?.toString() == title }
    }

    @Test
    fun aboutPageLinksToItsGallery() {
        val main = startMain()
        open(main, R.id.nav_about, "O nas")
        val content = main.findViewById<TextView>(R.id.textViewDetail)
        val text = content.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("Pokaż galerię", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        link.onClick(content)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, intent.component!!.className)
        // getIntExtra's default of 0 makes a missing albumId fail here.
        assertEquals(2, intent.getIntExtra("albumId", 0))
    }

    @Test
    fun pagePhotoShowsOnlyWhenThePageHasOne() {
        val main = startMain()
        open(main, R.id.nav_contact, "Kontakt")
        assertEquals(View.GONE, main.findViewById<ImageView>(R.id.imageView).visibility)
        open(main, R.id.nav_library, "Biblioteka Publiczna w Sulęcinie")
        // The library photo arrives asynchronously, so its visibility is polled rather than read
        // once.
        idleUntil("the photo") { main.findViewById<ImageView>(R.id.imageView).visibility == View.VISIBLE }
    }

    @Test
    fun failedFetchKeepsTheStoredPages() {
        val main = startMain()
        open(main, R.id.nav_offer, "Oferta")
        // The server sends every page in one get-pages response, so opening Oferta has already
        // brought Klub u Bułka before the calls start to fail.
        api.stub.failStatus = 500
        open(main, R.id.nav_club, "Klub u Bułka")
        assertEquals("Błąd serwera (500)", takeMessage(main))
        assertEquals("Klub u Bułka", main.findViewById<TextView>(R.id.textViewTitle).text.toString())
    }
}
