package app.graphics.region

import android.graphics.Point
import android.graphics.Rect
import android.graphics.Region
import android.graphics.RegionIterator

/**
 * Intersects this [Region] with [rect].
 *
 * The action performed on the region can only make the region smaller
 * (i.e. remove area from the region). You can't use this method to make the
 * region larger.
 */
public fun Region.intersect(rect: Rect): Region =
    Region(this).apply { op(rect, Region.Op.INTERSECT) }

/**
 * Intersects this [Region] with [other].
 *
 * The action performed on the region can only make the region smaller
 * (i.e. remove area from the region). You can't use this method to make the
 * region larger.
 */
public fun Region.intersect(other: Region): Region =
    Region(this).apply { op(other, Region.Op.INTERSECT) }

/**
 * `true` if this [Region] contains [point].
 */
public operator fun Region.contains(point: Point): Boolean =
    contains(point.x, point.y)

/**
 * Performs the given [action] on each disjoint [Rect] contained this [Region].
 * Each [Rect] handed to [action] is a new object.
 */
public inline fun Region.forEach(action: (rect: Rect) -> Unit) {
    // RegionIterator walks the region's disjoint rectangles; forEach stops the first time next
    // returns false, so an empty region never calls action.
    val iterator = RegionIterator(this)
    while (true) {
        // A new Rect each pass, so a rect kept by action is not overwritten by the next step.
        val rect = Rect()
        if (!iterator.next(rect)) return
        action(rect)
    }
}

/**
 * Returns an [Iterator] of disjoint [Rect]s contained this [Region].
 *
 * Each call to [Iterator.next] returns a fresh copy of the current [Rect],
 * so the returned objects may be stored.
 */
public operator fun Region.iterator(): Iterator<Rect> = object : Iterator<Rect> {
    // This iterator reads one rect ahead. pending says whether rect holds a value that next has
    // not yet returned.
    private val iterator = RegionIterator(this@iterator)
    // rect is reused as the look-ahead buffer. next copies it out before the following read
    // overwrites it.
    private val rect = Rect()

    /** Indicates whether further elements can be retrieved from this iterator. */
    private var pending = iterator.next(rect)

    /**
     * Returns `true` if the iteration has more elements.
     * (In other words, returns `true` if [next] would return an element
     * rather than throwing an exception.)
     */
    override fun hasNext() = pending

    /**
     * Returns the next element in the iteration.
     */
    override fun next(): Rect {
        // use the indicator as the source of truth
        if (!pending) throw IndexOutOfBoundsException()

        // fresh copy out the old value
        val current = Rect(rect)

        // get the next value
        pending = iterator.next(rect)

        // return the old value
        return current
    }
}

/**
 * Subtracts [rect] from this [Region].
 */
public operator fun Region.minus(rect: Rect): Region =
    Region(this).apply { op(rect, Region.Op.DIFFERENCE) }

/**
 * Subtracts [other] from this [Region].
 */
public operator fun Region.minus(other: Region): Region =
    Region(this).apply { op(other, Region.Op.DIFFERENCE) }

/**
 * Return the regions complement. All points within the rectangular bounds
 * of this region that are not touched by this region are touched after this
 * operation.
 */
public inline val Region.complement: Region
    /**
     * The complement is taken against the bounding rect, not an outer area. Example: rects
     * (0,0,10,10) and (20,0,30,10) have bounds (0,0,30,10), so the complement is (10,0,20,10). An
     * empty region has empty bounds and gives an empty result.
     */
    inline get() = Region(bounds).apply { op(this@complement, Region.Op.DIFFERENCE) }

/**
 * Includes [rect] in this [Region].
 */
public operator fun Region.plus(rect: Rect): Region =
    Region(this).apply { union(rect) }

/**
 * Includes [other] in this [Region].
 */
public operator fun Region.plus(other: Region): Region =
    Region(this).apply { op(other, Region.Op.UNION) }

/**
 * Includes [rect] in this [Region].
 */
public fun Region.union(rect: Rect): Region =
    Region(this).apply { union(rect) }

/**
 * Includes [other] in this [Region].
 */
public fun Region.union(other: Region): Region =
    Region(this).apply { op(other, Region.Op.UNION) }

/**
 * Return the regions complement. All points within the rectangular bounds
 * of this region that are not touched by this region are touched after this
 * operation.
 */
public inline fun Region.complement(): Region =
    Region(bounds).apply { op(this@complement, Region.Op.DIFFERENCE) }

/**
 * Performs an exclusive-or of this [Region] with [rect].
 */
public infix fun Region.xor(rect: Rect): Region =
    Region(this).apply { op(rect, Region.Op.XOR) }

/**
 * Performs an exclusive-or of this [Region] with [other].
 */
public infix fun Region.xor(other: Region): Region =
    Region(this).apply { op(other, Region.Op.XOR) }
