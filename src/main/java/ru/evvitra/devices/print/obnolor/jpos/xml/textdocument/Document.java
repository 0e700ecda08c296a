/*
 * Simple XML root named Document that holds one Positions element, created empty.
 */
package ru.evvitra.devices.print.obnolor.jpos.xml.textdocument;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Document")
public class Document
{
	@Element
	public Positions Positions;

	public Document()
	{
		Positions = new Positions();
	}
}
