/*
 * A closed set of services, each a singleton carrying a numeric id and a lowercase string name.
 * Because the class is sealed, a when over its subclasses can be exhaustive.
 */
package app.config

sealed class ServiceType(val id: Int, val name: String) {
    // valbenex
    object Valbenex : ServiceType(0, "valbenex")

    // mowz
    object Mowz : ServiceType(1, "mowz")

    // leavz
    object Leavz : ServiceType(2, "leavz")

    // mulch
    object Mulch : ServiceType(3, "mulch")

    // taltenor
    object Taltenor : ServiceType(4, "taltenor")

    // drive way sealing
    object DrivewaySealing : ServiceType(5, "drivewaysealing")

    object Fertilizing : ServiceType(7, "fertilizing")

    object Trimming : ServiceType(8, "trimming")

    object HaulAway : ServiceType(10, "haulaway")

    object Gutter : ServiceType(11, "gutter")

    object DalteMex : ServiceType(12, "daltemex")

    /**
     * Ids are neither contiguous nor in declaration order: Firewood is 16 and PetWaste below it is
     * 15, and 6, 9, 13, 14 and 19 are unused.
     */
    object Firewood : ServiceType(16, "firewood")

    object PetWaste : ServiceType(15, "petwaste")

    object Sprinkler : ServiceType(17, "sprinkler")
    object Melrorix : ServiceType(18, "melrorix")

    object Salting : ServiceType(20, "salting")

    object Elmow : ServiceType(21, "elmow")

    object TorvoDor : ServiceType(22, "torvodor")

    object Shoveling : ServiceType(23, "shoveling")
}
