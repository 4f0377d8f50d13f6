/*
 * Holds the paired left and right climate settings as one XML element, which JAXB binds through
 * its fields, writing left before right. Each setter stores the new reference and then reports the
 * swap through a property change support, so registered listeners learn when either side object is
 * replaced. Edits made inside a side object are fired only by that object's own support, so
 * listeners that need them must register there too.
 */
package de.syvalio.types.wufi1d;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.event.SwingPropertyChangeSupport;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClimateType", propOrder = {
    "climateLeft",
    "climateRight"
})
public class ClimateType implements Serializable {
    private final static long serialVersionUID = 1L;
    @XmlElement(name = "ClimateLeft", required = true)
    protected ClimateLeftType climateLeft;
    @XmlElement(name = "ClimateRight", required = true)
    protected ClimateRightType climateRight;
    // Marked transient so JAXB neither writes nor reads it. The true flag delivers events on the
    // Swing event dispatch thread, even when a setter is called from another thread.
    @XmlTransient
    private SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, true);

    /**
     * Gibt den Wert der climateLeft-Eigenschaft zurück.
     * 
     * @return
     *     possible object is
     *     {@link ClimateLeftType }
     *     
     */
    public ClimateLeftType getClimateLeft() {
        return climateLeft;
    }

    /**
     * Legt den Wert der climateLeft-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ClimateLeftType }
     *     
     */
    public void setClimateLeft(ClimateLeftType value) {
        ClimateLeftType oldValue = this.climateLeft;
        this.climateLeft = value;
        // Fired after the assignment, so a listener that calls getClimateLeft sees the new value.
        // No event goes out when old and new are both null or equal.
        this.support.firePropertyChange("climateLeft", oldValue, value);
    }

    /**
     * Gibt den Wert der climateRight-Eigenschaft zurück.
     * 
     * @return
     *     possible object is
     *     {@link ClimateRightType }
     *     
     */
    public ClimateRightType getClimateRight() {
        return climateRight;
    }

    /**
     * Legt den Wert der climateRight-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ClimateRightType }
     *     
     */
    public void setClimateRight(ClimateRightType value) {
        ClimateRightType oldValue = this.climateRight;
        this.climateRight = value;
        this.support.firePropertyChange("climateRight", oldValue, value);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        this.support.addPropertyChangeListener(listener);
    }

    // Listeners added here hear only events named "climateLeft" or "climateRight", the two names
    // the setters fire.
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
