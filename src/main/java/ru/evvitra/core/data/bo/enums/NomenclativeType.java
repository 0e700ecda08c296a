/*
 * Nomenclature kinds, each tied to an Android string resource that getName resolves through a
 * Context. ViewWrapper pairs a kind with a Context so its toString yields the localized title, and
 * createFromList wraps a whole list in order.
 */
package ru.evvitra.core.data.bo.enums;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.R;

public enum NomenclativeType {
    resell(R.string.nom_type_resell),
    product(R.string.nom_type_product),
    semis(R.string.nom_type_semis),
    raw(R.string.nom_type_raw),
    combo(R.string.nom_type_combo),
    service(R.string.nom_type_service);

    private final int titleRes;

    NomenclativeType(int valueRes) {
        this.titleRes = valueRes;
    }

    public String getName(Context context) {
        return context.getString(titleRes);
    }


    public static class ViewWrapper {
        /**
         * Unlike DocType.Wrapper.fromList there is no null guard: a null list throws
         * NullPointerException in the loop, and an empty list yields an empty result.
         */
        public static List<ViewWrapper> createFromList(Context context, List<NomenclativeType> list) {
            List<ViewWrapper> result = new ArrayList<>();
            for (NomenclativeType item : list) {
                result.add(new ViewWrapper(context, item));
            }
            return result;
        }

        public final Context context;
        public final NomenclativeType item;

        public ViewWrapper(Context context, NomenclativeType item) {
            this.context = context;
            this.item = item;
        }

        @Override
        public String toString() {
            return item.getName(context);
        }
    }
}
