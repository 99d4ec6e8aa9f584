/*
 * Gives each holder a public values field built from VectorDefaults.INITIAL.
 */
package unnamed

internal abstract class AbstractFloatHolder @Throws(CloneNotSupportedException::class) constructor() : BaseVectorHolder() {
    @JvmField
    val values = FloatArrays.copyOf(VectorDefaults.INITIAL)
}
