/*
 * Describes a selectable app language by display name, language and country codes and flag
 * resource name. Lookups search one shared list of supported entries that is filled on first use.
 */
package app.locale

import java.util.Locale

class Language(val name: String, val codeLang: String, val codeCountry: String, val flag:String) {
    fun toLocale(): Locale {
        // An empty code on either side gives the device default, so Language("x", "en", "", "f")
        // yields Locale.getDefault().
        return if (codeCountry == "" ||
            codeLang == ""
        ) Locale.getDefault() else Locale(codeLang, codeCountry)
    }
    override fun toString(): String {
        return toLocale().displayName
    }

 companion object {
     private val languages = ArrayList<Language>()

     fun findByCodes(codeLang: String?, codeCountry: String?): Language? {
         // Both codes must match exactly: ("en", "GB") returns the English (GB) entry, and a null
         // argument never matches.
         return getLanguages().firstOrNull { it.codeLang == codeLang&& it.codeCountry == codeCountry }

     }
     fun getLanguages(): List<Language> {
       // The list is filled only while it is empty, so repeated calls return the same entries
       // without adding duplicates.
       if(languages.size==0) {
            languages.apply {
                add(Language("Русский","ru", "RU", "ic_flag_russia"))

                add(Language("English (US)", "en", "US", "ic_flag_usa"))
                add(Language("English (GB)","en", "GB",  "ic_flag_england"))

                add(Language("Deutsch","de", "DE", "ic_flag_germany"))
                add(Language("Français", "fr", "FR", "ic_flag_france"))
                add(Language("Italiano", "it", "IT", "ic_flag_italy"))
                add(Language("Português", "pt", "PT", "ic_flag_portugal"))
                add(Language("Español","es",  "ES", "ic_flag_spain"))

                add(Language("日本語" , "ja", "JP", "ic_flag_japan"))
            }
        }
        return languages
    }
}
}
