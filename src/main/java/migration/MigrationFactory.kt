package migration

import sqlite.support.SqliteDatabase

object MigrationFactory {
  /**
   * Lets Java callers use MigrationFactory.createMigration without going through INSTANCE.
   */
  @JvmStatic
  fun createMigration(startVersion: Int, endVersion: Int, migrate: ((db: SqliteDatabase) -> Unit)): Migration {
    return CallbackMigration(startVersion, endVersion, migrate)
  }
}
