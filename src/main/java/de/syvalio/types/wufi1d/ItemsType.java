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
 * Mixed content. The content list holds the text between items as String entries, alongside Item
 * elements wrapped in JAXBElement<ItemType>. Readers must skip the strings, often just whitespace,
 * and unwrap each item with getValue().
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemsType", propOrder = {
		"content"
})
public class ItemsType implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlElementRef(name = "Item", type = JAXBElement.class)
	@XmlMixed
	protected List<Serializable> content;
	@XmlAttribute(name = "Count")
	protected Integer count;
	// version, xunit and yunit carry no explicit name, so their attribute names are the lowercase
	// field names, unlike Count.
	@XmlAttribute
	protected Integer version;
	@XmlAttribute
	protected String xunit;
	@XmlAttribute
	protected String yunit;


	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

	/**
	 * Gets the value of the content property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the content property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getContent().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * {@link JAXBElement }{@code <}{@link ItemType }{@code >}
	 */
	public List<Serializable> getContent() {
		// Created on first access, so callers never receive null. Entries keep document order and
		// are not sorted by time. ItemType.compareTo can sort the unwrapped items. Changes to the
		// list fire no event.
		if (content == null) {
			content = new ArrayList<Serializable>();
		}
		return this.content;
	}

	/**
	 * Gets the value of the count property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link Integer }
	 */
	public Integer getCount() {
		return count;
	}

	/**
	 * Sets the value of the count property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link Integer }
	 */
	public void setCount(Integer value) {
		// Count is stored separately from content. content also holds text strings, so its size is
		// not the number of items, and nothing here keeps the two in step.
		Integer oldValue = this.count;
		this.count = value;
		support.firePropertyChange("count", oldValue, value);
	}

	/**
	 * Gets the value of the version property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link Integer }
	 */
	public Integer getVersion() {
		return version;
	}

	/**
	 * Sets the value of the version property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link Integer }
	 */
	public void setVersion(Integer value) {
		Integer oldValue = this.version;
		this.version = value;
		support.firePropertyChange("version", oldValue, value);
	}

	/**
	 * Gets the value of the xunit property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getXunit() {
		return xunit;
	}

	/**
	 * Sets the value of the xunit property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setXunit(String value) {
		String oldValue = this.xunit;
		this.xunit = value;
		support.firePropertyChange("xunit", oldValue, value);
	}

	/**
	 * Gets the value of the yunit property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getYunit() {
		return yunit;
	}

	/**
	 * Sets the value of the yunit property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setYunit(String value) {
		String oldValue = this.yunit;
		this.yunit = value;
		support.firePropertyChange("yunit", oldValue, value);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		this.support.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		this.support.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		this.support.removePropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		this.support.removePropertyChangeListener(listener);
	}
}
