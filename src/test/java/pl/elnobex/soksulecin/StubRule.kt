package pl.elnobex.soksulecin

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog.ConfirmDialogFragment
import apistub.ApiStub
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pl.elnobex.soksulecin.activity.MainActivity
import java.time.Duration

/** Starts the API stand-in for one test and points ApiManager at it. */
class StubRule : ExternalResource() {
    lateinit var stub: ApiStub

    override fun before() {
        stub = ApiStub(0)
        System.setProperty("api.url", stub.url)
    }

    override fun after() {
        runCatching { stub.stop() }
    }
}

/** Runs the main looper until done holds; the app's requests run on real threads meanwhile. */
fun idleUntil(what: String, done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return
        Thread.sleep(10)
    }
    fail("Timed out waiting for $what")
}

/** Every text that a view and its visible children show. */
fun texts(view: View?): List<String> = if (view?.visibility != View.VISIBLE) emptyList() else when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Starts the app, or hands it an intent, and waits until its screen shows text. */
fun startMain(intent: Intent? = null): MainActivity = launchMain(intent).get()

fun launchMain(intent: Intent? = null): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    idleUntil("the first screen") { texts(controller.get().findViewById(R.id.container)).isNotEmpty() }
    return controller
}

/** Waits for the app's dialog (ConfirmDialogFragment) and returns it. */
fun dialogOf(activity: FragmentActivity): ConfirmDialogFragment {
    lateinit var dialog: ConfirmDialogFragment
    idleUntil("a dialog") {
        (activity.supportFragmentManager.findFragmentByTag("dialog") as ConfirmDialogFragment?)?.also { dialog = it } != null
    }
    return dialog
}

/** Waits for the app's message dialog, returns its text and closes it. */
fun takeMessage(activity: FragmentActivity): String {
    val dialog = dialogOf(activity)
    dialog.dismiss()
    activity.supportFragmentManager.executePendingTransactions()
    return dialog.message.toString()
}
