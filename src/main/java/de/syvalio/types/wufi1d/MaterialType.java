package de.syvalio.types.wufi1d;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für MaterialType complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="MaterialType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Info" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Color" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Func6ReadOnlyIndex" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="IsProduct" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ManufacturerID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ProductWebLink" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DateDB" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="UpdateDB" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="IsLocked" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element ref="{}Scalars"/>
 *         &lt;element ref="{}Functions"/>
 *       &lt;/sequence>
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="dbID" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MaterialType", propOrder = { "name", "info", "color", "func6ReadOnlyIndex", "isProduct", "manufacturerID", "productWebLink", "dateDB", "updateDB", "isLocked",
		"scalars", "functions" })
public class MaterialType implements Serializable
{

	// Java serialization checks this number, so it must change whenever a field change makes older
	// serialized materials unreadable.
	private static final long serialVersionUID = 1L;
	// The required flags on the string elements describe the schema only. All these fields start
	// as null and their setters accept null.
	@XmlElement(name = "Name", required = true)
	protected String name;
	@XmlElement(name = "Info", required = true)
	protected String info;
	@XmlElement(name = "Color", required = true)
	protected String color;
	// This is a primitive, so a missing Func6ReadOnlyIndex element reads back as 0 and cannot be
	// told apart from an explicit 0.
	@XmlElement(name = "Func6ReadOnlyIndex")
	protected int func6ReadOnlyIndex;
	// IsProduct and IsLocked are kept as raw text exactly as they appear in the XML, and nothing
	// in this class converts them to booleans.
	@XmlElement(name = "IsProduct", required = true)
	protected String isProduct;
	// This is a primitive, so a missing ManufacturerID element reads back as 0.
	@XmlElement(name = "ManufacturerID")
	protected int manufacturerID;
	@XmlElement(name = "ProductWebLink", required = true)
	protected String productWebLink;
	@XmlElement(name = "DateDB", required = true)
	protected String dateDB;
	@XmlElement(name = "UpdateDB", required = true)
	protected String updateDB;
	@XmlElement(name = "IsLocked", required = true)
	protected String isLocked;
	@XmlElement(name = "Scalars", required = true)
	protected ScalarsType scalars;
	@XmlElement(name = "Functions", required = true)
	protected FunctionsType functions;
	// With no name given, the attribute is named after the field, so renaming version or dbID
	// changes the XML attribute name too.
	@XmlAttribute
	protected Integer version;
	@XmlAttribute
	protected Integer dbID;

	// The support object is left out of the XML but is not a transient field, so Java
	// serialization writes it with the material. With true, listeners are notified on the Swing
	// event dispatch thread.
	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

	/**
	 * Ruft den Wert der name-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Legt den Wert der name-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setName(String value)
	{
		String oldValue = this.name;
		this.name = value;
		// Setting "Brick" over an equal "Brick" string fires nothing, but setting null over null
		// still fires because equality is checked only for non-null values.
		support.firePropertyChange("name", oldValue, this.name);
	}

	/**
	 * Ruft den Wert der info-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getInfo()
	{
		return info;
	}

	/**
	 * Legt den Wert der info-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setInfo(String value)
	{
		String oldValue = this.info;
		this.info = value;
		support.firePropertyChange("info", oldValue, this.info);
	}

	/**
	 * Ruft den Wert der color-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getColor()
	{
		return color;
	}

	/**
	 * Legt den Wert der color-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setColor(String value)
	{
		String oldValue = this.color;
		this.color = value;
		support.firePropertyChange("color", oldValue, this.color);
	}

	/**
	 * Ruft den Wert der func6ReadOnlyIndex-Eigenschaft ab.
	 *
	 */
	public int getFunc6ReadOnlyIndex()
	{
		return func6ReadOnlyIndex;
	}

	/**
	 * Legt den Wert der func6ReadOnlyIndex-Eigenschaft fest.
	 *
	 */
	public void setFunc6ReadOnlyIndex(int value)
	{
		// This setter fires no property change event, so a listener registered for
		// "func6ReadOnlyIndex" is never called.
		this.func6ReadOnlyIndex = value;
	}

