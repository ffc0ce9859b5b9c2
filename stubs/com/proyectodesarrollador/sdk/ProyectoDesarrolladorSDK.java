// Stand-in for the incentivation SDK: its server can't be reached here, so Init
// logs the start and tells the caller at once that the SDK is ready.
package com.proyectodesarrollador.sdk;

import android.content.Context;
import android.util.Log;

public class ProyectoDesarrolladorSDK {

    public void Init(Context context, String developerKey, IReady ready, boolean debug) {
        Log.d("ProyectoDesarrolladorSDK", "initialised");
        ready.onReady();
    }
}
