package migration

import sqlite.support.SqliteDatabase

class CallbackMigration(
  startVersion: Int,
  endVersion: Int,
  val migrateCallback: (db: SqliteDatabase) -> Unit
) : Migration(startVersion, endVersion) {
  /**
   * All migration work is delegated to the supplied callback.
   */
  override fun migrate(database: SqliteDatabase) {
    migrateCallback.invoke(database)
  }
}
