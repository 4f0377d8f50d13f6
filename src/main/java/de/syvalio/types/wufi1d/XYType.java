/*
 * Binds an element whose text content comes with optional Index, X and Y attributes. Each setter
 * reports its change as a bound property event on the Swing event dispatch thread. Values loaded
 * by JAXB are written straight to the fields, so unmarshalling fires no events.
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
@XmlType(name = "XYType", propOrder = {
    "value"
})
public class XYType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The text content and the X and Y attributes are all kept as strings; nothing here parses
    // them as numbers.
    @XmlValue
    protected String value;
    // Index is an Integer, so a missing attribute reads as null, and a null Index is left out of
    // the output.
    @XmlAttribute(name = "Index")
    protected Integer index;
    @XmlAttribute(name = "X")
    protected String x;
    @XmlAttribute(name = "Y")
    protected String y;
    
    @XmlTransient
    private SwingPropertyChangeSupport support = null;
    
    
    public XYType(){
        // The support object must exist before any setter runs, and JAXB builds instances through
        // this constructor, so it is always present.
        support = new SwingPropertyChangeSupport(this,true);
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(String value) {
        String oldValue = this.value;
        this.value = value;
        // The event fires unless the old and new text are equal and non-null.
        support.firePropertyChange("value", oldValue, value);
    }

    /**
     * @return the index
     */
    public Integer getIndex() {
        return index;
    }

    /**
     * @param value the index to set
     */
    public void setIndex(Integer value) {
        Integer oldValue = this.index;
        this.index = value;
        support.firePropertyChange("index", oldValue, value);
    }

    /**
     * @return the x
     */
    public String getX() {
        return x;
    }

    /**
     * @param value the x to set
     */
    public void setX(String value) {
        String oldValue = this.x;
        this.x = value;
        // String equality decides whether this fires, so "1.0" replacing "1" counts as a change
        // even though the numbers are equal.
        support.firePropertyChange("x", oldValue, value);
    }

    /**
     * @return the y
     */
    public String getY() {
        return y;
    }

    /**
     * @param value the y to set
     */
    public void setY(String value) {
        String oldValue = this.y;
        this.y = value;
        // Named listeners receive this only if they registered under "y" in lower case.
        support.firePropertyChange("y", oldValue, value);
    }
    
    
    // A listener added here hears changes to all four properties.
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }
    
    public void addPropertyChangeListener(String propertyName, 
        PropertyChangeListener listener) {
            support.addPropertyChangeListener(propertyName, listener);
    }
    
    public void removePropertyChangeListener(String propertyName, 
        PropertyChangeListener listener) {
            support.removePropertyChangeListener(propertyName, listener);
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener) {
       // Removes only an unnamed registration; a listener added for a single property name must be
       // removed with that name.
       support.removePropertyChangeListener(listener);
    }
    
}
