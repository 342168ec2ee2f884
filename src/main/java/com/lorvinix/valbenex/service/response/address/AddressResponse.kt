/*
 * Holds one service address as Gson maps it from JSON and carries it between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order, so adding, removing or reordering a field means changing both. Nullable booleans and
 * the Int duration are written as a presence int (0 for null, 1 for present) followed by the
 * value. The computed getters at the end turn raw fields into display text, using "None" when data
 * is absent, and match free-text shape, surface and gate-size strings to option objects by a
 * case-insensitive comparison with each option's label.
 */
package com.lorvinix.valbenex.service.response.address

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lorvinix.valbenex.ui.manageaddress.norrivo.DrivewayShape
import com.lorvinix.valbenex.ui.manageaddress.norrivo.DrivewayType
import com.lorvinix.valbenex.ui.manageaddress.pridalor.LawnSizeOption
import java.util.Locale

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * JSON keys that are missing keep these defaults: null everywhere except
 * drivewayDimensionsUpdated, which is false.
 */
@Keep
data class AddressResponse(

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("address_2")
    var address_2: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("state")
    var state: String? = null,

    @SerializedName("zip")
    var zip: String? = null,

    @SerializedName("address_string")
    var addressString: String? = null,

    @SerializedName("photo_url")
    var picURL: String? = null,

    @SerializedName("is_default")
    var isDefault: Boolean? = null,

    @SerializedName("coordinates")
    var longLatList: ArrayList<Double>? = null,

    @SerializedName("fence")
    var hasFence: Boolean? = null,

    @SerializedName("fence_gate_size")
    var fenceGateSize: String? = null,

    @SerializedName("pets")
    var hasPets: Boolean? = null,

    @SerializedName("sprinkler")
    var hasSprinkler: Boolean? = null,

    @SerializedName("duration_mow")
    var duration: Int? = null,


    @SerializedName("width")
    var drivewayWidth: Number? = null,

    @SerializedName("size")
    var drivewayLength: Number? = null,

    @SerializedName("shape")
    var drivewayShape: String? = null,

    @SerializedName("driveway_type")
    var drivewayType: String? = null,

    @SerializedName("lawn_size")
    var sizeOfLawn: String? = null,

    @SerializedName("driveway_dimensions_updated")
    var drivewayDimensionsUpdated: Boolean? = false,

    @SerializedName("is_staked")
    var isStaked: Boolean? = null,

    @SerializedName("driveway_narrow")
    var drivewayNarrow: Boolean? = null,

    @SerializedName("gate_access_code")
    var gateAccessCode: String? = null

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressResponse> =
            object : Parcelable.Creator<AddressResponse> {
                // Kotlin evaluates named arguments in the order they are written, so this list
                // must follow writeToParcel. For each nullable Boolean, a first int of 0 means
                // null and no second int is read; otherwise a second int holds the value. For
                // example, isDefault = false travels as 1, 0 and is read back as false.
                override fun createFromParcel(parcel: Parcel) = AddressResponse(
                    id = parcel.readString(),
                    address = parcel.readString(),
                    address_2 = parcel.readString(),
                    city = parcel.readString(),
                    state = parcel.readString(),
                    zip = parcel.readString(),
                    addressString = parcel.readString(),
                    picURL = parcel.readString(),
                    isDefault = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    longLatList = if (parcel.readInt() == 0) null else {
                        // The element count is present only when the preceding flag was nonzero,
                        // so it is read only in this branch.
                        val size = parcel.readInt()
                        val arrayList = ArrayList<Double>(size)
                        for (i in 0 until size) {
                            arrayList.add(parcel.readDouble())
                        }
                        arrayList
                    },
                    hasFence = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    fenceGateSize = parcel.readString(),
                    hasPets = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    hasSprinkler = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    duration = if (parcel.readInt() == 0) null else parcel.readInt(),
                    drivewayWidth = parcel.readSerializable() as Number?,
                    drivewayLength = parcel.readSerializable() as Number?,
                    drivewayShape = parcel.readString(),
                    drivewayType = parcel.readString(),
                    sizeOfLawn = parcel.readString(),
                    drivewayDimensionsUpdated = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isStaked = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    drivewayNarrow = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    gateAccessCode = parcel.readString()
                )

                // Returns a new array of the requested size with every slot null.
                override fun newArray(size: Int) = arrayOfNulls<AddressResponse?>(size)

            }
    }

    // The parcel holds no file descriptors, so no content flags are reported.
    override fun describeContents() = 0

    // Writes every field in the same order that createFromParcel reads them back.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(address)
        dest.writeString(address_2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
        dest.writeString(addressString)
        dest.writeString(picURL)
        // Presence flag first, then the value as 1 or 0; a null writes only the flag, which keeps
        // null separate from false after unparceling.
        if (isDefault == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDefault!!) 1 else 0)
        }

        // Write Lat and Long list
        if (longLatList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The null case was handled above, so let always runs here. It writes the size first
            // so the reader knows how many doubles follow.
            longLatList?.let {
                dest.writeInt(it.size)
                for (value in it) {
                    dest.writeDouble(value)
                }
            }
        }

        if (hasFence == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasFence!!) 1 else 0)
        }
        dest.writeString(fenceGateSize)

        if (hasPets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasPets!!) 1 else 0)
        }

        if (hasSprinkler == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasSprinkler!!) 1 else 0)
        }

        // duration uses the same flag-then-value layout as the Booleans, but writes the Int
        // itself.
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(duration!!)
        }
        // Number is Serializable, so the boxed width and length keep their runtime type, and
        // createFromParcel casts them back to Number?.
        dest.writeSerializable(drivewayWidth)
        dest.writeSerializable(drivewayLength)
        dest.writeString(drivewayShape)
        dest.writeString(drivewayType)
        dest.writeString(sizeOfLawn)
        // Although the constructor defaults this to false, it can still be null and is encoded
        // with the presence flag.
        if (drivewayDimensionsUpdated == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (drivewayDimensionsUpdated!!) 1 else 0)
        }

        if (isStaked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isStaked!!) 1 else 0)
        }

        if (drivewayNarrow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (drivewayNarrow!!) 1 else 0)
        }

        // The gate access code is written last and must stay the last read in createFromParcel.
        dest.writeString(gateAccessCode)
    }

    // True only when both dimensions are present; a value of zero still counts.
    fun hasDrivewayWidthAndLength(): Boolean {
        return drivewayWidth != null && drivewayLength != null
    }

    // Each dimension is truncated with toInt and gets "car" when 1 or less and "cars" otherwise.
    // The text puts the length count first: width 2.0 and length 1.5 give "1 car X 2 cars".
    // Returns "None" when either dimension is missing.
    val drivewayLengthWidth: String get() {
        return if (hasDrivewayWidthAndLength()) {
            val width = drivewayWidth?.toInt() ?: 0
            val length = drivewayLength?.toInt() ?: 0
            val lengthSize = if (width > 1) {
                "$width cars"
            } else {
                "$width car"
            }
            val widthSize = if (length > 1) {
                "$length cars"
            } else {
                "$length car"
            }
            return "$widthSize X $lengthSize"
        } else {
            return "None"
        }
    }

    // Only an explicit true adds an item, so null and false are treated the same. Fence true, pets
    // null and sprinklers true give "Fence, Sprinklers".
    val lawnHas: String get() {
        val availableItems = mutableListOf<String>()
        if (hasFence == true) {
            availableItems.add("Fence")
        }
        if (hasPets == true) {
            availableItems.add("Pets")
        }
        if (hasSprinkler == true) {
            availableItems.add("Sprinklers")
        }
        return if (availableItems.isEmpty()) {
            "None"
        } else {
            availableItems.joinToString(separator = ", ")
        }
    }

    // Exposes picURL unchanged, including null.
    val pictureUrl: String? get() {
        return picURL
    }

    // Both sides are lowercased with the default locale, so "STRAIGHT" and "straight" match the
    // same option. A null or unrecognised string gives null.
    val mappedDrivewayShape: DrivewayShape? get() {
        return when (drivewayShape?.lowercase(Locale.getDefault())) {
            DrivewayShape.Straight.label.lowercase(Locale.getDefault()) -> DrivewayShape.Straight
            DrivewayShape.Curved.label.lowercase(Locale.getDefault()) -> DrivewayShape.Curved
            DrivewayShape.PShaped.label.lowercase(Locale.getDefault()) -> DrivewayShape.PShaped
            else -> null
        }
    }

    // Works the same way as mappedDrivewayShape, over the six surface options.
    val mappedDrivewayTye: DrivewayType? get() {
        return when (drivewayType?.lowercase(Locale.getDefault())) {
            DrivewayType.Asphalt.label.lowercase(Locale.getDefault()) -> DrivewayType.Asphalt
            DrivewayType.BrickPavers.label.lowercase(Locale.getDefault()) -> DrivewayType.BrickPavers
            DrivewayType.Concrete.label.lowercase(Locale.getDefault()) -> DrivewayType.Concrete
            DrivewayType.MultipleSurfaces.label.lowercase(Locale.getDefault()) -> DrivewayType.MultipleSurfaces
            DrivewayType.Other.label.lowercase(Locale.getDefault()) -> DrivewayType.Other
            DrivewayType.Gravel.label.lowercase(Locale.getDefault()) -> DrivewayType.Gravel
            else -> null
        }
    }

    // A null width gives "None". A width that truncates to more than 1 gives "N/A". Otherwise
    // drivewayNarrow true gives "No", false gives "Yes" and null gives "None". For example, width
    // 1.0 with drivewayNarrow false gives "Yes".
    val drivewayNarrowLabel: String get() {
        return drivewayWidth?.let {
            // This inner return leaves the getter directly, so the outer elvis applies only when
            // drivewayWidth is null.
            return if (it.toInt() > 1) {
                "N/A"
            } else {
                drivewayNarrow?.let {
                    if (drivewayNarrow ==
                        true
                    ) "No" else "Yes"
                } ?: "None"
            }
        } ?: "None"
    }

    // Only an explicit hasFence of false stops the lookup early; a null hasFence still maps the
    // gate size.
    val mappedFenceSize: LawnSizeOption? get() {
        if (hasFence != null && !hasFence!!) {
            return null
        }

        return when (fenceGateSize?.lowercase(Locale.getDefault())) {
            // Small matches only its label. Medium and Large also accept the literal gate-opening
            // texts, so "GATE OPENING: GREATER THAN 36 IN" lowercases to a match and maps to
            // LargeLawn.
            LawnSizeOption.SmallLawn.label.lowercase(Locale.getDefault()) -> LawnSizeOption.SmallLawn
            "Gate Opening: 24 in. - 36 in".lowercase(Locale.getDefault()),
            LawnSizeOption.MediumLawn.label.lowercase(Locale.getDefault()),
            -> LawnSizeOption.MediumLawn

            "Gate Opening: Greater than 36 in".lowercase(Locale.getDefault()),
            LawnSizeOption.LargeLawn.label.lowercase(Locale.getDefault()),
            -> LawnSizeOption.LargeLawn

            else -> null
        }
    }
}
