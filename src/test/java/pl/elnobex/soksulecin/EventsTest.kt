package pl.elnobex.soksulecin

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.base.showDialog
import app.model.Events
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import pl.elnobex.soksulecin.activity.EventDetailActivity
import pl.elnobex.soksulecin.activity.EventFormActivity
import pl.elnobex.soksulecin.activity.MainActivity
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class EventsTest {
    @get:Rule
    val api = StubRule()

    private fun openEvents(): MainActivity {
        val main = startMain()
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_events, 0)
        // Waits until the first event's title is among the container's texts, which shows the
        // section's first page has arrived.
        idleUntil("the events") { "Wydarzenie 1" in texts(main.findViewById(R.id.container)) }
        return main
    }

    /** From the start: the first event, its screen, and its booking form filled in. */
    private fun openForm(firstName: String, tickets: Int): ActivityController<EventFormActivity> {
        val main = openEvents()
        main.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(EventDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The expected texts assume Robolectric's default English locale.
        assertEquals("2 January 2027", detail.findViewById<TextView>(R.id.textViewDate).text.toString())
        assertEquals("17:00", detail.findViewById<TextView>(R.id.textViewTime).text.toString())
        detail.findViewById<TextView>(R.id.buttonAction).performClick()
        val controller = Robolectric.buildActivity(EventFormActivity::class.java, shadowOf(detail).nextStartedActivity).setup()
        val form = controller.get()
        form.findViewById<TextView>(R.id.editFirstName).text = firstName
        form.findViewById<TextView>(R.id.editLastName).text = "Kowalski"
        form.findViewById<TextView>(R.id.editEmail).text = "jan@example.org"
        form.findViewById<TextView>(R.id.editPhone).text = "600100200"
        val ticketsField = form.findViewById<TextView>(R.id.editTickets)
        ticketsField.performClick()
        // Picks item tickets minus 1, since the choices start at "1": 2 tickets picks index 1.
        shadowOf(listIn(ShadowDialog.getLatestDialog().window!!.decorView)).performItemClick(tickets - 1)
        assertEquals("$tickets", ticketsField.text.toString())
        form.findViewById<TextView>(R.id.buttonSend).performClick()
        return controller
    }

    /**
     * Depth-first search for the first ListView in a view tree; returns null when there is none.
     */
    private fun listIn(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }

    /**
     * Reads the stub's first events page straight over HTTP, so it shows the server's count rather
     * than what the app has stored.
     */
    private fun ticketsAvailable(id: Int) = Gson().fromJson(URL("${api.stub.url}/api/1/event/get-events.json?page=1").readText(), Events::class.java)
        .events.first { it.id == id }.ticketsAvailable

    @Test
    fun bookingThanksAndTakesTheTickets() {
        val form = openForm("Jan", 2).get()
        val dialog = dialogOf(form)
        assertTrue(dialog.message.startsWith("Dziękujemy za rezerwację!"))
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("the result") { shadowOf(form).resultCode == 200 }
        assertTrue(form.isFinishing)
        // Event 201 starts with 5 free tickets, as rejectedBookingSaysWhy shows, so booking 2
        // leaves 3.
        assertEquals(3, ticketsAvailable(201))
    }

    @Test
    fun rejectedBookingSaysWhy() {
        // An empty first name is rejected and takes no tickets.
        assertEquals("Podaj imię.", takeMessage(openForm("", 2).get()))
        assertEquals(5, ticketsAvailable(201))
        // From here the stub answers with 404, and the message shows that status.
        api.stub.failStatus = 404
        assertEquals("Błąd serwera (404)", takeMessage(openForm("Jan", 2).get()))
    }

    @Test
    fun turnedScreenDropsTheWaitOfTheBookingItLost() {
        val form = openForm("Jan", 2)
        // Runs pending transactions so that findFragmentByTag sees a dialog just added. The tag
        // "Dialog" differs in case from showDialog's default.
        form.get().supportFragmentManager.executePendingTransactions()
        assertNotNull(form.get().supportFragmentManager.findFragmentByTag("Dialog"))
        form.recreate()
        // The recreated activity must end up without that dialog.
        idleUntil("the wait to close") { form.get().supportFragmentManager.findFragmentByTag("Dialog") == null }
    }

    @Test
    fun actionButtonSellsOrHidesWhereBookingIsNot() {
        val main = openEvents()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls so the fifth event's row is laid out. Index 3 is the fourth event, which sells,
        // and index 4 is the fifth, which neither books nor sells.
        list.scrollToPosition(4)
        idleUntil("the fifth event") { list.findViewHolderForAdapterPosition(4) != null }
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val sold = Robolectric.buildActivity(EventDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        sold.findViewById<TextView>(R.id.buttonAction).performClick()
        assertEquals("https://bilety.example.org/wydarzenie-4", shadowOf(sold).nextStartedActivity.dataString)
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val neither = Robolectric.buildActivity(EventDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(View.GONE, neither.findViewById<View>(R.id.buttonAction).visibility)
    }

    @Test
    fun scrollingLoadsAndAppendsTheSecondPage() {
        val list = openEvents().findViewById<RecyclerView>(R.id.recyclerView)
        list.smoothScrollToPosition(9)
        // 13 is the item count once the second page is appended to the first.
        idleUntil("the second page") { list.adapter!!.itemCount == 13 }
    }

    @Test
    fun eachDialogButtonRunsItsOwnCallback() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ran = mutableListOf<String>()
        // 0 stands for cancelling the dialog, which showDialog routes to onNeutral, hence the two
        // "neutral" entries.
        val buttons = listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL, 0)
        for ((index, button) in buttons.withIndex()) {
            showDialog(activity, "Pytanie", "Treść", "Nie", "Tak", "Później",
                { ran += "positive" }, { ran += "negative" }, { ran += "neutral" }, null, true)
            val dialog = dialogOf(activity).dialog as AlertDialog
            if (button == 0) dialog.cancel() else dialog.getButton(button).performClick()
            // Each round waits for exactly one more callback.
            idleUntil("the callback") { ran.size == index + 1 }
            // Flushes fragment transactions before the next dialog is shown.
            activity.supportFragmentManager.executePendingTransactions()
        }
        assertEquals(listOf("positive", "negative", "neutral", "neutral"), ran)
    }
}
