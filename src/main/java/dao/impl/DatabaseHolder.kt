package dao.impl

import androidx.room.Room
import com.gartaria.live.repository.dao.AppDatabase
import com.gartaria.live.ui.BaseApplication

object DatabaseHolder {
    /**
     * Built once when this object initialises; every caller shares this one instance, stored
     * under the name cihai_db.
     */
    val database: AppDatabase = Room.databaseBuilder(BaseApplication.getAppContext(), AppDatabase::class.java, "cihai_db")
        .allowMainThreadQueries().fallbackToDestructiveMigration().build()

    @JvmName("requireDatabase") fun getDatabase(): AppDatabase = database
}
