/*
 * Carries device configuration: the attached hardware list plus optional API server, grid,
 * orientation and printer settings.
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;

import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;

public class DeviceParams {
    public List<DeviceDto> devices;

    public String apiServer;
    /**
     * Boxed types let these be null, which tells an absent setting apart from zero or false.
     */
    public Integer gridSize;
    public Integer gridHeight;
    public Boolean isLandscapeMode;
    public Integer printerLineLength;

    /**
     * A nested type distinct from the top-level DeviceDto; per-device settings travel as text in
     * settingsJson.
     */
    public static class DeviceDto {
        public String id;
        public String name;
        public DeviceType type;
        public DeviceDriverInfo deviceDriverInfo;
        public boolean isEnabled;
        public boolean isFiscal;
        public String settingsJson;
    }
}
