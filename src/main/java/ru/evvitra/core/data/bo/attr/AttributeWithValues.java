/*
 * Groups an attribute's uuid and name with its list of AttributeValue entries.
 */
package ru.evvitra.core.data.bo.attr;

import java.util.List;

public class AttributeWithValues {

	String uuid;
	String name;
	List<AttributeValue> attributeValues;
}
