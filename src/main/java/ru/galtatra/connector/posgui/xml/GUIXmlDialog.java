/*
 * Converts between SAParam values and a small XML dialog. saToXmlDialog builds a request document
 * from four SAParam fields and writes it to a stream. xmlToSA parses a response document from a
 * stream and stores its recognised children back into SAParam through parseField. Element names
 * type, timeout, data and adata stand for SAF_CMD_MODE1, SAF_CARD_TIMEOUT, SAF_FORCED_REQUEST and
 * SAF_FORCED_RESPONSE; the reading side maps all of them except timeout. All methods are static
 * and share no state.
 */
package ru.galtatra.connector.posgui.xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import ru.galtatra.connector.lib.SAParam;
import ru.galtatra.connector.lib.SAParam.ID;
import ru.galtatra.connector.lib.xml.Xml;
import ru.galtatra.connector.utils.Utils;

public class GUIXmlDialog {

	private final static String ROOT_NODE_REQUEST = "request";
	private final static String ROOT_NODE_RESPONSE = "response";
	private final static String FIELD_TYPE = "type";
	private final static String FIELD_DATA = "data";
	private final static String FIELD_ADATA = "adata";
	private final static String FIELD_TIMEOUT = "timeout";
	private ByteArrayOutputStream out;
	
	private GUIXmlDialog() {}
	
	/**
	 * Функция записи команды для модуля СА в канал обмена
	 * @param stream - канал обмена, куда будет записываться результат
	 * @param param - параметры, которые будут переданы в СА
	 * @throws Exception 
	 */
	public static void saToXmlDialog(final OutputStream stream,
			final SAParam param) throws Exception {
		// A null stream, a null parameter set or an empty one writes nothing at all, so the caller
		// gets no bytes rather than an empty request element.
		if (stream == null || param == null || param.isEmpty()) {
			return;
		}
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db;
		try {
			db = dbf.newDocumentBuilder();
			Document doc = db.newDocument();
			Node rootNode = doc.createElement(ROOT_NODE_REQUEST);
			//перебираем основные поля
			for (ID fieldID: new ID[] {ID.SAF_CARD_TIMEOUT, ID.SAF_CMD_MODE1, 
					ID.SAF_FORCED_REQUEST, ID.SAF_FORCED_RESPONSE}) {
				// Fields are visited in the array's order, so children appear as timeout, type,
				// data, adata. A field that is set always becomes an element holding its string
				// value.
				if (!param.isEmpty(fieldID)) {
					switch(fieldID) {
					case SAF_CMD_MODE1:
						Element elType = doc.createElement(FIELD_TYPE);
						elType.setTextContent(param.getString(fieldID));
						rootNode.appendChild(elType);
						break;
					case SAF_CARD_TIMEOUT:
						Element elTimeout = doc.createElement(FIELD_TIMEOUT);
						elTimeout.setTextContent(param.getString(fieldID));
						rootNode.appendChild(elTimeout);
						break;
					case SAF_FORCED_REQUEST:
						Element elData = doc.createElement(FIELD_DATA);
						elData.setTextContent(param.getString(fieldID));
						rootNode.appendChild(elData);
						break;
					case SAF_FORCED_RESPONSE:
						Element elADData = doc.createElement(FIELD_ADATA);
						elADData.setTextContent(param.getString(fieldID));
						rootNode.appendChild(elADData);
						break;
					default:
						Utils.e("Error field ID");
						break;
					}
				}
				else {//дефолтные значения 
					// For an empty field, timeout falls back to the text 30, and adata is still
					// written with whatever getString returns. An empty type or data reaches the
					// default branch, which only logs and adds no element.
					stop: {
						switch (fieldID) {
						case SAF_CARD_TIMEOUT:
							Element elTimeout = doc.createElement(FIELD_TIMEOUT);
							elTimeout.setTextContent("30");
							rootNode.appendChild(elTimeout);
							break;
						case SAF_FORCED_RESPONSE:
							Element elData = doc.createElement(FIELD_ADATA);
							elData.setTextContent(param.getString(fieldID));
							rootNode.appendChild(elData);
							break;
						default:
							Utils.e("Error field ID " + fieldID.getValue());
							break stop;
						}
					}
				}
			}
			// The root is attached only after its children are built, then the whole document is
			// serialised to the caller's stream.
			doc.appendChild(rootNode);
			Xml.writeDocument(doc, stream);
		} catch (ParserConfigurationException e) {
			Utils.e(e.getMessage());
			throw new Exception(e.getMessage(), e);
		}
	}
	
