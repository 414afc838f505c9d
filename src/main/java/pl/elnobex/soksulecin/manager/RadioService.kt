/*
 * Foreground service that streams one audio URL with ExoPlayer and is driven by intents with the
 * actions sok.PLAY, sok.STOP and sok.STATUS. PLAY builds a custom notification view once, enters
 * the foreground under notification id 1234325 and prepares the player, which starts itself when
 * READY. ICY metadata titles are kept in currentTitle, broadcast and written into that same view,
 * then reposted under the same id. Status goes out as sok.RADIO broadcasts; when playback ends or
 * errors and nothing is playing or loading, the service calls stopSelf, which leads to onDestroy
 * and releasePlayer.
 */
package pl.elnobex.soksulecin.manager

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.icy.IcyInfo

import java.util.ArrayList

import pl.elnobex.soksulecin.R
import pl.elnobex.soksulecin.activity.MainActivity

class RadioService: Service(), AudioManager.OnAudioFocusChangeListener {
    /**
     * Null until onCreate builds it and again after releasePlayer, so every use goes through a
     * null-safe call.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Besides holding the shared layout, a non-null value is what makes releasePlayer call
     * stopForeground.
     */
    private var notificationView: RemoteViews? = null
    /**
     * Last built notification, reposted by the metadata callback after the view's title text
     * changes.
     */
    private var notification: Notification? = null
    private val binder = RadioBinder()
    /**
     * Latest ICY title; it stays empty until the first metadata arrives and is sent with every
     * status broadcast.
     */
    private var currentTitle = ""

    /**
     * The binder has no members, so binding gives clients nothing to call, and control happens
     * only through intents.
     */
    class RadioBinder: Binder()
    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        if (player == null) {
            player = SimpleExoPlayer.Builder(this).build()
            player?.addMetadataOutput(object: MetadataOutput {
                override fun onMetadata(metadata: Metadata) {
                    // Only IcyInfo entries with a non-null title are used; with several in one
                    // batch, the last one wins.
                    val count = metadata.length()
                    if (count > 0) {
                        for (i in 0 until count) {
                            val entry = metadata.get(i)
                            if (entry is IcyInfo) {
                                val title = entry.title
                                title?.let {
                                    currentTitle = it
                                    sendBroadcast(
                                        Intent("sok.EVENT_RADIO_SONG_TITLE").apply {
                                            putExtra("title", it)
                                        }
                                    )
                                    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                    // This edits the RemoteViews that the stored notification was
                                    // built from, so notifying again under the foreground id
                                    // 1234325 shows the new title.
                                    notificationView?.setTextViewText(R.id.textViewStation, it)
                                    manager.notify(1234325, notification)
                                }
                            }
                        }
                    }
                }
            })

            player?.addListener(object: Player.EventListener {
                override fun onPlayerError(error: ExoPlaybackException) { checkPlaybackStatus() }
                override fun onLoadingChanged(isLoading: Boolean) {}
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // At STATE_ENDED the player is neither playing nor loading, so
                    // checkPlaybackStatus stops the service.
                    if (playbackState == Player.STATE_ENDED) {
                        checkPlaybackStatus()
                    }
                    if (playbackState == Player.STATE_READY) {
                        // prepare() alone does not start audio; setting playWhenReady once the
                        // player reaches READY starts playback after buffering.
                        player?.playWhenReady = true
                    }
                }
            })
        }

        // Focus is requested through the stream-based API only up to SDK 26; on newer versions no
        // focus is requested or abandoned.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    override fun onDestroy() {
        releasePlayer()

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.abandonAudioFocus(this)
        }
    }

    /**
     * On regaining focus the volume returns to full; any other change, such as a loss, a transient
     * loss or ducking, mutes the playing stream instead of pausing it.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if(player != null) {
                player?.volume = 1.0F
            }
        }
        else {
            if(player?.isPlaying == true) {
                player?.volume = 0.0F
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "sok.PLAY" -> {
                val url = intent?.getStringExtra("url") ?: ""

                // The RemoteViews are built once and reused, so title updates from the metadata
                // callback reach the same view. The stop button sends "sok.STOP" through request
                // code 1000 to this service.
                if (notificationView == null) {
                    notificationView = RemoteViews(packageName, R.layout.notification_player)
                    val stopIntent = Intent("sok.STOP").setClass(applicationContext, RadioService::class.java).apply {
                        putExtra("ACTION", true)
                    }
                    notificationView?.let {
                        it.setOnClickPendingIntent(
                            R.id.buttonStop,
                            PendingIntent.getService(
                                applicationContext,
                                1000,
                                stopIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        )
                    }
                }

                val builder = NotificationCompat.Builder(this, "CHANNEL_RADIO")
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                builder.setContent(notificationView)
                // Metadata reposts reuse this notification, so only the first post alerts the
                // user.
                builder.setOnlyAlertOnce(true)
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                builder.setSmallIcon(R.drawable.ic_push)
                builder.setContentTitle(getString(R.string.app_name))
                val intent = Intent(this, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent across
                // repeated PLAY commands.
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        this,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )

                notification = builder.build()
                // This is the same id the metadata callback notifies with, so title updates
                // replace this foreground notification.
                startForeground(1234325, notification)

                val items = ArrayList<MediaItem>()
                items.add(MediaItem.Builder().setUri(Uri.parse(url)).build())
                // Passing true resets the position, so a new PLAY replaces any previous stream
                // rather than queueing after it.
                player?.setMediaItems(items, true)

                player?.prepare()

                return START_STICKY
            }
            "sok.STOP" -> releasePlayer()
            "sok.STATUS" -> checkPlaybackStatus()
            // no action: nothing to do
            null -> {}
            else -> releasePlayer()
        }

        // Unknown actions release the player, yet STOP, STATUS, unknown and null actions all still
        // ask to be restarted as sticky.
        return START_STICKY
    }
    private fun checkPlaybackStatus() {
        // Loading counts as active, so a stream that is still buffering is not stopped.
        var isPlaying = player?.isPlaying == true
                || player?.isLoading == true
        broadcastStatus(isPlaying)

        if(!isPlaying) {
            stopSelf()
        }
    }
    private fun broadcastStatus(isPlaying: Boolean) {
        val intent = Intent("sok.RADIO").apply {
            // Receivers get status 1 when playing or loading and 0 otherwise.
            if (isPlaying) putExtra("status", 1)
            else putExtra("status", 0)

            putExtra("title", currentTitle)
        }
        sendBroadcast(intent)
    }
    /**
     * Status 0 is broadcast first, then the player is reset, released and dropped. The foreground
     * notification is removed only if the view exists. On the pass through onDestroy after
     * stopSelf, both are already null, so only the broadcast repeats.
     */
    private fun releasePlayer() {
        broadcastStatus(false)

        player?.let {
            it.stop(true)
            it.release()
            player = null
        }

        notificationView?.let {
            stopForeground(true)
            notificationView = null
        }
        stopSelf()
    }
}
