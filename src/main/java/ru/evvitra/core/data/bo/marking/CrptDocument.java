/*
 * Serializable document record with ids, product, creation and acceptance dates, state and body
 * texts; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package ru.evvitra.core.data.bo.marking;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CrptDocument implements Serializable {

    public String id;
    public String externalId;
    public String shiftId;
    public CrptDocumentType type;
    public CrptGroupIds crptGroupId;
    public String productId;
    public String productName;
    public Date createDate;
    public Date acceptDate;
    public CrptDocumentState state;
    public String errorBody;
    public String body;
}
