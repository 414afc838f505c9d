package pl.elnobex.soksulecin

import android.os.Looper
import apistub.ApiStub
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the API stand-in for one test and points ApiManager at it. */
class StubRule : ExternalResource() {
    lateinit var stub: ApiStub

    override fun before() {
        stub = ApiStub(0)
        System.setProperty("api.url", stub.url)
    }

    override fun after() = stub.stop()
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
