/*
 * Gson deserializer that turns an errors value into a list whatever its JSON shape. An array
 * yields one Error per element, a single object yields a one-item list, and a bare value such as a
 * string becomes an Error whose error text is that value.
 */
package ru.evvitra.devices.print.titan.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ru.evvitra.devices.print.titan.api.model.BaseRes;

/**
 * For single or multi Error Response object parsing as list of error objects
 */
public class ErrorTypeAdapter implements JsonDeserializer<List<BaseRes.Error>> {
    @Override
    public List<BaseRes.Error> deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        List<BaseRes.Error> result = new ArrayList<>();
        if (element.isJsonArray()) {
            JsonArray jsonArray = element.getAsJsonArray();
            for (JsonElement ele : jsonArray) {
                result.add(context.deserialize(ele, BaseRes.Error.class));
            }
        } else if (element.isJsonObject()) {
            result.add(context.deserialize(element, BaseRes.Error.class));
        } else if (element.isJsonPrimitive()) {
            BaseRes.Error e = new BaseRes.Error();
            e.error = element.getAsString();
            result.add(e);
        } else {
            // Any other element kind ends parsing with an unchecked exception.
            throw new RuntimeException("Unexpected JSON type: " + element.getClass());
        }
        return result;
    }
}
