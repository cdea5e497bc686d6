package support

/** Puts the stored "KEY" text after a meaning, as MeaningOfWord does openly. */
object MeaningKey {
    @JvmStatic
    fun applyKey(text: String, key: String): String = text + key
}

fun String.applyKey(key: String): String = MeaningKey.applyKey(this, key)
