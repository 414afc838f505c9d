/*
 * Turns each incoming push message's data payload into a system notification that opens
 * MainActivity when tapped, carrying the message's action and action_id. One random id serves as
 * the notification id, the PendingIntent request code and the "id" extra. Because of this,
 * separate messages neither replace each other's notifications nor share one PendingIntent.
 */
package pl.elnobex.soksulecin.manager

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Random

import pl.elnobex.soksulecin.R
import pl.elnobex.soksulecin.activity.MainActivity

class PMService: FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data as ArrayMap<String, String>
        val id = Random().nextInt()
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("action", data.getOrDefault("action", null) as String?)
        // action_id arrives as a string and is parsed to an Int here; a missing key leaves the
        // value null.
        intent.putExtra("action_id", (data.getOrDefault("action_id", null) as String?)?.toInt())
        // These flags clear any existing task, so tapping the notification starts MainActivity
        // fresh with these extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // FLAG_ONE_SHOT lets this PendingIntent fire only once.
        val pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_ONE_SHOT)

        // The action value doubles as the notification channel id, so each kind of action posts to
        // its own channel.
        val channelId = (data.getOrDefault("action", null) as String?) ?: ""
        val builder = NotificationCompat.Builder(this, channelId)
        builder
            .setSmallIcon(R.drawable.ic_push)
            .setContentTitle(data.getOrDefault("title", null) as String?)
            .setContentText(data.getOrDefault("message", null) as String?)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data.getOrDefault("message", null) as CharSequence?))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentIntent(pendingIntent)

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(id, builder.build())
    }

    /**
     * Token refreshes are ignored; the new token is neither stored nor sent anywhere.
     */
    override fun onNewToken(token: String) { }
}
