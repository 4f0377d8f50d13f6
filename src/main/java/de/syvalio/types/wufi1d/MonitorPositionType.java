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
 * Java-Klasse für MonitorPositionType complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="MonitorPositionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ElementID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element ref="{}Scalars"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{}Index"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MonitorPositionType", propOrder = { "elementID", "scalars" })
public class MonitorPositionType implements Serializable
{

	// Java serialization checks this number, so it must change whenever a field change makes older
	// serialized objects unreadable.
	private static final long serialVersionUID = 1L;
	// This is a primitive, so a missing ElementID element reads back as 0.
	@XmlElement(name = "ElementID")
	protected int elementID;
	@XmlElement(name = "Scalars", required = true)
	protected ScalarsType scalars;
	// When the Index attribute is absent this stays null rather than 0, so callers must check for
	// null before unboxing.
	@XmlAttribute(name = "Index")
	protected Integer index;

	// The support object is left out of the XML. Passing true makes listeners run on the Swing
	// event dispatch thread, queued there when a setter runs on another thread.
	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

	/**
	 * Ruft den Wert der elementID-Eigenschaft ab.
	 *
	 */
	public int getElementID()
	{
		return elementID;
	}

	/**
	 * Legt den Wert der elementID-Eigenschaft fest.
	 *
	 */
	public void setElementID(int value)
	{
		// This setter fires no property change event, so a listener registered for "elementID" is
		// never called.
		this.elementID = value;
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
		// No event is fired when the old and new scalars objects are equal by equals and non-null.
		support.firePropertyChange("scalars", oldValue, this.scalars);

	}

	/**
	 * Ruft den Wert der index-Eigenschaft ab.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	public Integer getIndex()
	{
		return index;
	}

	/**
	 * Legt den Wert der index-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link Integer }
	 *
	 */
	public void setIndex(Integer value)
	{
		Integer oldValue = this.index;
		this.index = value;
		support.firePropertyChange("index", oldValue, this.index);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		support.addPropertyChangeListener(listener);
	}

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
