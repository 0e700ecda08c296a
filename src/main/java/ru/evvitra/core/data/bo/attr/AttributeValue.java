/*
 * Serializable holder of a value's uuid and name together with the uuid and name of the attribute
 * it belongs to.
 */
package ru.evvitra.core.data.bo.attr;

import java.io.Serializable;

public class AttributeValue implements Serializable {

	String uuid;
	String name;
	String attributeUuid;
	String attributeName;
}
