package de.syvalio.types.wufi1d;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für MonitorPositionsType complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="MonitorPositionsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}MonitorPosition" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "MonitorPositionsType", propOrder = { "content" })
public class MonitorPositionsType implements Serializable
{

	// Java serialization checks this number, so it must change whenever a field change makes older
	// serialized objects unreadable.
	private static final long serialVersionUID = 1L;
	// Because the content is mixed, the list holds MonitorPosition elements wrapped in JAXBElement
	// and interleaved with String text, including the whitespace between elements. Readers must
	// check each entry's type before casting.
	@XmlElementRef(name = "MonitorPosition", type = JAXBElement.class)
	@XmlMixed
	protected List<Serializable> content;
	// Count is read and written as given, and nothing here keeps it equal to the number of
	// MonitorPosition entries in the content list.
	@XmlAttribute(name = "Count")
	protected Integer count;

	// The support object is left out of the XML. Passing true makes listeners run on the Swing
	// event dispatch thread, queued there when a setter runs on another thread.
	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

	/**
	 * Gets the value of the content property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
	 * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the content property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getContent().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link JAXBElement }{@code <}{@link MonitorPositionType
	 * }{@code >} {@link Serializable } {@link JAXBElement }{@code <}{@link MonitorPositionType }{@code >}
	 * {@link String }
	 *
	 *
	 */
	public List<Serializable> getContent()
	{
		if (content == null)
		{
			// The list is created on first access so callers can add to it directly. New positions
			// must be added wrapped in JAXBElement, and list changes fire no property change
			// event.
			content = new ArrayList<Serializable>();
		}
		return content;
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
		// No event is fired when the old and new counts are equal and non-null, so 4 over 4
		// notifies nobody.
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
