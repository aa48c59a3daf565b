package vn.com.cyretro.amiscrmmisajsc.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The type List&lt;T&gt; for a class known only at run time, so Gson can read a JSON array into a
 * list of that class.
 */
public class ListOfJson<T> implements ParameterizedType {

    private final Class<T> type;

    public ListOfJson(Class<T> type) {
        this.type = type;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{type};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
