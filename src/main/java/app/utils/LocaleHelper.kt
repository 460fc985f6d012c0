package app.utils

import android.app.Application
import android.content.res.Configuration
import android.view.ContextThemeWrapper

import java.util.Locale

/**
 * Хелпер для применения кастомного locale в рамках текущей сессии.
 *
 * Хранит locale статически.
 * Применяет через ContextThemeWrapper.
 */
abstract class LocaleHelper {

    companion object {
        private var currentLocale: Locale? = null

        /**
         * Запоминает кастомный locale и делает его locale по умолчанию.
         */
        fun applyLocale(locale: Locale?) {
            currentLocale = locale
            currentLocale?.let { Locale.setDefault(it) } // применяем как locale по умолчанию
        }

        /**
         * Конфигурацию приложения не изменяет.
         */
        fun updateAppLocale(app: Application, configuration: Configuration?) {
            currentLocale
        }

        /**
         * Применяет locale напрямую к контексту (wrapper), если он задан.
         */
        @Suppress("DEPRECATION")
        fun applyToWrapper(wrapper: ContextThemeWrapper) {
            currentLocale?.let { locale ->
                val config = Configuration()
                config.setLocale(locale)
                wrapper.applyOverrideConfiguration(config)
            }
        }
    }
}
