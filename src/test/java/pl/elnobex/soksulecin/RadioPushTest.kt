/*
 * Covers the radio's foreground service and push notifications on Robolectric. The radio test
 * takes the play intent that the drawer started and feeds it to a RadioService built by the test.
 * It then feeds the same service the notification's stop intent, and checks the status broadcast,
 * the self-stop and the menu title. screenOpenedBy hands a push to PMService, opens the app with
 * the tapped notification's intent and returns the screen the app then starts; the two push tests
 * check that screen and its extra.
 */
package pl.elnobex.soksulecin

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import app.model.Article
import app.model.Event
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.elnobex.soksulecin.activity.EventDetailActivity
import pl.elnobex.soksulecin.activity.NewsDetailActivity
import pl.elnobex.soksulecin.manager.PMService
import pl.elnobex.soksulecin.manager.RadioService

@RunWith(RobolectricTestRunner::class)
class RadioPushTest {
    @get:Rule
    val api = StubRule()

    @Test
    fun playPutsUpTheNotificationAndItsStopButtonStopsTheRadio() {
        val main = startMain()
        val radioItem = main.findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.nav_radio)
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_radio, 0)
        // The title changes on the tap alone: Robolectric only records the service start, so no
        // RadioService is running yet.
        assertEquals("Radio – zatrzymaj", radioItem.title)
        val play = generateSequence { shadowOf(main.application).nextStartedService }.last()
        val service = Robolectric.buildService(RadioService::class.java).create().get()
        // Start ids 1 here and 2 below number the two calls in order, with no flags.
        service.onStartCommand(play, 0, 1)
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        val app = RuntimeEnvironment.getApplication()
        // The RemoteViews is inflated into a throwaway FrameLayout so that its views can be read
        // and clicked.
        val view = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("Radio", view.findViewById<TextView>(R.id.textViewStation).text.toString())
        view.findViewById<TextView>(R.id.buttonStop).performClick()
        // Clicking the button fires its PendingIntent, which Robolectric records as a started
        // service instead of running it.
        val stop = shadowOf(app).nextStartedService
        assertEquals(RadioService::class.java.name, stop.component!!.className)
        service.onStartCommand(stop, 0, 2)
        // The default of -1 makes a missing status fail; last picks the newest sok.RADIO
        // broadcast.
        assertEquals(0, shadowOf(app).broadcastIntents.last { it.action == "sok.RADIO" }.getIntExtra("status", -1))
        assertEquals(true, shadowOf(service).isStoppedBySelf)
        // The main screen hears that the radio has stopped.
        idleUntil("the radio's status") { radioItem.title == "Radio" }
    }

    /** A push handed to PMService, its notification tapped: the screen that the app then opens. */
    private fun screenOpenedBy(action: String, id: String): Intent {
        startMain()
        val service = Robolectric.buildService(PMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("x").addData("action", action).addData("action_id", id)
            .addData("title", "Tytuł").addData("message", "Treść").build())
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertNotNull(manager.getNotificationChannel(notification.channelId))
        assertEquals("Tytuł", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Treść", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The content PendingIntent's saved intent is what a tap would deliver; a second
        // MainActivity is launched with it.
        val main = startMain(shadowOf(notification.contentIntent).savedIntent)
        idleUntil("the screen that the push names") { shadowOf(main).peekNextStartedActivity() != null }
        // peek leaves the intent in place, for nextStartedActivity to take here.
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun pushForAnEventEndsOnItsScreen() {
        val intent = screenOpenedBy("event", "205")
        assertEquals(EventDetailActivity::class.java.name, intent.component!!.className)
        // The push id 205 arrives as text and must come back as the Event's Int id.
        assertEquals(205, (intent.getSerializableExtra("event") as Event).id)
    }

    @Test
    fun pushForAnArticleEndsOnItsScreen() {
        val intent = screenOpenedBy("article", "5")
        assertEquals(NewsDetailActivity::class.java.name, intent.component!!.className)
        // The push holds only id 5 and the title Tytuł, so this title shows that the app filled in
        // the Article before starting the screen.
        assertEquals("Spotkanie z autorem", (intent.getSerializableExtra("article") as Article).title)
    }
}
