package app.pool

/**
 * Simple implementation of an object pool.
 *
 * @param initialSize The maximum number of objects held by the pool; must be greater than zero.
 *
 * @throws IllegalArgumentException If [initialSize] is not greater than zero.
 */
open class ObjectPool<T : Any>(initialSize: Int = 256) {
    /**
     * Slots below size hold pooled instances, and slots at or above size are always null.
     */
    val pool: Array<Any?>
    var size = 0

    init {
        if (initialSize <= 0)
            throw IllegalArgumentException("The max pool size must be > 0")
        pool = arrayOfNulls(initialSize)
    }

    @Suppress("UNCHECKED_CAST")
    fun acquire(): T? =
        if (size > 0) {
            // Last in, first out. The slot is cleared so the pool keeps no reference to a
            // handed-out instance.
            val index = size - 1
            val instance = pool[index] as T
            pool[index] = null
            size--
            instance
        } else
            null

    // An instance released while the pool is full is dropped.
    fun release(instance: T) {
        if (size < pool.size)
            pool[size++] = instance
    }

    /**
     * Linear scan by reference identity. Throws if the instance is already pooled and returns
     * false if the pool is full.
     */
    fun releaseUnique(instance: T): Boolean {
        var duplicate = false

        for (i in 0 until size)
            if (pool[i] === instance) {
                duplicate = true
                break
            }

        if (duplicate)
            throw IllegalStateException("Already in the pool!")
        else if (size < pool.size)
            pool[size++] = instance
        else
            return false
        return true
    }
}
