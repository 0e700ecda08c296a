/*
 * Result codes a sale can end with, each carrying a Spanish explanation. SaleRes keeps result as a
 * plain string, so the two static helpers turn it into either text or a constant without letting
 * an unknown code throw. Both call valueOf, log any failure through Timber, and then fall back.
 */
package ru.evvitra.devices.pay.prosegur.api.model;

import timber.log.Timber;

public enum SaleResultType {
        OK("Resultado de la ejecución del comando. Valor OK en ejecuciones exitosas o cualquier código de error."),
        CLAIMED("El dispositivo no está disponible, ya está reservado en exclusiva por otro TPV."),
        DEVICE_NEEDED("Es necesario especificar el dispositivo afectado por este comando."),
        DEVICE_UNKNOWN("Se desconoce el dispositivo indicado."),
        BUSY("El dispositivo está ocupado con otra operación. Espere y vuelva a intentarlo."),
        DEVICE_NON_INITIALIZED("El dispositivo no se inicializó correctamente."),
        MISSED_PARAMETER("Faltan uno o más parámetros de entrada."),
        INVALID_AMOUNT("El monto especificado no es válido (debe ser un monto mayor que 0)."),
        TRANSACTION_IN_PROGRESS("El POS ya ha iniciado una operación que actualmente se encuentra en curso."),
        CANCELLED("El pago se canceló"),
        CASH_SHORTAGE("No hay suficiente efectivo en la máquina para completar el pago. Revisar los totales depositados, dispensados y por dispensar."),
        INCOMPLETE_TRANSACTION("Se intentó dispensar efectivo pero por alguna razón no se pudo completar. Se dispensó una cantidad parcial. Revisar los totales depositados, dispensados y por dispensar."),
        MDW_SESSION_ERROR("El software middleware está desactivado. Intente reiniciar su PC con middleware e intente la operación nuevamente."),
        ;

        private final String message;

        SaleResultType(String message) {
                this.message = message;
        }

        public String getMessage() {
                return message;
        }

        /**
         * Returns the explanation for a known code. For an unknown code such as "TIMEOUT", valueOf
         * throws, the error is logged and the input itself is returned, so the caller still has
         * something to show. A null input is caught the same way and returns null.
         */
        public static String toErrorText(String result) {
                try {
                        return valueOf(result).getMessage();
                } catch (Exception e) {
                        Timber.e(e);
                }
                return result;
        }

        /**
         * Like toErrorText, but an unknown or null code gives null, so callers must check for null
         * before switching on the result.
         */
        public static SaleResultType safetyValueOf(String result) {
                try {
                        return valueOf(result);
                } catch (Exception e) {
                        Timber.e(e);
                }
                return null;
        }
}
