/*
 * Reads this package's version code from the package manager.
 */
package app.utils

import ru.dorvevik.debt.App

object AppVersionInfo {
    @Suppress("DEPRECATION")
    fun versionCode(): Int = App.context.packageManager.getPackageInfo(App.context.packageName, 0).versionCode

    /**
     * Same value as versionCode.
     */
    fun currentVersion(): Int = versionCode()
}
