/*
 * Adapts a zzdy object to the zzlb interface by forwarding every call to it unchanged. Most
 * methods call the delegate method of the same name with the same arguments. Five no-argument
 * methods call differently named delegate methods, and their return values pass straight back.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdy;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zzlb;

import java.util.List;
import java.util.Map;

public final class MeasurementBridge implements zzlb {

    /**
     * Receives every forwarded call. It is set once in the constructor and never checked for null,
     * so a null delegate fails on the first call.
     */
    public final zzdy delegate;

    public MeasurementBridge(zzdy delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String value) {
        return delegate.zza(value);
    }

    @Override
    public final void zzb(zzjl listener) {
        delegate.zzb(listener);
    }

    @Override
    public final void zzc(String value) {
        delegate.zzc(value);
    }

    /**
     * Forwards to the delegate's no-argument zza rather than a zzf, so this pairing has to be kept
     * if either side is renamed.
     */
    @Override
    public final long zzf() {
        return delegate.zza();
    }

    /**
     * The four String getters are shifted by one name: zzg reads zzf, zzh reads zzg, zzi reads zzh
     * and zzj reads zzi.
     */
    @Override
    public final String zzg() {
        return delegate.zzf();
    }

    @Override
    public final String zzh() {
        return delegate.zzg();
    }

    @Override
    public final String zzi() {
        return delegate.zzh();
    }

    @Override
    public final String zzj() {
        return delegate.zzi();
    }

    @Override
    public final Object zza(int i) {
        return delegate.zza(i);
    }

    @Override
    public final void zzb(String value) {
        delegate.zzb(value);
    }

    @Override
    public final List zza(String first, String second) {
        return delegate.zza(first, second);
    }

    @Override
    public final void zzb(String first, String second, Bundle bundle) {
        delegate.zzb(first, second, bundle);
    }

    @Override
    public final Map zza(String first, String second, boolean flag) {
        return delegate.zza(first, second, flag);
    }

    @Override
    public final void zza(Bundle bundle) {
        delegate.zza(bundle);
    }

    @Override
    public final void zza(zzjl listener) {
        delegate.zza(listener);
    }

    @Override
    public final void zza(zzjm interceptor) {
        delegate.zza(interceptor);
    }

    @Override
    public final void zza(String first, String second, Bundle bundle) {
        delegate.zza(first, second, bundle);
    }

    @Override
    public final void zza(String first, String second, Bundle bundle, long timestamp) {
        delegate.zza(first, second, bundle, timestamp);
    }
}
