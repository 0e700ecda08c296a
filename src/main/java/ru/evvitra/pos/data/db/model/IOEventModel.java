package ru.evvitra.pos.data.db.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

/**
 * Общий ивент с привязкой к дате и общими данными в json
 */
@EqualsAndHashCode
@ToString
@Getter
@Setter
@NoArgsConstructor
public class IOEventModel {

    public static final String TABLE_NAME = "IO_EVENT_MODEL";

    /**
     * setId(null) throws NullPointerException; both constructors here skip that check, so id can
     * still start null.
     */
    @NonNull
    private String id;
    private long date;

    private String rawData;

    public IOEventModel(String id) {
        this.id = id;
    }
}
