// Stand-in for Google Maps SDK (com.google.android.gms.maps.model.IndoorBuilding): the stand-in map has no indoor data.
package com.google.android.gms.maps.model;

public final class IndoorBuilding {
    /**
     * Fixed 0 here; the SDK gives the building's real levels.
     */
    public int getDefaultLevelIndex() { return 0; }
    public int getActiveLevelIndex() { return 0; }
}
