package de.syvalio.types.wufibio;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import wufi.wufibio.types.Adapter1;

/**
 * <p>
 * Java class for WUFI-BioType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="WUFI-BioType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DataFileName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ColumnIndex_Time" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ColumnIndex_Temp" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ColumnIndex_RH" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="StartOfCalculation" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="CaseID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CaseName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SaveFolderName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DeleteAfterLoad" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="LayerName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Depth" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WUFI-BioType", propOrder = { "dataFileName",
    "columnIndexTime",
    "columnIndexTemp",
    "columnIndexRH",
    "startOfCalculation",
    "caseID",
    "caseName",
    "saveFolderName",
    "deleteAfterLoad",
    "layerName",
    "depth" })
public class WUFIBioType {

	// The propOrder list fixes the order of the child elements in the XML and names these fields,
	// not the element names. Renaming a field means updating propOrder too.
	@XmlElement(name = "DataFileName", required = true)
	protected String dataFileName;
	// The int and boolean fields are primitives, so they are always written when marshalling. If
	// the element is missing when unmarshalling, the field keeps its default: 0 here, false for
	// DeleteAfterLoad.
	@XmlElement(name = "ColumnIndex_Time")
	protected int columnIndexTime;
	@XmlElement(name = "ColumnIndex_Temp")
	protected int columnIndexTemp;
	@XmlElement(name = "ColumnIndex_RH")
	protected int columnIndexRH;
	// In the XML this element is a string, and Adapter1 converts it to and from a Calendar. That
	// is why type is String.class rather than Calendar. The schema type marks it as an xs:date.
	@XmlElement(name = "StartOfCalculation", required = true, type = String.class)
	@XmlJavaTypeAdapter(Adapter1.class)
	@XmlSchemaType(name = "date")
	protected Calendar startOfCalculation;
	// These string elements are not marked required, so a null value leaves the element out when
	// marshalling and a missing element leaves the field null.
	@XmlElement(name = "CaseID")
	protected String caseID;
	@XmlElement(name = "CaseName")
	protected String caseName;
	@XmlElement(name = "SaveFolderName")
	protected String saveFolderName;
	@XmlElement(name = "DeleteAfterLoad")
	protected boolean deleteAfterLoad;
	@XmlElement(name = "LayerName")
	protected String layerName;
	@XmlElement(name = "Depth")
	protected String depth;
	// This is an attribute rather than a sequence element, so it does not belong in propOrder. A
	// null value omits the attribute.
	@XmlAttribute(name = "version")
	protected String version;

	/**
	 * Gets the value of the dataFileName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDataFileName() {
		return dataFileName;
	}

	/**
	 * Sets the value of the dataFileName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDataFileName(String value) {
		this.dataFileName = value;
	}

	/**
	 * Gets the value of the columnIndexTime property.
	 * 
	 */
	public int getColumnIndexTime() {
		return columnIndexTime;
	}

	/**
	 * Sets the value of the columnIndexTime property.
	 * 
	 */
	public void setColumnIndexTime(int value) {
		this.columnIndexTime = value;
	}

	/**
	 * Gets the value of the columnIndexTemp property.
	 * 
	 */
	public int getColumnIndexTemp() {
		return columnIndexTemp;
	}

	/**
	 * Sets the value of the columnIndexTemp property.
	 * 
	 */
	public void setColumnIndexTemp(int value) {
		this.columnIndexTemp = value;
	}

	/**
	 * Gets the value of the columnIndexRH property.
	 * 
	 */
	public int getColumnIndexRH() {
		return columnIndexRH;
	}

	/**
	 * Sets the value of the columnIndexRH property.
	 * 
	 */
	public void setColumnIndexRH(int value) {
		this.columnIndexRH = value;
	}

	/**
	 * Gets the value of the startOfCalculation property.
	 * 
	 * @return possible object is {@link Calendar }
	 * 
	 */
	public Calendar getStartOfCalculation() {
		return startOfCalculation;
	}

	/**
	 * Sets the value of the startOfCalculation property.
	 * 
	 * @param value
	 *            allowed object is {@link Calendar }
	 * 
	 */
	public void setStartOfCalculation(Calendar value) {
		// The Calendar is stored by reference, so later changes the caller makes to it show up in
		// this object.
		this.startOfCalculation = value;
	}

	/**
	 * Gets the value of the caseID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCaseID() {
		return caseID;
	}

	/**
	 * Sets the value of the caseID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCaseID(String value) {
		this.caseID = value;
	}

	/**
	 * Gets the value of the caseName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCaseName() {
		return caseName;
	}

	/**
	 * Sets the value of the caseName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCaseName(String value) {
		this.caseName = value;
	}

	/**
	 * Gets the value of the saveFolderName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSaveFolderName() {
		return saveFolderName;
	}

	/**
	 * Sets the value of the saveFolderName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSaveFolderName(String value) {
		this.saveFolderName = value;
	}

	/**
	 * Gets the value of the deleteAfterLoad property.
	 * 
	 */
	public boolean isDeleteAfterLoad() {
		return deleteAfterLoad;
	}

	/**
	 * Sets the value of the deleteAfterLoad property.
	 * 
	 */
	public void setDeleteAfterLoad(boolean value) {
		this.deleteAfterLoad = value;
	}

	/**
	 * Gets the value of the layerName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLayerName() {
		return layerName;
	}

	/**
	 * Sets the value of the layerName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLayerName(String value) {
		this.layerName = value;
	}

	/**
	 * Gets the value of the depth property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDepth() {
		return depth;
	}

	/**
	 * Sets the value of the depth property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDepth(String value) {
		this.depth = value;
	}

	/**
	 * Gets the value of the version property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the value of the version property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersion(String value) {
		this.version = value;
	}

}
