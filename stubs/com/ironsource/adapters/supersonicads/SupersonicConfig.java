package com.ironsource.adapters.supersonicads;

/**
 * Stand-in for the Supersonic adapter's settings in the IronSource SDK (see IronSource).
 */
public class SupersonicConfig {
    private static SupersonicConfig configObj;

    private boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        if (configObj == null) {
            configObj = new SupersonicConfig();
        }
        return configObj;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        this.clientSideCallbacks = clientSideCallbacks;
    }
}
