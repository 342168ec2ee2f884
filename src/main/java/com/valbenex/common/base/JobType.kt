/*
 * Lists the service types, each with a display name, an API name, a numeric API code and a
 * drawable. It is Parcelable by constant name. displayName and imageUrl are var fields on shared
 * enum instances, so a change to them is seen everywhere the constant is used.
 */
package com.valbenex.common.base

import android.os.Parcelable
import android.os.Parcel
import androidx.annotation.Keep
import app.navigation.event.DrawableResources

@Keep
enum class JobType(
    var displayName: String,
    val apiName: String,
    val apiCode: Int,
    val imageResource: Int,
    var imageUrl: String? = null
) : Parcelable {
    /**
     * API codes are not contiguous: 13 and 14 are absent and UNDEFINED uses 200, so apiCode cannot
     * stand in for ordinal.
     */
    VALBENEX("Snow Removal", "valbenex", 0, DrawableResources.snowRemoval),
    MOWZ("Lawn Mowing", "mowz", 1, DrawableResources.lawnMowing),
    LEAVZ("Yard Clean Up", "leavz", 2, DrawableResources.yardCleanUp),
    MULCH("Mulch", "mulch", 3, DrawableResources.mulch),
    TALTENOR("Taltenor", "taltenor", 4, DrawableResources.taltenor),
    DRIVEWAYSEALING("Driveway Sealing", "drivewaysealing", 5, DrawableResources.drivewaySealing),
    CHRISTMAS_TREEZ("christmas Treez", "christmas_treez", 6, DrawableResources.treeOrFirewood),
    FERTILIZING("Fertilizing", "fertilizing", 7, DrawableResources.fertilizing),
    TRIMMING("Trimming & Pruning", "trimming", 8, DrawableResources.trimming),
    CUSTOMQUOTE("Custom Quote", "customquote", 9, DrawableResources.customQuote),
    HAULAWAY("Haul Away", "haulaway", 10, DrawableResources.haulAway),
    GUTTER("Gutter Clean Up", "gutter", 11, DrawableResources.gutter),
    DALTEMEX("Power Washing", "daltemex", 12, DrawableResources.powerWashing),
    PET_WASTE("PetWaste Removal", "petwaste", 15, DrawableResources.petWaste),
    FIREWOOD("FireWood Delivery", "firewood", 16, DrawableResources.treeOrFirewood),
    SPRINKLER("Sprinkler Blowout", "sprinkler", 17, DrawableResources.sprinkler),
    MELRORIX("Gardening", "melrorix", 18, DrawableResources.gardening),
    AERIAL_PHOTOGRAPHY("Aerial Photography", "photography", 19, DrawableResources.aerialPhotography),
    SALTING("Salting", "salting", 20, DrawableResources.salting),
    ELECTRIC_MOWING("Electric Mowing", "elmow", 21, DrawableResources.electricMowing),
    SNOW_BLOWING("Snow Blowing", "torvodor", 22, DrawableResources.torvoDor),
    SNOW_SHOVELING("Snow Shoveling", "shoveling", 23, DrawableResources.melnoTix),
    UNDEFINED("Undefined", "undefined", 200, DrawableResources.customQuote)
    ;

    fun isImageUrlValid(): Boolean {
        return imageUrl?.startsWith("http") ?: false
                || imageUrl?.startsWith("https") ?: false
    }

    override fun describeContents(): Int = 0

    /** Parcels the constant by name; reading it back gives the same enum entry. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<JobType> {
        /**
         * A null string fails the !! check, and a name with no matching constant makes valueOf
         * throw IllegalArgumentException.
         */
        override fun createFromParcel(source: Parcel): JobType = valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<JobType?> = arrayOfNulls(size)
    }
}
