/*
 * Base for XML messages whose root element, fixed per instance, holds type, data, adata and
 * timeout children. XMLToData parses a stream into a PosGUIData, falling back to a SAX-driven
 * transform when the document builder cannot parse the input. DataToXML does the reverse for the
 * held posGUIData and writes into the shared output buffer, which subclasses such as Response
 * expose. The two directions differ: timeout is read but never written.
 */
package ru.galtatra.connector.posgui.xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.sax.SAXSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import ru.galtatra.connector.lib.xml.Xml;
import ru.galtatra.connector.posgui.PosGUIData;
import ru.galtatra.connector.utils.Utils;

public class XMLCommon {

	public final static String FIELD_TYPE = "type";
	public final static String FIELD_DATA = "data";
	public final static String FIELD_ADATA = "adata";
	public final static String FIELD_TIMEOUT = "timeout";

	/**
	 * Source for DataToXML; XMLToData fills the PosGUIData passed to it, which need not be this
	 * one.
	 */
	protected PosGUIData posGUIData = null;
	/**
	 * DataToXML appends to this buffer without clearing it; Response.getData resets it before each
	 * write.
	 */
	protected ByteArrayOutputStream output;
	private String rootName;

	public XMLCommon(String rootName) {
		// A null name becomes root. The same name both labels written documents and is the only
		// root accepted when reading.
		this.rootName = rootName != null ? rootName : "root";
		output = new ByteArrayOutputStream();
		posGUIData = new PosGUIData();
	}

