/*
 * Room Migration that hands migrate to a supplied lambda, so callers write migrations without
 * subclassing.
 */
package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CallbackMigration(
  startVersion: Int,
  endVersion: Int,
  val migrateCallback: (db: SupportSQLiteDatabase) -> Unit
) : Migration(startVersion, endVersion) {
  override fun migrate(database: SupportSQLiteDatabase) {
    migrateCallback.invoke(database)
  }
}
