/*
 * Builds the idiom and word Room databases and keeps their DAOs in lateinit fields, so
 * initDatabases must run before either DAO is read. The object itself is the Callable handed to
 * Room for prepackaged contents, and it reads those bytes from an asset through AppContext.
 */
package app.dao

import android.content.Context
import androidx.room.Room
import app.common.AppContext
import assets.AssetResources
import app.util.StringLookup
import com.b.w.mobile.ui.crossword.db.IdiomDatabase
import com.b.w.mobile.ui.crossword.db.WordDatabase
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Callable

/**
 * 数据库初始化器。
 */
object DatabaseSeeder : Callable<InputStream> {

    val instance get() = this

    /**
     * Assigned only by initDatabases, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var idiomDao: IdiomDao
    lateinit var wordDao: WordDao

    fun initDatabases(context: Context) {
        val idiomDatabase =
            Room.databaseBuilder(context, IdiomDatabase::class.java, StringLookup.decode("", ""))
                .createFromInputStream(DatabaseSeeder)
                .build()
        idiomDao = idiomDatabase.idiomDao
        val wordDatabase =
            Room.databaseBuilder(context, WordDatabase::class.java, StringLookup.decode("", ""))
                .createFromInputStream(DatabaseSeeder)
                .build()
        wordDao = wordDatabase.wordDao
    }

    /** 提供预置数据库的内容。 */
    override fun call(): InputStream {
        // Room calls this when it needs the prepackaged data, and AppContext.context must be set
        // by then or the !! throws.
        return ByteArrayInputStream(
            AssetResources.getDataBytesFromAsset(AppContext.context!!, StringLookup.decode("", ""))
        )
    }
}
