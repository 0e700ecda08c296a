/*
 * Serializable delivery details: address, comment and date-time. Lombok generates accessors,
 * equals, both constructors and a builder, and toBuilder copies an instance.
 */
package ru.evvitra.core.data.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder(toBuilder = true)
@AllArgsConstructor
@NoArgsConstructor
public class DeliveryInfo implements Serializable {
    public String address;
    public String comment;
    public Date deliveryDateTime;
}
