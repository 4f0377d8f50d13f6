/*
 * Loads a project XML description into a WUFI1DType with JAXB, reading either from a file or from
 * any input stream. Every failure ends in a null result rather than an exception.
 */
package wufi.wufi1d;

import de.syvalio.types.wufi1d.WUFI1DType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class WUFI1DProject
{

	public WUFI1DProject()
	{
		super();
	}

	/**
	 * Returns null if the file cannot be opened or parsed; the stream is closed after loading.
	 */
	public WUFI1DType load(File file)
	{
		WUFI1DType w1dt = null;
		FileInputStream fis;
		try
		{
			fis = new FileInputStream(file);
			w1dt = load(fis);
			try
			{
				fis.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}

		return w1dt;
	}

	public WUFI1DType load(InputStream input)
	{
		WUFI1DType w1dt  = null;
		try
		{
			// The JAXB context is built for the package holding WUFI1DType, obtained by cutting
			// the class name at its last dot.
			String packageName=WUFI1DType.class.getCanonicalName();
			packageName = packageName.substring(0, packageName.lastIndexOf('.'));
			JAXBContext jaxbContext = JAXBContext.newInstance(packageName);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			// parse without resolving external entities
			XMLInputFactory xif = XMLInputFactory.newFactory();
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader xsr = xif.createXMLStreamReader(input);
			Object o = unmarshaller.unmarshal(xsr);

			// Only a JAXBElement wrapping a WUFI1DType is accepted; any other root yields null.
			if (o instanceof JAXBElement<?>)
			{
				 JAXBElement<?> element = (JAXBElement<?>)o;
				 if (element.getValue() instanceof WUFI1DType)
					 w1dt = (WUFI1DType) element.getValue();
			}
		} catch (JAXBException je)
		{
			// Parse and binding errors are swallowed and give null.
			return w1dt;
		} catch (XMLStreamException xe)
		{
			return w1dt;
		}

		return w1dt;
	}
}
