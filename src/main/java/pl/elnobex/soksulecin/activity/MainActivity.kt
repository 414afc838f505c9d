/*
 * Hosts every section in one container chosen from the drawer menu, and mirrors the radio's state
 * in the menu and toolbar. onCreate registers radioReceiver before asking RadioService for its
 * status, so the reply has somewhere to land, and then loads pages and the menu. radioPlaying is
 * shared: toggleRadio flips it as soon as it sends a command, and each sok.RADIO broadcast
 * overwrites it with the service's own status. Push extras are read through openFromIntent, both
 * at a fresh start and in onNewIntent.
 */
package pl.elnobex.soksulecin.activity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.fragment.AlbumsFragment
import app.fragment.CategoryFragment
import app.fragment.EventsFragment
import app.fragment.InfoFragment
import app.fragment.NewsFragment
import app.fragment.PageFragment
import app.fragment.TypedPageFragment
import app.fragment.VideoPlaylistFragment
import app.fragment.WebFragment
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.launch
import pl.elnobex.soksulecin.R
import pl.elnobex.soksulecin.manager.RadioService

/**
 * The app's start: one navigation menu over every section, the news first. It plays and stops
 * the radio and shows what RadioService broadcasts, and opens the event or article a push names.
 */
class MainActivity : BaseActivity() {

    private lateinit var toolbar: Toolbar
    private lateinit var navigationView: NavigationView
    /**
     * Stays false until the service answers the status request or the user toggles the radio.
     */
    private var radioPlaying = false

    private val radioReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only sok.RADIO carries a status: 1 means playing, and anything else or no status
            // means stopped. A song title broadcast keeps the state and only refreshes the
            // subtitle.
            if (intent.action == "sok.RADIO") radioPlaying = intent.getIntExtra("status", 0) == 1
            showRadio(intent.getStringExtra("title"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        createNotificationChannels()
        toolbar = findViewById(R.id.toolbar)
        val drawer = findViewById<DrawerLayout>(R.id.drawerLayout)
        ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name).syncState()
        navigationView = findViewById(R.id.navigationView)
        // Returning true shows the tapped item as selected.
        navigationView.setNavigationItemSelectedListener { item ->
            drawer.closeDrawers()
            openSection(item.itemId)
            true
        }
        registerReceiver(radioReceiver, IntentFilter("sok.RADIO").apply { addAction("sok.EVENT_RADIO_SONG_TITLE") })
        startService(Intent(this, RadioService::class.java).setAction("sok.STATUS"))

        loadPages()
        val menu = loadMenu()
        // Runs only on a fresh start; after recreation no section is opened here.
        if (savedInstanceState == null) lifecycleScope.launch {
            // On the very first start nothing is stored yet: the news waits for the menu.
            if (store["news_ids"].isEmpty()) menu.join()
            openFromIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A push that arrives while this activity exists opens its target here.
        openFromIntent(intent)
    }

    override fun onDestroy() {
        // Unregistered here to match the registration in onCreate.
        unregisterReceiver(radioReceiver)
        super.onDestroy()
    }

    /** Opens what a push names (PMService's extras action and action_id), else the news. */
    private fun openFromIntent(intent: Intent?) {
        // action_id must be an Int extra; when it is absent, id is null.
        val id = intent?.extras?.get("action_id") as Int?
        when (intent?.getStringExtra("action")) {
            "event" -> show(R.id.nav_events, EventsFragment().apply { selectedEventId = id })
            "article" -> show(R.id.nav_news, NewsFragment.newInstance(store["news_ids"], id))
            else -> openSection(R.id.nav_news)
        }
    }

    private fun openSection(itemId: Int) {
        val fragment = when (itemId) {
            // Each news section is the same fragment over the ids stored under its own key.
            R.id.nav_news -> NewsFragment.newInstance(store["news_ids"])
            R.id.nav_local -> NewsFragment.newInstance(store["local_ids"])
            R.id.nav_club_news -> NewsFragment.newInstance(store["club_ids"])
            R.id.nav_audiobooks -> NewsFragment.newInstance(store["audio_ids"])
            R.id.nav_sections -> CategoryFragment()
            R.id.nav_events -> EventsFragment()
            R.id.nav_galleries -> AlbumsFragment()
            R.id.nav_about -> PageFragment()
            R.id.nav_offer -> InfoFragment()
            R.id.nav_contact -> TypedPageFragment.newInstance(0)
            R.id.nav_library -> TypedPageFragment.newInstance(1)
            R.id.nav_club -> TypedPageFragment.newInstance(2)
            R.id.nav_catalogue -> WebFragment()
            R.id.nav_videos -> VideoPlaylistFragment().apply {
                // The playlist is the list query parameter of the stored video URL, and is empty
                // when the URL has none.
                playlistId = Uri.parse(store["youtubeUrl"]).getQueryParameter("list") ?: ""
            }
            else -> {
                toggleRadio()
                return
            }
        }
        show(itemId, fragment)
    }

    /** Shows a section's fragment under its menu entry's title. */
    private fun show(itemId: Int, fragment: Fragment) {
        navigationView.setCheckedItem(itemId)
        toolbar.title = navigationView.menu.findItem(itemId).title
        showFragment(fragment)
    }

    private fun toggleRadio() {
        val radio = Intent(this, RadioService::class.java)
        // Stops when playing; otherwise plays the stream URL from the store.
        if (radioPlaying) radio.action = "sok.STOP"
        else radio.setAction("sok.PLAY").putExtra("url", store["radioUrl"])
        startService(radio)
        // Flipped before the service confirms; its next sok.RADIO broadcast sets the real state.
        radioPlaying = !radioPlaying
        // Passing null clears the subtitle until the next song title arrives.
        showRadio(null)
    }

    /** The radio entry offers to stop while playing; the toolbar shows the song's title. */
    private fun showRadio(title: String?) {
        navigationView.menu.findItem(R.id.nav_radio)
            .setTitle(if (radioPlaying) R.string.radio_stop else R.string.menu_radio)
        toolbar.subtitle = if (radioPlaying) title else null
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from Android 8.0, so earlier versions skip this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = getSystemService(NotificationManager::class.java)
        // RadioService posts to CHANNEL_RADIO; PMService posts to the push's action.
        for ((id, name) in listOf("CHANNEL_RADIO" to R.string.menu_radio, "event" to R.string.menu_events, "article" to R.string.menu_news)) {
            // Running this on every start keeps existing channels; for an id that already exists,
            // the platform at most updates its name.
            manager.createNotificationChannel(NotificationChannel(id, getString(name), NotificationManager.IMPORTANCE_DEFAULT))
        }
    }
}
