package support

/** Puts the stored "KEY" text after a meaning, as MeaningOfWord does openly. */
object ResultHolder {
    @JvmStatic
    fun applyKey(text: String, key: String): String = text + key
}

fun String.applyKey(key: String): String = ResultHolder.applyKey(this, key)
