package ru.evvitra.devices.print.focusnfe;

import android.content.Context;

import java.io.Serializable;

import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeModalidadeFreteEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFePresencaCompradorEnum;

/**
 * Serializable, so these public fields are what gets stored.
 */
public class FocusNfeSettings  implements Serializable {
        public static final String DEFAULT_API_URL = "https://api.focusnfe.com.br";
        public static final String DEV_API_URL = "https://homologacao.focusnfe.com.br";

        public boolean isTestEnvironment;
        public NFeModalidadeFreteEnum modalidadeFrete = NFeModalidadeFreteEnum.SEM_FRETE;
        public NFePresencaCompradorEnum presencaComprador = NFePresencaCompradorEnum.OPERACAO_PRESENCIAL;

        /**
         * The environment flag alone picks the base URL.
         */
        public String getApiUrl(){
            return isTestEnvironment ? DEV_API_URL : DEFAULT_API_URL;
        }

        public static FocusNfeSettings createDefault(Context context){
            FocusNfeSettings settings = new FocusNfeSettings();
            // Defaults to the homologation environment, so production must be chosen explicitly.
            settings.isTestEnvironment = true;
            return settings;
        }

        public static String createDesc(FocusNfeSettings settings){
            // Only the test environment gets a label. Production yields an empty string.
            return settings.isTestEnvironment ? "Homologação" : "";
        }
}
