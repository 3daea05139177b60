/*
 * Keeps a single write-permission flag in the default SharedPreferences. Reads return false until
 * grantWritePermission has stored true, and no method here clears it.
 */
package utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class WritePermissionStore(context: Context) {
  private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

  fun isWritePermissionGranted(): Boolean {
    return preferences.getBoolean(WRITE_PERMISSION_KEY, false)
  }

  fun grantWritePermission() {
    // apply() commits asynchronously, but a read right afterwards on the same preferences already
    // sees true.
    preferences.edit().putBoolean(WRITE_PERMISSION_KEY, true).apply()
  }

  companion object {
    const val WRITE_PERMISSION_KEY = "Key.WritePermissionGranted"
  }
}
