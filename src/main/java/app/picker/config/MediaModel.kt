/*
 * Holds one media item's data and carries it through Android Parcels. Equality and the hash use
 * only path, so two instances with the same path count as one item in lists and sets, such as the
 * adapter's contains and indexOf checks. The parcel constructor reads the fields in exactly the
 * order writeToParcel writes them.
 */
package app.picker.config

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

class MediaModel : Parcelable {
    var path = ""
    var name = ""
    var width: Int = 0
    var height: Int = 0
    var size: Long = 0
    var sizeText = "0B"
    var duration: Long = 0
    var durationText = "00:00"
    var dateAdded: Long = 0
    var mediaType: Int = 0

    /**
     * Stamps dateAdded with the current time in milliseconds and sets mediaType to 1; the parcel
     * constructor runs this first and then overwrites both.
     */
    constructor() {
        dateAdded = Calendar.getInstance().timeInMillis
        mediaType = 1
    }

    /**
     * The reads must match writeToParcel's order field by field. A null string becomes "", not the
     * defaults "0B" or "00:00".
     */
    constructor(parcel: Parcel) : this() {
        path = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        width = parcel.readInt()
        height = parcel.readInt()
        size = parcel.readLong()
        sizeText = parcel.readString() ?: ""
        duration = parcel.readLong()
        durationText = parcel.readString() ?: ""
        dateAdded = parcel.readLong()
        mediaType = parcel.readInt()
    }

    /**
     * Only path is compared. The exact javaClass check means an instance of a subclass never
     * equals a MediaModel.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != MediaModel::class.java) {
            return false
        }
        val temp = other as MediaModel
        if (path != temp.path) {
            return false
        }
        return true
    }

    /**
     * Hashing path alone keeps this consistent with equals.
     */
    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    class MediaModelCreator : Parcelable.Creator<MediaModel> {
        override fun createFromParcel(parcel: Parcel): MediaModel {
            return MediaModel(parcel)
        }

        override fun newArray(size: Int): Array<MediaModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeLong(size)
        parcel.writeString(sizeText)
        parcel.writeLong(duration)
        parcel.writeString(durationText)
        parcel.writeLong(dateAdded)
        parcel.writeInt(mediaType)
    }

    companion object {
        @JvmField
        val CREATOR = MediaModelCreator()
    }
}