	/**
	 * Декодировать входящие данные
	 */
	public boolean XMLToData(final InputStream stream, final PosGUIData pData, boolean throwWhenParsingError) throws Exception {
		// Null input counts as success: true is returned and nothing is read.
		if (stream == null || pData == null) {
			return true;
		}

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

		DocumentBuilder db;
		try {
			db = dbf.newDocumentBuilder();
			// внешние сущности не загружаем
			final EntityResolver entityResolver = new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			};
			db.setEntityResolver(entityResolver);
			Document doc;

			// проверяем на сколько валиден поступающий файл
			try {
				doc = db.parse(stream);
			} catch (SAXException | IOException ex) {
				// не смогли распарсить как XML, пробуем распарсить иначе
				stream.reset();

				// создаем свой пустой документ.
				doc = db.newDocument();
				// The fallback calls reset on the stream and rebuilds the document in an empty
				// DOM. It reads the bytes as text in the default charset and feeds a SAX parser's
				// events through an identity transformer. Exceptions thrown here are not caught
				// below and go to the caller whatever throwWhenParsingError says.
				TransformerFactory transformerFactory = TransformerFactory.newInstance();
				Transformer transformer = transformerFactory.newTransformer();
				transformer.setOutputProperty(OutputKeys.ENCODING, Utils.defaultCharset().name());

				// разворачиваем XML
				DOMResult outputResDOMResult = new DOMResult(doc);
				// читаем поток в кодировке по умолчанию и преобразуем в документ
				Reader reader = new InputStreamReader(stream, Utils.defaultCharset());
				SAXParserFactory spf = SAXParserFactory.newInstance();
				spf.setNamespaceAware(true);
				XMLReader xmlReader = spf.newSAXParser().getXMLReader();
				// The same empty-input resolver applies here, so neither parse path fetches
				// external entities.
				xmlReader.setEntityResolver(entityResolver);
				transformer.transform(new SAXSource(xmlReader, new InputSource(reader)), outputResDOMResult);
			}

			Element rootNode = doc.getDocumentElement();
			// Documents with any other root name are skipped, yet true is still returned.
			if (rootNode.getNodeName().equals(rootName)) {
				NodeList list = rootNode.getChildNodes();
				for (int i = 0; i < list.getLength(); i++) {
					Node node = list.item(i);
					// For each known field, every non-blank text child is trimmed and stored in
					// turn, so the last one wins: <type>a<!--x-->b</type> sets type to a, then b.
					// CDATA children are not read. A field with only blank text leaves the
					// PosGUIData value as it was.
					if (node.getNodeName().equals(FIELD_TYPE) && node.getNodeType() != Node.TEXT_NODE) {
						// записываем в параметры
						for (int j = 0; j < node.getChildNodes().getLength(); j++) {
							Node valueNode = node.getChildNodes().item(j);
							if (valueNode.getNodeType() == Node.TEXT_NODE && !valueNode.getTextContent().trim().isEmpty()) {
								pData.setType(valueNode.getTextContent().trim());
							}
						}
					} else if (node.getNodeName().equals(FIELD_DATA) && node.getNodeType() != Node.TEXT_NODE) {
						for (int j = 0; j < node.getChildNodes().getLength(); j++) {
							Node valueNode = node.getChildNodes().item(j);
							if (valueNode.getNodeType() == Node.TEXT_NODE && !valueNode.getTextContent().trim().isEmpty()) {
								pData.setData(valueNode.getTextContent().trim());
							}
						}
					} else if (node.getNodeName().equals(FIELD_ADATA) && node.getNodeType() != Node.TEXT_NODE) {
						for (int j = 0; j < node.getChildNodes().getLength(); j++) {
							Node valueNode = node.getChildNodes().item(j);
							if (valueNode.getNodeType() == Node.TEXT_NODE && !valueNode.getTextContent().trim().isEmpty()) {
								pData.setAdata(valueNode.getTextContent().trim());
							}
						}
					} else if (node.getNodeName().equals(FIELD_TIMEOUT) && node.getNodeType() != Node.TEXT_NODE) {
						for (int j = 0; j < node.getChildNodes().getLength(); j++) {
							Node valueNode = node.getChildNodes().item(j);
							if (valueNode.getNodeType() == Node.TEXT_NODE && !valueNode.getTextContent().trim().isEmpty()) {
								pData.setTimeout(valueNode.getTextContent().trim());
							}
						}
					} else if (node.getTextContent() != null && node.getNodeType() != Node.TEXT_NODE) {
						StringBuilder errText = new StringBuilder();
						errText.append("Unknown field ").append(node.getNodeName()).append(" ");
						if (!node.getTextContent().trim().isEmpty()) {
							errText.append(node.getTextContent().trim()).append(" ");
						}
						if (node.getAttributes() != null && node.getAttributes().getLength() > 0) {
							errText.append(node.getAttributes().item(0)).append(" ");
						}
						Utils.e("Parser error: " + errText.toString());
					}
				}
			}
		} catch (ParserConfigurationException e) {
			// Only a builder configuration failure reaches here. It throws when
			// throwWhenParsingError is set and otherwise returns false, the method's only false
			// result.
			Utils.e("XML Parser error: " + e.getMessage());
			if (throwWhenParsingError) {
				throw new Exception(e.getMessage(), e);
			}

			// возвращаем флаг, что ошибка при обработки
			return false;
		}
		// разбора прошел без ошибок
		return true;
	}

	/**
	 * Кодировать данные
	 */
	protected void DataToXML() {
		if (posGUIData != null) {
			try {
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				DocumentBuilder db;

				db = dbf.newDocumentBuilder();
				Document doc = db.newDocument();
				Node rootNode = doc.createElement(rootName);

				// Each of type, data and adata becomes an element, in that order, only when its
				// getter returns non-null; an empty string still yields an empty element.
				String type = posGUIData.getType();
				if (type != null) {
					Element elType = doc.createElement(FIELD_TYPE);
					elType.setTextContent(type);
					rootNode.appendChild(elType);
				}

				String data = posGUIData.getData();
				if (data != null) {
					Element elData = doc.createElement(FIELD_DATA);
					elData.setTextContent(data);
					rootNode.appendChild(elData);
				}

				String adata = posGUIData.getAdata();
				if (adata != null) {
					Element elADData = doc.createElement(FIELD_ADATA);
					elADData.setTextContent(adata);
					rootNode.appendChild(elADData);
				}

				doc.appendChild(rootNode);
				// The document is appended to output. A configuration failure is only logged,
				// leaving output as it was.
				Xml.writeDocument(doc, output);
			} catch (ParserConfigurationException e) {
				Utils.e("Error create xml document: " + e.getMessage());
			}
		}
	}
}
