// Stand-in for the incentivation SDK's ready callback.
package com.proyectodesarrollador.sdk;

public interface IReady {

    void onReady();
}