	/**
	 * Ruft den Wert der isProduct-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getIsProduct()
	{
		return isProduct;
	}

	/**
	 * Legt den Wert der isProduct-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setIsProduct(String value)
	{
		String oldValue = this.isProduct;
		this.isProduct = value;
		support.firePropertyChange("isProduct", oldValue, this.isProduct);
	}

	/**
	 * Ruft den Wert der manufacturerID-Eigenschaft ab.
	 *
	 */
	public int getManufacturerID()
	{
		return manufacturerID;
	}

	/**
	 * Legt den Wert der manufacturerID-Eigenschaft fest.
	 *
	 */
	public void setManufacturerID(int value)
	{
		// This setter fires no property change event, so a listener registered for
		// "manufacturerID" is never called.
		this.manufacturerID = value;
	}

	/**
	 * Ruft den Wert der productWebLink-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getProductWebLink()
	{
		return productWebLink;
	}

	/**
	 * Legt den Wert der productWebLink-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setProductWebLink(String value)
	{
		String oldValue = this.productWebLink;
		this.productWebLink = value;
		support.firePropertyChange("productWebLink", oldValue, this.productWebLink);
	}

	/**
	 * Ruft den Wert der dateDB-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getDateDB()
	{
		return dateDB;
	}

	/**
	 * Legt den Wert der dateDB-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setDateDB(String value)
	{
		String oldValue = this.dateDB;
		this.dateDB = value;
		support.firePropertyChange("dateDB", oldValue, this.dateDB);
	}

	/**
	 * Ruft den Wert der updateDB-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getUpdateDB()
	{
		return updateDB;
	}

	/**
	 * Legt den Wert der updateDB-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setUpdateDB(String value)
	{
		String oldValue = this.updateDB;
		this.updateDB = value;
		support.firePropertyChange("updateDB", oldValue, this.updateDB);
	}

	/**
	 * Ruft den Wert der isLocked-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getIsLocked()
	{
		return isLocked;
	}

	/**
	 * Legt den Wert der isLocked-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setIsLocked(String value)
	{
		String oldValue = this.isLocked;
		this.isLocked = value;
		support.firePropertyChange("isLocked", oldValue, this.isLocked);
	}

	/**
	 * Ruft den Wert der scalars-Eigenschaft ab.
	 *
	 * @return possible object is {@link ScalarsType }
	 *
	 */
	public ScalarsType getScalars()
	{
		return scalars;
	}

	/**
	 * Legt den Wert der scalars-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link ScalarsType }
	 *
	 */
	public void setScalars(ScalarsType value)
	{
		ScalarsType oldValue = this.scalars;
		this.scalars = value;
		support.firePropertyChange("scalars", oldValue, this.scalars);
	}

	/**
	 * Ruft den Wert der functions-Eigenschaft ab.
	 *
	 * @return possible object is {@link FunctionsType }
	 *
	 */
	public FunctionsType getFunctions()
	{
		return functions;
	}

	/**
	 * Legt den Wert der functions-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link FunctionsType }
	 *
	 */
	public void setFunctions(FunctionsType value)
	{
		FunctionsType oldValue = this.functions;
		this.functions = value;
		support.firePropertyChange("functions", oldValue, this.functions);
	}

	/**
	 * Ruft den Wert der version-Eigenschaft ab.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	public Integer getVersion()
	{
		return version;
	}

	/**
	 * Legt den Wert der version-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link Integer }
	 *
	 */
	public void setVersion(Integer value)
	{
		Integer oldValue = this.version;
		this.version = value;
		// The version attribute is an Integer, so null means the attribute is absent. Changing
		// null to 1 fires an event, while 1 over 1 does not.
		support.firePropertyChange("version", oldValue, this.version);
	}

	/**
	 * Ruft den Wert der dbID-Eigenschaft ab.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	public Integer getDbID()
	{
		return dbID;
	}

	/**
	 * Legt den Wert der dbID-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link Integer }
	 *
	 */
	public void setDbID(Integer value)
	{
		Integer oldValue = this.dbID;
		this.dbID = value;
		support.firePropertyChange("dbID", oldValue, this.dbID);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		support.addPropertyChangeListener(listener);
	}

	// Named listeners are called only for the properties whose setters fire events. Those are
	// every property except func6ReadOnlyIndex and manufacturerID.
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
		support.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
		support.removePropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		support.removePropertyChangeListener(listener);
	}

}
