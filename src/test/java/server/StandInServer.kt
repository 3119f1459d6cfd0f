package server

import org.junit.rules.ExternalResource
import java.nio.file.Path
import java.nio.file.Paths

// The stand-in server around each test (a @Rule) or a test class (a @ClassRule): started on a free port
// with the given settings, the app pointed at it through the server.url setting, stopped after.
class StandInServer(private val settings: Path = Paths.get("stubs/server/server.properties")) : ExternalResource() {
    lateinit var server: AppServer
        private set

    override fun before() {
        server = AppServer(0, settings).start()
        System.setProperty("server.url", server.url())
    }

    override fun after() {
        server.stop()
        System.clearProperty("server.url")
    }
}
