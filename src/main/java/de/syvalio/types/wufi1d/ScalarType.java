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
 * <p>Java class for ScalarType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScalarType", propOrder = {
    "value"
})
public class ScalarType
    implements Serializable
{

    // Fixed at 1 so added or removed fields do not by themselves break reading older serialized
    // instances.
    private final static long serialVersionUID = 1L;
    // The element text. @XmlValue allows only attributes beside it in this class.
    @XmlValue
    protected String value;
    // Unnamed attributes take the field name, so renaming id, name or unit also renames the XML
    // attribute.
    @XmlAttribute
    protected Integer id;
    @XmlAttribute
    protected String name;
    @XmlAttribute
    protected String unit;
    // holds the "value" attribute; the element text is kept in value
    @XmlAttribute(name = "value")
    protected String data;
    // Not part of the XML. Listeners are notified on the Event Dispatch Thread.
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
        // "value" events report changes to the element text only.
        String old = this.value;
        this.value = value;
        support.firePropertyChange("value", old, value);
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setId(Integer value) {
        Integer old = this.id;
        this.id = value;
        support.firePropertyChange("id", old, value);
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        String old = this.name;
        this.name = value;
        support.firePropertyChange("name", old, value);
    }

    /**
     * Gets the value of the unit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnit() {
        return unit;
    }

    /**
     * Sets the value of the unit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnit(String value) {
        String old = this.unit;
        this.unit = value;
        support.firePropertyChange("unit", old, value);
    }

    /**
     * Gets the value of the data property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setData(String value) {
        // This event is named "data", so a listener registered for "value" does not hear changes
        // to the value attribute.
        String old = this.data;
        this.data = value;
        support.firePropertyChange("data", old, value);
    }

    // A null listener is ignored. Adding the same listener twice makes it run twice per event.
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
