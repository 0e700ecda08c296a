/*
 * Checks a scanned marking code. It parses the code locally, then either asks CrptService to check
 * it or, when checking is off in the preferences, reuses the local result. Finally it lays the
 * locally parsed parts over whatever result comes back.
 */
package ru.evvitra.pos.service.marking.checkmark;

import dagger.Lazy;

import io.reactivex.Observable;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.marking.CrptService;

public class CheckMarkUtils {

    public static Observable<CheckMarkCodeResult> parse(String code, PreferencesHelper preferencesHelper,
            Lazy<CrptService> crptServiceLazy) {
        // A leading character with code 29 or 232 is dropped before parsing. An empty code throws
        // here because charAt(0) has no character.
        if (code.charAt(0) == 29 || code.charAt(0) == 232) {
            code = code.substring(1);
        }
        final String cleanCode = code;
        final boolean allowSalesWithFailMarkingProducts = preferencesHelper.isAllowSalesWithFailMarkingProducts();
        final CheckMarkCodeResult result = CheckMarkCodeResult.baseCheckMarkCode(code);

        return createCheckObservable(code, result, preferencesHelper, crptServiceLazy)
                .map(r -> {
                    // A locally valid code may be sold after a failed check when the preference
                    // allows it; an invalid local parse never grants this.
                    r.canAddToCart = r.canAddToCart || (result.valid && allowSalesWithFailMarkingProducts);
                    if (r.type == null) {
                        r.type = result.type;
                    }
                    // The code parts always come from the local parse and raw is the stripped
                    // code, whatever the check returned; only a non-null type from the check
                    // survives.
                    r.mrc = result.mrc;
                    r.serialCode = result.serialCode;
                    r.gtinCode = result.gtinCode;
                    r.weight = result.weight;
                    r.raw = cleanCode;
                    return r;
                });
    }

    public static Observable<CheckMarkCodeResult> createCheckObservable(String rawCode, CheckMarkCodeResult baseCheck,
            PreferencesHelper preferencesHelper, Lazy<CrptService> crptServiceLazy) {
        if (preferencesHelper.isCheckMarkingProducts()) {
            return crptServiceLazy.get().checkCodeObservable(0.0, rawCode);
        } else {
            return Observable.just(baseCheck);
        }
    }
}
