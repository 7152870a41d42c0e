package app.support;

import android.os.Bundle;
import android.os.RemoteException;

/** The Play Store billing service: zzy/zzc ask whether a billing API level supports a product type (0 = yes). */
public interface BillingService {
    int zzy(int apiLevel, String packageName, String productType) throws RemoteException;

    int zzc(int apiLevel, String packageName, String productType, Bundle extras) throws RemoteException;
}
