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
 * <p>Java class for ProfilesColumnsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProfilesColumnsType", propOrder = {
    "value"
})
public class ProfilesColumnsType
    implements Serializable
{

    // Fixed at 1 so added or removed fields do not by themselves break reading older serialized
    // instances.
    private final static long serialVersionUID = 1L;
    // The element's text content. With @XmlValue, JAXB allows only attributes beside it, so no
    // element field can be added to this class.
    @XmlValue
    protected String value;
    // Null when the attribute is absent. Nothing here derives it from value or checks it against
    // value.
    @XmlAttribute(name = "Count")
    protected Integer count;
    @XmlTransient
    private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        // The event name "value" refers to the element text.
        String old = this.value;
        this.value = value;
        support.firePropertyChange("value", old, value);
    }

    /**
     * Gets the value of the count property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCount() {
        return count;
    }

    /**
     * Sets the value of the count property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCount(Integer value) {
        Integer old = this.count;
        this.count = value;
        support.firePropertyChange("count", old, value);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.removePropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }

}
