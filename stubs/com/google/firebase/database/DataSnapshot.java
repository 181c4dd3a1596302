// Stand-in for the Firebase Realtime Database client: one node of the JSON file.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                children.add(new DataSnapshot(((JSONObject) value).opt(keys.next())));
            }
        }
        return children;
    }

    /**
     * A new instance of the class, each field filled from the child of the same name; null when
     * this node is not an object.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof JSONObject)) {
            return null;
        }
        try {
            T result = valueType.getDeclaredConstructor().newInstance();
            for (Field field : valueType.getDeclaredFields()) {
                Object child = ((JSONObject) value).opt(field.getName());
                if (child != null) {
                    field.setAccessible(true);
                    field.set(result, field.getType() == String.class ? String.valueOf(child) : child);
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't fill " + valueType.getName(), e);
        }
    }
}
