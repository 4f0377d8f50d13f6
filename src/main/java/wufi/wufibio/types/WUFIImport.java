package wufi.wufibio.types;

import de.syvalio.types.wufibio.WUFIBioType;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.stream.XMLInputFactory;

/**
 * Reads a WUFI-Bio import descriptor: the root element {@code WUFI-Bio} naming
 * the climate data file, its columns and the start of the calculation.
 */
public class WUFIImport {

	/**
	 * @param file the file to read
	 * @return the descriptor, or null if the file is no import descriptor
	 */
	public WUFIBioType load(File file) {
		// Any failure, from a missing file to invalid XML, ends in null. The stream is closed
		// either way.
		try (InputStream in = new FileInputStream(file)) {
			// Built from the package name, so JAXB uses that package's ObjectFactory. A new
			// context is created on every load.
			JAXBContext context = JAXBContext.newInstance(WUFIBioType.class.getPackage().getName());
			// parse without resolving external entities
			XMLInputFactory xif = XMLInputFactory.newFactory();
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			Object o = context.createUnmarshaller().unmarshal(xif.createXMLStreamReader(in));
			// A root element comes back wrapped in a JAXBElement; any other root gives null.
			if (o instanceof JAXBElement<?> && ((JAXBElement<?>) o).getValue() instanceof WUFIBioType) {
				return (WUFIBioType) ((JAXBElement<?>) o).getValue();
			}
		} catch (Exception e) {
			// not a descriptor
		}
		return null;
	}
}
