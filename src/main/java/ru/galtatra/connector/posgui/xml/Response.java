package ru.galtatra.connector.posgui.xml;

import java.io.ByteArrayOutputStream;

/**
 * Стандартный ответ (response)
 */
public class Response extends XMLCommon {
	private final static String ROOT_NODE_NAME = "response";

	public Response() {
		super(ROOT_NODE_NAME);
	}

	/**
	 * Получение ответа
	 * @return буфер с ответом
	 */
	public ByteArrayOutputStream getResponse() {
		return output;
	}

	/**
	 * Запись данных в output
	 * @return буфер с данными в виде XML
	 */
	public ByteArrayOutputStream getData() {
		// One buffer is reused. Resetting it stops repeated calls from appending a second
		// document.
		if (output != null) {
			output.reset();
		} else {
			output = new ByteArrayOutputStream();
		}
		
		DataToXML();

		return output;
	}
}
