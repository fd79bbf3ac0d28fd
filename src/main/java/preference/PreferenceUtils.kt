/*
 * Wraps one SharedPreferences file. init must run before get or put, because sp is lateinit and
 * unset until then. The default's runtime type picks the getter: Boolean, Int, Long and Float keep
 * their types, and anything else is read and stored as its toString.
 */
package preference

import android.content.Context
import android.content.SharedPreferences

/**
 * App preferences: `PreferenceUtils[key, def]` reads a value of def's type, `put` stores one.
 */
object PreferenceUtils {
    private lateinit var sp: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        sp = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }

    /**
     * The default must have the type put stored. For example, get(key, 0L) reads a Long, while
     * get(key, 0) reads an Int.
     */
    @JvmStatic
    operator fun get(key: String, def: Any): Any? = when (def) {
        is Boolean -> sp.getBoolean(key, def)
        is Int -> sp.getInt(key, def)
        is Long -> sp.getLong(key, def)
        is Float -> sp.getFloat(key, def)
        else -> sp.getString(key, def.toString())
    }

    @JvmStatic
    fun put(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply()
    }
}
