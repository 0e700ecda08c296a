/*
 * Serializes a DOM document into an output stream with an identity JAXP Transformer, encoding the
 * text in the charset returned by Utils.defaultCharset. The short overload writes the XML
 * declaration without indentation, and the long one lets the caller drop the declaration or ask
 * for indented output.
 */
package ru.galtatra.connector.lib.xml;

import java.io.OutputStream;
import java.io.OutputStreamWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

import ru.galtatra.connector.utils.Utils;

public class Xml {

    public static void writeDocument(Document doc, OutputStream output) {
        // Defaults: the XML declaration is written and the output is not indented.
        writeDocument(doc, output, true, false);
    }

    public static void writeDocument(Document doc, OutputStream output, boolean addTag, boolean prettyPrint) {
        try {
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            // The encoding named in the declaration comes from the same charset the writer below
            // encodes with, so the header matches the bytes produced.
            transformer.setOutputProperty(OutputKeys.ENCODING, Utils.defaultCharset().name());
            if (!addTag)
                transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            if (prettyPrint)
                transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            DOMSource source = new DOMSource(doc);

            // The writer wraps the caller's stream and is not closed here, so the stream stays
            // open for the caller to finish.
            OutputStreamWriter streamWriter = new OutputStreamWriter(output, Utils.defaultCharset());
            StreamResult result = new StreamResult(streamWriter);

            transformer.transform(source, result);
        } catch (TransformerException | TransformerFactoryConfigurationError ex) {
            // Failures are logged and rethrown unchecked, so the caller knows the stream may hold
            // partial output.
            Utils.e(ex.getMessage());
            throw new RuntimeException(ex);
        }
    }

}
