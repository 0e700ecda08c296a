/*
 * Serializable expiry type holding an id, name, description, numeric priority and forbidden flag.
 * Lombok generates accessors, equality and both constructors.
 */
package ru.evvitra.core.data.bo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ExpiresType implements Serializable {

    /**
     * Fixed ids that can be compared with an instance's id to spot the predefined types.
     */
    public static final String DEFAULT_EXPIRE_TYPE_UUID = "4113fd57-0b1f-4497-96a5-1564f2b5fbeb";
    public static final String REJECT_EXPIRE_TYPE_UUID = "fc427bb1-f8e3-4f59-9ec1-c2113334b9c3";
    public static final String GRADING_EXPIRE_TYPE_UUID = "d26a86c9-319a-4ff0-baf1-64d6988c9f4e";

    public String id;
    public String name;
    public String description;
    public int priority;
    public boolean isForbidden;

}
