/*
 * Checks the main screen's drawer on Robolectric: the first news page at start, each menu entry
 * putting its own section into the container and its title into the toolbar, catalogue and videos
 * loading a WebView, radio starting a service, and a recreated activity keeping its section. Every
 * check waits through idleUntil, because the app's requests to the ApiStub server answer on other
 * threads, and reads only visible text through texts().
 */
package pl.elnobex.soksulecin

import android.webkit.WebView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val api = StubRule()

    @Test
    fun startShowsFirstPageOfMenuNews() {
        val activity = startMain()
        // The menu's news categories are 3 and 7: the stand-in's articles 1 to 14, 10 on a page.
        val titles = texts(activity.findViewById(R.id.container))
        // The first three visible texts are the first article's day, month and title, in that view
        // order.
        assertEquals(listOf("28", "Nov", "Koncert noworoczny"), titles.take(3))
        assertEquals(10, activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun everyMenuEntryShowsItsSection() {
        val activity = startMain()
        val menu = activity.findViewById<NavigationView>(R.id.navigationView).menu
        val expected = mapOf(
            R.id.nav_news to "Koncert noworoczny", R.id.nav_local to "Zespół Sulęciaki",
            R.id.nav_club_news to "Klubowy wieczór jazzowy", R.id.nav_audiobooks to "Audiobook: Legendy ziemi sulęcińskiej",
            R.id.nav_sections to "Sekcja tańca", R.id.nav_events to "Wydarzenie 1", R.id.nav_galleries to "Jarmark świąteczny",
            R.id.nav_about to "O nas", R.id.nav_offer to "Oferta", R.id.nav_contact to "Kontakt",
            R.id.nav_library to "Biblioteka Publiczna w Sulęcinie", R.id.nav_club to "Klub u Bułka"
        )
        // mapOf keeps insertion order, so the sections open one after another as listed, each
        // replacing the last; the toolbar must then carry that menu item's own title.
        for ((item, text) in expected) {
            menu.performIdentifierAction(item, 0)
            idleUntil(text) { text in texts(activity.findViewById(R.id.container)) }
            assertEquals(menu.findItem(item).title, activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        }
        menu.performIdentifierAction(R.id.nav_catalogue, 0)
        idleUntil("the catalogue") {
            // The safe calls make this check return false, rather than fail, while the catalogue's
            // WebView is not yet in the layout.
            activity.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl }?.contains("SkNewWeb") == true
        }
        menu.performIdentifierAction(R.id.nav_videos, 0)
        idleUntil("the playlist") {
            // The videos section fills its WebView through loadData, not a URL, so the check reads
            // lastLoadData.
            shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadData?.data?.contains("list=PLsokSulecin") == true
        }
        menu.performIdentifierAction(R.id.nav_radio, 0)
        // generateSequence drains every service start the shadow has recorded and keeps the
        // newest, which must be the radio's; last() throws if none was started.
        val radio = generateSequence { shadowOf(activity.application).nextStartedService }.last()
        assertEquals("sok.PLAY", radio.action)
        assertEquals("${api.stub.url}/radio.wav", radio.getStringExtra("url"))
    }

    @Test
    fun recreatedScreenKeepsItsSection() {
        // The controller is kept, not the activity, because recreate() builds a new MainActivity;
        // each step reads controller.get() afresh.
        val controller = launchMain()
        val sections = listOf(R.id.nav_library to "Biblioteka Publiczna w Sulęcinie", R.id.nav_local to "Zespół Sulęciaki")
        for ((item, text) in sections) {
            controller.get().findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(item, 0)
            idleUntil(text) { text in texts(controller.get().findViewById(R.id.container)) }
            controller.recreate()
            idleUntil("$text again") { text in texts(controller.get().findViewById(R.id.container)) }
        }
        controller.get().findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_videos, 0)
        // Runs the pending transaction now, so the videos section is in place before recreate()
        // saves and rebuilds the activity.
        controller.get().supportFragmentManager.executePendingTransactions()
        controller.recreate()
        idleUntil("the playlist again") {
            shadowOf(controller.get().findViewById<WebView>(R.id.webView)).lastLoadData?.data?.contains("list=PLsokSulecin") == true
        }
    }
}
