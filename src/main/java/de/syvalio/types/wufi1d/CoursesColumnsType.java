/*
 * Maps an element whose text body becomes value and whose Count attribute becomes count. Both
 * setters announce changes through a Swing-thread property change support that JAXB ignores.
 */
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CoursesColumnsType", propOrder = { "value" })
public class CoursesColumnsType implements Serializable {

	private static final long serialVersionUID = 1L;
	// @XmlValue makes this field the element's text content, so the type carries no child
	// elements; the text is kept unparsed.
	@XmlValue
	protected String value;
	// A null count makes JAXB leave the Count attribute out when writing; nothing here ties it to
	// what value holds.
	@XmlAttribute(name = "Count")
	protected Integer count;
	@XmlTransient
	private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(
			this, true);

	public String getValue() {
		return value;
	}

	// The parameter shadows the field, so this.value is used for both the read and the write; the
	// event is named "value".
	public void setValue(String value) {
		String oldValue = this.value;
		this.value = value;
		this.support.firePropertyChange("value", oldValue, value);
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer value) {
		Integer oldValue = this.count;
		this.count = value;
		this.support.firePropertyChange("count", oldValue, value);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		this.support.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		this.support.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		this.support.removePropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		this.support.removePropertyChangeListener(listener);
	}

}
