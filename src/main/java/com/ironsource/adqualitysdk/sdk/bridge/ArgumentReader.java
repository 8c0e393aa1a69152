package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

// Reads the arguments a server script passed to a bridge call.
public class ArgumentReader {
    // The argument at index as the given type; null when it is missing or of another type.
    public static <T> T read(List<Object> args, int index, Class<T> type) {
        if (args == null || index < 0 || index >= args.size()) {
            return null;
        }
        Object value = args.get(index);
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        return null;
    }

    // The arguments from index on.
    public static List<Object> readList(List<Object> args, int index) {
        if (args == null || index >= args.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(args.subList(index, args.size()));
    }
}
