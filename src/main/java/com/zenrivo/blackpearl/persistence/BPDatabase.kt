/*
 * Defines the app's Room database at schema version 12, covering nine entity tables, with
 * ChapterConverter handling column types that SQLite cannot store directly. getInstance hands out
 * one process-wide instance of "Bp.db". It builds the database lazily under a lock and records it
 * in the volatile sInstance, which setInstance can also fill. buildDatabase registers eleven
 * single-step migrations from 1→2 through 11→12, so a database left at any of those versions is
 * upgraded in order; without them Room would throw on opening an older file.
 */
package com.zenrivo.blackpearl.persistence

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenrivo.blackpearl.ad.data.bean.AdProjectHasBean
import com.zenrivo.blackpearl.ad.data.bean.AdProjectHasBeanDao
import com.zenrivo.blackpearl.app.AppContextProvider
import com.zenrivo.blackpearl.inapp.dialog.model.db.AppPopDialogHasBean
import com.zenrivo.blackpearl.inapp.dialog.model.db.AppPopDialogHasBeanDao
import com.zenrivo.blackpearl.util.SPUtils

/**
 * The version must equal the end of the last registered migration. Raising it to 13 also needs a
 * Migration(12, 13) in buildDatabase, or existing installs fail to open.
 */
@Database(
    entities = [
        UserEntity::class, HistoryEntity::class, SearchHistory::class,
        DownloadNovelEntity::class, DownloadChapterEntity::class, DraftEntity::class,
        ReadChapterRecord::class,AppPopDialogHasBean::class,AdProjectHasBean::class
    ],
    version = 12, exportSchema = false
)
@TypeConverters(
    ChapterConverter::class
)
abstract class BPDatabase : RoomDatabase() {
    abstract fun getUserDao(): UserDao
    abstract val historyDao: HistoryDao
    abstract val searchHistoryDao: SearchHistoryDao
    abstract val downloadNovelDao: DownloadNovelDao
    abstract val downloadChapterDao: DownloadChapterDao
    //弹窗
    abstract val appPopDialogDao : AppPopDialogHasBeanDao
    //广告
    abstract fun getAdProjectDao() : AdProjectHasBeanDao
    abstract fun getReadChapterDao(): ReadChapterDao

    // the same DAOs under the names callers use
    fun userDao(): UserDao = getUserDao()
    fun historyDao(): HistoryDao = historyDao
    fun searchHistoryDao(): SearchHistoryDao = searchHistoryDao
    fun downloadNovelDao(): DownloadNovelDao = downloadNovelDao
    fun downloadChapterDao(): DownloadChapterDao = downloadChapterDao
    /**
     * readRecordDao and readingTimeDao both return the same ReadChapterDao from getReadChapterDao.
     */
    fun readRecordDao(): ReadChapterDao = getReadChapterDao()
    fun readingTimeDao(): ReadChapterDao = getReadChapterDao()


