package pl.elnobex.soksulecin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pl.elnobex.soksulecin.activity.MainActivity
import java.io.File
import java.time.Duration

/**
 * The app's start, not a test: the API stand-in, then MainActivity under Robolectric until its
 * first load has finished; prints the texts of the first screen and saves its picture to
 * target/start.png. Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val api = StubRule()

    @Test
    fun start() {
        println("API stand-in at ${api.stub.url}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("the first screen") {
            (activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0
        }
        // The photos arrive a moment later.
        repeat(50) { idleUntil("the photos") { true }; Thread.sleep(20) }
        val root = activity.window.decorView
        texts(root).filter { it.isNotBlank() }.forEach(::println)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // A first draw starts the photos' cross-fade; the second, after it, shows them.
        root.draw(Canvas(bitmap))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the first screen: target/start.png")
    }
}
