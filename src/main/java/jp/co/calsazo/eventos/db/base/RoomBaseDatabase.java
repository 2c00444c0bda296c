/*
 * Holds constants only; the private constructor stops it from being instantiated.
 */
package jp.co.calsazo.eventos.db.base;

/**
 * Values shared by the Room databases and the queries of their DAOs.
 */
public final class RoomBaseDatabase {

    /**
     * Widget id of the stamp contents (the stamp module id).
     */
    public static final int WG_STAMP_ID = 50;

    private RoomBaseDatabase() {
    }
}