	/**
	 * Функция записи ответа от СА из канала обмена в params
	 * @param stream - канал обмена, из которого будет читаться ответ
	 * @param param - параметры, в которые будут переданы прочитанные данные, иначе throw Exception
	 * @throws Exception
	 */
	public static void xmlToSA(final InputStream stream, final SAParam param) throws Exception {
		if (stream == null || param == null) {
			return;
		}
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db;
		try {
			db = dbf.newDocumentBuilder();
			// внешние сущности не загружаем
			db.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			Document doc = db.parse(stream);
			Element rootNode = doc.getDocumentElement();
			// Any other root name is ignored silently and leaves param unchanged.
			if (rootNode.getNodeName().equals(ROOT_NODE_RESPONSE)) {
				NodeList list = rootNode.getChildNodes();
				for (int i = 0; i < list.getLength(); i++){
					Node node = list.item(i);
					// Only an element with exactly one child goes to parseField, for example
					// <type>5</type> with its single text child. Whitespace text nodes between
					// elements fail the first test and are skipped.
					if (node.getNodeType() != Node.TEXT_NODE && node.getChildNodes().getLength() == 1) {
						parseField(param, node);
					} 
					else if (node.getTextContent() != null && node.getNodeType() != Node.TEXT_NODE) {
						StringBuilder errText = new StringBuilder();
						errText.append("Unknown field ").append(node.getNodeName()).append(" ");
						if (!node.getTextContent().trim().isEmpty()) {
							errText.append(node.getTextContent().trim()).append(" ");
						}
						if (node.getAttributes() != null && node.getAttributes().getLength() > 0) {
							errText.append(node.getAttributes().item(0)).append(" ");
						}
						Utils.e(errText.toString());
					}
				}
			}
		} catch (ParserConfigurationException | SAXException | IOException e) {
			Utils.e(e.getMessage());
			// Since parsing finishes before any field is stored, param is untouched when a parse
			// or read error is logged and rethrown here.
			throw new Exception(e.getMessage(), e);
		}
	}
	
	/**
	 * Stores the trimmed text of the node's single child under the SAParam ID that matches the
	 * element name; the caller guarantees exactly one child, so item(0) is not null. A timeout
	 * element has no mapping here and is logged as unknown.
	 */
	private static void parseField(final SAParam param, final Node node) {
		if (param == null) {
			return;
		}
		Node valueNode = node.getChildNodes().item(0);
		String value = null;
		// If the child is blank or is neither text nor CDATA, value stays null and putString still
		// receives that null.
		if ((valueNode.getNodeType() == Node.TEXT_NODE || valueNode.getNodeType() == Node.CDATA_SECTION_NODE)
				&& !valueNode.getTextContent().trim().isEmpty()) {
			value = valueNode.getTextContent().trim();
		}
		if (node.getNodeName().equals(FIELD_TYPE)) {
			//записываем в параметры
			param.putString(ID.SAF_CMD_MODE1, value);
		}
		else if (node.getNodeName().equals(FIELD_DATA)) {
			//записываем в параметры
			param.putString(ID.SAF_FORCED_REQUEST, value);
		}
		else if (node.getNodeName().equals(FIELD_ADATA)) {
			//записываем в параметры
			param.putString(ID.SAF_FORCED_RESPONSE, value);
		}
		else {
			StringBuilder errText = new StringBuilder();
			errText.append("Unknown field ").append(node.getNodeName()).append(" ");
			if (node.getAttributes().getLength() > 0) {
				errText.append(node.getAttributes().item(0)).append(" ");
			}
			if (value != null) {
				errText.append(value);
			}
			Utils.e(errText.toString());
		}
	}
}
