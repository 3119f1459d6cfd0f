/*
 * Opens a Room MessageDatabase on first use, seeded from a decoded asset, and exposes only its
 * MessageDao. The object is also the Callable that Room reads the seed stream from.
 */
package app.prefill

import androidx.room.Room
import app.common.AppContext
import NormeVo.AssetDecoder
import app.util.StringDecoder
import com.b.w.mobile.ui.gchat.simple.db.MessageDatabase
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Callable

object PrefilledDbProvider : Callable<InputStream> {

    /**
     * The default lazy is synchronized, so concurrent first reads build the database once.
     * AppContext.context must be set by then.
     */
    val databaseLazy = lazy {
        val database = Room.databaseBuilder(
            AppContext.context!!,
            MessageDatabase::class.java,
            StringDecoder.decode(
                "",
                ""
            )
        )
        .createFromInputStream(PrefilledDbProvider)
        .build()
        .messageDao()

        database
    }

    val database : MessageDao
        get() {
            return databaseLazy.value
        }

    override fun call(): InputStream {
        // Decodes the whole asset into memory before wrapping it as a stream.
        val dbStream = ByteArrayInputStream(AssetDecoder.decodeAsset(AppContext.context!!,StringDecoder.decode(
            "",
            ""
        )))
        return dbStream
    }

}
