/*
 * Builds the Room question-answer database, seeding it from a decoded asset, and keeps its DAO for
 * later queries.
 */
package app.qa.db

import android.content.Context
import androidx.room.Room
import NormeVo.AssetDecoder
import app.common.AppContext
import app.util.StringDecoder
import com.b.w.mobile.ui.qa.db.QADatabase
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Callable

object QaDatabaseProvider : Callable<InputStream> {
    /**
     * Assigned only in createDatabase; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dao: QuestionAnswerDao

    fun createDatabase(context: Context) {
        val key = StringDecoder.decode("", "")
        // Passing this object makes Room call call() for the prepackaged contents when it first
        // creates the database file.
        val db = Room.databaseBuilder(context, QADatabase::class.java, key)
            .createFromInputStream(this)
            .build()
        dao = db.qaDao
    }

    // Supplies the prepackaged database contents to Room.
    override fun call(): InputStream {
        // AppContext.context must be set before Room invokes this, or the non-null assertion
        // throws.
        val blob = AssetDecoder.decodeAsset(
            AppContext.context!!,
            StringDecoder.decode("", "")
        )
        return ByteArrayInputStream(blob)
    }
}
