package com.ironsource.adapters.supersonicads;

/**
 * Stand-in for the Supersonic adapter's settings in the IronSource SDK (see IronSource).
 */
public class SupersonicConfig {
    private static SupersonicConfig configObj;

    public static SupersonicConfig getConfigObj() {
        if (configObj == null) {
            configObj = new SupersonicConfig();
        }
        return configObj;
    }

    /**
     * Callbacks here always come from this stand-in, so there is nothing to switch.
     */
    public void setClientSideCallbacks(boolean clientSideCallbacks) {
    }
}
