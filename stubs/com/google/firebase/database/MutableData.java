// Stand-in for Firebase Realtime Database (not served): the value a transaction handler reads
// and replaces.
package com.google.firebase.database;

public class MutableData {

    private Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return ClassMapper.convert(value, valueType);
    }

    public void setValue(Object value) {
        this.value = ClassMapper.serialize(value);
    }

    Object rawValue() {
        return value;
    }
}
