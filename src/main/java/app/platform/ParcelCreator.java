/*
 * Rebuilds Parcelable objects for several unrelated types, choosing the type by the int given at
 * construction. createFromParcel and newArray switch on the same values, so a new type needs a
 * case in both. Types 0, 2, 3, 14 and 15 have their own branches. Any other value, such as 1 or
 * 99, falls to the default and reads a NavBackStackEntryState.
 */
package app.platform;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.navigation.NavBackStackEntryState;
import androidx.versionedparcelable.ParcelImpl;


import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.messaging.RemoteMessage;
import com.models.FreeMatch;


public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Fixed per instance, so each creator always yields one kind of object.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                Bundle bundle = null;
                // Reads the safe-parcel header and returns the parcel position where this object's
                // data ends, which bounds the loop.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    // Only field id 2 carries the Bundle. Every other field is skipped by its
                    // size, so unknown fields do not stop the read.
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    }
                }
                // Throws if the reads did not stop exactly at the end position.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // If field 2 never appeared, the message is built with a null Bundle.
                return new RemoteMessage(bundle);
            case 2:
                // Reads nine strings, then two string arrays, with no field tags. The writer must
                // use exactly this order, or values land in the wrong fields.
                com.models.FreeMatch match = new com.models.FreeMatch();
                match.details = parcel.readString();
                match.homeTeam = parcel.readString();
                match.awayTeam = parcel.readString();
                match.matchDate = parcel.readString();
                match.startTime = parcel.readString();
                match.prediction = parcel.readString();
                match.odds = parcel.readString();
                match.score = parcel.readString();
                match.status = parcel.readString();
                match.homeForm = parcel.createStringArray();
                match.awayForm = parcel.createStringArray();
                return match;
            case 3:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 14:
                return ActivityResult.CREATOR.createFromParcel(parcel);
            case 15:
                return delegate(parcel);
            default:
                // Throws on a null parcel before the constructor reads from it.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                return new NavBackStackEntryState(parcel);
        }
    }

    /**
     * Reads an IntentSenderRequest field by field. The IntentSender must be present, while the
     * Intent may be null.
     */
    private Object delegate(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "inParcel");
        Object parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
        Intrinsics.checkNotNull(parcelable);
        Object readParcelable = parcel.readParcelable(Intent.class.getClassLoader());
        // Java evaluates arguments left to right, so the first int read becomes the third
        // constructor argument and the second int becomes the fourth.
        return new IntentSenderRequest((IntentSender) parcelable, (Intent) readParcelable, parcel.readInt(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new RemoteMessage[i];
            case 2:
                return new com.models.FreeMatch[i];
            case 3:
                return new ParcelImpl[i];
            case 14:
                return new ActivityResult[i];
            case 15:
                return new IntentSenderRequest[i];
            default:
                return new NavBackStackEntryState[i];
        }
    }
}
