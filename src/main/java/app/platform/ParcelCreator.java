package app.platform;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.navigation.NavBackStackEntryState;
import androidx.versionedparcelable.ParcelImpl;

import binder.ReceiverInterface;
import binder.ReceiverProxy;
import binder.ReceiverStub;

import checks.ArgumentChecks;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.material.badge.BadgeState$State;
import com.google.firebase.messaging.RemoteMessage;
import com.models.FreeMatch;

import java.util.Locale;

/**
 * One Creator serves many parcelable types. The type value picks both the reader in
 * createFromParcel and the array type in newArray, so the two switches must stay in step. Any
 * value above 16 means NavBackStackEntryState.
 */
public final class ParcelCreator implements Parcelable.Creator {

    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                Bundle bundle = null;
                // Reads fields up to the end offset from the header. Only field 2, the bundle, is
                // kept and all others are skipped. If field 2 is absent, the RemoteMessage gets a
                // null bundle.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    }
                }
                // Throws if reading ended anywhere other than the declared end.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new RemoteMessage(bundle);
            case 1:
                BadgeState$State state = new BadgeState$State(0);
                state.t = 255;
                state.v = -2;
                state.w = -2;
                state.x = -2;
                state.E = Boolean.TRUE;
                // Every read must follow the writer's order and types exactly. Note that N is read
                // before L and M. Serializable fields may come back null.
                state.a = parcel.readInt();
                state.b = (Integer) parcel.readSerializable();
                state.c = (Integer) parcel.readSerializable();
                state.d = (Integer) parcel.readSerializable();
                state.p = (Integer) parcel.readSerializable();
                state.q = (Integer) parcel.readSerializable();
                state.r = (Integer) parcel.readSerializable();
                state.s = (Integer) parcel.readSerializable();
                state.t = parcel.readInt();
                state.u = parcel.readString();
                state.v = parcel.readInt();
                state.w = parcel.readInt();
                state.x = parcel.readInt();
                state.z = parcel.readString();
                state.A = parcel.readString();
                state.B = parcel.readInt();
                state.D = (Integer) parcel.readSerializable();
                state.F = (Integer) parcel.readSerializable();
                state.G = (Integer) parcel.readSerializable();
                state.H = (Integer) parcel.readSerializable();
                state.I = (Integer) parcel.readSerializable();
                state.J = (Integer) parcel.readSerializable();
                state.K = (Integer) parcel.readSerializable();
                state.N = (Integer) parcel.readSerializable();
                state.L = (Integer) parcel.readSerializable();
                state.M = (Integer) parcel.readSerializable();
                state.E = (Boolean) parcel.readSerializable();
                state.y = (Locale) parcel.readSerializable();
                state.O = (Boolean) parcel.readSerializable();
                return state;
            case 2:
                // The field order must match the writer. The two form arrays come last and may be
                // null.
                com.models.FreeMatch match = new com.models.FreeMatch(0);
                match.league = parcel.readString();
                match.homeTeam = parcel.readString();
                match.awayTeam = parcel.readString();
                match.matchDate = parcel.readString();
                match.matchTime = parcel.readString();
                match.prediction = parcel.readString();
                match.odds = parcel.readString();
                match.score = parcel.readString();
                match.status = parcel.readString();
                match.homeForm = parcel.createStringArray();
                match.awayForm = parcel.createStringArray();
                return match;
            case 3:
                return new ParcelImpl(parcel);
            case 4:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 5:
                // Reads the framework MediaDescription, then rebuilds the compat object from its
                // getters. A null description yields null.
                Object description = MediaDescription.CREATOR.createFromParcel(parcel);
                MediaDescriptionCompat descriptionCompat = null;
                if (description != null) {
                    MediaDescription mediaDescription = (MediaDescription) description;
                    String mediaId = mediaDescription.getMediaId();
                    CharSequence title = mediaDescription.getTitle();
                    CharSequence subtitle = mediaDescription.getSubtitle();
                    CharSequence descriptionText = mediaDescription.getDescription();
                    Bitmap iconBitmap = mediaDescription.getIconBitmap();
                    Uri iconUri = mediaDescription.getIconUri();
                    Bundle extras = mediaDescription.getExtras();
                    Uri uri = null;
                    // The media URI may be stored in the extras under a support key. The class
                    // loader is set so that getParcelable can unmarshal it.
                    if (extras != null) {
                        extras.setClassLoader(android.support.v4.media.session.a_2.class.getClassLoader());
                        uri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    if (uri != null) {
                        // If the extras hold only the URI and the null-bundle marker (size exactly
                        // 2), the original extras were null. Otherwise both helper keys are
                        // stripped and the rest kept.
                        if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        } else {
                            extras = null;
                        }
                    }
                    // Falls back to the framework media URI when none was found in the extras.
                    if (uri == null) {
                        uri = mediaDescription.getMediaUri();
                    }
                    descriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, extras, uri);
                    // Keeps the framework object alongside the copied fields.
                    descriptionCompat.t = description;
                }
                return descriptionCompat;
            case 6:
                return new MediaMetadataCompat(parcel);
            case 7:
                // The rating style int is read before the float value, matching the writer.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 8:
                return new MediaSessionCompat$QueueItem(parcel);
            case 9:
                MediaSessionCompat$ResultReceiverWrapper wrapper = new MediaSessionCompat$ResultReceiverWrapper();
                // The wrapper carries only the framework ResultReceiver.
                wrapper.a = (ResultReceiver) ResultReceiver.CREATOR.createFromParcel(parcel);
                return wrapper;
            case 10:
                // A null class loader makes readParcelable use the framework loader for the inner
                // token.
                return new MediaSessionCompat$Token(parcel.readParcelable(null));
            case 11:
                ParcelableVolumeInfo info = new ParcelableVolumeInfo();
                // The reads go in the order a, c, d, p, b, which must match the writer and not the
                // field names.
                info.a = parcel.readInt();
                info.c = parcel.readInt();
                info.d = parcel.readInt();
                info.p = parcel.readInt();
                info.b = parcel.readInt();
                return info;
            case 12:
                return new PlaybackStateCompat(parcel);
            case 13:
                android.support.v4.os.ResultReceiver receiver = new android.support.v4.os.ResultReceiver();
                IBinder strongBinder = parcel.readStrongBinder();
                int stubValue = ReceiverStub.value;
                ReceiverInterface receiverInterface = null;
                // A null binder leaves the receiver without a target. A local binder in this
                // process is used directly, and a remote one is wrapped in a proxy that calls
                // through it.
                if (strongBinder != null) {
                    IInterface queryLocalInterface = strongBinder.queryLocalInterface(ReceiverInterface.DESCRIPTOR);
                    if (queryLocalInterface != null && (queryLocalInterface instanceof ReceiverInterface)) {
                        receiverInterface = (ReceiverInterface) queryLocalInterface;
                    } else {
                        ReceiverProxy proxy = new ReceiverProxy();
                        receiverInterface = proxy;
                        proxy.remote = strongBinder;
                    }
                }
                receiver.a = receiverInterface;
                return receiver;
            case 14:
                return new ActivityResult(parcel);
            case 15:
                return delegate(parcel);
            case 16:
                return new WrappedParcelable(parcel);
            default:
                // Fails on a null parcel here rather than inside the constructor.
                ArgumentChecks.checkParameterNotNull(parcel, "inParcel");
                return new NavBackStackEntryState(parcel);
        }
    }

    private Object delegate(Parcel parcel) {
        ArgumentChecks.checkParameterNotNull(parcel, "inParcel");
        // The IntentSender is required and checked. The Intent may be null. The two ints follow in
        // the writer's order.
        Object parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
        ArgumentChecks.checkNotNull(parcelable);
        Object readParcelable = parcel.readParcelable(Intent.class.getClassLoader());
        return new IntentSenderRequest((IntentSender) parcelable, (Intent) readParcelable, parcel.readInt(), parcel.readInt());
    }

    /**
     * The array type must match the createFromParcel branch for the same type value.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new RemoteMessage[i];
            case 1:
                return new BadgeState$State[i];
            case 2:
                return new com.models.FreeMatch[i];
            case 3:
                return new ParcelImpl[i];
            case 4:
                return new MediaBrowserCompat$MediaItem[i];
            case 5:
                return new MediaDescriptionCompat[i];
            case 6:
                return new MediaMetadataCompat[i];
            case 7:
                return new RatingCompat[i];
            case 8:
                return new MediaSessionCompat$QueueItem[i];
            case 9:
                return new MediaSessionCompat$ResultReceiverWrapper[i];
            case 10:
                return new MediaSessionCompat$Token[i];
            case 11:
                return new ParcelableVolumeInfo[i];
            case 12:
                return new PlaybackStateCompat[i];
            case 13:
                return new android.support.v4.os.ResultReceiver[i];
            case 14:
                return new ActivityResult[i];
            case 15:
                return new IntentSenderRequest[i];
            case 16:
                return new WrappedParcelable[i];
            default:
                return new NavBackStackEntryState[i];
        }
    }
}
