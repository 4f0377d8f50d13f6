package de.syvalio.types.wufi1d;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für LayersType complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="LayersType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Layer" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{}Count"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LayersType", propOrder = { "layer" })
public class LayersType implements Serializable
{
	// Java serialization checks this number, so it must change whenever a field change makes older
	// serialized objects unreadable.
	private static final long serialVersionUID = 1L;
	// This stays null when no Layer element is present, so read it through getLayer, which never
	// returns null.
	@XmlElement(name = "Layer")
	protected List<LayerType> layer;
	// Count is read and written as given, and nothing here keeps it equal to the number of layers
	// in the list.
	@XmlAttribute(name = "Count")
	protected Integer count;

	// The support object is left out of the XML. Passing true makes listeners run on the Swing
	// event dispatch thread, queued there when a setter runs on another thread.
	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

	/**
	 * Gets the value of the layer property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
	 * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the layer property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getLayer().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link LayerType }
	 *
	 *
	 */
	public List<LayerType> getLayer()
	{
		if (layer == null)
		{
			// The list is created on first access so callers can add to it directly. Adding or
			// removing items fires no property change event.
			layer = new ArrayList<LayerType>();
		}
		return this.layer;
	}

	/**
	 * Ruft den Wert der count-Eigenschaft ab.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	public Integer getCount()
	{
		return count;
	}

	/**
	 * Legt den Wert der count-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link Integer }
	 *
	 */
	public void setCount(Integer value)
	{
		Integer oldValue = this.count;
		this.count = value;
		// No event is fired when the old and new values are equal and non-null, so setting 2 over
		// 2 notifies nobody.
		support.firePropertyChange("count", oldValue, this.count);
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
