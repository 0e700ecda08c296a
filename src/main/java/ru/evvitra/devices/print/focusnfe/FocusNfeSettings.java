/*
 * Holds serializable Focus NFe configuration: the environment flag, an optional base URL override,
 * and the default freight and buyer-presence modes. getApiUrl resolves the effective URL.
 */
package ru.evvitra.devices.print.focusnfe;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeModalidadeFreteEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFePresencaCompradorEnum;

public class FocusNfeSettings  implements Serializable {
        public static final String DEFAULT_API_URL = "https://api.focusnfe.com.br";
        public static final String DEV_API_URL = "https://homologacao.focusnfe.com.br";

        /**
         * Chooses the homologation URL in getApiUrl, and the homologation token in
         * FocusNfeConnectionFactory.
         */
        public boolean isTestEnvironment;
        /**
         * Base URL of the API; when empty the environment flag picks it.
         */
        public String apiUrl;
        public NFeModalidadeFreteEnum modalidadeFrete = NFeModalidadeFreteEnum.SEM_FRETE;
        public NFePresencaCompradorEnum presencaComprador = NFePresencaCompradorEnum.OPERACAO_PRESENCIAL;

        /**
         * A non-empty apiUrl always wins. Otherwise, for example, isTestEnvironment = true gives
         * DEV_API_URL and false gives DEFAULT_API_URL.
         */
        public String getApiUrl(){
            if (!TextUtils.isEmpty(apiUrl)) return apiUrl;
            return isTestEnvironment ? DEV_API_URL : DEFAULT_API_URL;
        }

        /**
         * The context argument is not used. The result targets the test environment and leaves
         * apiUrl null, so getApiUrl returns DEV_API_URL.
         */
        public static FocusNfeSettings createDefault(Context context){
            FocusNfeSettings settings = new FocusNfeSettings();
            settings.isTestEnvironment = true;
            return settings;
        }

        public static String createDesc(FocusNfeSettings settings){
            // Returns "Homologação" in the test environment and an empty string otherwise.
            return settings.isTestEnvironment ? "Homologação" : "";
        }
}
