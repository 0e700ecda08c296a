/*
 * Simple XML mapping whose one list mixes Barcode and TextString entries inline under their own
 * element names, both optional; the constructor starts with an empty ArrayList, so a new instance
 * serializes with no positions.
 */
package ru.evvitra.devices.print.obnolor.jpos.xml.textdocument;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;
import org.simpleframework.xml.Root;

import ru.evvitra.devices.print.obnolor.jpos.xml.check.Barcode;
import ru.evvitra.devices.print.obnolor.jpos.xml.check.TextString;

@Root
public class Positions
{
	@ElementListUnion ({
			@ElementList (entry = "Barcode", type = Barcode.class, inline = true, required = false),
			@ElementList (entry = "TextString", type = TextString.class, inline = true, required = false)
	})
	public List<Object> Positions;

	public Positions()
	{ Positions = new ArrayList<>(); }

}
