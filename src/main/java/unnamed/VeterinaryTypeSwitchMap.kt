package unnamed

import com.solmetix.camera.veterinary.VeterinaryType

// Ordinal lookup tables for `when` branches over VeterinaryType
object VeterinaryTypeSwitchMap {
    @JvmField
    val `$SwitchMap$com$solmetix$camera$veterinary$VeterinaryType`: IntArray = IntArray(VeterinaryType.values().size)

    @JvmField
    val `$SwitchMap$com$solmetix$camera$veterinary$VeterinaryType$`: IntArray

    init {
        val first = `$SwitchMap$com$solmetix$camera$veterinary$VeterinaryType`
        first[VeterinaryType.TURBINALIA.ordinal] = 1
        first[VeterinaryType.LUNGS.ordinal] = 2
        first[VeterinaryType.STOMACH.ordinal] = 3
        first[VeterinaryType.INTESTINE.ordinal] = 4
        first[VeterinaryType.OTHER.ordinal] = 5
        val second = IntArray(VeterinaryType.values().size)
        second[VeterinaryType.TURBINALIA.ordinal] = 1
        second[VeterinaryType.LUNGS.ordinal] = 2
        second[VeterinaryType.INTESTINE.ordinal] = 3
        second[VeterinaryType.OTHER.ordinal] = 4
        second[VeterinaryType.STOMACH.ordinal] = 5
        `$SwitchMap$com$solmetix$camera$veterinary$VeterinaryType$` = second
    }
}
