// Stand-in for AltBeacon (org.altbeacon.beacon.Identifier): one identifier of a beacon (UUID or number).
package org.altbeacon.beacon;

public class Identifier {
    private final String value;

    private Identifier(String value) {
        this.value = value;
    }

    /**
     * Stores the text unchecked, whereas AltBeacon's parse throws IllegalArgumentException for
     * text it cannot parse.
     */
    public static Identifier parse(String value) {
        return new Identifier(value);
    }

    public static Identifier fromInt(int value) {
        return new Identifier(String.valueOf(value));
    }

    public int toInt() {
        String v = value.startsWith("0x") ? value.substring(2) : value;
        return value.startsWith("0x") ? Integer.parseInt(v, 16) : Integer.parseInt(v);
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Identifier && value.equalsIgnoreCase(((Identifier) o).value);
    }

    @Override
    public int hashCode() {
        return value.toLowerCase().hashCode();
    }
}
