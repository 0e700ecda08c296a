/*
 * Response whose "items" JSON object becomes a map from string keys to Double values.
 */
package ru.evvitra.pos.data.remote.model;

import java.util.Map;

public class ReloadRemaindersRes extends DefRes {
    public Map<String, Double> items;
}
