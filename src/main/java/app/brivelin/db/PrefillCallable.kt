/*
 * Builds the Room database for the daily tasks, keeps its DAO, and itself serves as the prefill
 * source. init must run before getDao, or the lateinit field throws. Room calls call() when it has
 * to create the database file from the prefilled copy.
 */
package app.brivelin.db

import android.content.Context
import androidx.room.Room
import app.util.StringDecoder
import app.common.AppContext
import NormeVo.AssetDecoder
import com.b.w.mob.ui.brivelin.db.BriveLinDayTaskDatabase
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Callable

object PrefillCallable : Callable<InputStream> {
    private val dbName = StringDecoder.decode("", "")
    private lateinit var dao: BriveLinDao
    @Suppress("unused")
    fun getDao(): BriveLinDao {
        return dao
    }

    fun init(context: Context) {
        val db = Room.databaseBuilder(
            context,
            BriveLinDayTaskDatabase::class.java,
            dbName
        ).createFromInputStream(PrefillCallable).build() as BriveLinDayTaskDatabase
        setDao(db.briveLinDao())
    }

    fun setDao(dao: BriveLinDao) { this.dao = dao }

    override fun call(): InputStream {
        // The prefill bytes are read from an app asset through AssetDecoder and returned as an
        // in-memory stream.
        val data = AssetDecoder.decodeAsset(AppContext.requireContext(), StringDecoder.decode("", ""))
        return ByteArrayInputStream(data)
    }
}
