/*
 * Contract for reading, recounting and refreshing the current user's quality remarks.
 */
package ru.evvitra.pos.service.remarks;

import java.util.List;

import ru.evvitra.pos.data.remote.model.QualityRemarkDto;

public interface QualityRemarksService {

    List<QualityRemarkDto> getList();

    void onUpdate();

    void sync();
}
