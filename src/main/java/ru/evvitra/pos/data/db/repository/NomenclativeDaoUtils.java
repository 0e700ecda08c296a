package ru.evvitra.pos.data.db.repository;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the catalogue search query run through the DAOs' raw-query search. The base query is the
 * join of one item table with its price table and holds :priceListId; each word of the search text
 * must occur in the name, code or barcodes of the item. All values are bound as parameters.
 */
public class NomenclativeDaoUtils {

    public static SupportSQLiteQuery buildSearchQuery(String baseQuery, String priceListId, List<String> arguments,
                                                      boolean isOnlyProducts, boolean withStopCount, boolean withHidden) {
        StringBuilder sql = new StringBuilder(baseQuery.replace(":priceListId", "?"));
        List<Object> args = new ArrayList<>();
        args.add(priceListId);
        for (String word : arguments) {
            sql.append(" AND (a.name LIKE '%' || ? || '%' OR a.code LIKE '%' || ? || '%' OR a.barCodes LIKE '%' || ? || '%')");
            args.add(word);
            args.add(word);
            args.add(word);
        }
        if (isOnlyProducts) {
            sql.append(" AND NOT a.isGroup");
        }
        // Same rules as the DAO queries: stop-listed items only when asked for (or when produced
        // by expiry), hidden items only when asked for.
        if (!withStopCount) {
            sql.append(" AND (NOT a.isStopCount OR a.autoProducedByExpires)");
        }
        if (!withHidden) {
            sql.append(" AND a.isShowInGrid");
        }
        sql.append(" ORDER BY a.name COLLATE NOCASE");
        return new SimpleSQLiteQuery(sql.toString(), args.toArray());
    }
}
