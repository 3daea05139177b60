/*
 * Builds a Room Migration from version numbers and a lambda by wrapping them in CallbackMigration.
 */
package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFactory {
  /**
   * Java callers can call MigrationFactory.createMigration directly, without INSTANCE.
   */
  @JvmStatic
  fun createMigration(startVersion: Int, endVersion: Int, migrate: ((db: SupportSQLiteDatabase) -> Unit)): Migration {
    return CallbackMigration(startVersion, endVersion, migrate)
  }
}
