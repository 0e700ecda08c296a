/*
 * Result codes of a cancel command, each paired with a readable Spanish explanation that
 * getMessage returns for display; constant names must match the result strings exactly to
 * deserialize.
 */
package ru.evvitra.devices.pay.prosegur.api.model;

public enum CancelResultType {
        OK("Resultado de la ejecución del comando. Valor OK en ejecuciones exitosas o cualquier código de error."),
        DEVICE_NEEDED("Es necesario especificar el dispositivo afectado por este comando."),
        DEVICE_UNKNOWN("Se desconoce el dispositivo indicado."),
        INCOMPLETE_TRANSACTION("No hay ningún pago en curso para cancelar."),
        ;

        private final String message;

        CancelResultType(String message) {
                this.message = message;
        }

        public String getMessage() {
                return message;
        }
}
