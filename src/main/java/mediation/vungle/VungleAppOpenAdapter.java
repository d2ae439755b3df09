/*
 * Mediation adapter for app open ads that passes its configuration, load callback and options to
 * MediationAdapterBase. Both overrides only hand the configuration to
 * ArgumentChecks.checkNotNullParameter and add no ad setup.
 */
package mediation.vungle;

import checks.ArgumentChecks;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.vungle.ads.c_2;

import adapterbase.MediationAdapterBase;
import adapterconfig.AdapterOptions;

public final class VungleAppOpenAdapter extends MediationAdapterBase {

    @Override
    public final String getBidToken(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
        ArgumentChecks.checkNotNullParameter(mediationAppOpenAdConfiguration, "mediationAppOpenAdConfiguration");
        // No bid token is produced; the result is null whenever the check passes.
        return null;
    }

    @Override
    public final void configureAd(c_2 vungleBanner, MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
        // The passed c_2 object receives no settings and is left as it came.
        ArgumentChecks.checkNotNullParameter(mediationAppOpenAdConfiguration, "mediationAppOpenAdConfiguration");
    }

    public VungleAppOpenAdapter(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback, AdapterOptions adapterOptions) {
        super(mediationAppOpenAdConfiguration, mediationAdLoadCallback, adapterOptions);
    }
}