    companion object {

        // @Volatile makes a reference written inside the synchronized block in getInstance visible
        // to threads that read it without the lock.
        @Volatile
        private var sInstance: BPDatabase? = null

        // Without this name, the property getter would compile to getInstance() and clash with the
        // companion's getInstance function, so Java sees it as instance().
        @get:JvmName("instance")
        val instance: BPDatabase
            get() = getInstance()

        // Returns null until getInstance or setInstance has stored a database. It never builds one
        // itself.
        fun peekInstance(): BPDatabase? {
            return sInstance
        }

        // The owner columns are nullable with no default, so rows that already exist read back
        // owner as NULL after the upgrade.
        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT NOT NULL, `lastTime` INTEGER NOT NULL, `hitCount` INTEGER, `owner` INTEGER )")
                database.execSQL("ALTER TABLE `bookmark` ADD COLUMN `owner` INTEGER ")
                database.execSQL("ALTER TABLE `history` ADD COLUMN `owner` INTEGER ")

            }
        }

        private val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `user` ADD COLUMN `authorName` TEXT")
                database.execSQL("ALTER TABLE `user` ADD COLUMN `vip` INTEGER")
                database.execSQL("ALTER TABLE `user` ADD COLUMN `expireAt` INTEGER")
                database.execSQL("ALTER TABLE `user` ADD COLUMN `stars` INTEGER")
            }
        }

        private val migration3To4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `download_novel` (`id` INTEGER NOT NULL, `novelPackId` TEXT NOT NULL, `localPath` TEXT NOT NULL, `novel` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
        }
        private val migration4To5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `user` ADD COLUMN `phone` TEXT")
                database.execSQL("ALTER TABLE `user` ADD COLUMN `coin` INTEGER")
                // Every downloaded-novel row is deleted at this step, so downloads from version 4
                // do not survive the upgrade.
                database.execSQL("DELETE FROM `download_novel`")

            }
        }

        private val migration5To6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `download_chapter` (`id` INTEGER NOT NULL, `novelId` INTEGER NOT NULL, " +
                            "`updateAt` INTEGER NOT NULL, `localPath` TEXT NOT NULL,`chapter` TEXT NOT NULL, PRIMARY KEY(`id`))"
                )
                // download_novel is dropped and recreated with updateAt in place of novelPackId,
                // and bookmark is dropped outright, so both lose all their rows.
                database.execSQL(
                    "DROP TABLE IF EXISTS `download_novel`"
                )
                database.execSQL(
                    "DROP TABLE IF EXISTS `bookmark`"
                )


                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `download_novel` (`id` INTEGER NOT NULL, " +
                            "`updateAt` INTEGER NOT NULL, `localPath` TEXT NOT NULL, `novel` TEXT NOT NULL, PRIMARY KEY(`id`))"
                )


            }
        }

        private val migration6To7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // These columns are added as nullable because ALTER TABLE leaves existing rows
                // NULL. This matches the nullable sort, count, size and localUpdateTime fields in
                // the entities.
                database.execSQL("ALTER TABLE `download_chapter` ADD COLUMN `sort` INTEGER")
                database.execSQL("ALTER TABLE `download_novel` ADD COLUMN `count` INTEGER")
                database.execSQL("ALTER TABLE `download_novel` ADD COLUMN `size` INTEGER")
                database.execSQL("ALTER TABLE `download_novel` ADD COLUMN `localUpdateTime` INTEGER")
                // The DATABASE_6_7 flag is written to shared preferences from inside migrate, so
                // it is set only on devices that actually ran this step.
                SPUtils.putBoolean(AppContextProvider.getContext(), "DATABASE_6_7", true)
            }
        }

        private val migration7To8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, " +
                        "`workId` INTEGER NOT NULL, `chapeterId` INTEGER, `editedAt` INTEGER, PRIMARY KEY(`id`))")

            }
        }


        private val migration8To9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `t_readchapter` (`id` INTEGER NOT NULL, `readTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }
        private val migration9To10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE `user` ADD COLUMN `payText` TEXT")
                database.execSQL("ALTER TABLE `user` ADD COLUMN `registerDate` TEXT")
                database.execSQL("ALTER TABLE `user` ADD COLUMN `recharge_times` TEXT")
            }
        }

        private val migration10To11 = object : Migration(10, 11) {
                        override fun migrate(database: SupportSQLiteDatabase) {
                            database.execSQL("CREATE TABLE IF NOT EXISTS `popdialog` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `popLastTime` TEXT NOT NULL, PRIMARY KEY(`id`))")
                        }
                    }

        private val migration11To12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Unlike popdialog, ad_project uses an autoincrementing integer key, so rows get
                // their ids from SQLite.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ad_project` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `showId` TEXT NOT NULL," +
                        "`showTime` TEXT NOT NULL)")
            }
        }

        // Each getter returns the same Migration object, so buildDatabase and any other caller
        // register identical instances.
        fun getMigration10To11(): Migration {
            return migration10To11;
        }
        fun getMigration11To12(): Migration {
            return migration11To12;
        }


        fun getMigration1To2(): Migration {
            return migration1To2
        }

        fun getMigration2To3(): Migration {
            return migration2To3
        }

        fun getMigration3To4(): Migration {
            return migration3To4
        }
        fun getMigration4To5(): Migration {
            return migration4To5
        }
        fun getMigration5To6(): Migration {
            return migration5To6
        }

        fun getMigration6To7(): Migration {
            return migration6To7
        }


        fun getMigration7To8(): Migration {
            return migration7To8
        }

        fun getMigration8To9(): Migration {
            return migration8To9
        }

        fun getMigration9To10(): Migration {
            return migration9To10
        }


        fun setInstance(db: BPDatabase) {
            sInstance = db
        }

        // Room chains migrations by their start and end versions. A version-9 file runs 9→10,
        // 10→11 and 11→12 in turn, and a version-12 file runs none.
        private fun buildDatabase(): BPDatabase {
            val app = AppContextProvider.getContext()
            return Room
                .databaseBuilder(app, BPDatabase::class.java, "Bp.db")
                .addMigrations(
                    getMigration1To2(),
                    getMigration2To3(),
                    getMigration3To4(),
                    getMigration4To5(),
                    getMigration5To6(),
                    getMigration6To7(),
                    getMigration7To8(),
                    getMigration8To9(),
                    getMigration9To10(),
                    getMigration10To11(),
                    getMigration11To12()
                )
                .build()
        }

        // Double-checked locking: the first read skips the lock once sInstance is set. The second
        // read inside synchronized stops two racing threads from each building a database, so only
        // the first one calls buildDatabase.
        fun getInstance(): BPDatabase {
            return this.peekInstance() ?: synchronized(this) {
                this.peekInstance() ?: buildDatabase().also { this.setInstance(it) }
            }
        }
    }
}
