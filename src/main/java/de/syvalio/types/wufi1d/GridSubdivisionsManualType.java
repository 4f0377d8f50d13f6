package de.syvalio.types.wufi1d;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for GridSubdivisionsManualType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * <complexType name="GridSubdivisionsManualType">
 *   <simpleContent>
 *     <extension base="<http://www.w3.org/2001/XMLSchema>string">
 *       <attribute name="Count" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     </extension>
 *   </simpleContent>
 * </complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GridSubdivisionsManualType", propOrder = {
		"value"
})
public class GridSubdivisionsManualType implements Serializable {

	private static final long serialVersionUID = 1L;
	// The element's text content. With @XmlValue the class may carry only attributes besides this
	// field, so adding a child element field makes the JAXB context fail when it is built. The
	// text is kept raw, and nothing here parses it or checks it against count.
	@XmlValue
	protected String value;
	// Boxed, so a missing Count attribute stays null. It is independent of the text held in value.
	@XmlAttribute(name = "Count")
	protected Integer count;


	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

	/**
	 * Gets the value of the value property.
	 *
	 * @return
	 * 		possible object is
	 * 		{@link String }
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 *
	 * @param value
	 * 		allowed object is
	 * 		{@link String }
	 */
	public void setValue(String value) {
		// An equal non-null string fires nothing. null to null still fires.
		String oldValue = this.value;
		this.value = value;
		support.firePropertyChange("value", oldValue, value);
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
		Integer oldValue = this.count;
		this.count = value;
		support.firePropertyChange("count", oldValue, value);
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
