/*
 * Exercises the news lists and the article screen on Robolectric against the ApiStub server:
 * paging on scroll, a section's own news list, the article detail with its inline image,
 * NewsAdapter built without a list, and the messages shown when loading fails. Screens opened by a
 * tap are built from the intent that the tapping activity recorded. Waits go through idleUntil,
 * because the requests run off the main thread.
 */
package pl.elnobex.soksulecin

import android.graphics.Bitmap
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NewsAdapter
import app.base.HtmlImageGetter
import app.model.Article
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.elnobex.soksulecin.activity.NewsActivity
import pl.elnobex.soksulecin.activity.NewsDetailActivity

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    @get:Rule
    val api = StubRule()

    @Test
    fun scrollingLoadsAndAppendsTheSecondPage() {
        val list = startMain().findViewById<RecyclerView>(R.id.recyclerView)
        // Position 9 is the last of the first 10 items; with 14 articles, the server's second page
        // holds the remaining 4, so the count grows from 10 to 14.
        list.smoothScrollToPosition(9)
        idleUntil("the second page") { list.adapter!!.itemCount == 14 }
    }

    @Test
    fun sectionOpensItsNewsUnderItsName() {
        val main = startMain()
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_sections, 0)
        idleUntil("the sections") { "Sekcja tańca" in texts(main.findViewById(R.id.container)) }
        // Position 0 is the Sekcja tańca entry waited for above.
        main.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
        assertEquals("Sekcja tańca", activity.findViewById<Toolbar>(R.id.toolbar).title)
        idleUntil("the section's news") { "Sekcja tańca – nowy sezon" in texts(activity.findViewById(R.id.container)) }
    }

    @Test
    fun articleScreenShowsTheArticleWithItsImages() {
        val main = startMain()
        main.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        assertEquals("Koncert noworoczny", activity.findViewById<TextView>(R.id.textViewTitle).text.toString())
        assertEquals("28", activity.findViewById<TextView>(R.id.textViewDay).text.toString())
        assertEquals("Nov", activity.findViewById<TextView>(R.id.textViewMonth).text.toString())
        val content = activity.findViewById<TextView>(R.id.textViewDetail)
        assertTrue(content.text.startsWith("Koncert noworoczny – szczegóły wydarzenia."))
        // The inline image comes from the stand-in through HtmlImageGetter.
        idleUntil("the inline image") {
            // single() requires exactly one ImageSpan; its ImageTargetDrawable stays empty until
            // the image has been fetched, so the wait ends once the inner drawable is set.
            val spans = (content.text as android.text.Spanned).getSpans(0, content.text.length, ImageSpan::class.java)
            (spans.single().drawable as HtmlImageGetter.ImageTargetDrawable).drawable != null
        }
        // An image that arrives after its text view is gone is dropped.
        val getter = HtmlImageGetter(content, false, true, null, 0)
        val late = getter.getDrawable("late.png") as HtmlImageGetter.ImageTargetDrawable
        getter.container.clear()
        // The 2x2 bitmap goes straight to onResourceReady, with null as its second argument, so
        // nothing is fetched; clearing container first is what makes the drawable stay null.
        late.onResourceReady(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), null)
        assertNull(late.drawable)
    }

    @Test
    fun articlesAddedToAListlessAdapterAreShown() {
        // The adapter gets null instead of a list and an empty click handler; addItems must still
        // count the one article.
        val adapter = NewsAdapter(null) {}
        adapter.addItems(mutableListOf(Article()))
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun failedLoadKeepsTheListAndSaysWhy() {
        val main = startMain()
        val menu = main.findViewById<NavigationView>(R.id.navigationView).menu
        // The order matters: stop() cannot be undone, so the lost connection comes last, and the
        // earlier failStatus no longer matters once nothing answers.
        for ((fault, message) in listOf(500 to "Błąd serwera (500)", 400 to "Wystąpił błąd", -1 to "Brak połączenia z internetem")) {
            // StubRule's after() calls stop() again inside runCatching, so stopping here does not
            // break the cleanup.
            if (fault == -1) api.stub.stop() else api.stub.failStatus = fault
            menu.performIdentifierAction(R.id.nav_news, 0)
            // takeMessage closes the dialog, so the next round waits for a fresh one.
            assertEquals(message, takeMessage(main))
            // Index 2 is the first article's title, after its day and month: the list loaded at
            // start stays on screen after each failure.
            assertEquals("Koncert noworoczny", texts(main.findViewById(R.id.container))[2])
        }
    }
}
