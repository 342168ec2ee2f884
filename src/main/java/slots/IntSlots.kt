/*
 * Holds up to ten ints, with a bit mask recording which indices have been put; the slot getters
 * return fixed fallbacks for unset slots.
 */
package slots

class IntSlots {
    // Bit i of flags marks values[i] as set.
    private var flags = 0
    private val values = IntArray(10)

    /**
     * Reads regardless of the mask, so an unset index returns 0.
     */
    fun get(index: Int): Int = values[index]

    fun getSlot1(): Int {
        return if ((flags and (1 shl 1)) != 0) values[1] else -1
    }

    fun getSlot7(): Int {
        return if ((flags and (1 shl 7)) != 0) values[7] else 0xFFFF
    }

    fun getSlot4(): Int {
        return if ((flags and (1 shl 4)) != 0) values[4] else Int.MAX_VALUE
    }

    fun getSlot5OrDefault(defaultValue: Int): Int {
        return if ((flags and (1 shl 5)) != 0) values[5] else defaultValue
    }

    fun has(index: Int): Boolean {
        if (((flags and (1 shl index)) != 0) == true) {
            return true
        }
        return false
    }

    /**
     * Copies only slots set in other, overwriting matching slots here and leaving the rest
     * untouched.
     */
    fun putAll(other: IntSlots) {
        for (i in 0..9) {
            if (other.has(i)) {
                put(i, other.get(i))
            }
        }
    }

    fun put(index: Int, value: Int): IntSlots {
        // Out-of-range indices are ignored and the instance is still returned for chaining.
        if (index < 0 || index >= values.size) return this
        flags = flags or (1 shl index)
        values[index] = value

        return this
    }

    fun size(): Int {
        // Counts set slots; putting the same index twice still counts once.
        return flags.countOneBits()
    }

    companion object
}
