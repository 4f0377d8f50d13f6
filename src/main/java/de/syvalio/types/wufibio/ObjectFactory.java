package de.syvalio.types.wufibio;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the de.syvalio.types.wufibio package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * The root element has no namespace, so this name must stay in step with the empty namespace
	 * in the element declaration below.
	 */
	private final static QName _WUFIBio_QNAME = new QName("", "WUFI-Bio");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: de.syvalio.types.wufibio
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link WUFIBioType }
	 * 
	 */
	public WUFIBioType createWUFIBioType() {
		return new WUFIBioType();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link WUFIBioType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "WUFI-Bio")
	public JAXBElement<WUFIBioType> createWUFIBio(WUFIBioType value) {
		// A null scope makes this a global element, so WUFI-Bio can be the document root when
		// marshalling.
		return new JAXBElement<WUFIBioType>(_WUFIBio_QNAME, WUFIBioType.class, null, value);
	}

}
