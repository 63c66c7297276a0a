/*
 * Builds random alphanumeric strings with SecureRandom, choosing a lowercase letter, an uppercase
 * letter or a digit for each character, drawn from decrypted constants.
 */
package unnamed

import java.security.SecureRandom

object RandomString {
    @JvmField
    val LOWERCASE_LETTERS = StringHelper.decrypt("")
    @JvmField
    val UPPERCASE_LETTERS = StringHelper.decrypt("")
    @JvmField
    val SPECIAL_CHARS = StringHelper.decrypt("")
    @JvmField
    val EXTRA_CHARS = StringHelper.decrypt("")
    @JvmField
    val DIGITS = StringHelper.decrypt("")

    fun randomString(length: Int): String {
        val sb = StringBuilder()
        val rand = SecureRandom()

        // A length of zero or less gives an empty range and an empty string.
        for (i in 0 until length) {
            // Each category has a one-in-three chance, whatever the sizes of the sets.
            when (rand.nextInt(3)) {
                0 -> sb.append(randomLowerCase())
                1 -> sb.append(randomUpperCase())
                else -> sb.append(randomDigit())
            }
        }

        return sb.toString()
    }

    fun pickChar(chars: String): Char {
        val random = SecureRandom()
        // chars must not be empty, because nextInt(0) throws IllegalArgumentException.
        return chars[random.nextInt(chars.length)]
    }

    fun randomLowerCase(): Char {
        return pickChar(LOWERCASE_LETTERS)
    }

    fun randomUpperCase(): Char {
        return randomLowerCase().uppercaseChar()
    }

    fun randomDigit(): Char {
        return pickChar(DIGITS)
    }
}
