package pl.elnobex.soksulecin

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fragment.NewsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.elnobex.soksulecin.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val api = StubRule()

    @Test
    fun startShowsFirstPageOfMenuNews() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var list: RecyclerView
        idleUntil("the news list") {
            val view = activity.supportFragmentManager.findFragmentByTag("NewsFragment")?.view
            list = view?.findViewById(R.id.recyclerView) ?: return@idleUntil false
            (list.adapter?.itemCount ?: 0) > 0
        }
        // The menu's news categories are 3 and 7: the stand-in's articles 1 to 14, 10 on a page.
        assertEquals(10, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        val titles = (0 until 10).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.textViewTitle).text.toString()
        }
        assertEquals("Koncert noworoczny", titles[0])
        assertEquals("Konkurs fotograficzny", titles[9])
    }
}
